/*
 * Holds one LoggerManager and exposes the most recently constructed gLogger through a static
 * accessor.
 */
package codes.rbuh.gLogger;

import codes.rbuh.gLogger.manager.LoggerManager;

public class gLogger {

    private static gLogger instance;

    private final LoggerManager loggerManager;

    public gLogger() {
        // Each construction replaces the static instance; before any construction getInstance
        // returns null.
        instance = this;

        this.loggerManager = new LoggerManager();
    }

    public LoggerManager getLoggerManager() {
        return loggerManager;
    }

    public static gLogger getInstance() {
        return instance;
    }
}
