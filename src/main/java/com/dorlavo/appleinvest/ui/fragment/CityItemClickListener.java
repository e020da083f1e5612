/*
 * Returns a tapped city to the calling activity. The city goes into a Bundle under "city", and the
 * activity finishes with RESULT_OK.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talraro.library.baseview.ItemClickListener;
import com.talraro.library.tools.ValueChecks;

class CityItemClickListener implements ItemClickListener{
    final CitySelectFragment fragment;
    CityItemClickListener(CitySelectFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(final View v, final int position) {
        // Positions whose city is empty are ignored, leaving the activity open with no result set.
        if (ValueChecks.isNotEmpty(fragment.adapter.getCity(position))) {
            final Intent in = new Intent();
            final Bundle b = new Bundle();
            b.putSerializable("city", fragment.adapter.getCity(position));
            in.putExtras(b);
            // The result is set before finish() so that it is delivered with the closing activity.
            fragment.getActivity().setResult(Activity.RESULT_OK, in);
            fragment.getActivity().finish();
        }
    }
}
