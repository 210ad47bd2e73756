/*
 * Works like ApplicationComponentBuilder, but its Dependencies come from an AnimatableTransform
 * made by the service constructor, whose transform-named fields hold the graph inputs and
 * providers. build passes the saved state and lifecycle owner to SavedStateStore.checkRequirement
 * and copies them, with the transform, into a new instance. getDependencies maps the fields back
 * to their roles on every call.
 */
package app.component;

import core.Dependencies;
import core.Repository;
import core.SavedState;

import store.ViewModelStore;

import scope.ViewModelScope;

import android.content.Context;

import androidx.lifecycle.h0_2;

import navigation.NavigationArguments;
import navigation.Navigator;

import clients.ServiceClient;

import coroutinecontext.ResourceLoader;

import functions.Function0;

import images.ImageCache;
import images.StateManager;

import java.util.Objects;
import java.util.Set;

import app.account.ui.SavedStateStore;

public final class ContextComponentBuilder implements ComponentBuilder, Component {

    /**
     * The transform must come from the service constructor; one built from an o2.d_2 would fail
     * the casts in getDependencies.
     */
    public final AnimatableTransform component;

    public h0_2         lifecycleOwner;

    public SavedState  savedState;

    public ContextComponentBuilder(AnimatableTransform component) {
        this.component = component;
    }

    public ContextComponentBuilder(
            AnimatableTransform component,
            SavedState          savedState,
            h0_2         lifecycleOwner
    ) {
        this.component      = component;
        this.savedState     = savedState;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public Component build() {
        SavedStateStore.checkRequirement(SavedState.class, savedState);
        SavedStateStore.checkRequirement(h0_2.class, lifecycleOwner);
        return new ContextComponentBuilder(
                this.component,
                this.savedState,
                this.lifecycleOwner);
    }

    @Override
    public Dependencies getDependencies() {
        // Field roles: skew gives the ViewModelScope, matrix and skewMatrixX the two Function0
        // values, skewMatrixY the Context, skewMatrix the ResourceLoader, matrixValues the item
        // set and anchorPoint the ImageCache. skewAngle gives the ServiceClient, startOpacity the
        // ViewModelStore and endOpacity the Repository. skewAngle's get() is called twice on each
        // call.
        return new Dependencies(
            (ViewModelScope) ((c9.a_2) this.component.skew).get(),
            new NavigationArguments(
                (Function0) this.component.matrix,
                (Function0) this.component.skewMatrixX),
            this.savedState,
            new StateManager(
                (Context) this.component.skewMatrixY,
                (Function0) this.component.matrix,
                (ResourceLoader) this.component.skewMatrix,
                (Set) this.component.matrixValues,
                (ImageCache) this.component.anchorPoint,
                new Navigator(
                    (ServiceClient) ((c9.a_2) this.component.skewAngle).get(),
                    (ResourceLoader) this.component.skewMatrix),
                (ServiceClient) ((c9.a_2) this.component.skewAngle).get()),
            (ViewModelStore) ((c9.a_2) this.component.startOpacity).get(),
            (Repository) ((c9.a_2) this.component.endOpacity).get(),
            this.lifecycleOwner
        );
    }

    @Override
    public ComponentBuilder withLifecycleOwner(h0_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public ComponentBuilder withSavedState(SavedState savedState) {
        // A null saved state is rejected at once, while the lifecycle owner is checked only in
        // build.
        this.savedState = Objects.requireNonNull(savedState);
        return this;
    }

}
