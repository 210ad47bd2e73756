package state;

import app.enums.AppState;

/** The process-wide state of {@link AppState}, under the name some callers use. */
public class AppGlobals extends AppState {
}
