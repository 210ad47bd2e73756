/*
 * Names the kinds of suggested filters, parses them from strings and gives each one a localized
 * section heading.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCSuggestedFilterType {
    Tag("Tag"),
    Landmark("Landmark"),
    Extra("Extra"),
    Cuisine("Cuisine");

    private String mValue;

    DCSuggestedFilterType(String value) { this.mValue = value; }

    public String id() { return mValue; }

    /**
     * Compares ignoring case, so "landmark" yields Landmark. A null or unmatched string falls back
     * to Tag.
     */
    public static DCSuggestedFilterType fromId(String id) {
        for (DCSuggestedFilterType type : DCSuggestedFilterType.values())
            if (type.mValue.equalsIgnoreCase(id))
                return type;
        return DCSuggestedFilterType.Tag;
    }

    /**
     * Cuisine reaches the default branch and gets the cuisine heading. Extra uses the other-tags
     * string instead of a string of its own.
     */
    public String sectionName(Context context) {
        switch (this) {
            case Tag:
                return context.getString(R.string.browse_tags);
            case Landmark:
                return context.getString(R.string.browse_landmarks);
            case Extra:
                return context.getString(R.string.browse_other_tags);
            default:
                return context.getString(R.string.browse_cuisine);
        }
    }
}
