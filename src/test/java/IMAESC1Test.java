import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

// Lifecycle of the MIDlet in the emulator; the test names sort in the order a user goes through it
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IMAESC1Test {

    static boolean started = false;

    // Start the MIDlet in the emulator, once for all tests, and wait for its loop
    @BeforeClass
    public static void startEmulator() throws Exception {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "IMAESC1"});
            awaitLoops(1);
        }
    }

    // Threads running GameCanvas.run
    static int loops() {
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // This matches any frame, so a loop thread that is asleep inside run still counts.
                if ("GameCanvas".equals(frame.getClassName()) && "run".equals(frame.getMethodName())) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    static void awaitLoops(int expected) throws InterruptedException {
        // Polls for up to 100 × 50 ms = 5 s. The assertion after it reports the last count seen.
        for (int i = 0; i < 100 && loops() != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, loops());
    }

    @Test
    public void launchShowsCanvasAndRunsLoop() throws Exception {
        // setCurrent reaches the display through the emulator's event thread
        Display display = Display.getDisplay(IMAESC1.instance);
        for (int i = 0; i < 100 && null == display.getCurrent(); i++) {
            Thread.sleep(50);
        }
        assertSame(IMAESC1.canvas, display.getCurrent());
        awaitLoops(1);
    }

    @Test
    public void pauseStopsLoopAndStartRunsItAgain() throws Exception {
        // Sets bg, which ends the running loop at its next check.
        IMAESC1.instance.pauseApp();
        assertTrue(GameCanvas.bg);
        awaitLoops(0);
        // Starting again needs run to clear bg. Otherwise the count would stay at 0.
        IMAESC1.instance.startApp();
        awaitLoops(1);
    }

    @Test
    public void quitTellsEmulator() {
        // This sorts last by name and must run last, because the MIDlet has no context once it is
        // destroyed.
        IMAESC1.instance.destroyApp(true);
        assertNull(MIDletBridge.getMIDletContext(IMAESC1.instance));
    }
}
