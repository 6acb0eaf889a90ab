/*
 * Converts bitmaps to and from Base64 text, picks a power-of-two decode sample size, writes
 * bitmaps to JPEG files, and checks whether a Context's Activity is still usable. isContextAlive
 * unwraps at most one ContextWrapper layer to find an Activity and defers to isActivityDead. No
 * method touches any field, so the instance methods behave the same on any instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * Returns false only when the context is, or directly wraps, an Activity that is null,
	 * finishing or destroyed; any other context, including null, counts as alive.
	 */
	public static boolean isContextAlive(Context context) {
		if (context instanceof Activity) {
			return !isActivityDead(((Activity) context));
		} else if (context instanceof ContextWrapper) {
			ContextWrapper wrapper = (ContextWrapper) context;
			// Only one wrapping layer is examined, so an Activity nested two wrappers deep is not
			// found and the context is reported alive.
			if (wrapper.getBaseContext() instanceof Activity) {
				return !isActivityDead((Activity) (wrapper.getBaseContext()));
			}
		}
		return true;
	}

	private static boolean isActivityDead(Activity activity) {
		return activity == null
				|| activity.isFinishing()
				|| activity.isDestroyed();
	}

	/**
	 * BitmapFactory returns null when the decoded bytes are not a recognised image, so callers
	 * must handle a null result.
	 */
	public static Bitmap decodeBase64Bitmap(String base64) {
		byte[] imageByte = Base64.decode(base64, Base64.DEFAULT);
		Bitmap img = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
		return img;
	}

	/**
	 * Compresses at JPEG quality 40; returns null for a null bitmap or when an IOException is
	 * caught.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

				baos.flush();
				baos.close();

				// Reading the bytes after close works because closing a ByteArrayOutputStream has
				// no effect on its buffer.
				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Needs outWidth and outHeight already filled in. Example: a 4000x3000 source with a 1000x750
	 * target gives halves 2000x1500; the loop doubles 1 to 2, then to 4, and stops because 1500/4
	 * = 375 is below 750, returning 4 so both decoded sides stay at or above the target.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSampleSize的最大值
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Draws the whole source scaled into a new ARGB_8888 bitmap one sixth of its width and height,
	 * then stores it as JPEG quality 100. A source narrower or shorter than 6 pixels gives a zero
	 * size, which createBitmap rejects with an exception.
	 */
	public void saveBlurredThumbnail(Bitmap bitmap,File file){
		// 缩小为原图的 1/6
		Bitmap thumbnail = Bitmap.createBitmap(bitmap.getWidth() / 6, bitmap.getHeight() / 6, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(thumbnail);
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth() / 6, bitmap.getHeight() / 6), null);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// Write failures are printed and swallowed, so the caller cannot tell whether the file was
		// written.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same file writing as saveBlurredThumbnail, but at full size and JPEG quality 20.
	 */
	public void saveBitmap(Bitmap bitmap,File file){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);

		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logMessage(String msg){
	}
}
