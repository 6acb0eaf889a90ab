/*
 * Maps characters from a SymbolReader to values 0 to 39, buffers them, and calls the inherited
 * writeNextGroup each time the buffer length reaches a multiple of three. After every group, a
 * three-character look-ahead decides whether to continue; any other answer switches to mode 0 and
 * ends the loop. finish then rewinds the reader by the buffer length and decides whether to emit
 * 0xFE.
 */
package app.codec;

public final class GroupedCharDecoder extends BaseCodec {
    @Override
    public int getGroupSize() {
        return 3;
    }

    @Override
    public void decode(SymbolReader reader) {
        StringBuilder txt = new StringBuilder();
        while (reader.hasMoreCharacters()) {
            char c = reader.getCurrentChar();
            // Advanced before mapping, so the look-ahead starts at the first unread character.
            reader.pos++;
            appendSymbol(c, txt);
            if (txt.length() % 3 == 0) {
                writeNextGroup(reader, txt);
                if (
                        CodecUtil.lookAhead(reader.getMessage(), reader.pos, getGroupSize())
                        !=
                                getGroupSize()
                ) {
                    reader.switchMode(0);// lookahead chose another mode, switch back
                    break;
                }
            }
        }
        finish(reader, txt);
    }

    @Override
    public int appendSymbol(char c, StringBuilder txt) {
        // Mapping: '\r' 0, '*' 1, '>' 2, space 3, digits 4 to 13, capitals 14 to 39; for example
        // 'C' gives 2 + 14 = 16 and '7' gives 7 + 4 = 11.
        switch (c) {
            case '>':
                txt.append((char) 2);
                break;
            case '*':
                txt.append((char) 1);
                break;
            case ' ':
                txt.append((char) 3);
                break;
            case '\r':
                txt.append((char) 0);
                break;
            //0-9
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                txt.append((char) (c - '0' + 4));
                break;
            //A-Z
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
            case 'G':
            case 'H':
            case 'I':
            case 'J':
            case 'K':
            case 'L':
            case 'M':
            case 'N':
            case 'O':
            case 'P':
            case 'Q':
            case 'R':
            case 'S':
            case 'T':
            case 'U':
            case 'V':
            case 'W':
            case 'X':
            case 'Y':
            case 'Z':
                txt.append((char) (c - 'A' + 14));
                break;
            default:
                CodecUtil.illegalCharacter(c);
        }
        // Always one, since each accepted character adds exactly one value; finish depends on this
        // when it subtracts the buffer length from pos.
        return 1;
    }
    @Override
    public void finish(SymbolReader reader, StringBuilder txt) {
        reader.updateSymbolInfo();
        // Free codeword slots left in the refreshed symbol.
        int pi = reader.getSymbolInfo().getDataCapacity() - reader.getCodewordCount();
        int len = txt.length();
        reader.pos = reader.pos - len;
        // unlatch unless exactly the remaining characters fit into the remaining space
        if (reader.getRemainingCharacters() > 1 || pi > 1
                || reader.getRemainingCharacters() != pi) {
            reader.writeCodeword('\u00fe');
        }
        if (reader.getNextMode() < 0) {
            reader.switchMode(0);
        }
    }
}
