// Stand-in for the program's injection platform: the link for substitutions, which no method here carries.
package com.ur.injection;

import com.ur.reversible.SubstitutionChange;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class SubstituteInterceptor<T> extends RecordingInterceptor {

    public SubstituteInterceptor(Class<T> nodeType, MethodInterceptor next) {
        super(SubstitutionChange.class, next);
    }

    @Override
    protected Object process(MethodInvocation invocation) throws Throwable {
        return invocation.proceed();
    }
}
