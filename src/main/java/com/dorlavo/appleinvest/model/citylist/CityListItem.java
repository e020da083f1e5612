/*
 * One row of SectionedCityAdapter. A header row has a null city and its sort key as name; a city
 * row holds the city and its name. sectionPosition is the row index of the row's header.
 */
package com.dorlavo.appleinvest.model.citylist;

import com.dorlavo.appleinvest.model.bean.City;

class CityListItem {

    public City city;
    public String name;
    public boolean isHeader;
    public int sectionPosition;

    public CityListItem(City city, String name, boolean isHeader, int sectionPosition) {
        this.isHeader = isHeader;
        this.city = city;
        this.name = name;
        this.sectionPosition = sectionPosition;
    }
}
