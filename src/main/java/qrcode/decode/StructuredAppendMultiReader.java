/*
 * Decodes every QR code found in one binary image and, when some of them carry structured-append
 * sequence numbers, adds one extra result that joins those parts in sequence order. decodeMultiple
 * gets each detected symbol from a multi-code detector and decodes it with the decoder inherited
 * from QRCodeReader. It then builds a Result carrying byte segments, error-correction level and
 * structured-append metadata. The list then goes to mergeStructuredAppend, which returns it
 * unchanged when no result has a sequence number, or else returns a copy with the merged result
 * appended at the end. Codes that fail to decode are dropped, and if none decodes an empty array
 * is returned.
 */
package qrcode.decode;

import com.google.zxing.qrcode.QRCodeReader;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.multi.MultipleBarcodeReader;

public final class StructuredAppendMultiReader extends QRCodeReader implements MultipleBarcodeReader {
    /**
     * Shared zero-length arrays: the first is returned when nothing decodes, and the second serves
     * as the merged result's points, since the joined result has no single place in the image.
     */
    private static final Result[] EMPTY_RESULTS = new Result[0];
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * Orders results by STRUCTURED_APPEND_SEQUENCE, ascending; both results must carry that key,
     * because unboxing a missing value in Integer.compare throws NullPointerException.
     */
    public static final class SequenceComparator implements Serializable, Comparator<Result> {
        private SequenceComparator() {
        }

        @Override
        public int compare(Result first, Result second) {
            return Integer.compare((Integer) first.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE), (Integer) second.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE));
        }
    }

    /**
     * Appends one result that joins all structured-append parts in sequence order.
     */
    private static List<Result> mergeStructuredAppend(List<Result> list) {
        // Scans only until the first result with a sequence number is found; the flag decides
        // whether any merge work is done.
        boolean hasStructuredAppend;
        Iterator<Result> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                hasStructuredAppend = false;
                break;
            }
            if (iterator.next().getResultMetadata().containsKey(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                hasStructuredAppend = true;
                break;
            }
        }
        // With no structured-append part the input list itself is returned, so no merged result is
        // added.
        if (!hasStructuredAppend) {
            return list;
        }
        // results keeps every input result in input order; sequenced holds just the parts that
        // will be joined.
        ArrayList results = new ArrayList();
        ArrayList<Result> sequenced = new ArrayList();
        int rawBytesOffset = 0;
        int rawBytesLength = 0;
        for (Result result : list) {
            results.add(result);
            if (result.getResultMetadata().containsKey(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                sequenced.add(result);
            }
        }
        // Sorting makes the joined text follow sequence numbers, not detection order; e.g. parts
        // found as 2, 0, 1 are joined as 0, 1, 2.
        Collections.sort(sequenced, new SequenceComparator());
        StringBuilder sb = new StringBuilder();
        int byteSegmentsLength = 0;
        // First pass only sizes the two output arrays: total raw bytes and total byte-segment
        // bytes over all parts.
        for (Result result : sequenced) {
            sb.append(result.getText());
            rawBytesLength += result.getRawBytes().length;
            if (result.getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS)) {
                Iterator segmentIterator = ((Iterable) result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS)).iterator();
                while (segmentIterator.hasNext()) {
                    byteSegmentsLength += ((byte[]) segmentIterator.next()).length;
                }
            }
        }
        byte[] rawBytes = new byte[rawBytesLength];
        byte[] byteSegments = new byte[byteSegmentsLength];
        int byteSegmentsOffset = 0;
        // Second pass copies each part's raw bytes, then its byte segments, back to back; e.g.
        // parts with 10 and 7 raw bytes fill offsets 0–9 and 10–16.
        for (Result result : sequenced) {
            System.arraycopy(result.getRawBytes(), 0, rawBytes, rawBytesOffset, result.getRawBytes().length);
            rawBytesOffset += result.getRawBytes().length;
            if (result.getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS)) {
                for (byte[] segment : (Iterable<byte[]>) result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS)) {
                    System.arraycopy(segment, 0, byteSegments, byteSegmentsOffset, segment.length);
                    byteSegmentsOffset += segment.length;
                }
            }
        }
        // The merged result has no points and no sequence, parity or EC metadata; it gets byte
        // segments, as one joined array, only when some part had segment bytes.
        Result merged = new Result(sb.toString(), rawBytes, EMPTY_POINTS, com.google.zxing.BarcodeFormat.QR_CODE);
        if (byteSegmentsLength > 0) {
            ArrayList segments = new ArrayList();
            segments.add(byteSegments);
            merged.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        // The merged result goes after all individual results, so callers get each part as well as
        // the whole.
        results.add(merged);
        return results;
    }

    @Override
    public Result[] decodeMultiple(com.google.zxing.BinaryBitmap image) throws NotFoundException {
        // Same as the two-argument form with no hints.
        return decodeMultiple(image, null);
    }

    @Override
    public Result[] decodeMultiple(com.google.zxing.BinaryBitmap image, Map map) throws NotFoundException {
        ArrayList results = new ArrayList();
        // Each detected code is decoded on its own, so a ReaderException failure drops only that code.
        for (DetectorResult detectionResult : new app.scan.qrcode.MultiBarcodeDecoder(image.getBlackMatrix()).decodeMultiple(map)) {
            try {
                // The same hints map is handed to the decoder.
                DecoderResult decoderResult = getDecoder().decode(detectionResult.getBits(), map);
                ResultPoint[] points = detectionResult.getPoints();
                // Mirrored metadata adjusts the corner points in place before they are stored in
                // the Result.
                if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
                    ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
                }
                Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, com.google.zxing.BarcodeFormat.QR_CODE);
                List<byte[]> byteSegments = decoderResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getECLevel();
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                // Sequence and parity are recorded only when hasStructuredAppend() is true; only these results take
                // part in the merge.
                if (decoderResult.hasStructuredAppend()) {
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
                }
                results.add(result);
            } catch (ReaderException e) {
                // codes that fail to decode are skipped
            }
        }
        // An empty list skips the merge and returns the shared empty array.
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        }
        List<Result> merged = mergeStructuredAppend(results);
        return (Result[]) merged.toArray(new Result[merged.size()]);
    }
}
