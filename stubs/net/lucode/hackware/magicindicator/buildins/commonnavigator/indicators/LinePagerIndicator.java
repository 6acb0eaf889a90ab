// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    private View target;
    private float fromLeft;
    private float fromRight;
    private float progress = 1.0f;
    private ValueAnimator animator;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * The library throws IllegalArgumentException for modes other than its three; this stub
     * accepts any value and draws all but MODE_EXACTLY at full title width.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /**
     * The library blends through all the colours as pages scroll; this stub paints with the first
     * only and ignores the rest.
     */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    /** Shapes the move of the trailing end of the line. */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    /** Shapes the move of the leading end of the line. */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    /**
     * The library moves the line from onPageScrolled and ignores selection; here selection alone
     * moves it, animating over 250 ms when smooth.
     */
    @Override
    public void onPageSelected(View title, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        boolean moving = smooth && target != null && !lineRect.isEmpty();
        fromLeft = lineRect.left;
        fromRight = lineRect.right;
        target = title;
        if (moving) {
            progress = 0.0f;
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(250);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1.0f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null) {
            return;
        }
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            float center = (target.getLeft() + target.getRight()) / 2.0f;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        } else {
            left = target.getLeft();
            right = target.getRight();
        }
        if (progress < 1.0f) {
            boolean toRight = left > fromLeft;
            float leftFraction = (toRight ? startInterpolator : endInterpolator).getInterpolation(progress);
            float rightFraction = (toRight ? endInterpolator : startInterpolator).getInterpolation(progress);
            left = fromLeft + (left - fromLeft) * leftFraction;
            right = fromRight + (right - fromRight) * rightFraction;
        }
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
