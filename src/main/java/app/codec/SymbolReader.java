package app.codec;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * A message being encoded: the read position, the codewords written so far, the mode to go on in
 * and the smallest Data Matrix symbol that holds the codewords.
 */
public final class SymbolReader {
    private final String msg;
    private final StringBuilder codewords;
    public int pos;
    private int nextMode = -1;
    private SymbolInfo symbolInfo;

    public SymbolReader(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    public String getMessage() {
        return msg;
    }

    public boolean hasMoreCharacters() {
        return pos < msg.length();
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public int getRemainingCharacters() {
        return msg.length() - pos;
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public String getCodewords() {
        return codewords.toString();
    }

    public void switchMode(int mode) {
        nextMode = mode;
    }

    /**
     * The mode chosen by the last switchMode call, or -1 if none was chosen.
     */
    public int getNextMode() {
        return nextMode;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    /**
     * Moves to the smallest symbol that holds the codewords written so far; the symbol never shrinks.
     */
    public void updateSymbolInfo() {
        if (symbolInfo == null || getCodewordCount() > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(getCodewordCount());
        }
    }
}
