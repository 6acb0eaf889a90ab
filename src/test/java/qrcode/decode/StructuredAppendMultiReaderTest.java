/*
 * Checks that StructuredAppendMultiReader returns each QR code in one image, plus one more result
 * that joins the structured-append parts. The helper part builds a version 1-L symbol bit by bit,
 * then runs ZXing's package-private encoder steps on it through reflection. The test draws two
 * such symbols side by side, binarizes the pixels and checks the three results.
 */
package qrcode.decode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class StructuredAppendMultiReaderTest {

    /**
     * A version 1-L QR symbol holding part index of total of a structured-append set, built with ZXing's
     * (package-private) encoder steps, since its writer has no structured-append option.
     */
    private static ByteMatrix part(String text, int index, int total, int parity) throws Exception {
        // Structured-append header: mode indicator 3, then the zero-based part index and the part
        // count less one in four bits each, then eight parity bits that every part of the set
        // shares.
        BitArray bits = new BitArray();
        bits.appendBits(3, 4);
        bits.appendBits(index, 4);
        bits.appendBits(total - 1, 4);
        bits.appendBits(parity, 8);
        // A byte-mode segment follows: indicator 4 and an 8-bit character count, the count width
        // byte mode uses in versions 1 to 9. ISO-8859-1 gives one byte per character, so the
        // length equals the byte count.
        bits.appendBits(4, 4);
        bits.appendBits(text.length(), 8);
        for (byte b : text.getBytes(StandardCharsets.ISO_8859_1)) {
            bits.appendBits(b, 8);
        }
        Class<?> encoder = Class.forName("com.google.zxing.qrcode.encoder.Encoder");
        Method terminate = encoder.getDeclaredMethod("terminateBits", int.class, BitArray.class);
        Method interleave = encoder.getDeclaredMethod("interleaveWithECBytes", BitArray.class, int.class, int.class, int.class);
        Method build = Class.forName("com.google.zxing.qrcode.encoder.MatrixUtil").getDeclaredMethod("buildMatrix",
                BitArray.class, ErrorCorrectionLevel.class, Version.class, int.class, ByteMatrix.class);
        terminate.setAccessible(true);
        interleave.setAccessible(true);
        build.setAccessible(true);
        // Version 1-L holds 19 data codewords in one block of 26. For "HELLO ", 32 header bits
        // plus 48 data bits make 10 bytes; terminateBits pads these to 19, and interleaving adds 7
        // error-correction bytes.
        terminate.invoke(null, 19, bits);
        BitArray all = (BitArray) interleave.invoke(null, bits, 26, 19, 1);
        ByteMatrix matrix = new ByteMatrix(21, 21);
        build.invoke(null, all, ErrorCorrectionLevel.L, Version.getVersionForNumber(1), 0, matrix);
        return matrix;
    }

    @Test
    public void decodesEveryCodeAndJoinsStructuredAppendParts() throws Exception {
        // The parity is the XOR of every byte of the whole joined message, so both parts must
        // carry the same value.
        int parity = 0;
        for (byte b : "HELLO WORLD".getBytes(StandardCharsets.ISO_8859_1)) {
            parity ^= b;
        }
        // Part 2 on the left and part 1 on the right: the join must follow the sequence, not the image.
        ByteMatrix[] parts = {part("WORLD", 1, 2, parity), part("HELLO ", 0, 2, parity)};
        int scale = 6;
        // Each 21-module symbol gets a 4-module quiet zone on every side. A tile is therefore 29
        // modules, or 174 pixels at scale 6, and the image is 348 by 174.
        int side = 29 * scale;
        int w = 2 * side;
        int[] pixels = new int[w * side];
        Arrays.fill(pixels, 0xFFFFFFFF);
        for (int p = 0; p < 2; p++) {
            for (int y = 0; y < 21 * scale; y++) {
                for (int x = 0; x < 21 * scale; x++) {
                    if (parts[p].get(x / scale, y / scale) == 1) {
                        // p times side moves the second symbol into the right-hand tile.
                        pixels[(4 * scale + y) * w + p * side + 4 * scale + x] = 0xFF000000;
                    }
                }
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, side, pixels)));

        Result[] results = new StructuredAppendMultiReader().decodeMultiple(image);

        assertEquals(3, results.length);
        // The single parts are compared as a set, so their order is left open. The joined result
        // comes last, in index order, with no result points.
        assertEquals(new HashSet<>(Arrays.asList("HELLO ", "WORLD")),
                new HashSet<>(Arrays.asList(results[0].getText(), results[1].getText())));
        assertEquals("HELLO WORLD", results[2].getText());
        assertEquals(0, results[2].getResultPoints().length);
    }
}
