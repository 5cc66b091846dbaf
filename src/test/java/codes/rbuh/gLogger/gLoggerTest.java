/*
 * JUnit 4 tests for the logger lifecycle that gLogger's LoggerManager runs. Each test gets a fresh
 * gLogger and its manager, and System.out is captured so the manager's "[gLogger]
 * enabled/disabled" lines can be checked. CountingLogger tallies onEnable and onDisable calls to
 * show exactly how often the manager fires them. FailingLogger throws from onEnable to check that
 * a failed enable leaves nothing registered. Throughout, the tests expect a logger to register
 * itself when it is constructed.
 */
package codes.rbuh.gLogger;

import codes.rbuh.gLogger.logger.AbstractLogger;
import codes.rbuh.gLogger.manager.LoggerManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.*;

public class gLoggerTest {

    /**
     * Counts calls of the two hooks only; info, error and success are not overridden, so they run
     * the base class's recording.
     */
    static class CountingLogger extends AbstractLogger {
        int enabled;
        int disabled;

        CountingLogger() {
            super("%s: %s");
        }

        @Override
        public void onEnable() {
            this.enabled++;
        }

        @Override
        public void onDisable() {
            this.disabled++;
        }
    }

    static class FailingLogger extends AbstractLogger {
        FailingLogger() {
            super("%s");
        }

        @Override
        public void onEnable() {
            throw new IllegalStateException("no");
        }
    }

    /**
     * Kept so tearDown can restore the real stream; without it, later tests would print into an
     * old buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private LoggerManager manager;

    @Before
    public void setUp() {
        // A new gLogger per test, so loggers created in earlier tests are not in this manager.
        this.manager = new gLogger().getLoggerManager();
        // Autoflush makes each println reach the buffer before out.toString() is read.
        System.setOut(new PrintStream(this.out, true));
    }

    @After
    public void tearDown() {
        System.setOut(this.stdout);
    }

    @Test
    public void startMakesTheInstanceAndALaterOneReplacesIt() {
        // getInstance must return the gLogger made in setUp until another one is constructed,
        // which then takes its place.
        gLogger first = gLogger.getInstance();
        assertSame(this.manager, first.getLoggerManager());
        assertTrue(this.manager.getLoggers().isEmpty());

        gLogger second = new gLogger();
        assertSame(second, gLogger.getInstance());
    }

    @Test
    public void constructingALoggerRegistersIt() {
        CountingLogger logger = new CountingLogger();
        // Construction alone must have run onEnable once and added the logger, with no
        // registerLogger call.
        assertEquals(1, logger.enabled);
        assertEquals(List.of(logger), this.manager.getLoggers());
        assertEquals("%s: %s", logger.getTextFormat());
        assertTrue(this.out.toString().contains("[gLogger] enabled CountingLogger"));
    }

    @Test
    public void eachLevelAppendsTheRawMessageInOrder() {
        CountingLogger logger = new CountingLogger();
        logger.info("a");
        logger.error("b");
        logger.success("c");
        assertEquals(List.of("a", "b", "c"), logger.getLogs());
    }

    @Test
    public void registerAndUnregisterByHand() {
        CountingLogger one = new CountingLogger();
        CountingLogger two = new CountingLogger();
        // One logger is removed through the singular method and the other through the plural one;
        // each must get onDisable exactly once.
        this.manager.unregisterLogger(one);
        this.manager.unregisterLoggers(two);
        assertEquals(1, one.disabled);
        assertEquals(1, two.disabled);
        assertTrue(this.manager.getLoggers().isEmpty());
        assertTrue(this.out.toString().contains("[gLogger] disabled CountingLogger"));

        // Registering again re-runs onEnable, so each count reaches 2, and the list must keep
        // registration order.
        this.manager.registerLogger(one);
        this.manager.registerLoggers(two);
        assertEquals(2, one.enabled);
        assertEquals(2, two.enabled);
        assertEquals(List.of(one, two), this.manager.getLoggers());
    }

    @Test
    public void unregisterAllDisablesEveryLogger() {
        CountingLogger one = new CountingLogger();
        CountingLogger two = new CountingLogger();
        this.manager.unregisterAllLoggers();
        assertEquals(1, one.disabled);
        assertEquals(1, two.disabled);
        assertTrue(this.manager.getLoggers().isEmpty());
    }

    @Test
    public void repeatedRegisteringAndUnregisteringIsIgnored() {
        CountingLogger logger = new CountingLogger();
        // The constructor already registered this logger, so this second registration must neither
        // call onEnable nor add a duplicate.
        this.manager.registerLogger(logger);
        assertEquals(1, logger.enabled);
        assertEquals(1, this.manager.getLoggers().size());

        this.manager.unregisterLogger(logger);
        // Unregistering a logger that is no longer present must not call onDisable again.
        this.manager.unregisterLogger(logger);
        assertEquals(1, logger.disabled);
    }

    @Test
    public void anExceptionInOnEnableLeavesTheLoggerOut() {
        try {
            // The exception from onEnable propagates out of the constructor, and the logger must
            // not remain in the list.
            new FailingLogger();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(this.manager.getLoggers().isEmpty());
        }
    }
}
