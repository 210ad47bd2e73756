/*
 * Single parameterless callback for a close button.
 */
package asia.diningcity.android.callbacks;

public interface DCNewAlertDialogListener {
    void onCloseButtonClicked();
}
