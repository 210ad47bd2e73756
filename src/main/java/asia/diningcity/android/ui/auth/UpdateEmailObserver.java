/*
 * Receives the result of the member update sent when an email change is submitted, and updates the
 * email editing fragment. On success it copies the new email and promotion flag into the view
 * model data and shows a toast. It then, by account type, either saves them on the logged-in
 * member and pops the screen, or finishes the activity. A failed status or an error shows a
 * message in the status area. Both paths then show the message text again and hide the loading
 * animation.
 */
package asia.diningcity.android.ui.auth;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class UpdateEmailObserver extends DisposableObserver {
    public final DCEditEmailFragment fragment;
    /**
     * The request body that was sent; its email and promotion values are the ones applied on
     * success.
     */
    public final DCUpdateAccountModel model;

    public UpdateEmailObserver(DCEditEmailFragment dCEditEmailFragment, DCUpdateAccountModel dCUpdateAccountModel) {
        this.fragment = dCEditEmailFragment;
        this.model = dCUpdateAccountModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        DCEditEmailFragment dCEditEmailFragment = this.fragment;
        try {
            // The cast assumes th is an ApiException. Any other throwable, a missing body (a network
            // error) or one that fails to parse is caught below, which shows th's own message.
            Log.e(dCEditEmailFragment.fragmentName, String.valueOf(th.getLocalizedMessage()));
            DCGeneralNewResponseModel dCGeneralNewResponseModel = (DCGeneralNewResponseModel) ((ApiException) th).parseErrorBody(DCGeneralNewResponseModel.class);
            // When the fragment has no context, this returns before the view reset at the end,
            // leaving the views as they are.
            if (dCEditEmailFragment.getContext() == null) {
                return;
            }
            // A body with no messages shows nothing in the status area but still resets the
            // loading views.
            if (dCGeneralNewResponseModel.getFullMessages() != null && !dCGeneralNewResponseModel.getFullMessages().isEmpty()) {
                dCEditEmailFragment.progressLayout.setVisibility(View.VISIBLE);
                dCEditEmailFragment.statusText.setText((CharSequence) dCGeneralNewResponseModel.getFullMessages().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dCEditEmailFragment.getContext() != null) {
                dCEditEmailFragment.progressLayout.setVisibility(View.VISIBLE);
                // Falls back to toString() when the throwable has no localized message.
                dCEditEmailFragment.statusText.setText(th.getLocalizedMessage() != null ? th.getLocalizedMessage() : th.toString());
            }
        }
        dCEditEmailFragment.messageText.setVisibility(View.VISIBLE);
        dCEditEmailFragment.loadingAnimation.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onNext(Object obj) {
        DCMemberModel member;
        DCGeneralNewResponseModel dCGeneralNewResponseModel = (DCGeneralNewResponseModel) obj;
        boolean is_success = dCGeneralNewResponseModel.getStatus();
        DCUpdateAccountModel updateAccountModel = this.model;
        DCEditEmailFragment dCEditEmailFragment = this.fragment;
        if (is_success) {
            dCEditEmailFragment.progressLayout.setVisibility(View.INVISIBLE);
            // Changes the current data object in place and sets it back so observers are notified;
            // if the data is null, null is set again.
            DCUpdateAccountModel dCUpdateAccountModel2 = (DCUpdateAccountModel) dCEditEmailFragment.viewModel.data.getValue();
            if (dCUpdateAccountModel2 != null) {
                dCUpdateAccountModel2.setEmail(updateAccountModel.getEmail());
                dCUpdateAccountModel2.setPromotion(updateAccountModel.getPromotion());
            }
            dCEditEmailFragment.viewModel.data.setValue(dCUpdateAccountModel2);
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(dCEditEmailFragment.getContext(), dCEditEmailFragment.getString(R.string.success_update_email), 1).show();
            switch (dCEditEmailFragment.accountType) {
                case updateAccount:
                case accountSetting:
                    // Reads the stored member, applies the new email and promotion flag, then sets
                    // it on the repository and saves it with the repository's app so later reads
                    // see the change.
                    member = PreferenceUtils.getLoggedInUser(dCEditEmailFragment.getContext());
                    member.setEmail(updateAccountModel.getEmail());
                    member.setPromotion(updateAccountModel.getPromotion());
                    AuthRepository authRepository = dCEditEmailFragment.repository;
                    authRepository.member = member;
                    PreferenceUtils.setLoggedInUser(authRepository.app, member);
                    DCBaseFragment.popFragment();
                    break;
                // For other account types the hosting activity is finished, when there is one.
                default:
                    if (dCEditEmailFragment.getActivity() != null) {
                        dCEditEmailFragment.getActivity().finish();
                    }
                    break;
            }
        } else {
            // A failed status with no context returns early and skips the reset of the loading
            // views.
            if (dCEditEmailFragment.getContext() == null) {
                return;
            }
            if (dCGeneralNewResponseModel.getFullMessages() != null && !dCGeneralNewResponseModel.getFullMessages().isEmpty()) {
                dCEditEmailFragment.progressLayout.setVisibility(View.VISIBLE);
                dCEditEmailFragment.statusText.setText((CharSequence) dCGeneralNewResponseModel.getFullMessages().get(0));
            }
        }
        // This is also reached after success, so the views are reset even after the fragment has
        // been popped or its activity finished.
        dCEditEmailFragment.messageText.setVisibility(View.VISIBLE);
        dCEditEmailFragment.loadingAnimation.setVisibility(View.INVISIBLE);
    }
}
