/*
 * Shows an income amount and its type, taken from the num and type arguments, in the
 * fragment_income layout, and prepares a short vertical bounce animation.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.AutoScaleTextView;

public class IncomeFragment extends BaseFragment {

    @InjectView(R.id.tv_income_num)
    AutoScaleTextView tvIncomeNum;
    @InjectView(R.id.tv_income_type)
    TextView tvIncomeType;
    private String incomeNum;
    private String incomeType;
    TranslateAnimation animation;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_income;
    }
    @Override
    public void initPage(Bundle savedInstanceState) {
        // The view moves from half its own height below its place to 30% of its height above it,
        // with no horizontal movement; 50 ms per run and 6 repeats give 7 runs, about 350 ms in
        // all.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.0f,  
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, -0.3f);  
        animation.setDuration(50);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(6);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());  
        // Without arguments both text views keep their layout text.
        if(getArguments()!=null){
            incomeNum = getArguments().getString("num");
            incomeType = getArguments().getString("type");
            tvIncomeNum.setText(incomeNum);
            tvIncomeType.setText(incomeType);
        }
    }
    

}
