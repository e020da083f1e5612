/*
 * An immutable pair of Android resource ids, the title string and the icon drawable, fixed when
 * the item is created.
 */
package com.dorlavo.appleinvest.model.bean;

/**
 * One row of the left menu: string resource id of its title and drawable resource id of its icon.
 */
public class SettingItem {

    /**
     * These are resource ids, not text or images, so they must be resolved through the app's
     * resources before display.
     */
    int name;
    int icon;

    public SettingItem(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
