/*
 * Names filter categories by string id and gives each one a localized section title.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

public enum FilterCategory {
    Tag("Tag"),
    Landmark("Landmark"),
    Extra("Extra"),
    Cuisine("Cuisine");

    private String mValue;

    FilterCategory(String str) {
        mValue = str;
    }

    /**
     * Matching ignores case, and null or unknown input returns Tag.
     */
    public static FilterCategory fromId(String str) {
        for (FilterCategory filterCategory : values()) {
            if (filterCategory.mValue.equalsIgnoreCase(str)) {
                return filterCategory;
            }
        }
        return Tag;
    }

    public String id() {
        return mValue;
    }

    /**
     * Chooses by declaration position, not by mValue: 0 (Tag) gives set_section_name_6, 1
     * (Landmark) gives set_section_name_2, 2 (Extra) gives set_section_name_4, and anything else
     * (Cuisine) gives title_view. Reordering the constants changes the titles.
     */
    public String sectionName(Context context) {
        int ordinal = ordinal();
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? context.getString(R.string.title_view) : context.getString(R.string.set_section_name_4) : context.getString(R.string.set_section_name_2) : context.getString(R.string.set_section_name_6);
    }
}
