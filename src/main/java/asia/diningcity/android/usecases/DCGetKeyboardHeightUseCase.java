/*
 * Declares a use case built from an Activity; the constructor stores nothing.
 */
package asia.diningcity.android.usecases;

import android.app.Activity;

public class DCGetKeyboardHeightUseCase {

    public DCGetKeyboardHeightUseCase(Activity activity) {
    }


}
