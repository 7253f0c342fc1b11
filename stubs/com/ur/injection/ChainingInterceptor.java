// Stand-in for the program's injection platform: one link of a chain of method interceptors.
package com.ur.injection;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public abstract class ChainingInterceptor implements MethodInterceptor {
    private final MethodInterceptor next;

    /**
     * @param next the next link, or null when this is the last
     */
    protected ChainingInterceptor(MethodInterceptor next) {
        this.next = next;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        if (shouldProcess(invocation)) {
            return process(invocation);
        }
        if (next != null) {
            return next.invoke(invocation);
        }
        return invocation.proceed();
    }

    protected abstract boolean shouldProcess(MethodInvocation invocation);

    protected abstract Object process(MethodInvocation invocation) throws Throwable;

    /**
     * The classes on the current call stack, innermost first.
     */
    protected Class<?>[] getClassContext() {
        return new ClassContext().classes();
    }

    private static class ClassContext extends SecurityManager {
        Class<?>[] classes() {
            return getClassContext();
        }
    }
}
