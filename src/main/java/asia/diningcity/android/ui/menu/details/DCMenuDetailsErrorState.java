/*
 * Menu-details state that DCMenuDetailsViewModel posts when a repository call reports an error,
 * carrying that error message.
 */
package asia.diningcity.android.ui.menu.details;

public class DCMenuDetailsErrorState extends DCMenuDetailsState {
    @Override
    public DCMenuDetailsStateType getType() {
        return DCMenuDetailsStateType.error;
    }

    private final String error;

    public DCMenuDetailsErrorState(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
