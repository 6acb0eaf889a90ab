package app.scan.qrcode;

import f6.m_2;
import f6.t_2;
import f6.u_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import l7.d_2;
import l7.e_2;
import l7.f_2;

import o6.b_2;

public final class MultiFinderPatternFinder extends e_2 {

    private static final f_2[] EMPTY_RESULT = new f_2[0];
    private static final float MIN_MODULE_RATIO = 9.0F;
    private static final float MAX_MODULE_RATIO = 180.0F;
    private static final float SIZE_RATIO_TOLERANCE = 0.05f;
    private static final float SIZE_DIFF_TOLERANCE = 0.5f;

    public MultiFinderPatternFinder(b_2 image) {
        super(image);
    }

    public MultiFinderPatternFinder(b_2 image, u_2 resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * With exactly three centers, they form the only triple and skip every check. With more, they
     * are sorted and filtered. Throws m_2 on fewer than three centers or when no triple passes.
     */
    private d_2[][] findTriples() throws m_2 {
        List centerValues = l();
        int size = centerValues.size();
        if (size < 3) {
            throw m_2.getNotFoundInstance();
        }

        if (size == 3) {
            return new d_2[][]{
                new d_2[]{
                    (d_2) centerValues.get(0),
                    (d_2) centerValues.get(1),
                    (d_2) centerValues.get(2)
                }
            };
        } else {

            // The sort is by module size, largest first. Later entries only get smaller, so the
            // inner loops can break at the first pair that differs too much.
            Collections.sort(centerValues, new ModuleSizeComparator());
            List result = new ArrayList();

            for (int i2 = 0; i2 < size - 2; i2++) {
                d_2 first = (d_2) centerValues.get(i2);
                if (first == null) {
                    continue;
                }

                for (int j2 = i2 + 1; j2 < size - 1; j2++) {
                    d_2 second = (d_2) centerValues.get(j2);
                    if (second == null) {
                        continue;
                    }

                    float dA = (first.i() - second.i()) / Math.min(first.i(), second.i());
                    // A pair is rejected only if the absolute gap exceeds 0.5 and the relative gap
                    // is at least 5%. Sizes 4.0 and 3.6 differ by 11% but only by 0.4, so they
                    // pass.
                    if (Math.abs(first.i() - second.i()) > SIZE_DIFF_TOLERANCE && dA >= SIZE_RATIO_TOLERANCE) {
                        break;
                    }

                    for (int k2 = j2 + 1; k2 < size; k2++) {
                        d_2 third = (d_2) centerValues.get(k2);
                        if (third == null) {
                            continue;
                        }

                        float dB = (second.i() - third.i()) / Math.min(second.i(), third.i());
                        if (Math.abs(second.i() - third.i()) > SIZE_DIFF_TOLERANCE && dB >= SIZE_RATIO_TOLERANCE) {
                            break;
                        }

                        d_2[] test = {
                            first, second, third
                        };
                        t_2.e(test);
                        f_2 info = new f_2(test);
                        float dA2 = t_2.b(info.b(), info.a());
                        float dC2 = t_2.b(info.c(), info.a());
                        float dB2 = t_2.b(info.b(), info.c());
                        // For example, dA2 = 100 and dB2 = 100 with module size 2 give (100 + 100)
                        // / 4 = 50. That is inside the accepted 9..180 range.
                        float estimatedModuleCount = (dA2 + dB2) / (first.i() * 2.0F);

                        if (estimatedModuleCount > MAX_MODULE_RATIO
                            || estimatedModuleCount < MIN_MODULE_RATIO) {
                            continue;
                        }
                        // dA2 and dB2 must agree within 10%.
                        float vBC = Math.abs((dA2 - dB2) / Math.min(dA2, dB2));
                        if (vBC >= 0.1f) {
                            continue;
                        }

                        // dC2 must be within 10% of sqrt(dA2² + dB2²). With 100 and 100 that is
                        // about 141.4, so dC2 must fall roughly between 128.6 and 155.5.
                        float vAC = Math.abs((dC2 - (float) Math.sqrt(dA2 * dA2 + dB2 * dB2)) / Math.min(dC2, (float) Math.sqrt(dA2 * dA2 + dB2 * dB2)));
                        if (vAC >= 0.1f) {
                            continue;
                        }

                        result.add(test);
                    }
                }
            }

            if (result.isEmpty()) {
                throw m_2.getNotFoundInstance();
            }

            return (d_2[][]) result.toArray(new d_2[result.size()][]);
        }
    }

    /**
     * Scans every iSkip-th row for the five-run pattern, then returns one f_2 per accepted triple.
     * Throws m_2 when no triple is found.
     */
    public f_2[] findMulti(Map hints) throws m_2 {

        boolean tryHarder = hints != null
                && hints.containsKey(f6.e_2.TRY_HARDER);
        b_2 image = k();
        int maxI = image.i();
        int maxJ = image.m();
        // For example, maxI = 1000 gives 3000 / 388 = 7. The step never drops below 3, and
        // TRY_HARDER forces exactly 3.
        int iSkip =
                ( 3 * maxI) / (4 * 97);
        if (iSkip < 3 || tryHarder) {
            iSkip = 3;
        }
        int[] stateCount = new int[5];
        // Starting at iSkip - 1 means the first scanned row is within one step of the edge.
        for (int i = iSkip - 1; i < maxI; i += iSkip) {

            b(stateCount);
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                if (image.e(j, i)) {
                    // Even states count pixels where e() is true and odd states count the others,
                    // so state 0..4 walks through five alternating runs.
                    if ((currentState & 1) == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else {
                    if ((currentState & 1) == 0) {
                        if (currentState == 4) {
                            if (e_2.h(stateCount) && m(stateCount, i, j)) {
                                b(stateCount);
                                currentState = 0;
                            } else {

                                // Resuming at state 3 keeps the scan inside the current run
                                // sequence instead of restarting from state 0.
                                q(stateCount);

                                currentState = 3;
                            }
                        } else {
                            stateCount[++currentState]++;
                        }

                    } else {
                        stateCount[currentState]++;
                    }
                }
            }
            // A pattern that runs to the last column has no closing pixel, so it is checked here
            // with maxJ as its end.
            if (e_2.h(stateCount)) {
                m(stateCount, i, maxJ);
            }
        }

        d_2[][] tripples = findTriples();

        List result = new ArrayList();
        for (d_2[] triple : tripples) {
            t_2.e(triple);
            result.add(new f_2(triple));
        }
        if (result.isEmpty()) {
            return EMPTY_RESULT;
        }

        return (f_2[]) result.toArray(new f_2[result.size()]);

    }

    /**
     * Sorts by i() in descending order. Only the sign of the difference is returned, so fractional
     * gaps such as 0.3 are not truncated to 0.
     */
    public static final class ModuleSizeComparator implements Serializable, Comparator<d_2> {


        @Override
        public int compare(d_2 center1, d_2 center2) {
            double value = center2.i() - center1.i();
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }
}
