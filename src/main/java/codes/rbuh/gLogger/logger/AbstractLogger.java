/*
 * Base class for loggers that register themselves with the shared manager on construction and
 * append every info, error and success message to one list.
 */
package codes.rbuh.gLogger.logger;

import codes.rbuh.gLogger.gLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLogger {

    private final List<String> logs;
    private final String textFormat;

    public AbstractLogger(String textFormat) {
        this.logs = new ArrayList<>();
        this.textFormat = textFormat;

        // A gLogger must be constructed first, or getInstance returns null; onEnable runs here,
        // before any subclass constructor body.
        gLogger.getInstance().getLoggerManager().registerLogger(this);
    }

    public void onEnable() {}

    public void onDisable() {}

    public void info(String log) {
        this.logs.add(log);
    }

    public void error(String log) {
        this.logs.add(log);
    }

    public void success(String log) {
        this.logs.add(log);
    }

    public List<String> getLogs() {
        return logs;
    }

    public String getTextFormat() {
        return textFormat;
    }
}
