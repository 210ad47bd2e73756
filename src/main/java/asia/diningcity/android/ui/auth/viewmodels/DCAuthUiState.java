/*
 * Holds the name of the screen shown before authentication, stored in previousScreeName.
 */
package asia.diningcity.android.ui.auth.viewmodels;

public class DCAuthUiState {
    private String previousScreeName;

    public DCAuthUiState(String previousScreeName) {
        this.previousScreeName = previousScreeName;
    }

    public String getPreviousScreeName() {
        return previousScreeName;
    }

    public void setPreviousScreeName(String previousScreeName) {
        this.previousScreeName = previousScreeName;
    }
}
