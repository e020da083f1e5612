/*
 * A serializable record for one city: its display name, sort letter and id, plus the id and name
 * of its province. It can be built empty and filled through setters, or filled in one step by the
 * five-argument constructor.
 */
package com.dorlavo.appleinvest.model.bean;

import java.io.Serializable;

/**
 * A city of the city database: name, sort letter, id and its province id and name.
 */
public class City implements Serializable {

    /**
     * Every field has package access, so code in this package can read it without the getters.
     */
    String cityName;
    String nameSort;
    String cityId;
    String provinceId;
    String provinceName;

    public City() {
    }

    /**
     * The arguments run in a different order from the fields: sort letter first, then the city
     * name and id, then the province name before its id. Swapping two arguments compiles silently,
     * because all five are strings.
     */
    public City(String nameSort, String cityName, String cityId, String provinceName, String provinceId) {
        this.nameSort = nameSort;
        this.cityName = cityName;
        this.cityId = cityId;
        this.provinceName = provinceName;
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
