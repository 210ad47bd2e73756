/*
 * Shows a screen where the stored member enters an email address and chooses whether to get
 * promotional mail, then saves both through the API before going on to the main screen. The view
 * is inflated once and kept, so onCreateView and onDestroyView detach it from any old parent. Each
 * text change revalidates the address and switches the submit button and the hint. Submit
 * validates again, sets the email and the promotion flag on the stored member and calls
 * updateMember. Only a true status saves the member locally and leaves; close and skip leave
 * without saving.
 */
package asia.diningcity.android.fragments.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

public class DCConfirmEmailFragment extends DCBaseFragment {


    View rootView;
    ImageView closeButton;
    CFEditText emailEditText;
    CFTextView emailHintTextView;
    LinearLayout emailHintLayout;
    CFTextView skipButton;
    CFTextView submitButton;
    LinearLayout promotionEmailCheckLayout;
    ImageView promotionEmailCheckImageView;
    /**
     * Starts as opted in; the check layout flips it and submit sends its current value with the
     * member update.
     */
    boolean isPromotionEmail = true;
    ApiClient apiClient;
    String TAG = DCConfirmEmailFragment.class.getSimpleName();
    Toolbar toolbar;
    LinearLayout emailConfirmLayout;

    public static DCConfirmEmailFragment getInstance(){

        return new DCConfirmEmailFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The cached rootView is reused when the view is created again, so its fields, listeners
        // and typed text survive; a reused view must first leave its old parent, because Android
        // refuses to add a child that already has one.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_confirm_email, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clears the navigation click listener after the toolbar has become the action bar
            // with the up arrow shown.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.confirm_email));
            emailConfirmLayout = (LinearLayout) rootView.findViewById(R.id.emailConfirmLayout);
            closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
            emailEditText = (CFEditText) rootView.findViewById(R.id.emailEditText);
            emailHintLayout = (LinearLayout) rootView.findViewById(R.id.emailHintLayout);
            emailHintTextView = (CFTextView) rootView.findViewById(R.id.emailHintTextView);
            skipButton = (CFTextView) rootView.findViewById(R.id.skipButton);
            submitButton = (CFTextView) rootView.findViewById(R.id.submitButton);
            promotionEmailCheckLayout = (LinearLayout) rootView.findViewById(R.id.promotionEmailCheckLayout);
            promotionEmailCheckImageView = (ImageView) rootView.findViewById(R.id.promotionEmailCheckImageView);
            apiClient = ApiClient.getInstance(getContext());
            // Submit starts faded and marked unclickable, and the hint is hidden, so an empty
            // field shows no error until the user types.
            submitButton.setClickable(false);
            submitButton.setAlpha(0.3f);
            emailHintLayout.setVisibility(View.GONE);

            initControls();

        } else {

            if(rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);

        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the cached rootView be attached to a new container the next time the
        // view is created.
        if(rootView!=null && rootView.getParent() !=null) ((ViewGroup)rootView.getParent()).removeView(rootView);

    }

    void initControls(){

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close checks the activity type before casting, while skip and submit cast
                // directly.
                if(getActivity() instanceof DCLoginActivity){

                    dismissKeyboard(emailEditText);
                    ((DCLoginActivity) getActivity()).goToMainActivity();

                }

            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissKeyboard(emailEditText);
                ((DCLoginActivity) getActivity()).goToMainActivity();

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() == null) return;

                dismissKeyboard(emailEditText);

                // The address is checked again here so that an empty or malformed value never
                // reaches updateMember.
                if(null == emailEditText.getText() ||
                        emailEditText.getText().toString().trim().isEmpty() ||
                        !DCUtils.isValidEmail(emailEditText.getText().toString().trim())){

                    emailHintLayout.setVisibility(View.VISIBLE);
                    emailHintTextView.setText(getString(R.string.reservation_email_address_invalid));
                    return;

                }

                // If no member is stored, the tap does nothing and shows no message.
                final DCMemberModel member = DCPreferencesUtils.getMember(getContext());
                if (member == null) return;

                member.setEmail(emailEditText.getText().toString().trim());
                member.setPromotion(isPromotionEmail);

                apiClient.updateMember(member, new DCResponseCallback<DCGeneralResponse>() {
                    @Override
                    public void onSuccess(DCGeneralResponse response) {
                        if (getContext() == null) return;

                        // A missing response and a false status both show the duplicated-address
                        // hint, and the screen stays open for another try.
                        if(response == null || !response.getStatus()){

                            emailHintLayout.setVisibility(View.VISIBLE);
                            emailHintTextView.setText(R.string.reservation_email_address_duplicated);
                            return;

                        } else {

                            // The member is saved locally only after the server accepts the
                            // update, so a rejected address never replaces the stored one.
                            DCPreferencesUtils.setMember(getContext(), member);
                            ((DCLoginActivity) getActivity()).goToMainActivity();

                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        // A failed request is only logged; the user sees no message and stays on
                        // this screen.
                        Log.e(TAG, reason);
                    }
                });

            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) { checkConfirmEmailValidation(); }
        });

        emailEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter is consumed to hide the keyboard; the key-down returns
                // false and is passed on.
                if((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)){
                    dismissKeyboard(emailEditText);
                    return true;
                }
                return false;
            }
        });

        promotionEmailCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the flag and swaps the icon, red when opted in and gray when not.
                isPromotionEmail = !isPromotionEmail;
                if(isPromotionEmail) promotionEmailCheckImageView.setImageResource(R.drawable.ic_confirmation_red);
                else promotionEmailCheckImageView.setImageResource(R.drawable.ic_confirmation_gray);

            }
        });

        // A tap on the background layout hides the keyboard.
        emailConfirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(emailEditText);
            }
        });

    }

    private void checkConfirmEmailValidation() {
        if (getContext() == null) return;

        // The hint text is reset to the invalid-address message because submit may have left the
        // duplicated-address text in it.
        emailHintTextView.setText(R.string.reservation_email_address_invalid);
        // While typing, a partial address such as "ab@" keeps submit faded and shows the hint; the
        // hint hides once DCUtils.isValidEmail accepts the trimmed text.
        if (emailEditText.getText() == null ||
                emailEditText.getText().toString().trim().length() == 0 ||
                !DCUtils.isValidEmail(emailEditText.getText().toString().trim())) {

            submitButton.setClickable(false);
            submitButton.setAlpha(0.3f);
            emailHintLayout.setVisibility(View.VISIBLE);

        } else {

            submitButton.setClickable(true);
            submitButton.setAlpha(1.0f);
            emailHintLayout.setVisibility(View.GONE);

        }

    }

}
