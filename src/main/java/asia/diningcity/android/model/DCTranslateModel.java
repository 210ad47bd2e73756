/*
 * Holds the translated_text of a translation reply. ApiClient.translateReview emits one of these
 * per request.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCTranslateModel {
    @SerializedName("translated_text")
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }
}
