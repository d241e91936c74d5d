import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// GameCanvas — game screen and its loop
public class GameCanvas extends Canvas implements Runnable, LayoutConstants {

    // Set when the MIDlet goes to the background; ends the loop
    static volatile boolean bg = false;

    // Sets up the node pool that PooledListNode.obtain() takes from
    public GameCanvas() {
        PooledListNode.initPool();
    }

    // Game loop, until the MIDlet goes to the background
    public void run() {
        // Cleared on entry so a loop started again after pauseApp does not end at once.
        bg = false;
        while (!bg) {
            repaint();
            // Blocks until the queued paint has run, so frames never pile up behind the 50 ms
            // sleep.
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    // Fill the whole canvas
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    // Apply delta to v, capped at maxVal
    static int adjust(int v, int maxVal, int delta) {
        v += delta;
        // Only the top is capped, so a negative delta can take v below zero. For example, 5 + 20
        // gives 25, which is capped to 10.
        return v > maxVal ? maxVal : v;
    }
}
