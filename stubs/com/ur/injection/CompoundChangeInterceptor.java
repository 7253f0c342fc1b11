// Stand-in for the program's injection platform: runs a tagged call as one compound undo step.
package com.ur.injection;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class CompoundChangeInterceptor<T> extends RecordingInterceptor {

    public CompoundChangeInterceptor(Class<? extends Annotation> compoundTag, MethodInterceptor next) {
        super(compoundTag, next);
    }

    /**
     * A call made while a step is open joins that step.
     */
    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        if (consumer.isCompoundOpen()) {
            return invocation.proceed();
        }
        consumer.startCompound();
        try {
            return invocation.proceed();
        } finally {
            consumer.endCompound();
        }
    }
}
