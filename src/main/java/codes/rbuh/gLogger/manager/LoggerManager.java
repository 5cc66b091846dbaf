/*
 * Keeps the list of active loggers, calling onEnable when a logger is added and onDisable when it
 * is removed, and printing a line to standard output for each change; the bulk methods hand each
 * logger to the single-logger methods in turn.
 */
package codes.rbuh.gLogger.manager;

import codes.rbuh.gLogger.logger.AbstractLogger;

import java.util.ArrayList;
import java.util.List;

public class LoggerManager {

    private final List<AbstractLogger> loggers;

    public LoggerManager() {
        this.loggers = new ArrayList<>();
    }

    public void registerLoggers(AbstractLogger... loggers) {
        for (AbstractLogger logger : loggers) {
            registerLogger(logger);
        }
    }

    public void registerLogger(AbstractLogger logger) {
        // contains compares with equals, so a logger already listed is skipped without calling
        // onEnable again.
        if (!this.loggers.contains(logger)) {
            logger.onEnable();

            this.loggers.add(logger);
            System.out.println("[gLogger] enabled " + logger.getClass().getSimpleName());
        }
    }

    public void unregisterLoggers(AbstractLogger... loggers) {
        for (AbstractLogger logger : loggers) {
            unregisterLogger(logger);
        }
    }

    public void unregisterLogger(AbstractLogger logger) {
        if (this.loggers.contains(logger)) {
            // onDisable runs before removal, while the logger is still listed.
            logger.onDisable();

            this.loggers.remove(logger);
            System.out.println("[gLogger] disabled " + logger.getClass().getSimpleName());
        }
    }

    public void unregisterAllLoggers() {
        // iterate over a copy, unregisterLogger removes from the list
        for (AbstractLogger logger : new ArrayList<>(this.loggers)) {
            unregisterLogger(logger);
        }
    }

    public List<AbstractLogger> getLoggers() {
        return loggers;
    }
}
