/*
 * Observes the password reset screen, with type 0 for the reset state and any other value for a
 * Boolean. A state carrying a method model stores it on the fragment and lays out the screen by
 * the methods it offers. With both methods the screen shows two tabs with their values. With one
 * method it shows a single icon row and selects that method. The first non-null state also sets
 * loadingLiveData to true, once. A true Boolean attaches ResetPasswordClickListener to both tabs
 * and the submit button.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.enums.AuthMethod;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordState;

public final class ResetPasswordObserver implements Observer {
    public final int type;
    public final DCResetPasswordFragment fragment;

    public ResetPasswordObserver(DCResetPasswordFragment dCResetPasswordFragment, int i) {
        this.type = i;
        this.fragment = dCResetPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        DCResetPasswordFragment dCResetPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                ResetPasswordState resetPasswordState = (ResetPasswordState) obj;
                dCResetPasswordFragment.getClass();
                // A null state is ignored entirely, including the loading step below.
                if (resetPasswordState != null) {
                    if (resetPasswordState.resetMethodModel != null) {
                        dCResetPasswordFragment.methodModel = resetPasswordState.resetMethodModel;
                        // z and z2 record whether the model offers a mobile value and an email
                        // value.
                        boolean z = dCResetPasswordFragment.methodModel.getMobile() != null;
                        boolean z2 = resetPasswordState.resetMethodModel.getEmail() != null;
                        // With both methods, the tabs are shown (0 is VISIBLE), the single-method
                        // icon row is hidden (8 is GONE) and the message asks for a pick.
                        // selectedMethod keeps its earlier value.
                        if (z && z2) {
                            dCResetPasswordFragment.mobileTab.setVisibility(0);
                            dCResetPasswordFragment.emailTab.setVisibility(0);
                            View view = dCResetPasswordFragment.iconContainer;
                            if (view != null) {
                                view.setVisibility(8);
                            }
                            TextView textView = dCResetPasswordFragment.messageText;
                            if (textView != null) {
                                textView.setText(R.string.password_reset_pick_method);
                            }
                            dCResetPasswordFragment.mobileLabel.setText(resetPasswordState.resetMethodModel.getMobile());
                            dCResetPasswordFragment.emailLabel.setText(resetPasswordState.resetMethodModel.getEmail());
                        } else if (z && !z2) {
                            dCResetPasswordFragment.mobileTab.setVisibility(8);
                            dCResetPasswordFragment.emailTab.setVisibility(8);
                            View view2 = dCResetPasswordFragment.iconContainer;
                            if (view2 != null) {
                                view2.setVisibility(0);
                                DsIconView dsIconView = dCResetPasswordFragment.iconView;
                                if (dsIconView != null) {
                                    dsIconView.setIconName(DsIconView.IconName.TELEPHONE);
                                }
                                TextView textView2 = dCResetPasswordFragment.iconLabelView;
                                if (textView2 != null) {
                                    textView2.setText(resetPasswordState.resetMethodModel.getMobile());
                                }
                            }
                            TextView textView3 = dCResetPasswordFragment.messageText;
                            if (textView3 != null) {
                                textView3.setText(R.string.password_reset_with_method);
                            }
                            dCResetPasswordFragment.selectedMethod = AuthMethod.mobile;
                        } else if (!z && z2) {
                            dCResetPasswordFragment.mobileTab.setVisibility(8);
                            dCResetPasswordFragment.emailTab.setVisibility(8);
                            View view3 = dCResetPasswordFragment.iconContainer;
                            if (view3 != null) {
                                view3.setVisibility(0);
                                DsIconView dsIconView2 = dCResetPasswordFragment.iconView;
                                if (dsIconView2 != null) {
                                    dsIconView2.setIconName(DsIconView.IconName.MAIL);
                                }
                                TextView textView4 = dCResetPasswordFragment.iconLabelView;
                                if (textView4 != null) {
                                    textView4.setText(resetPasswordState.resetMethodModel.getEmail());
                                }
                            }
                            TextView textView5 = dCResetPasswordFragment.messageText;
                            if (textView5 != null) {
                                textView5.setText(R.string.password_reset_with_method);
                            }
                            dCResetPasswordFragment.selectedMethod = AuthMethod.email;
                        }
                        // Runs for every model, including one with neither method; there no branch
                        // matches and the views keep their earlier state.
                        dCResetPasswordFragment.updateMethodTabs();
                    }
                    // wasLoading makes this a one-time step, so later states do not set
                    // loadingLiveData again.
                    if (!dCResetPasswordFragment.wasLoading) {
                        dCResetPasswordFragment.wasLoading = true;
                        dCResetPasswordFragment.viewModel.loadingLiveData.setValue(Boolean.TRUE);
                    }
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                dCResetPasswordFragment.getClass();
                // Null and false are ignored. Each true value creates and sets fresh listeners of
                // types 1, 2 and 3.
                if (bool2 != null && bool2.booleanValue()) {
                    dCResetPasswordFragment.mobileTab.setOnClickListener(new ResetPasswordClickListener(dCResetPasswordFragment, 1));
                    dCResetPasswordFragment.emailTab.setOnClickListener(new ResetPasswordClickListener(dCResetPasswordFragment, 2));
                    dCResetPasswordFragment.submitButton.setOnClickListener(new ResetPasswordClickListener(dCResetPasswordFragment, 3));
                    return;
                }
                return;
        }
    }
}
