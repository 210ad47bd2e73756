/*
 * Describes a form field: value formatting, labels, length limit, options, enabled and required
 * flags, and errors.
 */
package app.forms;

import java.util.ArrayList;
import java.util.List;

public interface FormFieldState {
    String formatValue(String value);

    String getLabel(int i);

    int getMaxLength();

    List getOptions();

    boolean isEnabled();

    boolean isRequired();

    ArrayList getErrors();
}
