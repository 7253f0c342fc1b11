// Stand-in for the program's injection platform: the base of the links that record undoable changes.
package com.ur.injection;

import com.ur.lang.ClassUtils;
import com.ur.reversible.ReversibleConsumer;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public abstract class RecordingInterceptor extends ChainingInterceptor {
    private static final ThreadLocal<Boolean> RECORDING = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return true;
        }
    };

    private final Class<? extends Annotation> tag;
    protected ReversibleConsumer consumer;

    protected RecordingInterceptor(Class<? extends Annotation> tag, MethodInterceptor next) {
        super(next);
        this.tag = tag;
    }

    public void setConsumer(ReversibleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    protected boolean shouldProcess(MethodInvocation invocation) {
        return ClassUtils.hasAnnotation(invocation.getMethod(), tag);
    }

    /**
     * Whether changes made on this thread are recorded now.
     */
    protected static boolean isRecording() {
        return RECORDING.get();
    }

    /**
     * Turns recording on or off for this thread and returns whether it was on.
     */
    protected static boolean setRecording(boolean recording) {
        boolean wasRecording = RECORDING.get();
        RECORDING.set(recording);
        return wasRecording;
    }
}
