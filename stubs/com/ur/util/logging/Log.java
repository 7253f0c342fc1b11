// Stand-in for the program's logging library, on java.util.logging.
package com.ur.util.logging;

import java.util.logging.Logger;

public final class Log {
    private static final Logger LOGGER = Logger.getLogger("com.ur");

    public enum Level {
        ERROR(java.util.logging.Level.SEVERE), INFO(java.util.logging.Level.INFO);

        private final java.util.logging.Level julLevel;

        Level(java.util.logging.Level julLevel) {
            this.julLevel = julLevel;
        }
    }

    private Log() {
    }

    public static boolean canLog(Level level) {
        return LOGGER.isLoggable(level.julLevel);
    }

    public static void error(String message, Throwable throwable) {
        LOGGER.log(Level.ERROR.julLevel, message, throwable);
    }

    public static void info(String message) {
        LOGGER.log(Level.INFO.julLevel, message);
    }
}
