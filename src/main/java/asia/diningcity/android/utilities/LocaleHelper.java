package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.enums.AppLanguage;

/** Applies the app language chosen in the settings to a context's resources. */
public class LocaleHelper {

    /**
     * Sets the language's locale as the default and on the context's resources, and returns a
     * context built with it. AppLanguage.none (or null) keeps the system locale and returns the
     * context as it is.
     */
    public static Context applyLocale(Context context, AppLanguage language) {
        if (language == null || language == AppLanguage.none) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language.id());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
