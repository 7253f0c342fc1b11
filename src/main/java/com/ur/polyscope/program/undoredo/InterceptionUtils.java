/*
 * Bridges AspectJ around-advice to AOP Alliance interceptors. An aspect passes its join point and
 * its optional interceptor. The join point is wrapped as a MethodInvocation so the interceptor can
 * read the target, arguments and method and then continue the call. Without an interceptor the
 * call simply proceeds.
 */
package com.ur.polyscope.program.undoredo;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

final class InterceptionUtils
{
    private InterceptionUtils()
    {
    }

    static Object intercept(final ProceedingJoinPoint joinPoint, final MethodInterceptor interceptor)
        throws Throwable
    {
        // A null interceptor means none has been set on the calling aspect, so advised methods run
        // unchanged.
        if (interceptor != null)
        {
            // proceed on this adapter runs the original method through the join point, so the
            // interceptor decides whether and when that happens.
            return interceptor.invoke(new MethodInvocationAdapter(joinPoint)
            {
                @Override
                public Object proceed() throws Throwable
                {
                    return joinPoint.proceed();
                }
            });
        }
        else
        {
            return joinPoint.proceed();
        }
    }

    private static abstract class MethodInvocationAdapter
        implements MethodInvocation
    {
        private final JoinPoint joinPoint;

        public MethodInvocationAdapter(JoinPoint joinPoint)
        {
            this.joinPoint = joinPoint;
        }

        @Override
        public Object[] getArguments()
        {
            return joinPoint.getArgs();
        }

        @Override
        public abstract Object proceed() throws Throwable;

        @Override
        public Object getThis()
        {
            return joinPoint.getThis();
        }

        @Override
        public AccessibleObject getStaticPart()
        {
            return getMethod();
        }

        @Override
        public Method getMethod()
        {
            // The cast holds because every pointcut using this class matches method executions,
            // whose signatures are MethodSignature.
            return ((MethodSignature) joinPoint.getSignature()).getMethod();
        }
    }
}
