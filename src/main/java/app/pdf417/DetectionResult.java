/*
 * Pairs the matrix a PDF417 search ran on with the corner points found in it, so the coordinates
 * are always read in that matrix's frame.
 */
package app.pdf417;

import com.google.zxing.ResultPoint;

import java.util.List;

import com.google.zxing.common.BitMatrix;

/**
 * 封装检测结果的类。
 */
public final class DetectionResult {

	private final BitMatrix bits;
	private final List<ResultPoint[]> points;

	public DetectionResult(BitMatrix bits, List<ResultPoint[]> points) {
		this.bits = bits;
		this.points = points;
	}

	public BitMatrix getBits() {
		return bits;
	}

	// 每个ResultPoint[]对应一个条码的关键点。
	public List<ResultPoint[]> getPoints() {
		// Empty when no barcode was found; each array holds eight points in Pdf417Detector's
		// corner layout.
		return points;
	}

}
