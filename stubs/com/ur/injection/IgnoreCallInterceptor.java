// Stand-in for the program's injection platform: runs a tagged call with recording off for its thread.
package com.ur.injection;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class IgnoreCallInterceptor extends RecordingInterceptor {

    public IgnoreCallInterceptor(Class<? extends Annotation> ignoreTag, MethodInterceptor next) {
        super(ignoreTag, next);
    }

    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        boolean wasRecording = setRecording(false);
        try {
            return invocation.proceed();
        } finally {
            setRecording(wasRecording);
        }
    }
}
