/*
 * Finds finder-pattern centers for several QR codes in one BitMatrix and groups them into
 * candidate triples. findMulti() scans rows with a five-run state machine and hands each match to
 * the inherited handlePossibleCenter(), which records centers in the superclass. findTriples()
 * then reads those centers through getPossibleCenters(), sorts them by module size and keeps the
 * triples whose sizes and geometry fit a single code. Centers are not cleared between calls, so a
 * second findMulti() on the same instance builds on the centers left by the first.
 */
package app.scan.qrcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.common.BitMatrix;

public final class MultiFinderPatternFinder extends FinderPatternFinder {

    private static final FinderPatternInfo[] EMPTY_RESULT = new FinderPatternInfo[0];
    /**
     * These bounds apply to the estimated side length in modules of a candidate triple: a triple
     * with fewer than 9 or more than 180 modules is dropped.
     */
    private static final float MIN_MODULE_RATIO = 9.0F;
    private static final float MAX_MODULE_RATIO = 180.0F;
    /**
     * A pair of sizes is rejected only when it fails both tests, an absolute gap over 0.5 and a
     * relative gap of 5% or more. For example, 10.0 and 10.4 pass because the gap is 0.4, while 21
     * and 20 fail with a gap of 1 and a ratio of 1/20 = 0.05.
     */
    private static final float SIZE_RATIO_TOLERANCE = 0.05f;
    private static final float SIZE_DIFF_TOLERANCE = 0.5f;

    public MultiFinderPatternFinder(BitMatrix image) {
        super(image);
    }

