/*
 * ListView adapter over cities already ordered by sort key. It shows each city name, and shows the
 * key as a heading only on the first row of each run of equal keys. As a SectionIndexer it offers
 * the 26 fixed sections A to Z, and getPositionForSection scans rows for a city whose key matches
 * a section letter. Row views are reused through a CityViewHolder kept in each row's tag.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.talraro.library.tools.Validator;

import java.util.HashMap;
import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Section n in getSections is character n of this string, so section 2 is "C".
     */
    private String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private String[] sectionLetters;
    /**
     * Maps a sort key to the row where its run starts; for keys A, A, B it holds A→0 and B→2.
     */
    private HashMap<String, Integer> sectionIndexMap;

    private List<City> cities;

    private LayoutInflater inflater;
    private Context context;

    public CityAdapter(Context context, List<City> cities) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cities = cities;

        sectionIndexMap = new HashMap<String, Integer>();

        // Same length as cities; only the indexes where a run starts receive the key, the rest
        // stay null.
        sectionLetters = new String[cities.size()];

        // A row starts a run when its key differs from the previous row's. Row 0 is compared with
        // a single space, so it starts a run unless its own key is a space.
        for (int i = 0; i < cities.size(); i++) {
            String current = cities.get(i).getNameSort();
            String previous = i - 1 >= 0 ? cities.get(i - 1).getNameSort() : " ";
            if (!previous.equals(current)) {
                String name = cities.get(i).getNameSort();
                sectionIndexMap.put(name, i);
                sectionLetters[i] = name;
            }
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks from the requested section down toward 0, so a letter with no cities falls back to
        // an earlier letter that has one. For keys A, A, C and section 3 ("D"), D matches nothing,
        // then C matches row 2, which is returned. If nothing matches, 0 is returned.
        for (int i = sectionIndex; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {


                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (Validator.isSameLetter(cities.get(0).getNameSort(), String.valueOf(k)))
                            return j;
                    }
                } else {
                    if (Validator.isSameLetter(cities.get(j).getNameSort(), String.valueOf(letters.charAt(i)))) {
                        return j;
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

    @Override
    public Object[] getSections() {

        String[] sections = new String[letters.length()];
        for (int i = 0; i < letters.length(); i++)
            sections[i] = String.valueOf(letters.charAt(i));
        return sections;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;

        // A row is inflated only when there is no recycled view; otherwise its holder is taken
        // back from the tag set below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, null);
            holder = new CityViewHolder(this);

            holder.letterView = (TextView) convertView.findViewById(R.id.sort_key);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        holder.nameView.setText(cities.get(position).getCityName());

        String current = cities.get(position).getNameSort();
        String previous = position - 1 >= 0 ? cities.get(position - 1).getNameSort() : " ";

        // 与前一个的字母不同时才显示字母
        if (!previous.equals(current)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(current);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }

        return convertView;
    }


}
