/*
 * Measures, formats and deletes the app's cache directories and clears WebView cookies and cache.
 * getCacheSize sums calculateDirSize over the internal cache and, when external storage is
 * mounted, the external cache, then formatFileSize turns bytes into text. clearAppCache removes
 * those same two directories through deleteRecursively. clearWebViewCache passes the current time
 * to deleteOldFiles as the cutoff.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
	/* 删除内部缓存目录及外部缓存目录 */
	public static void clearAppCache(Context context) {
		// deleteRecursively removes the cache directory itself as well as its contents.
		deleteRecursively(context.getCacheDir());
		// getExternalCacheDir can return null; deleteRecursively treats null as success.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir());
		}
	}

	/**
	 * 清理webview的缓存
	 */
	public static void clearWebViewCache(Context context) {
		try {
			// From API 21 cookies are removed asynchronously with no callback; the older path must
			// create CookieSyncManager before using it and sync to persist the removal.
			if (Build.VERSION.SDK_INT >= 21) {
				CookieManager.getInstance().removeAllCookies(null);
			} else {
				CookieSyncManager.createInstance(context);
				CookieManager.getInstance().removeAllCookie();
				CookieSyncManager.getInstance().sync();
			}
			// A throwaway WebView is created only to call clearCache(true), which also removes
			// disk-cached files.
			new WebView(context).clearCache(true);

			// The parent of the cache directory is the app's data directory, so this targets its
			// app_webview folder.
			File file = new File(context.getCacheDir().getParent() + "/app_webview");
			deleteOldFiles(file, System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the number of entries deleted. Children of a directory are handled first, so the
	 * directory can itself be deleted once emptied; a non-empty directory fails to delete and is
	 * not counted. An exception stops the scan and keeps the count so far.
	 */
	public static int deleteOldFiles(File targetFile, long date) {
		int result = 0;
		if (targetFile != null && targetFile.isDirectory()) {
			try {
				for (File tempF : targetFile.listFiles()) {
					if (tempF.isDirectory()) {
						result += deleteOldFiles(tempF, date);
					}
					if (tempF.lastModified() < date) {
						if (tempF.delete()) {
							result++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Deletes depth-first and returns false at the first child that fails, leaving later children
	 * and the directory in place; a plain file is deleted directly.
	 */
	private static boolean deleteRecursively(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null) {
				for (String child : children) {
					boolean success = deleteRecursively(new File(dir, child));
					if (!success) {
						return false;
					}
				}
			}
		}
		if(dir == null){
			return true;
		}else{
			return dir.delete();
		}
	}

	/**
	 * Sums file lengths recursively; directories add only their contents. A null argument throws
	 * inside the try, is printed, and yields 0.
	 */
	public static long calculateDirSize(File file)throws Exception {
		long size = 0;
		try {
			File[] flist = file.listFiles();
			if (flist != null) {
				for (int i = 0; i < flist.length; i++) {
					if (flist[i].isDirectory()) {
						size = size + calculateDirSize(flist[i]);
					} else {
						size = size + flist[i].length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * Example: 1536 bytes gives 1.5 KB and returns "1.50KB"; 3,000,000 bytes gives about 2.861 MB
	 * and returns "2.86M". Anything under 1024 bytes returns "0M".
	 */
	public static String formatFileSize(double fileS) {
		double kb = fileS / 1024;
		if(kb < 1){
			return "0M";
		}
		double m = (double) (kb / 1024);
		if (m < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(kb));
			String r1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			return r1 + "KB";
		}
		double gb = (double) (m / 1024);
		if (gb < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(m));
			String r1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			return r1 + "M";
		}
		double tb = (double) (gb / 1024);
		if (tb < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(gb));
			String r1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			return r1 + "GB";
		}
		// Unlike the smaller units, this branch builds the BigDecimal straight from the double.
		BigDecimal bd = new BigDecimal(tb);
		String r1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		return r1 + "TB";
	}

	/**
	 * The external cache is included only when external storage is mounted.
	 */
	public static String getCacheSize(Context context)throws Exception {
		long cacheSize = calculateDirSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += calculateDirSize(context.getExternalCacheDir());
		}
		return formatFileSize(cacheSize);
	}
}
