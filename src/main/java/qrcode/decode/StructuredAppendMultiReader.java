package qrcode.decode;

import com.google.zxing.qrcode.QRCodeReader;

import f6.m_2;
import f6.q_2;
import f6.r_2;
import f6.s_2;
import f6.t_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import k7.i_2;

import o6.e_2;
import o6.g_2;

import y6.c_2;

/**
 * Returns every QR code found in the image. If any of them carries a structured-append sequence
 * number, one extra combined result is added at the end.
 */
public final class StructuredAppendMultiReader extends QRCodeReader implements c_2 {
    private static final r_2[] EMPTY_RESULTS = new r_2[0];
    private static final t_2[] EMPTY_POINTS = new t_2[0];

    /**
     * Sorts results by structured-append sequence number, lowest first. Both results must carry
     * that key, or unboxing the missing value throws.
     */
    public static final class SequenceComparator implements Serializable, Comparator<r_2> {
        private SequenceComparator() {
        }

        @Override
        public int compare(r_2 first, r_2 second) {
            return Integer.compare((Integer) first.e().get(s_2.STRUCTURED_APPEND_SEQUENCE), (Integer) second.e().get(s_2.STRUCTURED_APPEND_SEQUENCE));
        }
    }

    /**
     * Appends one result that joins all structured-append parts in sequence order.
     */
    private static List<r_2> mergeStructuredAppend(List<r_2> list) {
        // Stops at the first result that has a sequence number. With none, the input list is
        // returned as is and no combined entry is added.
        boolean hasStructuredAppend;
        Iterator<r_2> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                hasStructuredAppend = false;
                break;
            }
            if (iterator.next().e().containsKey(s_2.STRUCTURED_APPEND_SEQUENCE)) {
                hasStructuredAppend = true;
                break;
            }
        }
        if (!hasStructuredAppend) {
            return list;
        }
        // Keeps every original result in input order, so the caller still sees each part alongside
        // the combined one.
        ArrayList results = new ArrayList();
        ArrayList<r_2> sequenced = new ArrayList();
        int rawBytesOffset = 0;
        int rawBytesLength = 0;
        for (r_2 result : list) {
            results.add(result);
            if (result.e().containsKey(s_2.STRUCTURED_APPEND_SEQUENCE)) {
                sequenced.add(result);
            }
        }
        // Sorting lets text and bytes join in sequence order, whatever order the codes were
        // detected in.
        Collections.sort(sequenced, new SequenceComparator());
        StringBuilder sb = new StringBuilder();
        int byteSegmentsLength = 0;
        // This first pass only sizes the buffers. For example, parts with 10 and 14 raw bytes give
        // a 24-byte rawBytes array.
        for (r_2 result : sequenced) {
            sb.append(result.g());
            rawBytesLength += result.d().length;
            if (result.e().containsKey(s_2.BYTE_SEGMENTS)) {
                Iterator segmentIterator = ((Iterable) result.e().get(s_2.BYTE_SEGMENTS)).iterator();
                while (segmentIterator.hasNext()) {
                    byteSegmentsLength += ((byte[]) segmentIterator.next()).length;
                }
            }
        }
        byte[] rawBytes = new byte[rawBytesLength];
        byte[] byteSegments = new byte[byteSegmentsLength];
        int byteSegmentsOffset = 0;
        // Copies in the same sorted order as the sizing pass, so both offsets end exactly at the
        // computed lengths.
        for (r_2 result : sequenced) {
            System.arraycopy(result.d(), 0, rawBytes, rawBytesOffset, result.d().length);
            rawBytesOffset += result.d().length;
            if (result.e().containsKey(s_2.BYTE_SEGMENTS)) {
                for (byte[] segment : (Iterable<byte[]>) result.e().get(s_2.BYTE_SEGMENTS)) {
                    System.arraycopy(segment, 0, byteSegments, byteSegmentsOffset, segment.length);
                    byteSegmentsOffset += segment.length;
                }
            }
        }
        // The combined result has no points, because its parts sit at different places in the
        // image.
        r_2 merged = new r_2(sb.toString(), rawBytes, EMPTY_POINTS, f6.a_2.QR_CODE);
        // All parts' byte segments become one segment. The key is set only when at least one byte
        // was found.
        if (byteSegmentsLength > 0) {
            ArrayList segments = new ArrayList();
            segments.add(byteSegments);
            merged.j(s_2.BYTE_SEGMENTS, segments);
        }
        results.add(merged);
        return results;
    }

    @Override
    public r_2[] b(f6.c_2 image) throws m_2 {
        return c(image, null);
    }

    @Override
    public r_2[] c(f6.c_2 image, Map map) throws m_2 {
        ArrayList results = new ArrayList();
        // Each detected code is decoded on its own, so a q_2 failure drops only that code.
        for (g_2 detectionResult : new a7.a_2(image.b()).n(map)) {
            try {
                e_2 decoderResult = g().d(detectionResult.a(), map);
                t_2[] points = detectionResult.b();
                if (decoderResult.f() instanceof i_2) {
                    ((i_2) decoderResult.f()).a(points);
                }
                r_2 result = new r_2(decoderResult.j(), decoderResult.g(), points, f6.a_2.QR_CODE);
                List<byte[]> byteSegments = decoderResult.a();
                if (byteSegments != null) {
                    result.j(s_2.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.b();
                if (ecLevel != null) {
                    result.j(s_2.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                // Sequence and parity are recorded only when k() is true; only these results take
                // part in the merge.
                if (decoderResult.k()) {
                    result.j(s_2.STRUCTURED_APPEND_SEQUENCE, decoderResult.i());
                    result.j(s_2.STRUCTURED_APPEND_PARITY, decoderResult.h());
                }
                results.add(result);
            } catch (q_2 e) {
                // codes that fail to decode are skipped
            }
        }
        // When nothing decodes, this returns the shared empty array, never null.
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        }
        List<r_2> merged = mergeStructuredAppend(results);
        return (r_2[]) merged.toArray(new r_2[merged.size()]);
    }
}
