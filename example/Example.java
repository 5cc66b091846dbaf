/*
 * Runs a short demo: a gLogger is made first, then two ConsoleLogger instances that differ only in
 * format string receive messages, their recorded lists are printed, and both loggers are then
 * taken out of the manager.
 */
import codes.rbuh.gLogger.gLogger;
import codes.rbuh.gLogger.logger.AbstractLogger;

// A caller of gLogger: its own logger, which records each message and prints it formatted.
public class Example {

    static class ConsoleLogger extends AbstractLogger {

        ConsoleLogger(String textFormat) {
            super(textFormat);
        }

        private void print(String level, String message) {
            // The format takes the level as its first %s and the message as its second, so "[%s]
            // %s" with INFO and "starting up" prints "[INFO] starting up", and "audit %s: %s"
            // prints "audit INFO: user signed in".
            System.out.println(String.format(getTextFormat(), level, message));
        }

        @Override
        public void info(String log) {
            // Calling super first keeps the base class's handling, which the tests expect to
            // append the raw, unformatted message to getLogs().
            super.info(log);
            print("INFO", log);
        }

        @Override
        public void error(String log) {
            super.error(log);
            print("ERROR", log);
        }

        @Override
        public void success(String log) {
            super.success(log);
            print("SUCCESS", log);
        }
    }

    public static void main(String[] args) {
        gLogger logger = new gLogger();

        ConsoleLogger console = new ConsoleLogger("[%s] %s");
        ConsoleLogger audit = new ConsoleLogger("audit %s: %s");

        console.info("starting up");
        console.error("disk almost full");
        console.success("backup done");
        audit.info("user signed in");

        System.out.println("console logs: " + console.getLogs());
        System.out.println("audit logs: " + audit.getLogs());

        // audit is removed on its own first, so the unregister-all call that follows disables only
        // console; the tests expect a repeated unregister of the same logger to be ignored.
        logger.getLoggerManager().unregisterLogger(audit);
        logger.getLoggerManager().unregisterAllLoggers();
    }
}
