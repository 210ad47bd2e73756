/*
 * Text field model contract with error and value c0_2 members, filter, format and transform steps
 * for text, keyboard and IME settings, an optional max length, and validation.
 */
package app.forms;

import app.ime.compose.ImeController;
import kotlinx.coroutines.flow.c0_2;

public interface FormViewModel {
    c0_2 errorFlow();

    c0_2 valueFlow();

    String filter(String str);

    int imeAction();

    ImeController imeController();

    int keyboardType();

    Integer maxLength();

    String format(String str);

    String transform(String str);

    ValidationState validate(String str);
}
