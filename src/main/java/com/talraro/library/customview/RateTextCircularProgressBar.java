/*
 * Stacks a TextView over a CircleProgressBar, both filling and centred in this frame, and shows
 * the ring's progress as a whole-number percent label. setProgressWithAnimator and
 * setProgressWithAnimatorNotText reset the style and post a message to animationHandler whose what
 * code is the target progress, after cancelling the one posted for the previous target. The
 * NotText variant detaches the progress listener and writes the final label up front. setStyle
 * switches to one of three fixed looks with a caller-given label.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talraro.library.R;

public class RateTextCircularProgressBar extends FrameLayout implements ProgressChangeListener{

    private final int highlightColor = Color.parseColor("#ffbfb4");

    private float textSize;
    private CircleProgressBar circularProgressBar;
    private TextView textView;

    public RateTextCircularProgressBar(Context context){
        super(context);
        init();
    }

    public RateTextCircularProgressBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init(){
        // Cached so resetStyle can restore the default size after setStyle changes it.
        textSize = getResources().getDimension(R.dimen.y60);
        circularProgressBar = new CircleProgressBar(getContext());
        // Added before the text view, so the label draws on top of the ring.
        addView(circularProgressBar);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        circularProgressBar.setLayoutParams(layoutParams);
        textView = new TextView(getContext());
        addView(textView);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.black));
        setTextSize(textSize);

        circularProgressBar.setOnProgressChangeListener(this);
    }

    /**
     * Undoes setStyle: default text size, black text and the ring's default line colour.
     */
    private void resetStyle(){
        setTextSize(textSize);
        setTextColor(getResources().getColor(R.color.black));
        circularProgressBar.setPrimaryColor(circularProgressBar.defaultLineColor);
    }

    int animatedProgress = 0;
    private int currentProgress = 0;
    public void setProgressWithAnimator(int progress){
        resetStyle();
        circularProgressBar.setOnProgressChangeListener(this);
        this.animatedProgress = 0;
        // Messages are matched by their what code, so this removes only a pending message whose
        // what equals the previous target; e.g. going from 40 to 70 removes what 40 and posts what
        // 70.
        this.animationHandler.removeMessages(this.currentProgress);
        this.currentProgress = progress;
        this.animationHandler.sendEmptyMessageDelayed(progress, 10);
    }

    public void setProgressWithAnimatorNotText(int progress){
        resetStyle();
        // Text is fixed to the final value and the listener is removed, so the label no longer
        // follows the ring; setProgressWithAnimator re-attaches it.
        textView.setText(progress+"%");
        circularProgressBar.setOnProgressChangeListener(null);
        this.animatedProgress = 0;
        this.animationHandler.removeMessages(this.currentProgress);
        this.currentProgress = progress;
        this.animationHandler.sendEmptyMessageDelayed(progress, 10);
    }

    Handler animationHandler = new RateTextProgressHandler(this);

    public void setMax(int max){
        circularProgressBar.setMax(max);
    }

    public void setProgress(int progress){
        circularProgressBar.setProgress(progress);
    }

    public CircleProgressBar getCircularProgressBar(){return circularProgressBar;}

    public void setTextSize(float textSize){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    @Override
    public void onProgressChanged(int max, int progress, float progressPercent){
        // The percent is truncated, not rounded: 0.456 becomes 45.6, is cast to 45 and shows as
        // "45%".
        textView.setText(String.valueOf((int) (progressPercent * 100)+"%"));
    }

    public void setStyle(int type, String text) {
        // Any type other than 0, 1 or 2 keeps the current colours and size but still sets progress
        // 100 and the given text.
        switch(type) {
            case 0:
                setTextColor(getResources().getColor(R.color.progressbar_text));
                setTextSize(getResources().getDimension(R.dimen.y45));
                circularProgressBar.setPrimaryColor(circularProgressBar.defaultLineColor);
                break;
            case 1:
                setTextColor(highlightColor);
                setTextSize(getResources().getDimension(R.dimen.y60));
                circularProgressBar.setPrimaryColor(highlightColor);
                break;
            case 2:
                setTextColor(highlightColor);
                setTextSize(getResources().getDimension(R.dimen.y45));
                circularProgressBar.setPrimaryColor(highlightColor);
                break;
        }
        circularProgressBar.setProgress(100);
        textView.setText(text);
    }
}
