// Stand-in for the program's language library: string helpers.
package com.ur.lang;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equalsAny(String value, String... candidates) {
        for (String candidate : candidates) {
            if (candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
