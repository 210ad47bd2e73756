/*
 * Error field that adds an error flow and a setter for error text.
 */
package app.forms;

import kotlinx.coroutines.flow.Flow;

public interface MutableErrorField extends ErrorFieldState {
    Flow errorFlow();

    void setError(String str);
}
