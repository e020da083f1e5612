/*
 * Shows cities from the local city database in a sectioned, indexable list and hands taps to
 * CityItemClickListener. initPage builds the list holder with a section-aware layout manager.
 * loadData, which setCityType runs again, reads the database through loadCities and replaces the
 * adapter. cityType decides both the query order and what becomes each row's section title. local,
 * useId and useKey are only stored and read back through their accessors.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.dorlavo.appleinvest.model.citylist.SectionedCityAdapter;
import com.dorlavo.appleinvest.tools.CityDatabaseHelper;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.superslim.LayoutManager;

import java.util.LinkedList;

/**
 * Written from its callers (CitySelectActivity and its city menu, CityItemClickListener): the
 * sectioned city list of the local city database. A tapped city goes back to the calling screen.
 */
public class CitySelectFragment extends BaseFragment {

    /**
     * A new adapter replaces this one on every loadData call.
     */
    SectionedCityAdapter adapter;
    /**
     * Created in initPage; loadData sets its adapter, so initPage must run before loadData.
     */
    private IndexableRecyclerHolder listHolder;

    /**
     * Bit flags: 1 cities under their sort letter, 2 hot cities, 4 cities under their province.
     * The adapter always puts the hot cities on top, so 2 alone shows only them.
     */
    private int cityType = 1;
    // Kept for the menu's check marks.
    private boolean local = true;
    private boolean useId;
    private boolean useKey;
    private boolean sectionVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_select;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        listHolder = new IndexableRecyclerHolder(rootView);
        listHolder.setLayoutManager(new LayoutManager(activity));
    }

    @Override
    public void loadData() {
        // Rebuilds the adapter from a fresh database read each time rather than updating the old
        // one; the fragment itself is handed to the click listener.
        adapter = new SectionedCityAdapter(activity, 1, loadCities(), new CityItemClickListener(this));
        listHolder.setAdapter(adapter);
    }

    /** Reads the cities for the current type, sorted so that each section's rows follow each other. */
    private LinkedList<City> loadCities() {
        LinkedList<City> cities = new LinkedList<City>();
        // Example: cityType 5 (1|4) reads by province, 3 (1|2) reads by sort letter, and 2 alone
        // returns the empty list below without opening the database.
        boolean byProvince = (cityType & 4) == 4;
        if (!byProvince && (cityType & 1) != 1) {
            return cities;
        }
        // If opening fails, the database is closed again and the isOpen check below skips the
        // query, so the list comes back empty instead of an exception propagating.
        try {
            CityDatabaseHelper.getInstance(activity).openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            CityDatabaseHelper.closeDatabase();
        }
        if (CityDatabaseHelper.database != null && CityDatabaseHelper.database.isOpen()) {
            // Ordering by provinceId and then nameSort keeps each province's rows together, in
            // name order within it.
            Cursor cursor = CityDatabaseHelper.database.rawQuery(byProvince
                    ? "SELECT * FROM city ORDER BY provinceId, nameSort" : "SELECT * FROM city ORDER BY nameSort", null);
            while (cursor.moveToNext()) {
                String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));
                // By province, the province name is the section title.
                cities.add(new City(byProvince ? provinceName : cursor.getString(cursor.getColumnIndex("nameSort")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("id")),
                        provinceName,
                        cursor.getString(cursor.getColumnIndex("provinceId"))));
            }
            cursor.close();
            // The database is closed after every read, so each setCityType call opens it again.
            CityDatabaseHelper.closeDatabase();
        }
        return cities;
    }

    /** Shows or hides the section index bar. */
    public void toggleShowHide() {
        sectionVisible = !sectionVisible;
        // The flag starts true, so the first call hides the bar.
        listHolder.setSectionVisible(sectionVisible ? View.VISIBLE : View.GONE);
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
        // The list reloads at once, and setting the same value still reads the database again.
        loadData();
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        // Only stored; loadCities ignores local, useId and useKey.
        this.local = local;
    }

    public boolean isUseId() {
        return useId;
    }

    public void setUseId(boolean useId) {
        this.useId = useId;
    }

    public boolean isUseKey() {
        return useKey;
    }

    public void setUseKey(boolean useKey) {
        this.useKey = useKey;
    }
}
