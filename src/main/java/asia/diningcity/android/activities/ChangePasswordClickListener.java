/*
 * On a click, reads the current, new and confirmation passwords from three text views. If the new
 * password equals the confirmation, it sends a change-password request with the member's private
 * token and lets ChangePasswordCallback handle the answer. Otherwise it shows a mismatch toast.
 */
package asia.diningcity.android.activities;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import asia.diningcity.android.R;

import retrofit2.Call;

class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    public final TextView currentPasswordView;
    public final TextView newPasswordView;
    public final TextView confirmPasswordView;

    public ChangePasswordClickListener(ChangePasswordActivity activity, TextView currentPasswordView,
                                TextView newPasswordView, TextView confirmPasswordView) {
        this.activity = activity;
        this.currentPasswordView = currentPasswordView;
        this.newPasswordView = newPasswordView;
        this.confirmPasswordView = confirmPasswordView;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        String currentPassword = String.valueOf(currentPasswordView.getText());
        String newPassword = String.valueOf(newPasswordView.getText());

        // The match is exact and case-sensitive. Two empty fields also match, because nothing here
        // checks length or content.
        boolean confirmPasswordMatched = newPassword.equals(
                String.valueOf(confirmPasswordView.getText()));
        if (confirmPasswordMatched) {
            Call call = activity.api.changePassword(activity.member.getPrivateToken(),
                    currentPassword, newPassword);
            // enqueue sends the request asynchronously, so onClick returns before any answer
            // arrives.
            call.enqueue(new ChangePasswordCallback(activity));
        } else {
            Toast.makeText(activity, R.string.message_confirm_password_not_match, Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
