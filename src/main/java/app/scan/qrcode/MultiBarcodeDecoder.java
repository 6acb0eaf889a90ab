/*
 * Extends ZXing's QR Detector to locate several QR codes in one BitMatrix. decodeMultiple() asks
 * MultiFinderPatternFinder for every plausible finder-pattern triple, then turns each triple into
 * a DetectorResult through the inherited processFinderPatternInfo(), which computes the
 * perspective transform and samples the code's module grid.
 */
package app.scan.qrcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class MultiBarcodeDecoder extends Detector {

    /**
     * Returned when every triple fails, and shared because a zero-length array has no elements to
     * alter.
     */
    private static final DetectorResult[] EMPTY_RESULT = new DetectorResult[0];

    public MultiBarcodeDecoder(BitMatrix image) {
        super(image);
    }

    /**
     * Returns one result per finder triple that decodes. A triple that fails with ReaderException is skipped,
     * so candidates that all fail give an empty array, not an exception.
     */
    public DetectorResult[] decodeMultiple(Map map) throws NotFoundException {
        BitMatrix image = getImage();
        // If the point-callback hint is present, it is passed to the finder so that candidate
        // centers are reported as they are found; a null map simply means there is no callback.
        ResultPointCallback rp = map == null ? null : (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, rp);
        FinderPatternInfo[] infos = finder.findMulti(map);

        if (infos.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        List result = new ArrayList();
        for (FinderPatternInfo info : infos) {
            try {
                result.add(processFinderPatternInfo(info));
            } catch (ReaderException ignored) {
            }
        }
        if (result.isEmpty()) {
            return EMPTY_RESULT;
        }

        return (DetectorResult[]) result.toArray(new DetectorResult[result.size()]);
    }
}
