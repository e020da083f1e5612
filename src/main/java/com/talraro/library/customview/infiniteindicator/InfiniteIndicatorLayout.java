/*
 * A ViewPager child shows the sliders through SliderAdapter. The adapter repeats the list
 * LOOP_ROUNDS times, so page p shows slider p % size, and the pager starts mid-range so the user
 * can swipe far either way. A LinearLayout of dots over the pager is rebuilt when the sliders
 * change and recoloured on every page selection. Auto-cycling is a self-reposting runnable on a
 * main-looper handler; it pauses while a finger is down and is removed on detach.
 */
package com.talraro.library.customview.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talraro.library.customview.ViewPagerFixed;
import com.talraro.library.customview.infiniteindicator.slideview.BaseSliderView;
import com.talraro.library.tools.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a pager of slides that wraps around (the last slide is followed by the first), with a
 * row of dots for the current slide, and an optional automatic turn every few seconds.
 */
public class InfiniteIndicatorLayout extends FrameLayout {

    /**
     * 指示器位置
     */
    public enum IndicatorPosition {
        Center_Bottom(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
        Right_Bottom(Gravity.BOTTOM | Gravity.RIGHT);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    // 循环的轮数, 起始页在中间
    private static final int LOOP_ROUNDS = 1000;
    // 自动翻页间隔
    private static final long CYCLE_INTERVAL = 4000;

    private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final SliderAdapter adapter = new SliderAdapter();
    /**
     * The main looper means the runnable changes pages on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            showNextSlide();
            // Reposting keeps the cycle going. startAutoCycle removes it first, so only one chain
            // runs.
            handler.postDelayed(this, CYCLE_INTERVAL);
        }
    };
    private boolean autoCycle;
    private final int dotSize;

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dotSize, from SystemUtil.dipToPx with 8, sets each dot's size, their margins and the
        // container padding.
        dotSize = SystemUtil.dipToPx(context, 8);

        viewPager = new ViewPagerFixed(context);
        viewPager.setAdapter(adapter);
        // Every page change, whether swiped, cycled or jumped, recolours the dots.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setPadding(dotSize, dotSize, dotSize, dotSize);
        // The container is added after the pager so it draws on top. It starts at Center_Bottom
        // until setIndicatorPosition changes it.
        addView(indicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                IndicatorPosition.Center_Bottom.gravity));
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        // 从中间开始, 可以向两边无限滑动
        if (sliders.size() > 1) {
            // With three sliders the count is 3000 and middle 1500. Since 1500 % 3 is 0, the pager
            // shows slider 0 there. Each add jumps back to this page, so the current slide resets
            // to the first.
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % sliders.size(), false);
        }
        // Rebuilt after the pager moves so updateIndicator reads the new current item.
        rebuildIndicator();
    }

    public void removeAllSliders() {
        sliders.clear();
        // The count drops to 0 and the dots go away.
        adapter.notifyDataSetChanged();
        rebuildIndicator();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.gravity = position.gravity;
        indicatorContainer.setLayoutParams(params);
    }

    public void startAutoCycle() {
        autoCycle = true;
        // Removing first keeps repeated starts from stacking several chains. The first turn comes
        // a full interval later.
        handler.removeCallbacks(cycleRunnable);
        handler.postDelayed(cycleRunnable, CYCLE_INTERVAL);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(cycleRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停自动翻页, 抬起后继续
        if (autoCycle) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(cycleRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(cycleRunnable);
                    handler.postDelayed(cycleRunnable, CYCLE_INTERVAL);
                    break;
            }
        }
        // The touch still goes on to the pager and slides as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turns after the view leaves the window. autoCycle itself is left unchanged.
        handler.removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    private void showNextSlide() {
        // With fewer than two sliders the adapter doesn't repeat the list, so there is nothing to
        // turn to.
        if (sliders.size() < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        // At the end of the range it jumps back without animation to the start page, which shows
        // slider 0. Example: 3 sliders, current 2999 (slider 2), next 3000, so it jumps to 1500
        // (slider 0), the slide that would follow anyway.
        if (next >= adapter.getCount()) {
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % sliders.size(), false);
        } else {
            viewPager.setCurrentItem(next, true);
        }
    }

    private void rebuildIndicator() {
        indicatorContainer.removeAllViews();
        // 只有一张时不显示指示器
        if (sliders.size() < 2) {
            return;
        }
        for (int i = 0; i < sliders.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half a dot of margin on each side leaves one dot's width between neighbouring dots.
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            indicatorContainer.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int count = indicatorContainer.getChildCount();
        if (count == 0) {
            return;
        }
        // The dot count equals the slider count here, so the dot is the page modulo it. Example:
        // page 1501 with 3 dots selects dot 1.
        int selected = viewPager.getCurrentItem() % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Unselected dots are half-transparent white (alpha 0x80). New drawables are made on
            // every update.
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackgroundDrawable(dot);
            indicatorContainer.getChildAt(i).setSelected(i == selected);
        }
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Example: 3 sliders give 3000 pages. With 0 or 1 slider there is no repetition, so a
            // lone slide doesn't scroll.
            return sliders.size() > 1 ? sliders.size() * LOOP_ROUNDS : sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned view is added to the pager here, so it must have no parent. Each call
            // needs a fresh view, which ImageSliderView makes.
            View view = sliders.get(position % sliders.size()).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so an
            // added or cleared slider shows at once.
            return POSITION_NONE;
        }
    }
}
