package app.codec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import org.junit.Test;

public class GroupedCharDecoderTest {

    /** Runs the X12 step after a latch (238) and returns the reader it wrote to. */
    private static SymbolReader encode(String msg) {
        SymbolReader reader = new SymbolReader(msg);
        reader.writeCodeword((char) 238);
        new GroupedCharDecoder().decode(reader);
        return reader;
    }

    @Test
    public void writesX12GroupsLikeZxingAndLeavesForAscii() {
        // The look-ahead leaves X12 with one letter left, which fits the last free codeword: no unlatch.
        SymbolReader reader = encode("ABC>ABC123>AB");
        assertEquals("238 89 233 14 192 100 207 44 31", codes(reader.getCodewords()));
        assertEquals(12, reader.pos);
        assertEquals(0, reader.getNextMode());
        assertEquals(HighLevelEncoder.encodeHighLevel("ABC>ABC123>AB").substring(0, 9), reader.getCodewords());

        // Two letters left over at the end are rewound and X12 is unlatched with 254.
        reader = encode("ABC>ABC123>ABC");
        assertEquals("238 89 233 14 192 100 207 44 31 254", codes(reader.getCodewords()));
        assertEquals(12, reader.pos);
        assertEquals(HighLevelEncoder.encodeHighLevel("ABC>ABC123>ABC").substring(0, 10), reader.getCodewords());
    }

    private static String codes(String codewords) {
        StringBuilder sb = new StringBuilder();
        for (char c : codewords.toCharArray()) {
            sb.append(sb.length() == 0 ? "" : " ").append((int) c);
        }
        return sb.toString();
    }
}
