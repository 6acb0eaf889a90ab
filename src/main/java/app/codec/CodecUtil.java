/*
 * Chooses the Data Matrix encodation mode for the rest of a message by estimating, character by
 * character, how many codewords each of the six modes would need. lookAhead is the entry point: it
 * asks countAhead for a mode and, when staying in X12, checks the next characters against X12.
 * countAhead keeps fractional counts, rounds them with ceilAll and compares them with minOf, while
 * the isNative helpers tell which characters a mode holds at its lowest cost. Nothing is kept
 * between calls.
 */
package app.codec;

/**
 * Data Matrix mode choice (ISO/IEC 16022 look-ahead). Modes: 0 ASCII, 1 C40, 2 Text, 3 X12,
 * 4 EDIFACT, 5 Base256.
 */
public final class CodecUtil {
    private static final int ASCII = 0;
    private static final int C40 = 1;
    private static final int TEXT = 2;
    private static final int X12 = 3;
    private static final int EDIFACT = 4;
    private static final int BASE256 = 5;

    /**
     * Returns the mode to encode msg from pos on, coming from mode. X12 is kept only while the next
     * three characters all have X12 values.
     */
    public static int lookAhead(CharSequence msg, int pos, int mode) {
        int newMode = countAhead(msg, pos, mode);
        // Near the end fewer than three characters are checked; with two left, for example, both
        // must be X12 characters.
        if (mode == X12 && newMode == X12) {
            for (int i = pos; i < Math.min(pos + 3, msg.length()); i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return newMode;
    }

    public static void illegalCharacter(char c) {
        // The message gives the character and its code in four hex digits, e.g. 'é' gives "Illegal
        // character: é (0x00e9)".
        throw new IllegalArgumentException(String.format("Illegal character: %c (0x%04x)", c, (int) c));
    }

    private static int countAhead(CharSequence msg, int pos, int mode) {
        // With nothing left to read, the current mode is kept.
        if (pos >= msg.length()) {
            return mode;
        }
        // Codewords each mode needs so far; a mode other than the current one starts with its latch.
        float[] counts;
        // From ASCII each other mode starts at one latch codeword, and Base256 a quarter more;
        // from another mode ASCII starts at one, the other modes at two, and the current mode at
        // zero.
        if (mode == ASCII) {
            counts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            counts = new float[]{1, 2, 2, 2, 2, 2.25f};
            counts[mode] = 0;
        }
        int[] c = new int[6];
        int n = 0;
        while (true) {
            // At the end ASCII wins any tie for the lowest rounded count; otherwise a single
            // winner is taken in the order Base256, EDIFACT, Text, X12, and every other case goes
            // to C40.
            if (pos + n == msg.length()) {
                int min = ceilAll(counts, c);
                if (c[ASCII] == min) {
                    return ASCII;
                }
                int minCount = 0;
                for (int v : c) {
                    if (v == min) {
                        minCount++;
                    }
                }
                if (minCount == 1) {
                    for (int m : new int[]{BASE256, EDIFACT, TEXT, X12}) {
                        if (c[m] == min) {
                            return m;
                        }
                    }
                }
                return C40;
            }
            char ch = msg.charAt(pos + n);
            n++;
            boolean ext = ch >= 128 && ch <= 255;
            // Two digits share one ASCII codeword, so each digit adds a half; any other character
            // first rounds up, e.g. "1" then "A" gives ceil(0.5) + 1 = 2.
            if (ch >= '0' && ch <= '9') {
                counts[ASCII] += 0.5f;
            } else {
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + (ext ? 2 : 1);
            }
            // A native character costs two thirds because three values share two codewords; e.g.
            // "AB1" in C40 adds exactly 2.
            counts[C40] += isNativeC40(ch) ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
            counts[TEXT] += isNativeText(ch) ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
            counts[X12] += isNativeX12(ch) ? 2.0f / 3.0f : ext ? 13.0f / 3.0f : 10.0f / 3.0f;
            counts[EDIFACT] += ch >= ' ' && ch <= '^' ? 3.0f / 4.0f : ext ? 17.0f / 4.0f : 13.0f / 4.0f;
            counts[BASE256]++;
            // Early decisions begin only after four characters; a mode must beat the others by
            // more than one codeword, except ASCII, which only needs to be strictly lowest, and
            // Base256, which also wins when below ASCII.
            if (n >= 4) {
                ceilAll(counts, c);
                if (c[ASCII] < minOf(c, ASCII, ASCII)) {
                    return ASCII;
                }
                if (c[BASE256] < c[ASCII] || c[BASE256] + 1 < minOf(c, ASCII, BASE256)) {
                    return BASE256;
                }
                if (c[EDIFACT] + 1 < minOf(c, EDIFACT, EDIFACT)) {
                    return EDIFACT;
                }
                if (c[TEXT] + 1 < minOf(c, TEXT, TEXT)) {
                    return TEXT;
                }
                if (c[X12] + 1 < minOf(c, X12, X12)) {
                    return X12;
                }
                // C40 is first measured against every mode but X12, then against X12 alone; when
                // C40 is above X12, reading goes on.
                if (c[C40] + 1 < minOf(c, C40, X12)) {
                    if (c[C40] < c[X12]) {
                        return C40;
                    }
                    if (c[C40] == c[X12]) {
                        // A tie goes to X12 only if an X12 separator comes before any non-X12 character.
                        for (int p = pos + n + 1; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /**
     * Rounds every count up into c and returns the smallest.
     */
    private static int ceilAll(float[] counts, int[] c) {
        // Also fills c for the comparisons that follow; e.g. counts 1.5 and 2.34 become 2 and 3.
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < c.length; i++) {
            c[i] = (int) Math.ceil(counts[i]);
            min = Math.min(min, c[i]);
        }
        return min;
    }

    /**
     * The smallest of c, leaving out the modes a and b.
     */
    private static int minOf(int[] c, int a, int b) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < c.length; i++) {
            if (i != a && i != b) {
                min = Math.min(min, c[i]);
            }
        }
        return min;
    }

    private static boolean isNativeC40(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        // X12 holds carriage return, '*', '>' and the C40 characters: space, digits and capital
        // letters.
        return ch == '\r' || ch == '*' || ch == '>' || isNativeC40(ch);
    }
}
