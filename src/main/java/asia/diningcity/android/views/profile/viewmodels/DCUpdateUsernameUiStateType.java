package asia.diningcity.android.views.profile.viewmodels;

/**
* code list for the state of the update username
*/
public enum DCUpdateUsernameUiStateType {
    start,
    editing,
    /**
     * Set only when both trimmed names are non-empty; otherwise editing.
     */
    dataReady,
    updating,
    error,
    success
}
