/*
 * Supported app languages, each tied to a locale code. Gson reads and writes JSON through the
 * `SerializedName` codes. `fromId` matches the same codes ignoring case, and `fullLanguageId`
 * turns a constant into a localised display name from string resources. `getTypes` gives the list
 * offered to users, which leaves out `none`.
 */
package app.enums;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import asia.diningcity.android.R;

public enum AppLanguage {
    @SerializedName("en")
    english("en"),      //0
    @SerializedName("zh")
    chineseSimplified("zh"), //1
    @SerializedName("zh-HK")
    chineseTraditional("zh-HK"),  //2
    @SerializedName("ms")
    malay("ms"),          //3
    @SerializedName("vi")
    vietnamese("vi"),        //4
    /**
     * Placeholder language with no `SerializedName` and no display name.
     */
    none("");

    private String mValue;

    AppLanguage(String mValue) {
        this.mValue = mValue;
    }

    public static AppLanguage fromId(String id) {
        for (AppLanguage value : AppLanguage.values()) {
            // The whole code must match, so "ZH-hk" resolves to `chineseTraditional`, while
            // "zh-TW" matches nothing, because "zh" is not compared as a prefix.
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unknown or null codes give `none` rather than a default real language.
        return none;
    }

    /**
     * Builds a new array on each call, in a display order that differs from declaration order:
     * Simplified Chinese first and Malay last.
     */
    public static AppLanguage[] getTypes() {
        return new AppLanguage[]{
                chineseSimplified,
                chineseTraditional,
                english,
                vietnamese,
                malay
        };
    }

    public String fullLanguageId(Context context) {
        switch (this) {
            case english:
                return context.getString(R.string.app_language_3);
            case chineseTraditional:
                return context.getString(R.string.app_language_2);
            case chineseSimplified:
                return context.getString(R.string.app_language);
            case malay:
                return context.getString(R.string.app_language_4);
            case vietnamese:
                return context.getString(R.string.app_language_5);
        }
        // Only `none` reaches this line, since every other constant has a case.
        return "";
    }

    public String id() {
        return mValue;
    }
}
