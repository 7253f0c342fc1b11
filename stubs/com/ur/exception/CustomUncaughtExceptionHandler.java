// Stand-in for the program's exception library: keeps the classes on the stack for a throwable.
package com.ur.exception;

public interface CustomUncaughtExceptionHandler {
    void setStackTraceClassesForThrowable(Class<?>[] classContext, Throwable throwable);
}
