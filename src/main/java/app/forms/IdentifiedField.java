/*
 * Field exposing its identifier plus flows of its enabled state and its value.
 */
package app.forms;

import kotlinx.coroutines.flow.Flow;

public interface IdentifiedField {
    Flow enabledFlow();

    Flow valueFlow();

    FieldIdentifier getIdentifier();
}
