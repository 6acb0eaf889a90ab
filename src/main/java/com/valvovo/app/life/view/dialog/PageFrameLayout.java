/*
 * Builds a swipeable guide from layout ids by inflating every page up front and serving them
 * through a ViewPager that replaces this layout's children. Any page that contains an id_ok view
 * gets a tap handler. That handler stores the first-run flag, starts SplashActivity and finishes
 * the hosting activity.
 */
package com.valvovo.app.life.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.SplashActivity;

import app.util.SpUtil;

/**
 * Guide pages that are swiped through. A page's id_ok view enters the app: it stores "isFirstIn",
 * which GuideActivity reads to skip the guide from then on, and opens SplashActivity.
 */
public class PageFrameLayout extends FrameLayout {

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two drawable ids are for page dots; the guide passes 0 for both and shows none.
     */
    public void setPages(int[] layoutIds, int selectedDotRes, int normalDotRes) {
        // All pages are inflated once and kept in this array, so a page keeps its state while the
        // ViewPager has it detached.
        View[] pages = new View[layoutIds.length];
        for (int i = 0; i < layoutIds.length; i++) {
            // This layout is passed as parent only for layout params; attachToRoot is false
            // because the ViewPager attaches the pages itself.
            pages[i] = LayoutInflater.from(getContext()).inflate(layoutIds[i], this, false);
            View ok = pages[i].findViewById(R.id.id_ok);
            // Pages without id_ok can only be swiped past.
            if (ok != null) ok.setOnClickListener(v -> enterApp());
        }
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key object, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Adds the already-inflated view instead of inflating a new one; destroyItem below
                // removes the same view again.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Calling setPages again drops the previous ViewPager, so the new set of pages replaces
        // the old one.
        removeAllViews();
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void enterApp() {
        // Written as true, and GuideActivity reads it to skip the guide on later launches.
        SpUtil.putBoolean("isFirstIn", true);
        Context context = getContext();
        context.startActivity(new Intent(context, SplashActivity.class));
        // Only an Activity context can be finished; any other context leaves the current screen on
        // the back stack.
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
