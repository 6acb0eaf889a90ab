package app.codec;

/**
 * One Data Matrix encodation mode: turns message characters into values and writes them to a
 * SymbolReader as codewords.
 */
public abstract class BaseCodec {
    /**
     * The mode this codec writes; for the three-per-group modes it is also the group size.
     */
    public abstract int getGroupSize();

    public abstract void decode(SymbolReader reader);

    public abstract int appendSymbol(char c, StringBuilder txt);

    public abstract void finish(SymbolReader reader, StringBuilder txt);

    /**
     * Packs the first three values of txt as 1600 * v1 + 40 * v2 + v3 + 1 into two codewords, high
     * byte first, and removes them from txt.
     */
    protected void writeNextGroup(SymbolReader reader, StringBuilder txt) {
        int v = 1600 * txt.charAt(0) + 40 * txt.charAt(1) + txt.charAt(2) + 1;
        reader.writeCodeword((char) (v / 256));
        reader.writeCodeword((char) (v % 256));
        txt.delete(0, 3);
    }
}
