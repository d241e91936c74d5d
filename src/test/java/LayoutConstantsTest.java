import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// Layout figures worked out from the device's small font
public class LayoutConstantsTest {

    @BeforeClass
    public static void startEmulator() throws Exception {
        // The figures come from the device font, so the emulator must be running before
        // LayoutConstants is first read.
        IMAESC1Test.startEmulator();
    }

    @Test
    public void figuresFollowFontHeight() {
        int h = LayoutConstants.fontHeight;
        assertTrue(h > 0);
        assertTrue(LayoutConstants.wideCharWidth > 0);
        // spacing reads fontHeight while the interface initialises
        assertEquals(3 * h, LayoutConstants.spacing);
        // Integer division: with h = 11 this gives (53 + 11) / 2 = 32.
        assertEquals((53 + h) / 2, LayoutConstants.centerY);
        assertEquals(3 * h + 10, LayoutConstants.lineSpacing);
        assertEquals(320 - h, LayoutConstants.bottomY);
    }
}
