/*
 * Handles a tap in the city list by putting the tapped adapter item into the activity's bundle
 * under "city", returning it with RESULT_OK and closing the activity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AddressChooseItemClickListener implements AdapterView.OnItemClickListener {

	final AddressChooseActivity activity;
	
	AddressChooseItemClickListener(AddressChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The item is cast to Serializable, so the adapter's items must implement it or the cast
		// throws.
		activity.getBundle().putSerializable("city", (Serializable)parent.getAdapter().getItem(position));
		intent.putExtras(activity.bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		((Activity)activity.context).finish();
	}

}
