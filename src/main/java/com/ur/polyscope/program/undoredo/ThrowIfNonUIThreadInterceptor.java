/*
 * Enforces UI-thread-only execution for methods carrying a configurable annotation, as one link in
 * a ChainingInterceptor chain. shouldProcess selects invocations whose method has that annotation.
 * process then checks the current thread. Off the UI thread it hands the class context to the
 * exception handler and throws IllegalStateException; otherwise it continues the call.
 */
package com.ur.polyscope.program.undoredo;

import com.google.inject.Inject;
import com.ur.exception.CustomUncaughtExceptionHandler;
import com.ur.injection.ChainingInterceptor;
import com.ur.lang.ClassUtils;
import com.ur.lang.StringUtils;

import java.lang.annotation.Annotation;

import javax.swing.SwingUtilities;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class ThrowIfNonUIThreadInterceptor<T> extends ChainingInterceptor 
{
	private static final String MODIFICATION_OUTSIDE_UI_THREAD_MSG = "Modification of program tree and/or data model not allowed outside UI thread";
    /**
     * Held as a Class value so the same check can be wired to any marker annotation.
     */
    private final Class <? extends Annotation> throwIfNonUIThreadTag;
    /**
     * The no-op default keeps throwException working when no CustomUncaughtExceptionHandler is
     * injected, since injection is optional.
     */
    private CustomUncaughtExceptionHandler exceptionHandler = new NullUncaughtExceptionHandler();
    
    public ThrowIfNonUIThreadInterceptor(Class <? extends Annotation> throwIfNonUIThreadTag, MethodInterceptor next) {
		super(next);
		this.throwIfNonUIThreadTag = throwIfNonUIThreadTag;
	}

    @Inject(optional = true)
    public void setCustomExceptionHandler(CustomUncaughtExceptionHandler exceptionHandler) {
    	this.exceptionHandler = exceptionHandler;
    }
    
    @Override
	protected boolean shouldProcess(final MethodInvocation invocation) {
 		return isMethodAnnotatedWithTag(invocation, throwIfNonUIThreadTag);
    }

	private static boolean isMethodAnnotatedWithTag(final MethodInvocation invocation, Class <? extends Annotation> throwIfNonUIThreadTag) {
		return ClassUtils.hasAnnotation(invocation.getMethod(), throwIfNonUIThreadTag);
	}
	
	@Override
	protected Object process(final MethodInvocation invocation) throws Throwable
	{
		if (!isUiOrEventThread())
		{
			// throwException always throws, so proceed is never reached off the UI thread.
			throwException(getClassContext(), exceptionHandler);
		}
		return invocation.proceed();
	}

	private static void throwException(final Class<?>[] classes, CustomUncaughtExceptionHandler exceptionHandler) {
		IllegalStateException illegalStateException = new IllegalStateException(MODIFICATION_OUTSIDE_UI_THREAD_MSG);
		exceptionHandler.setStackTraceClassesForThrowable(classes, illegalStateException);
		throw illegalStateException;
	}
	
	private static boolean isUiOrEventThread() {
		// Accepts the Swing event dispatch thread, or any thread whose name matches one of those
		// listed; e.g. a thread named "AWT-EventQueue-3" that is not the dispatch thread fails the
		// check.
		if (SwingUtilities.isEventDispatchThread() || StringUtils.equalsAny(Thread.currentThread().getName(), "AWT-EventQueue-0", "AWT-EventQueue-1", "AWT-EventQueue-2", "Thread-0")) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Ignores the classes, so the exception keeps its ordinary stack trace.
	 */
	private static class NullUncaughtExceptionHandler implements CustomUncaughtExceptionHandler {
		@Override
		public void setStackTraceClassesForThrowable(Class<?>[] classContext, Throwable t) {
		}		
	}
}
