/*
 * Writes two files into the app cache, one of them in a subfolder, and checks that CacheUtils
 * reports their combined size, then reports zero after clearing.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void sizesAndClearsTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "img");
        dir.mkdirs();
        Files.write(new File(dir, "a.png").toPath(), new byte[1024]);
        Files.write(new File(context.getCacheDir(), "b.json").toPath(), new byte[512]);
        // 1024 + 512 = 1536 bytes = 1.50 KB, so the file in the img subfolder is counted too.
        assertEquals("1.50KB", CacheUtils.getCacheSize(context));

        CacheUtils.clearAppCache(context);
        // An empty cache is shown as "0M", with no decimals, unlike the other sizes.
        assertEquals("0M", CacheUtils.getCacheSize(context));
        // 5 * 1024 * 1024 bytes is exactly 5 MB, formatted with two decimals.
        assertEquals("5.00M", CacheUtils.formatFileSize(5 * 1024 * 1024));
    }
}
