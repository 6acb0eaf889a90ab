package app.pdf417;

import com.google.zxing.ResultPoint;

import java.util.List;

import o6.b_2;

/**
 * 封装检测结果的类。
 */
public final class DetectionResult {

	/**
	 * The matrix the points were found in, which may be the transformed copy made in detect.
	 */
	private final b_2 bits;
	private final List<ResultPoint[]> points;

	public DetectionResult(b_2 bits, List<ResultPoint[]> points) {
		this.bits = bits;
		this.points = points;
	}

	public b_2 getBits() {
		return bits;
	}

	// 每个ResultPoint[]对应一个条码的关键点。
	public List<ResultPoint[]> getPoints() {
		return points;
	}

}
