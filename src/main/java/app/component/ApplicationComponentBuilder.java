/*
 * Collects a saved state and a lifecycle owner, then builds a component that assembles a
 * Dependencies object from an ApplicationModule. One class serves as both the builder and the
 * built component. The with methods change this instance and return it for chaining. build passes
 * both values to SavedStateStore.checkRequirement and copies them, with the module, into a new
 * instance. getDependencies then reads the module's fields and providers on every call.
 */
package app.component;

import modules.ApplicationModule;

import core.Dependencies;
import core.Repository;
import core.SavedState;
import core.Settings;

import store.ViewModelStore;

import scope.ViewModelScope;

import android.app.Application;

import androidx.lifecycle.h0_2;

import navigation.NavigationArguments;
import navigation.Navigator;

import clients.ServiceClient;

import coroutinecontext.ResourceLoader;

import images.ImageCache;
import images.StateManager;

import java.util.Objects;
import java.util.Set;

import app.account.ui.SavedStateStore;

public final class ApplicationComponentBuilder implements ComponentBuilder, Component {

    public final ApplicationModule module;

    public h0_2         lifecycleOwner;

    public SavedState  savedState;

    /**
     * Starts a builder with only the module; savedState and lifecycleOwner stay null until they
     * are set.
     */
    public ApplicationComponentBuilder(ApplicationModule module) {
        this.module = module;
    }

    public ApplicationComponentBuilder(
        ApplicationModule module,
        SavedState        savedState,
        h0_2       lifecycleOwner
    ) {
        this.module = module;
        this.savedState = savedState;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public Component build() {
        // Each required value is passed with its class to SavedStateStore.checkRequirement before
        // the copy. The returned component shares this module but does not see later changes to
        // this builder's fields.
        SavedStateStore.checkRequirement(SavedState.class, this.savedState);
        SavedStateStore.checkRequirement(h0_2.class, this.lifecycleOwner);
        return new ApplicationComponentBuilder(
            this.module,
            this.savedState,
            this.lifecycleOwner);
    }

    @Override
    public Dependencies getDependencies() {
        // Each call builds a new Dependencies, NavigationArguments, StateManager, ImageCache and
        // Navigator and asks the providers again. The service client and resource loader providers
        // are each asked twice, so whether each pair is the same object depends on the providers.
        return new Dependencies(
            (ViewModelScope) ((c9.a_2) this.module.scopeProvider).get(),
            new NavigationArguments(
                (Settings) this.module.primarySettings,
                (Settings) this.module.secondarySettings),
            this.savedState,
            new StateManager(
                (Application) this.module.application,
                (Settings) this.module.primarySettings,
                (ResourceLoader) ((c9.a_2) this.module.resourceLoaderProvider).get(),
                (Set) this.module.itemSet,
                new ImageCache(
                    (Application) this.module.application,
                    (Settings) this.module.primarySettings,
                    (Set) this.module.itemSet),
                new Navigator(
                    (ServiceClient) ((c9.a_2) this.module.serviceClientProvider).get(),
                    (ResourceLoader) ((c9.a_2) this.module.resourceLoaderProvider).get()),
                (ServiceClient) ((c9.a_2) this.module.serviceClientProvider).get()),
            (ViewModelStore) ((c9.a_2) this.module.viewModelStoreProvider).get(),
            (Repository) ((c9.a_2) this.module.repositoryProvider).get(),
            this.lifecycleOwner
        );
    }

    @Override
    public ComponentBuilder withLifecycleOwner(h0_2 lifecycleOwner) {
        // Null is accepted here; the lifecycle owner is checked only in build.
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public ComponentBuilder withSavedState(SavedState savedState) {
        // Unlike withLifecycleOwner, a null saved state is rejected at once with a
        // NullPointerException.
        this.savedState = Objects.requireNonNull(savedState);
        return this;
    }

}
