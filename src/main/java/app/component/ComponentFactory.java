/*
 * Creates a Session from per-call arguments combined with values taken from a
 * ComponentDependencies object. Each create call reads the providers again, so the execution
 * context, item set, function, flag, resource loader, image cache and navigator all come from
 * fresh get() calls. LocaleProvider.create builds a new locale provider from the stored delegate
 * each time. The Context is read from the a field of the stored context instance rather than
 * through get().
 */
package app.component;

import factories.ExecutionContextFactory;
import factories.LocaleProvider;

import core.AppConfig;
import core.Preferences;
import core.Session;
import core.ComponentDependencies;

import android.content.Context;

import navigation.Navigator;

import coroutinecontext.ResourceLoader;

import functions.ExecutionContext;
import functions.Function0;

import java.util.Set;

import kotlinx.coroutines.D_2;

import images.ImageCache;
import images.ImageLoader;

import routing.NavigatorFactory;

public final class ComponentFactory {

    public final ComponentDependencies dependencies;

    public ComponentFactory(ComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public final Session create(
        D_2 scope,
        AppConfig                  config,
        Preferences                prefs,
        androidx.activity.result.d_2 result,
        boolean apiCrash
    ) {
        // Argument order follows the Session constructor: the five call arguments first, then the
        // values drawn from the dependencies.
        return new Session(
            scope,
            config,
            prefs,
            result,
            apiCrash,
            (Context) ((y8.e_2) this.dependencies.contextInstance).a,
            (ExecutionContext) ((ExecutionContextFactory) this.dependencies.executionContextFactory).get(),
            (Set) ((c9.a_2) this.dependencies.itemSetProvider).get(),
            LocaleProvider.create(((LocaleProvider) this.dependencies.localeProvider).delegate),
            (Function0) ((LocaleProvider) this.dependencies.functionProvider).get(),
            (Boolean) ((c9.a_2) this.dependencies.flagProvider).get(),
            (ResourceLoader) ((c9.a_2) this.dependencies.resourceLoaderProvider).get(),
            (ImageCache) ((ImageLoader) this.dependencies.imageLoader).get(),
            (Navigator) ((NavigatorFactory) this.dependencies.navigatorFactory).get());
    }

}
