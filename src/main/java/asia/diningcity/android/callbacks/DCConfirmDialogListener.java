package asia.diningcity.android.callbacks;

/**
 * Two-button dialog callbacks, named by position rather than by meaning.
 */
public interface DCConfirmDialogListener {
    void onButton1Clicked();
    void onButton2Clicked();
}
