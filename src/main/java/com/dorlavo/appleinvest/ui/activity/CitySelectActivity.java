/*
 * Hosts a CitySelectFragment and drives its settings from the options menu. initPage adds the
 * fragment under the tag "tag_city_fragment", and getCityFragment finds it again by that tag. The
 * menu reflects the fragment's current state when it is built and pushes changes into the fragment
 * when an item is picked. Three check items toggle the local, ID and key flags, and three more
 * choose a city type of 1, 2 or 4. Show/hide and refresh call straight into the fragment.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.fragment.CitySelectFragment;
import com.talraro.library.base.BaseActivity;

public class CitySelectActivity extends BaseActivity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_city_type, menu);
		MenuItem menuCheckMode = null;

		// This expects the fragment to be attached by now; a null result would make getCityType
		// throw.
		CitySelectFragment fragment = getCityFragment();
		
		// The type is matched first as exactly 1, then by bit 2, then by bit 4. Example: 3 checks
		// the hot item, 5 checks province, and 0 or 8 checks nothing.
		int cityType = fragment.getCityType();
		if (cityType == 1)
			menuCheckMode = menu.findItem(R.id.menu_city_city);
		else if ((cityType & 2) == 2)
			menuCheckMode = menu.findItem(R.id.menu_city_hot);
		else if ((cityType & 4) == 4)
			menuCheckMode = menu.findItem(R.id.menu_city_province);

		if (menuCheckMode != null)
			menuCheckMode.setChecked(true);

		menu.findItem(R.id.menu_city_islocal).setChecked(fragment.isLocal());
		menu.findItem(R.id.menu_city_useID).setChecked(fragment.isUseId());
		menu.findItem(R.id.menu_city_useKey).setChecked(fragment.isUseKey());

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Check items are toggled by hand: the new state is the opposite of the old one and is
		// applied to both the fragment and the item.
		boolean boolean_old = item.isChecked();
		if (itemId == R.id.menu_city_islocal) {
			CitySelectFragment f = getCityFragment();
			f.setLocal(!boolean_old);
			item.setChecked(!boolean_old);
		} else if (itemId == R.id.menu_city_useID) {
			CitySelectFragment f = getCityFragment();
			f.setUseId(!boolean_old);
			item.setChecked(!boolean_old);

		} else if (itemId == R.id.menu_city_useKey) {
			CitySelectFragment f = getCityFragment();
			f.setUseKey(!boolean_old);
			item.setChecked(!boolean_old);
		} else if (itemId == R.id.menu_city_city) {
			// The three type items act only when they are not already checked, so picking the
			// current type again does nothing.
			if (!boolean_old) {
				item.setChecked(true);
				setCityType(1);
			}
		} else if (itemId == R.id.menu_city_hot) {
			if (!boolean_old) {
				item.setChecked(true);
				setCityType(2);
			}
		} else if (itemId == R.id.menu_city_province) {
			if (!boolean_old) {
				item.setChecked(true);
				setCityType(4);

			}
		} else {
			// Show/hide and refresh act and then fall through to the superclass, whose return
			// value is used. Any other id goes only to the superclass.
			if (itemId == R.id.menu_show_hide){
				CitySelectFragment f = getCityFragment();
				f.toggleShowHide();
			}
			if (itemId == R.id.menu_city_refresh){
				CitySelectFragment f = getCityFragment();
				f.loadData();
			}
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_city_select;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// On recreation the saved state already holds the fragment under this tag, so adding it
		// again would create a second copy.
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction()
					.add(R.id.container, new CitySelectFragment(),
							"tag_city_fragment").commit();
		}
	}

	private CitySelectFragment getCityFragment() {
		// This returns null until the transaction that adds the fragment has run, because commit
		// does not execute immediately.
		return (CitySelectFragment) getSupportFragmentManager()
				.findFragmentByTag("tag_city_fragment");
	}

	private void setCityType(int type) {
		getCityFragment().setCityType(type);
	}
}
