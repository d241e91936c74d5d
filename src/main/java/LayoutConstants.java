/*
 * Holds layout values shared by every class that implements this interface. All of them are
 * computed once, when the interface is initialized, and several come from the metrics of the small
 * plain system font. The two init helpers return fixed values, so colorTable and spacing never
 * change after startup.
 */
import javax.microedition.lcdui.Font;

// Shared layout constants
interface LayoutConstants {

    // Small plain system font
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    int fontHeight = font.getHeight();

    // Width of the full-width character U+5BBD
    int wideCharWidth = font.stringWidth("\u5bbd");

    int[] glyphWidths = { 7,0,0,5,4,3,2,5,3,1,3,2,3,4,1,0,8,3,3,2,3,3,
        0,0,2,2,4,5,1,3,6,5,2,5,3,3,1,3,3,3,1,7,7,6,7,7,0,1,3,3,3,3,2,2,5,2,3,1,1,0 };

    int[] colorTable = initColorTable();

    // Colours (24-bit packed RGB)
    int[] palette1 = new int[]{ 10683920, 424355, 435070 };
    int[] palette2 = new int[]{ 13595513, 7583439, 7589818 };

    /**
     * Shift binds more loosely than addition, so this is (53 + fontHeight) >> 1; a 13-pixel font
     * gives 66 >> 1 = 33.
     */
    int centerY = 53 + fontHeight >> 1;
    int spacing  = initSpacing();

    /**
     * Each of these four arrays has three entries, and yPositions and yOffsets hold identical
     * values.
     */
    short[] xOffsets = new short[]{ 210, 190, 210 };
    short[] yPositions = new short[]{ 135, 165, 195 };
    short[] heights = new short[]{ 30, 50, 30 };
    short[] yOffsets = new short[]{ 135, 165, 195 };

    /**
     * This equals spacing plus 10, because initSpacing returns 3 * fontHeight; a 13-pixel font
     * gives 49.
     */
    int lineSpacing = 3 * fontHeight + 10;
    int bottomY = 320 - fontHeight;              // baseline for bottom-aligned text

    static int[] initColorTable() {
        // Unused table
        long[] full = new long[]{ 0L, 3339L, 3769L, 3831L, 3893L, 7680L, 8900L, 9317L,
            11751L, 12109L, 12151L, 12193L, 12220L, 12262L,
            12304L, 13369L, 13411L, 13438L, 13540L, 13960L, 14037L, 14283L,
            15231L, 15258L, 16842L, 17534L, 17689L, 18825L, 18990L, 19155L,
            19320L, 19485L, 19650L, 20350L, 20515L, 20918L, 22762L, 31471L,
            31553L, 43055L, 43130L, 43929L, 44004L, 44079L, 44154L, 44608L,
            44865L, 44892L, 45115L, 46060L, 47108L, 48157L };
        return new int[]{ 5773338, 1590616, 1595467 };
    }

    static int initSpacing() {
        // Unused tables
        int[] regOffsets = {141, 160, 145, 77, 104};
        int[] regX    = {160, 130, 102, 155, 175};
        int[] regY    = {130, 105, 155, 130, 130};
        int[] regW    = {170, 170, 170, 145, 195};
        return 3 * fontHeight;
    }
}
