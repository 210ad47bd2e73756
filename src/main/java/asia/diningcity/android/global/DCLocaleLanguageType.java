/*
 * Pairs each supported language with a locale code that Gson also uses through @SerializedName, so
 * JSON "zh-HK" and fromId("zh-hk") both give chineseTraditional. fullLanguageId turns a constant
 * into its localized display name from string resources. getTypes gives the selectable languages.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

import com.google.gson.annotations.SerializedName;

public enum DCLocaleLanguageType {
    @SerializedName("en")english("en"),
    @SerializedName("zh")chineseSimplified("zh"),
    @SerializedName("zh-HK")chineseTraditional("zh-HK"),
    @SerializedName("ms") malay("ms"),
    @SerializedName("vi") vietnamese("vi"),
    none("");

    private String mValue;

    DCLocaleLanguageType(String value){
        this.mValue = value;
    }

    public String id(){
        return mValue;
    }

    /**
     * Needs a Context to read string resources; none falls to the default branch and yields an
     * empty string.
     */
    public String fullLanguageId(Context context){
        switch (this){
            case english:
                return context.getString(R.string.english);
            case chineseSimplified:
                return context.getString(R.string.chinese_simplified);
            case chineseTraditional:
                return context.getString(R.string.chinese_traditional);
            case malay:
                return context.getString(R.string.malay);
            case vietnamese:
                return context.getString(R.string.vietnamese);
            default:
                return "";
        }
    }

    public static DCLocaleLanguageType fromId(String value){
        for (DCLocaleLanguageType type : values()){
            if (type.mValue.equalsIgnoreCase(value)){
                return type;
            }
        }

        return none;
    }

    /**
     * Builds a new array on each call, ordered chineseSimplified, chineseTraditional, english,
     * vietnamese, malay, which differs from declaration order; none is left out.
     */
    public static DCLocaleLanguageType[] getTypes(){
        return new DCLocaleLanguageType[] {DCLocaleLanguageType.chineseSimplified, DCLocaleLanguageType.chineseTraditional, DCLocaleLanguageType.english, DCLocaleLanguageType.vietnamese, DCLocaleLanguageType.malay};
    }
}
