/*
 * Builds the RecyclerView city list's rows once, in the constructor: nine hot cities are pushed to
 * the front of the given list before the header rows are derived. onCreateViewHolder picks a
 * header or city layout by view type. bindItemView sets the text and slim layout params that tell
 * the layout manager each row's section start, spacing and, for headers, span. setSpanCount and
 * setGridMode change header layout, then rebind only the header rows.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.talraro.library.baseview.ItemClickListener;
import com.talraro.library.customview.superslim.SlimLayoutParams;
import com.talraro.library.customview.superslim.SlimType;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Sectioned city list adapter. A header item is inserted before each group of cities sharing
 * the same sort letter, and every item stores the position of its section header.
 */
public class SectionedCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private Context context;

    // 集合
    private LinkedList<City> cities;
    /**
     * One title per header, in row order. getSections returns these, so section index i means the
     * i-th header here, not a letter of the alphabet.
     */
    private LinkedList<String> sectionTitles;

    /**
     * The rows as displayed, headers included; every position passed by RecyclerView indexes into
     * this list, and it is not rebuilt after construction.
     */
    private final ArrayList<CityListItem> items;

    // 添加头部
    private int spanCount;// 扩展view，决定Required minimum span size
    private boolean gridMode;// 合并带头部的gridLayoutManager使用的参数
    private ItemClickListener clickListener;

    public SectionedCityAdapter(Context context, int spanCount, LinkedList<City> cities, ItemClickListener clickListener) {

        this.context = context;
        this.clickListener = clickListener;
        this.cities = cities;
        this.spanCount = spanCount;
        items = new ArrayList<>();
        sectionTitles = new LinkedList<>();

        // itemHeaderCount counts the headers inserted so far; sectionPosition carries over to the
        // following city rows of the same run.
        int itemHeaderCount = 0, sectionPosition = 0;
        String lastLetter = "";

        // Runs before the loop so the hot cities form the first run and get the first header; it
        // inserts into the caller's list, which grows by nine.
        addHotCities();

        for (int i = 0; i < this.cities.size(); i++) {
            String letter = this.cities.get(i).getNameSort();

            if (!TextUtils.equals(lastLetter, letter)) {// 头部位置 = 数据下标 + 已插入的头部数
                // Example with nine hot cities sharing one key, then keys A, A, B. The first
                // header is row 0 and the hot cities are rows 1–9. The A header is row 9+1=10,
                // with A cities at 11–12, and the B header is row 11+2=13.
                sectionPosition = i + itemHeaderCount;
                sectionTitles.add(letter);

                items.add(new CityListItem(null, letter, true, sectionPosition));

                lastLetter = letter;
                itemHeaderCount++;
            }

            items.add(new CityListItem(this.cities.get(i), this.cities.get(i).getCityName(), false, sectionPosition));
        }


    }

    /**
     * Each insert goes to index 0, so the list ends up in reverse call order: the last city added
     * comes first. All nine share one sort key.
     */
    private void addHotCities() {
        // 热门城市
        cities.add(0, new City("热", "温州", "330300", "浙江", "330000"));
        cities.add(0, new City("热", "重庆", "500000", "重庆", "500000"));
        cities.add(0, new City("热", "杭州", "330100", "浙江", "330000"));
        cities.add(0, new City("热", "南京", "320100", "江苏", "320000"));

        cities.add(0, new City("热", "天津", "120000", "天津", "120000"));
        cities.add(0, new City("热", "上海", "310000", "上海", "310000"));
        cities.add(0, new City("热", "北京", "110000", "北京", "110000"));

        cities.add(0, new City("热", "广州", "440100", "广东", "440000"));
        cities.add(0, new City("热", "深圳", "440300", "广东", "440000"));
    }

    @Override
    public Object[] getSections() {

        String[] stringArray = new String[sectionTitles.size()];
        for (int i = 0; i < sectionTitles.size(); i++)
            stringArray[i] = sectionTitles.get(i);
        return stringArray;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Same backward walk as a letter indexer, but over header titles. It returns the header
        // row of a matching city rather than the city's own row, so the list jumps to the heading.
        // With the rows from the constructor example, section 2 (B) gives 13 when isSameLetter
        // matches B to B.
        for (int i = sectionIndex; i >= 0; i--) {
            for (int j = 0; j < getItemCount(); j++) {
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (Validator.isSameLetter(cities.get(0).getNameSort(), String.valueOf(k)))
                            return j;
                    }
                } else {
                    // j ranges over every row of items, which also contains headers. Header rows
                    // have a null city and are skipped.
                    if (ValueChecks.isNotNull(getCity(j)) && Validator.isSameLetter(getCity(j).getNameSort(), sectionTitles.get(i))) {
                        return items.get(j).sectionPosition;
                    }


                }
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return position;
    }


    public boolean isSectionHeader(int position) {
        return items.get(position).isHeader;
    }

    public String getItemName(int position) {
        return items.get(position).name;
    }

    public City getCity(int position) {
        return items.get(position).city;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for both view types because onCreateViewHolder gets every holder from
        // createHolder.
        bindItemView((CityTitleHolder) holder, position);
    }

    public CityTitleHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;

        // 类型1为头部
        if (viewType == 1) {
            // attachToRoot is false, so the view is not added to parent, yet receives RecyclerView
            // layout params that bindItemView later converts.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_header, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_row, parent, false);
        }

        CityTitleHolder cityTitleHolder = new CityTitleHolder(view, clickListener);
        return cityTitleHolder;

    }

    public void bindItemView(CityTitleHolder holder, int position) {
        CityListItem item = items.get(position);

        View view = ((RecyclerView.ViewHolder) holder).itemView;

        holder.setTitle(item.name);

        SlimLayoutParams layoutParams = SlimLayoutParams.from(view.getLayoutParams());
        // Only headers get span and width changes: they span spanCount columns. They match the
        // parent's width when full-span, or in grid mode when not fixed-size; otherwise they wrap
        // their content.
        if (item.isHeader) {
            layoutParams.spanSize = spanCount;
            if (layoutParams.isFullSpan() || (gridMode && !layoutParams.isFixedSize())) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // These flags are written after the width choice above, which reads isFullSpan and
            // isFixedSize as they stood before this bind.
            layoutParams.fixedSizeEnabled = !gridMode;
            layoutParams.fullSpanEnabled = !gridMode;
        }

        layoutParams.setItemType(SlimType.ITEM);


        // Every row, header or city, gets the same ITEM type and the same section spacing from
        // resources.
        layoutParams.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.city_section_spacing));

        // Tells the layout manager which header row this row belongs to.
        layoutParams.setSectionPosition(item.sectionPosition);

        view.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 0 a city row, matching the check in createHolder.
        return items.get(position).isHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getCityCount() {
        // Counts the source list, hot cities included, but no headers; getItemCount includes the
        // header rows.
        return cities.size();
    }


    /**
     * Call this when the RecyclerView span count has changed, to ensure all headers
     * remain fixed.
     *
     * @param newSpanCount New span count for the updated RecyclerView
     */
    public void setSpanCount(int newSpanCount) {
        spanCount = newSpanCount;
        // 只需刷新header部分
        refreshHeaders();
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        refreshHeaders();
    }

    /**
     * Notifies each header row separately so city rows are not rebound; with headers at rows 0, 10
     * and 13 that is three notifyItemChanged calls.
     */
    private void refreshHeaders() {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isHeader) {
                continue;
            }

            notifyItemChanged(i);
        }
    }
}
