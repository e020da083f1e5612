/*
 * Overlays a percent label on a CircleProgressBar, both filling and centred in this
 * RelativeLayout, and rewrites the label in onProgressChanged. Animated updates post a handler
 * message whose what code is the target progress, after cancelling the previous target's message.
 * A target of zero or less skips the handler and sets the ring to 0 directly. Every label is
 * rendered with its last character at 30% size.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.library.R;

public class RateTextCircularProgressBar2 extends RelativeLayout implements ProgressChangeListener {

    private final int highlightColor = Color.parseColor("#ffbfb4");

    private float textSize;
    private CircleProgressBar circularProgressBar;
    private TextView textView;

    public RateTextCircularProgressBar2(Context context){
        super(context);
        init();
    }

    public RateTextCircularProgressBar2(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init(){
        textSize = getResources().getDimension(R.dimen.x130);
        circularProgressBar = new CircleProgressBar(getContext());
        addView(circularProgressBar);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which switches the centring rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        circularProgressBar.setLayoutParams(layoutParams);
        // With a null parent the layout's root params are dropped, so the shared params set below
        // apply; the root must be a TextView for the cast to succeed.
        textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.rate_text, null);
        addView(textView);
        textView.setLayoutParams(layoutParams);
        setTextSize(textSize);

        circularProgressBar.setOnProgressChangeListener(this);
    }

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
        this.animationHandler.removeMessages(this.currentProgress);
        this.currentProgress = progress;
        Message msg = Message.obtain();
        msg.what = progress;
        msg.arg1 = 1;
        // Zero or negative targets bypass the handler and take effect at once.
        if (progress > 0) {
            this.animationHandler.sendEmptyMessageDelayed(progress, 10);
        } else {
            setProgress(0);
        }
    }

    public void setProgressWithAnimatorNotText(int progress){
        resetStyle();
        // This label is final from the start; removing the listener below stops onProgressChanged
        // from overwriting it as the ring moves.
        setSpanText(progress + "%");
        circularProgressBar.setOnProgressChangeListener(null);
        this.animatedProgress = 0;
        this.animationHandler.removeMessages(this.currentProgress);
        this.currentProgress = progress;
        if (progress > 0) {
            this.animationHandler.sendEmptyMessageDelayed(progress, 10);
        } else {
            setProgress(0);
        }
    }

    Handler animationHandler = new RateTextCircularHandler2(this);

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
        // Truncates through the int cast: 0.999 shows as "99%".
        setSpanText(String.valueOf((int) (progressPercent * 100)+"%"));
    }

    private void setSpanText(String text) {
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.3f);
        // The span covers only the final character, e.g. in "75%" index 2, the percent sign,
        // shrinks to 0.3 of the text size; the text must have at least one character.
        spannableString.setSpan(sizeSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
