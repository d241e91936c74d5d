/*
 * Starts the game: the constructor records this MIDlet in the static instance field and builds the
 * canvas, startApp shows the canvas and runs it on a new thread, and pauseApp sets GameCanvas.bg
 * before reporting the pause.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// IMAESC1 — MIDlet entry point
public class IMAESC1 extends MIDlet implements LayoutConstants {

    static IMAESC1 instance = null;
    static GameCanvas canvas;

    public IMAESC1() {
        super();
        instance = this;
        canvas = new GameCanvas();
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    public void pauseApp() {
        GameCanvas.bg = true;
        this.notifyPaused();
    }

    public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }
}
