import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import org.microemu.app.Headless;

/**
 * Starts GameHost once in MicroEmulator's headless host, on a 240x320 screen, with the system
 * class loader so that the tests see the game's statics, and waits for the startup loads.
 */
final class HostStart {

    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static boolean started = false;

    static synchronized void start() throws InterruptedException {
        if (started) {
            return;
        }
        started = true;
        System.setProperty("java.awt.headless", "true");
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "GameHost"});
        long end = System.currentTimeMillis() + 30000;
        while (GameGlobals.font == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
