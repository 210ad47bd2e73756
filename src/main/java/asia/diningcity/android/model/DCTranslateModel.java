package asia.diningcity.android.model;

import S4.b;

public class DCTranslateModel {
    @b("translated_text")
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }
}
