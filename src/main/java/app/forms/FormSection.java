/*
 * Form section exposing enabled and visible flows, an error field, fill status, values and an
 * identifier.
 */
package app.forms;

import java.util.Map;
import kotlinx.coroutines.flow.Flow;

public interface FormSection {
    Flow enabledFlow();

    Flow visibleFlow();

    ErrorFieldState error();

    boolean isFilled();

    void setValues(Map map);

    FieldIdentifier getIdentifier();
}
