/*
 * Shows a fast-scroll list of cities read from a local SQLite database. initPage calls loadCities
 * before building the CityAdapter, so the adapter gets the finished list, which may be empty. A
 * listener object built with this activity handles row taps.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.database.Cursor;
import android.os.Bundle;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.dorlavo.appleinvest.model.citylist.CityAdapter;
import com.dorlavo.appleinvest.tools.CityDatabaseHelper;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.IndexableListView;

import java.util.ArrayList;

/**
 * 地址选择
 */
public class AddressChooseActivity extends BaseTrackActivity {
    @InjectView(R.id.lv_address)
    IndexableListView lvAddress;

    private CityAdapter adapter;
    private ArrayList<City> cities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_choose;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        loadCities();

        adapter = new CityAdapter(context, cities);
        lvAddress.setAdapter(adapter);
        lvAddress.setFastScrollEnabled(true);

        lvAddress.setOnItemClickListener(new AddressChooseItemClickListener(this));
    }

    /** 加载地区列表 */
    private void loadCities() {
        try {
            // A failure to open is logged and the helper is closed. Loading then continues, and
            // the null-and-open check below decides whether any rows are read.
            CityDatabaseHelper.getInstance(context).openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            CityDatabaseHelper.closeDatabase();
        }

        // cities is a new non-null list on each call, so the adapter gets an empty list when the
        // database is unavailable.
        cities = new ArrayList<>();
        if (CityDatabaseHelper.database != null && CityDatabaseHelper.database.isOpen()) {
            // Rows come back ordered by nameSort, which is the order the adapter receives. Each
            // row becomes one City with name, sort key and ids copied from the named columns.
            Cursor cursor = CityDatabaseHelper.database.rawQuery("SELECT * FROM city ORDER BY nameSort", null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                City tmpCity = new City();
                tmpCity.setCityName(cursor.getString(cursor.getColumnIndex("name")));
                tmpCity.setNameSort(cursor.getString(cursor.getColumnIndex("nameSort")));
                tmpCity.setCityId(cursor.getString(cursor.getColumnIndex("id")));
                tmpCity.setProvinceId(cursor.getString(cursor.getColumnIndex("provinceId")));
                tmpCity.setProvinceName(cursor.getString(cursor.getColumnIndex("provinceName")));
                cities.add(tmpCity);
            }
            // The cursor and the database are closed only after every row has been copied.
            cursor.close();
            CityDatabaseHelper.closeDatabase();
        }
    }
}
