// Stand-in for org.slf4j.LoggerFactory (SLF4J API; slf4j-api is not on the project's class path).
// Behaves as SLF4J does with no binding present: every logger is the no-operation NOPLogger.
package org.slf4j;

import org.slf4j.helpers.NOPLogger;

public final class LoggerFactory {
    private static final ILoggerFactory NOP_FACTORY = new ILoggerFactory() {
        @Override
        public Logger getLogger(String name) {
            return NOPLogger.NOP_LOGGER;
        }
    };

    private LoggerFactory() {
    }

    public static ILoggerFactory getILoggerFactory() {
        return NOP_FACTORY;
    }

    public static Logger getLogger(String name) {
        return getILoggerFactory().getLogger(name);
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }
}
