/*
 * Field contract exposing its error as a Flow; extends FilterDialogShowListener.
 */
package app.forms;

import kotlinx.coroutines.flow.Flow;

public interface ErrorFieldState extends FilterDialogShowListener {
    Flow getError();
}
