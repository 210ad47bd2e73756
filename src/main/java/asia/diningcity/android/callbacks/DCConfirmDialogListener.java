package asia.diningcity.android.callbacks;

/**
 * Two-button dialog callbacks, named by position rather than by meaning: the first button is the
 * dialog's positive one, the second its negative one.
 */
public interface DCConfirmDialogListener extends callbacks.ActionCallback2 {
    void onButton1Clicked();
    void onButton2Clicked();

    default void onConfirm() { onButton1Clicked(); }

    default void onCancel() { onButton2Clicked(); }
}
