/*
 * First-run guide that shows three full-screen images in a ViewPager, with an enter button that
 * fades in on the last page. Pressing enter closes the guide. It opens the gesture lock screen
 * when a login, a stored gesture password and user info all exist, and MainActivity otherwise.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.talraro.library.adapter.ViewPagerAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class GuideActivity extends BaseTrackActivity implements ViewPager.OnPageChangeListener {
    @InjectView(R.id.vp_guide)
    ViewPager vpGuide;
    @InjectView(R.id.btn_enter)
    Button btnEnter;

    /**
     * Filled by addGuidePages before the adapter is built, because the adapter is given this list.
     */
    LinkedList<ImageView> pageImages = new LinkedList<ImageView>();
    ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        swipeBackLayout.setEnableGesture(false);
        // Must run before the adapter is created, so the pager starts with all three pages.
        addGuidePages();
        pagerAdapter = new ViewPagerAdapter<ImageView>(pageImages);
        vpGuide.setAdapter(pagerAdapter);
        vpGuide.addOnPageChangeListener(this);
    }

    @Override
    public void initViews() {
        btnEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // finish() only marks the activity to close, so the lines below still run.
        finish();
        // All three conditions must hold. For example, logined true with a stored gesture but no
        // user info falls to the else branch.
        if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw", "")) && ValueChecks.isNotEmpty(App.getUserInfo())) {
            startActivity(new Intent(context, GesturePasswordVerifyActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Without user info the login flag is reset to false, so later checks of "logined" see
            // false.
            if (!ValueChecks.isNotEmpty(App.getUserInfo())) {
                PreferenceUtil.put("logined", false);
            }
            startActivity(new Intent(context, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void addGuidePages() {
        // There are three pages, indices 0 to 2. onPageSelected treats index 2 as the last page,
        // so changing the count means changing that check too.
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(mLayoutParams);
            // FIT_CENTER keeps each image's aspect ratio inside the full-size page.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            switch (i) {
                case 0:
                    imageView.setImageResource(R.drawable.guide_first);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.guide_second);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.guide_third);
                    break;
            }
            pageImages.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reaching the last page shows the button and fades its alpha from 0 to 1 over 500 ms; any
        // other page hides it.
        if (position == 2) {
            IntentUtil.show(btnEnter);
            ObjectAnimator animator = ObjectAnimator.ofFloat(btnEnter, "alpha", 0, 1).setDuration(500);
            animator.start();
        } else {
            IntentUtil.hide(btnEnter);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
