// Stand-in for the program's injection platform: refuses a tagged call made outside a compound undo step.
package com.ur.injection;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class ThrowIfNonCompoundChangeInterceptor<T> extends RecordingInterceptor {

    public ThrowIfNonCompoundChangeInterceptor(Class<? extends Annotation> tag, MethodInterceptor next) {
        super(tag, next);
    }

    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        if (!consumer.isCompoundOpen()) {
            throw new IllegalStateException("Change made outside a compound change: " + invocation.getMethod());
        }
        return invocation.proceed();
    }
}
