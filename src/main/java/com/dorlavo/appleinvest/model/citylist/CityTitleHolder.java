/*
 * Row holder that SectionedCityAdapter uses for both header and city rows. setTitle needs the
 * inflated layout to contain a TextView with id title, and the two-argument constructor also sets
 * the base holder's item click listener.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.view.View;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.baseview.ClickViewHolder;
import com.talraro.library.baseview.ItemClickListener;

/**
 * ViewHolder showing a single title text
 */
class CityTitleHolder extends ClickViewHolder {

    public CityTitleHolder(View view) {
        super(view);
    }

    public CityTitleHolder(View view, ItemClickListener listener) {
        this(view);
        setOnItemClickListener(listener);
    }

    public void setTitle(String title) {
        getView(R.id.title, TextView.class).setText(title);
    }
}
