/*
 * Exposes the Dependencies assembled by a built component.
 */
package app.component;

import core.Dependencies;

public interface Component {
    Dependencies getDependencies();
}
