// Stand-in for the program's language library: reflection helpers.
package com.ur.lang;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static boolean hasAnnotation(Method method, Class<? extends Annotation> annotationType) {
        return method.isAnnotationPresent(annotationType);
    }
}
