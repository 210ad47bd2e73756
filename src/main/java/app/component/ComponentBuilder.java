/*
 * Sets the lifecycle owner and saved state through chainable setters, then build produces a
 * Component.
 */
package app.component;

import core.SavedState;

import androidx.lifecycle.h0_2;

public interface ComponentBuilder {
    Component build();
    ComponentBuilder withLifecycleOwner(h0_2 owner);
    ComponentBuilder withSavedState(SavedState savedState);
}
