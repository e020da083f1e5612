/*
 * Empty class that declares no fields or methods.
 */
package com.dorlavo.appleinvest.model.citylist;

class CityPlaceholder {
}
