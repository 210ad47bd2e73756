/*
 * Holds a single value, the name of the previous screen, which is given at construction and can be
 * replaced through its setter.
 */
package asia.diningcity.android.views.auth.viewmodels;

public class DCAuthUiState {

    private String previousScreeName;

    public DCAuthUiState(String previousScreeName) {
        super();
        this.previousScreeName = previousScreeName;
    }
    public String getPreviousScreeName() {
        return previousScreeName;
    }

    public void setPreviousScreeName(String previousScreeName) {
        this.previousScreeName = previousScreeName;
    }
}
