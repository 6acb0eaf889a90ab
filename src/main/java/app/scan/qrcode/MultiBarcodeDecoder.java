package app.scan.qrcode;

import f6.e_2;
import f6.m_2;
import f6.q_2;
import f6.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l7.c_2;
import l7.f_2;

import o6.b_2;
import o6.g_2;

public final class MultiBarcodeDecoder extends c_2 {

    private static final g_2[] EMPTY_RESULT = new g_2[0];

    public MultiBarcodeDecoder(b_2 image) {
        super(image);
    }

    /**
     * Returns one result per finder triple that decodes. A triple that fails with q_2 is skipped,
     * so candidates that all fail give an empty array, not an exception.
     */
    public g_2[] decodeMultiple(Map map) throws m_2 {
        b_2 image = h();
        u_2 rp = map == null ? null : (u_2) map.get(e_2.NEED_RESULT_POINT_CALLBACK);
        MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, rp);
        f_2[] infos = finder.findMulti(map);

        if (infos.length == 0) {
            throw m_2.getNotFoundInstance();
        }

        List result = new ArrayList();
        for (f_2 info : infos) {
            try {
                result.add(j(info));
            } catch (q_2 ignored) {
            }
        }
        if (result.isEmpty()) {
            return EMPTY_RESULT;
        }

        return (g_2[]) result.toArray(new g_2[result.size()]);
    }
}
