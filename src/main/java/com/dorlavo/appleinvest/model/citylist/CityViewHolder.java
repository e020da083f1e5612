/*
 * Keeps CityAdapter's two row TextViews so getView can skip findViewById on recycled rows.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.widget.TextView;

class CityViewHolder {
    final CityAdapter adapter;

    TextView letterView, nameView;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
