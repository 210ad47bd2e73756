/*
 * Error menu state: getType reports error, and getError returns the message passed to the
 * constructor.
 */
package asia.diningcity.android.ui.menu.list;

public class DCMenusErrorState extends DCMenusState {

    private String error;

    @Override
    public DCMenusStateType getType() {

        return DCMenusStateType.error;
    }

    public DCMenusErrorState(String error) {
        super();

        this.error = error;
    }

    public String getError() {

        return error;
    }
}
