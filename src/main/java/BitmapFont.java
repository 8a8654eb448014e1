/*
 * Draws text from two glyph-sheet images by clipping to one character cell and drawing the whole
 * sheet shifted so the wanted glyph lands inside the clip. drawLargeText uses 7x9 cells from
 * largeGlyphs and drawSmallText uses 10x7 cells from smallGlyphs. Each picks a sheet row by
 * character class and a column from the character code. The sheets are static fields that only the
 * constructor fills, so an instance must exist before either static method can draw anything.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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

    /**
     * Each construction resets the shared fontGap to 0 and reloads both sheets. A load that throws
     * is swallowed, and on a first construction any sheet not yet assigned stays null.
     */
    public BitmapFont() {
        fontGap = 0;
        try {
            smallGlyphs = Image.createImage("/falcon/font1.png");
            largeGlyphs = Image.createImage("/falcon/alphabets.png");
        } catch (Exception e) {
        }
    }

    /**
     * align selects alignment: 0 centres on x at 7 px per character, 1 starts at x, and 2 moves the
     * start right 5 px per character. Text is upper-cased first; unmapped characters draw nothing
     * but still advance.
     */
    public static final void drawLargeText(Graphics g, String s, int x, int y, int align) {
        s = s.toUpperCase();
        // Integer division: "SCORE" centred on x = 88 starts at 88 - 35/2 = 71, and fontGap is not
        // counted.
        if (align == 0)
            x -= (s.length() * 7) / 2;
        else if (align == 2)
            x += (s.length() * 10) / 2;
        // Each character sets the clip to its own cell and the clip is never restored, so after
        // the call it still covers the last character's cell.
        for (int i = 0; i < s.length(); i++) {
            char c;
            // Digits come from sheet row 9, letters from row 0 and punctuation from row 18, 7 px
            // apart. For example, '3' draws the sheet at (x - 21, y - 9).
            if ((c = s.charAt(i)) < ':' && c > '/') {
                // Anchor 20 is TOP|LEFT. Letter example: 'C' draws the sheet at (x - 14, y),
                // exposing columns 14..20 of row 0.
                g.setClip(x, y, 7, 9);
                g.drawImage(largeGlyphs, x - ((c - 48) * 7), y - 9, 20);
            } else if (c > '@' && c < '[') {
                g.setClip(x, y, 7, 9);
                g.drawImage(largeGlyphs, x - ((c - 65) * 7), y, 20);
            }
            switch (c) {
                default:
                    break;

                case 33: // '!'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 18, y - 18, 20);
                    break;

                case 39: // '\''
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 36, y - 18, 20);
                    break;

                case 44: // ','
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 6, y - 18, 20);
                    break;

                case 45: // '-'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 42, y - 18, 20);
                    break;

                case 46: // '.'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x, y - 18, 20);
                    break;

                case 47: // '/'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 84, y - 18, 20);
                    break;

                case 58: // ':'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 70, y - 18, 20);
                    break;

                case 95: // '_'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 42, y - 18, 20);
                    break;

                case 40: // '('
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 57, y - 18, 20);
                    break;

                case 41: // ')'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 64, y - 18, 20);
                    break;

                case 38: // '&'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 154, y - 18, 20);
                    break;

                case 64: // '@'
                    g.setClip(x, y, 7, 9);
                    g.drawImage(largeGlyphs, x - 28, y - 18, 20);
                    break;
            }
            // With fontGap 2 each step is 9 px, while the centring above still assumes 7.
            x += 7 + fontGap;
        }

    }

    /**
     * Uses the same clip-and-shift scheme on smallGlyphs with 10x7 cells: digits come from sheet
     * row 7, letters from row 0, most punctuation from row 14, and '%' from row 7 at column 122.
     * Steps are a fixed 11 px, so fontGap has no effect here.
     */
    public static final void drawSmallText(Graphics g, String s, int x, int y, int align) {
        s = s.toUpperCase();
        // Both cases use 10 px per character: "HI" centred on x = 88 starts at 78, which puts 'I'
        // at 89.
        if (align == 0)
            x -= (s.length() * 10) / 2;
        else if (align == 2)
            x += (s.length() * 10) / 2;
        for (int i = 0; i < s.length(); i++) {
            char c;
            if ((c = s.charAt(i)) < ':' && c > '/') {
                g.setClip(x, y, 10, 7);
                // For example, '5' draws the sheet at (x - 50, y - 7), exposing columns 50..59 of
                // row 7.
                g.drawImage(smallGlyphs, x - ((c - 48) * 10), y - 7, 20);
            } else if (c > '@' && c < '[') {
                g.setClip(x, y, 10, 7);
                g.drawImage(smallGlyphs, x - ((c - 65) * 10), y, 20);
            }
            switch (c) {
                default:
                    break;

                case 33: // '!'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 18, y - 14, 20);
                    break;

                case 39: // '\''
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 36, y - 14, 20);
                    break;

                case 44: // ','
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 6, y - 14, 20);
                    break;

                case 45: // '-'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 42, y - 14, 20);
                    break;

                case 46: // '.'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x, y - 14, 20);
                    break;

                case 58: // ':'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 66, y - 14, 20);
                    break;

                case 95: // '_'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 42, y - 14, 20);
                    break;

                case 37: // '%'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 122, y - 7, 20);
                    break;

                case 38: // '&'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 138, y - 14, 20);
                    break;

                case 64: // '@'
                    g.setClip(x, y, 10, 7);
                    g.drawImage(smallGlyphs, x - 24, y - 14, 20);
                    break;
            }
            // One pixel wider than the cell, which leaves a 1 px gap between glyphs.
            x += 11;
        }

    }

    /**
     * Extra spacing per large character; drawLargeText is its only reader here.
     */
    public static int fontGap;
    public static Image smallGlyphs;
    public static Image largeGlyphs;

}