    public MultiFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * With exactly three centers, they form the only triple and skip every check. With more, they
     * are sorted and filtered. Throws NotFoundException on fewer than three centers or when no triple passes.
     */
    private FinderPattern[][] findTriples() throws NotFoundException {
        List centerValues = getPossibleCenters();
        int size = centerValues.size();
        if (size < 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        if (size == 3) {
            return new FinderPattern[][]{
                new FinderPattern[]{
                    (FinderPattern) centerValues.get(0),
                    (FinderPattern) centerValues.get(1),
                    (FinderPattern) centerValues.get(2)
                }
            };
        } else {

            // The descending sort makes sizes grow apart as the index moves on, so the inner loops
            // can break at the first pair that is too different, because every later entry differs
            // even more.
            Collections.sort(centerValues, new ModuleSizeComparator());
            List result = new ArrayList();

            for (int i2 = 0; i2 < size - 2; i2++) {
                FinderPattern first = (FinderPattern) centerValues.get(i2);
                if (first == null) {
                    continue;
                }

                for (int j2 = i2 + 1; j2 < size - 1; j2++) {
                    FinderPattern second = (FinderPattern) centerValues.get(j2);
                    if (second == null) {
                        continue;
                    }

                    // Because of the descending sort, dA is never negative, since first's size is
                    // at least second's.
                    float dA = (first.getEstimatedModuleSize() - second.getEstimatedModuleSize()) / Math.min(first.getEstimatedModuleSize(), second.getEstimatedModuleSize());
                    if (Math.abs(first.getEstimatedModuleSize() - second.getEstimatedModuleSize()) > SIZE_DIFF_TOLERANCE && dA >= SIZE_RATIO_TOLERANCE) {
                        break;
                    }

                    for (int k2 = j2 + 1; k2 < size; k2++) {
                        FinderPattern third = (FinderPattern) centerValues.get(k2);
                        if (third == null) {
                            continue;
                        }

                        float dB = (second.getEstimatedModuleSize() - third.getEstimatedModuleSize()) / Math.min(second.getEstimatedModuleSize(), third.getEstimatedModuleSize());
                        if (Math.abs(second.getEstimatedModuleSize() - third.getEstimatedModuleSize()) > SIZE_DIFF_TOLERANCE && dB >= SIZE_RATIO_TOLERANCE) {
                            break;
                        }

                        FinderPattern[] test = {
                            first, second, third
                        };
                        // orderBestPatterns rearranges test in place into bottom-left, top-left
                        // and top-right, which is the order the FinderPatternInfo constructor
                        // reads.
                        ResultPoint.orderBestPatterns(test);
                        FinderPatternInfo info = new FinderPatternInfo(test);
                        float dA2 = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
                        float dC2 = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
                        float dB2 = ResultPoint.distance(info.getTopLeft(), info.getTopRight());
                        // Averages the two sides that meet at top-left and divides by first's
                        // module size, the largest of the three. For example, sides of 210 and 214
                        // px with a module size of 4 give 424 / 8 = 53 modules.
                        float estimatedModuleCount = (dA2 + dB2) / (first.getEstimatedModuleSize() * 2.0F);

                        if (estimatedModuleCount > MAX_MODULE_RATIO
                            || estimatedModuleCount < MIN_MODULE_RATIO) {
                            continue;
                        }
                        // The two sides must agree within 10% of the shorter one; for example, 210
                        // and 214 give 4 / 210 ≈ 0.019, so the triple is kept.
                        float vBC = Math.abs((dA2 - dB2) / Math.min(dA2, dB2));
                        if (vBC >= 0.1f) {
                            continue;
                        }

                        // The bottom-left to top-right distance must be within 10% of the
                        // hypotenuse that a right angle at top-left would give, which is about
                        // 299.8 for sides of 210 and 214.
                        float vAC = Math.abs((dC2 - (float) Math.sqrt(dA2 * dA2 + dB2 * dB2)) / Math.min(dC2, (float) Math.sqrt(dA2 * dA2 + dB2 * dB2)));
                        if (vAC >= 0.1f) {
                            continue;
                        }

                        // Centers are not removed once used, so one center can appear in several
                        // stored triples.
                        result.add(test);
                    }
                }
            }

            if (result.isEmpty()) {
                throw NotFoundException.getNotFoundInstance();
            }

            return (FinderPattern[][]) result.toArray(new FinderPattern[result.size()][]);
        }
    }

    /**
     * Scans every iSkip-th row for the five-run pattern, then returns one FinderPatternInfo per accepted triple.
     * Throws NotFoundException when no triple is found.
     */
    public FinderPatternInfo[] findMulti(Map hints) throws NotFoundException {

        // Only the presence of the TRY_HARDER key counts, and its value is ignored.
        boolean tryHarder = hints != null
                && hints.containsKey(com.google.zxing.DecodeHintType.TRY_HARDER);
        BitMatrix image = getImage();
        int maxI = image.getHeight();
        int maxJ = image.getWidth();
        // The row step scales with image height, so a 1000-row image gives 3000 / 388 = 7 and
        // every 7th row is scanned. Images under 388 rows, or scans with TRY_HARDER, use a step of
        // 3.
        int iSkip =
                ( 3 * maxI) / (4 * 97);
        if (iSkip < 3 || tryHarder) {
            iSkip = 3;
        }
        int[] stateCount = new int[5];
        // The first scanned row is iSkip - 1, so a step of 7 scans rows 6, 13, 20 and onward.
        for (int i = iSkip - 1; i < maxI; i += iSkip) {

            // Each row starts its run counts from zero, so runs never carry over from one row to
            // the next.
            clearCounts(stateCount);
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                if (image.get(j, i)) {
                    // Even states count pixels where get() is true and odd states count the others,
                    // so state 0..4 walks through five alternating runs.
                    if ((currentState & 1) == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else {
                    if ((currentState & 1) == 0) {
                        if (currentState == 4) {
                            // foundPatternCross tests for the 1:1:3:1:1 run ratio of a finder
                            // pattern. handlePossibleCenter then cross-checks in other directions
                            // and records or merges the center, and on success the runs restart
                            // from zero.
                            if (FinderPatternFinder.foundPatternCross(stateCount) && handlePossibleCenter(stateCount, i, j)) {
                                clearCounts(stateCount);
                                currentState = 0;
                            } else {

                                // Keeps the last three runs as the first three and counts this
                                // unset pixel as the start of run 3, so a pattern that begins two
                                // runs later is still found.
                                shiftCounts2(stateCount);

                                currentState = 3;
                            }
                        } else {
                            // A set-pixel run has just ended, so this unset pixel opens the next
                            // run.
                            stateCount[++currentState]++;
                        }

                    } else {
                        // This pixel continues the current unset run.
                        stateCount[currentState]++;
                    }
                }
            }
            // A pattern touching the right edge has no closing unset pixel, so it is checked once
            // more after the row, with maxJ as its end column.
            if (FinderPatternFinder.foundPatternCross(stateCount)) {
                handlePossibleCenter(stateCount, i, maxJ);
            }
        }

        // findTriples() throws NotFoundException when there are fewer than three centers or when
        // no triple fits, and findMulti() lets that exception propagate.
        FinderPattern[][] tripples = findTriples();

        List result = new ArrayList();
        for (FinderPattern[] triple : tripples) {
            // This ordering is needed for the three-center shortcut in findTriples(), which
            // returns its triple unordered; filtered triples were already ordered, and ordering
            // them again leaves them the same.
            ResultPoint.orderBestPatterns(triple);
            result.add(new FinderPatternInfo(triple));
        }
        if (result.isEmpty()) {
            return EMPTY_RESULT;
        }

        return (FinderPatternInfo[]) result.toArray(new FinderPatternInfo[result.size()]);

    }

    /**
     * Sorts by getEstimatedModuleSize() in descending order. Only the sign of the difference is returned, so fractional
     * gaps such as 0.3 are not truncated to 0.
     */
    public static final class ModuleSizeComparator implements Serializable, Comparator<FinderPattern> {


        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            // Subtracting center1 from center2 is what makes the order descending; for example,
            // sizes 4.0 and 4.3 give 0.3, so the larger size sorts first.
            double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }
}
