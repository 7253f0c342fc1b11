// Stand-in for the program's injection platform: the link for property removals, which no method here carries.
package com.ur.injection;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class RemoveInterceptor<T> extends RecordingInterceptor {

    public RemoveInterceptor(Class<T> nodeType, Class<? extends Annotation> removeTag, MethodInterceptor next) {
        super(removeTag, next);
    }

    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        return invocation.proceed();
    }
}
