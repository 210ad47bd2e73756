/*
 * A list of error message strings, used to fill the full messages of placeholder models.
 */
package asia.diningcity.android.ui.auth.repositories;

import java.util.ArrayList;

class ErrorMessageList extends ArrayList<String> {
    public ErrorMessageList() {
    }
}
