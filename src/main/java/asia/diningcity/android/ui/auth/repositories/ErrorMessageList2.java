package asia.diningcity.android.ui.auth.repositories;

import java.util.ArrayList;

/**
 * Holds the full error messages set on a DCMemberModel.
 */
class ErrorMessageList2 extends ArrayList<String> {
    // A type-safe list of String.
}
