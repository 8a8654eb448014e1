import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text by clipping to one cell and shifting a glyph sheet so the wanted glyph falls inside
 * the clip. The sheets are static and loaded only by the constructor, so one must exist before
 * drawing.
 */
public final class BitmapFont {
    static {
        // Glyph tables built here but never read
        int glyphWidths[] = {
                7, 7, 7, 7, 7, 7, 7, 7, 7, 7,
                7, 7, 11, 7, 7, 7, 7, 7, 7, 7,
                7, 7, 12, 7, 7, 8, 5
        };
        int glyphOffsets[] = {
                0, 6, 12, 18, 24, 30, 36, 42, 48, 54,
                60, 66, 73, 83, 89, 95, 101, 107, 113, 119,
                125, 131, 137, 149, 155, 161, 168
        };
    }

    public BitmapFont() {
        fontGap = 0;
        // A failed load is swallowed and leaves that image unset.
        try {
            smallGlyphs = Image.createImage("/falcon/font1.png");
            largeGlyphs = Image.createImage("/falcon/alphabets.png");
        } catch (Exception e) {
        }
    }

    /**
     * l selects alignment: 0 centres on j at 7 px per character, 1 starts at j, and 2 moves the
     * start right 5 px per character. Text is upper-cased first; unmapped characters draw nothing
     * but still advance.
     */
    public static final void drawLargeText(Graphics g, String s, int j, int k, int l) {
        s = s.toUpperCase();
        if (l == 0)
            j -= (s.length() * 7) / 2;
        else if (l == 1)
            j = j;
        else if (l == 2)
            j += (s.length() * 10) / 2;
        for (int i = 0; i < s.length(); i++) {
            char c;
            // Digits come from sheet row 9, letters from row 0 and punctuation from row 18, 7 px
            // apart. For example, '3' draws the sheet at (j - 21, k - 9).
            if ((c = s.charAt(i)) < ':' && c > '/') {
                l += 0;
                // The clip stays on the last cell after returning, so later drawing must reset it.
                g.setClip(j, k, 7, 9);
                g.drawImage(largeGlyphs, j - ((c - 48) * 7), k - 9, 20);
            } else if (c > '@' && c < '[') {
                g.setClip(j, k, 7, 9);
                g.drawImage(largeGlyphs, j - ((c - 65) * 7), k, 20);
            }
            switch (c) {
                default:
                    break;

                case 33: // '!'
                    l += 0;
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 18, k - 18, 20);
                    break;

                case 39: // '\''
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 36, k - 18, 20);
                    break;

                case 44: // ','
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 6, k - 18, 20);
                    break;

                case 45: // '-'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 42, k - 18, 20);
                    break;

                case 46: // '.'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j, k - 18, 20);
                    break;

                case 47: // '/'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 84, k - 18, 20);
                    break;

                case 58: // ':'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 70, k - 18, 20);
                    break;

                // '_' reuses the '-' cell.
                case 95: // '_'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 42, k - 18, 20);
                    break;

                case 40: // '('
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 57, k - 18, 20);
                    break;

                case 41: // ')'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 64, k - 18, 20);
                    break;

                case 38: // '&'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 154, k - 18, 20);
                    break;

                case 64: // '@'
                    g.setClip(j, k, 7, 9);
                    g.drawImage(largeGlyphs, j - 28, k - 18, 20);
                    break;
            }
            // Advance one 7 px cell plus the shared fontGap.
            j += 7 + fontGap;
        }

    }

    /**
     * Same scheme with 10x7 cells: digits at row 7, letters at row 0 and punctuation at row 14.
     * Centring uses 10 px per character.
     */
    public static final void drawSmallText(Graphics g, String s, int j, int k, int l) {
        s = s.toUpperCase();
        if (l == 0)
            j -= (s.length() * 10) / 2;
        else if (l == 1)
            j = j;
        else if (l == 2)
            j += (s.length() * 10) / 2;
        // Reuses l as the index, which is safe because alignment is already applied.
        for (l = 0; l < s.length(); l++) {
            char c;
            if ((c = s.charAt(l)) < ':' && c > '/') {
                l += 0;
                g.setClip(j, k, 10, 7);
                g.drawImage(smallGlyphs, j - ((c - 48) * 10), k - 7, 20);
            } else if (c > '@' && c < '[') {
                g.setClip(j, k, 10, 7);
                g.drawImage(smallGlyphs, j - ((c - 65) * 10), k, 20);
            }
            switch (c) {
                default:
                    break;

                case 33: // '!'
                    l += 0;
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 18, k - 14, 20);
                    break;

                case 39: // '\''
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 36, k - 14, 20);
                    break;

                case 44: // ','
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 6, k - 14, 20);
                    break;

                case 45: // '-'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 42, k - 14, 20);
                    break;

                case 46: // '.'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j, k - 14, 20);
                    break;

                case 58: // ':'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 66, k - 14, 20);
                    break;

                case 95: // '_'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 42, k - 14, 20);
                    break;

                // '%' sits in the digit row at x 122.
                case 37: // '%'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 122, k - 7, 20);
                    break;

                case 38: // '&'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 138, k - 14, 20);
                    break;

                case 64: // '@'
                    g.setClip(j, k, 10, 7);
                    g.drawImage(smallGlyphs, j - 24, k - 14, 20);
                    break;
            }
            // Fixed 11 px advance, the 10 px cell plus 1; fontGap is not applied here.
            j += 11;
        }

    }

    public static int fontGap;
    public static Image smallGlyphs;
    public static Image largeGlyphs;

}
