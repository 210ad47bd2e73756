/*
 * Full text field contract that combines an editable error field with the section update call. It
 * adds colors and flows for content description, enablement, hint, leading and trailing content,
 * validity, label and support text. It also covers focus state, keyboard type, IME action and
 * controller, editability and per-string validation.
 */
package app.forms;

import app.ime.compose.ImeController;
import app.styles.ColorSpec;
import java.util.Set;
import kotlinx.coroutines.flow.Flow;

public interface FormViewModelContract extends MutableErrorField, FormUpdater {
    ColorSpec colorSpec();

    Flow getContentDescription();

    int imeAction();

    void setFocused(boolean z);

    Flow enabledFlow();

    Flow hintFlow();

    ImeController imeController();

    boolean isEditable();

    boolean isFocused();

    Flow leadingFlow();

    int keyboardType();

    Flow trailingFlow();

    ValidationState validate(String str);

    Flow validFlow();

    Flow labelFlow();

    Flow supportFlow();

    @Override
    void update(boolean z, FormSection formSection, b0.l modifier, Set set, FieldIdentifier identifier, int i, int i2, Q.y_2 composer, int i3);
}
