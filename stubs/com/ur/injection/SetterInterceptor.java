// Stand-in for the program's injection platform: records a tagged setter call as an undoable change.
package com.ur.injection;

import com.ur.reversible.Reversible;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class SetterInterceptor<T> extends RecordingInterceptor {
    private final Class<T> nodeType;

    public SetterInterceptor(Class<T> nodeType, Class<? extends Annotation> setterTag, MethodInterceptor next) {
        super(setterTag, next);
        this.nodeType = nodeType;
    }

    @Override
    protected boolean shouldProcess(MethodInvocation invocation) {
        return super.shouldProcess(invocation) && nodeType.isInstance(invocation.getThis());
    }

    /**
     * Reads the old value by the setter's getter, proceeds, and records a change that sets the old
     * value back on undo and the new one on redo.
     */
    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        if (!isRecording()) {
            return invocation.proceed();
        }
        final Object node = invocation.getThis();
        final Method setter = invocation.getMethod();
        final Object oldValue = getter(node.getClass(), setter.getName().substring(3)).invoke(node);
        final Object newValue = invocation.getArguments()[0];
        Object result = invocation.proceed();
        consumer.consume(new Reversible() {
            @Override
            public void undo() {
                set(node, setter, oldValue);
            }

            @Override
            public void redo() {
                set(node, setter, newValue);
            }
        });
        return result;
    }

    private static Method getter(Class<?> type, String property) throws NoSuchMethodException {
        try {
            return type.getMethod("get" + property);
        } catch (NoSuchMethodException e) {
            return type.getMethod("is" + property);
        }
    }

    private static void set(Object node, Method setter, Object value) {
        boolean wasRecording = setRecording(false);
        try {
            setter.invoke(node, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } finally {
            setRecording(wasRecording);
        }
    }
}
