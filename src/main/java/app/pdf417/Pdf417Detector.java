/*
 * Locates PDF417 barcodes in a binarised image by tracing the start and stop guard patterns down
 * the rows. detect takes the black matrix and calls findVertices, which calls findRowCorners at
 * successive positions. findRowCorners traces the start guard with findRowsWithPattern, then
 * searches for the stop guard to its right. findRowsWithPattern probes rows with findGuardPattern,
 * which compares run lengths of black and white pixels with a pattern through patternVariance. A
 * match of the start or stop guard alone still yields a partly filled entry.
 */
package app.pdf417;

import com.google.zxing.ResultPoint;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * @描述: 二维码扫描
 */
// 检测Pdf417二维码
public final class Pdf417Detector {
  // 各个黑块/空格的平均方偏差最大允许值。
  private static final float MAX_AVG_VARIANCE = 0.42f;
  // 一个方块模式的最大方差。
  private static final float MAX_INDIVIDUAL_VARIANCE = 0.8f;
  // 过渡参数
  private static final int GUARD_BARS = 3;
  /**
   * The row stride of the coarse downward probe, and the gap left below found barcodes before
   * searching again.
   */
  private static final int ROW_STEP = 5;
  /**
   * Up to 26 consecutive rows may miss the guard while tracing down; the 27th miss ends the trace.
   */
  private static final int MAX_ROW_GAP = 25;
  /**
   * Each guard edge may move by less than this between adjacent rows, that is, by up to 4 pixels.
   */
  private static final int ROW_PAD = 5;
  /**
   * The top and bottom matched rows of a guard must be at least this far apart, or the match is
   * dropped.
   */
  private static final int MIN_ROWS = 10;
  // 用来重新排序Patterns
  private static final int[] LEFT_ROW_INDICES = {0, +4, +1, +5};
  /**
   * Together with LEFT_ROW_INDICES this gives the eight-point layout: 0 top-left, 1 bottom-left, 2
   * top-right, 3 bottom-right (outer corners), 4 and 5 the start guard's right edge (top, bottom),
   * 6 and 7 the stop guard's left edge (top, bottom).
   */
  private static final int[] RIGHT_ROW_INDICES = {+6, +2, +7, +3};
  // 起始（最左）图案
  private static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
  // 终止（最右）图案
  private static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};
  
  private Pdf417Detector() {
  }
  
  /**
   * 将srcPoints的result_point放到destPoints的出口索引中，
   * 参数indexes
   *
   * @param destPoints 用于存放转换后的结果点。
   * @param srcPoints  要转换的点
   * @param outIndexes 每个result_point对应的dest_points的输出索引。
   */
  private static void copyPoints(ResultPoint[] destPoints, ResultPoint[] srcPoints, int[] outIndexes) {
    for (int i = 0; i < outIndexes.length; i++) {
      // srcPoints must have at least outIndexes.length entries; findRowsWithPattern always returns
      // four.
      destPoints[outIndexes[i]] = srcPoints[i];
    }
  }
  
  /**
   * <p>检测图像中的Pdf417码。</p>
   *
   * @param image c_2图像
   * @param hints 解码的hint map
   * @param multiple 是否在图像中搜索多个条码
   * @return DetectionResult包含Pdf417区域和关键点
   */
  public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException {
    // 二值化图像转化为0、1数组、1表示黑色
    BitMatrix bitMatrix = image.getBlackMatrix();
    // 获取关键点
    List<ResultPoint[]> barcodeCoordinates = findVertices(multiple, bitMatrix);
    // A second attempt runs only when nothing was found, on bitMatrix.clone() with rotate180() applied,
    // and the result carries that matrix so the points always match the matrix they came from.
    if (barcodeCoordinates.isEmpty()) {
      // copy数组
      bitMatrix = bitMatrix.clone();
      // 变换矩阵后重新查找
      bitMatrix.rotate180();
      barcodeCoordinates = findVertices(multiple, bitMatrix);
    }
    return new DetectionResult(bitMatrix, barcodeCoordinates);
  }
  
  /**
   * 查找二维码数据顶点
   * @param multiple 是否查找多个条码
   * @param bitMatrix 要扫描的矩阵
   * @return 每个条码的关键点数组列表
   */
  private static List<ResultPoint[]> findVertices(boolean multiple, BitMatrix bitMatrix) {
    List result = new ArrayList<>();	//定义放置Pdf417码的返回结果集
    int row = 0;	//当前扫描行
    int column = 0;	//当前扫描列
    boolean found = false;		//当前行是否已找到条码
    
    while (row < bitMatrix.getHeight()) { //扫描图片高
      ResultPoint[] points = findRowCorners(bitMatrix, row, column);
      // Both outer corners are null only when neither guard was found from this row and column;
      // the guards' corners are always set in pairs.
      if (points[0] == null && points[3] == null) {
        if (!found) { //没有找到条码，结束搜索
          // A miss right after a fresh start (the first probe, or the first one below earlier
          // barcodes) ends the whole search.
          break;
        }
        // 从已找到的条码最下方之后继续查找
        found = false;
        column = 0;
        // Drops below the lowest bottom corner of every barcode found so far, then ROW_STEP rows
        // further, restarting at column 0. Clearing found lets a second empty probe stop the loop.
        for (ResultPoint[] point : (List<ResultPoint[]>) result) { //取得最大y
          if (point[1] != null) {
            row = (int) Math.max(row, point[1].getY());
          }
          if (point[3] != null) {
            row = Math.max(row, (int) point[3].getY());
          }
        }
        row += ROW_STEP;
        continue;
      }
      found = true; //找到标识设定为true
      result.add(points); //记录到结果集中
      if (!multiple) { //只查找一个条码时结束
        break;
      }
      // 从刚找到的条码之后继续查找下一个条码
      if (points[2] != null) {
        // Continues on the same top row to the right of this barcode: from the stop guard's outer
        // edge, or the start guard's inner edge when no stop guard was found.
        column = (int) points[2].getX();
        row = (int) points[2].getY();
      } else {
        column = (int) points[4].getX();
        row = (int) points[4].getY();
      }
    }
    
    return result;
  }
  
  /**
   * 在指定的图像行内查找图案。
   *
   * @param matrix 要扫描的矩阵
   * @param column 开始扫描的列
   * @param row 要扫描的行
   * @param width 扫描的右边界
   * @param whiteFirst 是否以白色块开始
   * @param pattern 要搜索的图案
   * @param counters 用于计数的数组
   * @return 图案在该行中的起止位置，未找到时返回null
   */
  private static int[] findGuardPattern(BitMatrix matrix,
                                        int column,
                                        int row,
                                        int width,
                                        boolean whiteFirst,
                                        int[] pattern,
                                        int[] counters) {
    // The caller reuses one counters array across calls, so it is cleared here.
    Arrays.fill(counters, 0, counters.length, 0);
    int pixelDrift = 0;
    // 起点落在黑色上时，最多向左回退GUARD_BARS个像素
    while (matrix.get(column, row) && column > 0 && pixelDrift++ < GUARD_BARS) {
      column--;
    }
    int patternLength = pattern.length;
    
    // isWhite is the colour the current run should have; with whiteFirst false the first counted
    // run is black, and pixel ^ isWhite stays true while pixels continue that run.
    boolean isWhite = whiteFirst;
    int counterPosition = 0;
    int patternStart = column;
    for (int x = column; x < width; x++) {
      boolean pixel = matrix.get(x, row);
      if (pixel ^ isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          if (patternVariance(counters, pattern, Pdf417Detector.MAX_INDIVIDUAL_VARIANCE) < Pdf417Detector.MAX_AVG_VARIANCE) {
            // x is the first pixel past the pattern, so this end is exclusive, while the row-end
            // case below returns the last pixel instead.
            return new int[]{patternStart, x};
          }
          // On a failed window it slides by two runs (one black, one white), so position 0 keeps
          // its colour; patternStart skips those pixels.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The pixel that ended the previous run starts the new run with a count of 1.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // A pattern can end at the row's edge without a colour change, so the final window is tested
    // once more.
    if (counterPosition == patternLength - 1 &&
        patternVariance(counters, pattern, Pdf417Detector.MAX_INDIVIDUAL_VARIANCE) < Pdf417Detector.MAX_AVG_VARIANCE) {
      return new int[]{patternStart, width - 1};
    }
    return null;
  }
  
  /**
   * 从指定行开始查找图案所在的上下范围
   *
   * @param image 要扫描的矩阵
   * @param height 图像的高度
   * @param width 图像的宽度
   * @param startY 开始扫描的行
   * @param startX 开始扫描的列
   * @param pattern 要搜索的图案
   * @return 图案的四个角点，未找到时全为null
   */
  private static ResultPoint[] findRowsWithPattern(BitMatrix image,
                                           int height,
                                           int width,
                                           int startY,
                                           int startX,
                                           int[] pattern) {
    
    ResultPoint[] result = new ResultPoint[4];	//存放关键点的结果数组
    boolean found = false;	//找到的标识
    int[] counters = new int[pattern.length];	//计数数组
    int y;
    for (y = startY; y < height; y += ROW_STEP) { //垂直分布按照ROW_STEP间距扫描（搜索height矩阵）
      int[] loc = findGuardPattern(image, startX, y, width, false, pattern, counters);	//查找pattern在该行的位置（返回的是宽度位置）
      if (loc != null) {	//找到的话
        // The coarse probe can land up to ROW_STEP - 1 = 4 rows below the real top edge, so this
        // climb recovers it; loc keeps the x range of the topmost matching row.
        while (y > 0) { //向上查找
          y--;	//上一行
          int[] newLoc = findGuardPattern(image, startX, y, width, false, pattern, counters);
          if (newLoc != null) {	//找到（向上）
            loc = newLoc;	//取得最新的x位置
          } else { //未找到（向上）
            y++;	//回退到原位置
            break;	//结束向上查找
          }
        }
        result[0] = new ResultPoint(loc[0], y);	//x、y
        result[1] = new ResultPoint(loc[1], y);	//x、y
        found = true;	//找到记录标识
        break;	//结束向下循环
      }
    }
    
    // If nothing matched, y is already at least height, stopRow - y is 1, and the MIN_ROWS check
    // below clears the result.
    int stopRow = y + 1;	//下一行
    
    if (found) { //如果找到，向下搜索
      int[] startRange = {(int) result[0].getX(), (int) result[1].getX()}; //起始、结束位置
      int missingStartRows = 0;	//缺失数
      for (; stopRow < height; stopRow++) { //从下一行开始按1间距扫描到结束
        // Each row's search starts at the previous left edge, so the trace follows the guard only
        // while it drifts within ROW_PAD.
        int[] loc = findGuardPattern(image, startRange[0], stopRow, width, false, pattern, counters);	//在x位置扫描
        if (loc != null && Math.abs(startRange[0] - loc[0]) < ROW_PAD &&
            Math.abs(startRange[1] - loc[1]) < ROW_PAD) { //loc[0]和loc[1] 在前一行基础上非常接近（小于5），则视为有效
          startRange = loc; //新的x比较基准值
          missingStartRows = 0; //缺失数归零
        } else { //否则
          if (missingStartRows > MAX_ROW_GAP) { //总缺失超过25，退出（说明已过有效范围）
            break;
          }
          missingStartRows++; //否则累积缺失数
        }
      }
      // Puts stopRow back on the last matching row. For example, with a last match at row 100,
      // misses on rows 101 to 126 raise the count to 26, row 127 breaks, and 127 - (26 + 1) = 100.
      // Reaching the image bottom gives the same row.
      stopRow -= missingStartRows + 1;
      result[2] = new ResultPoint(startRange[0], stopRow);	//找到结果记录范围（左下角位置）
      result[3] = new ResultPoint(startRange[1], stopRow);	//找到结果记录范围（右下角）
    }
    
    if (stopRow - y < MIN_ROWS) { //找到Pdf417码范围小于10个像素，明显是找错误，视为未找到，清空结果
      Arrays.fill(result, null);
    }
    
    return(result);
  }
  
  /**
   * 查找条码起始图案和终止图案的关键点
   */
  private static ResultPoint[] findRowCorners(BitMatrix image, int startRow, int startColumn) {
    int height = image.getHeight();
    int width = image.getWidth();
    ResultPoint[] result = new ResultPoint[8];	//创建容纳关键点容器
    // 查找起始图案
    copyPoints(result, findRowsWithPattern(image, height, width, startRow, startColumn, START_PATTERN),
               LEFT_ROW_INDICES); 
    // The stop guard search starts on the start guard's top row at its right edge (point 4);
    // without a start guard it uses the caller's row and column.
    if (result[4] != null) { // 如果取得值
      startColumn = (int) result[4].getX();
      startRow = (int) result[4].getY();
    }
    // 从起始图案的位置查找终止图案
    copyPoints(result, findRowsWithPattern(image, height, width, startRow, startColumn, STOP_PATTERN), 
               RIGHT_ROW_INDICES);
    return(result);
  }
  
  /**
   * 比较两个值以确定它们是否接近
   * 匹配给定的容差限制。
   *
   * @param countersSource 搜索图案的源值
   * @param countersTarget target值是我们搜索的
   * @return 平均方差，超出容差时返回Float.POSITIVE_INFINITY
   */
  private static float patternVariance(int[] countersSource, int[] countersTarget, float differenceThreshold) {
    // countersTarget must be at least as long as countersSource; only the first numCounters
    // entries of it are used.
    int numCounters = countersSource.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += countersSource[i];
      patternLength += countersTarget[i];
    }
    if (total < patternLength) {
      // 像素数不足以构成该图案
      return Float.POSITIVE_INFINITY;
    }
    // For example, with START_PATTERN (17 modules) and counts {17,2,2,2,2,2,2,6}, total is 35 and
    // the unit is 35/17 ≈ 2.059. The deviations sum to about 1.06, giving 1.06/35 ≈ 0.03, a match.
    // With counts {16,2,2,4,2,2,2,6}, the unit is 36/17 ≈ 2.118 and the threshold is 1.694, so the
    // 4-pixel bar's deviation of 1.88 returns infinity.
    float unitBarWidth = total / (float) patternLength;
    // The per-bar tolerance becomes 0.8 of one module's width in pixels.
    differenceThreshold *= unitBarWidth;
    
    float totalVariance = 0.0f;
    for (int i = 0; i < numCounters; i++) {
      int counter = countersSource[i];
      float scaledPattern = countersTarget[i] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > differenceThreshold) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    // Dividing by the pixel total gives the mean deviation per pixel, which callers compare with
    // MAX_AVG_VARIANCE.
    return totalVariance / total;
  }
  
}
