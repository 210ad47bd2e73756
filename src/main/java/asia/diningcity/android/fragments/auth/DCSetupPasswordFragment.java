/*
 * Collects a new password twice, checks it, and then either registers a new mobile account or
 * resets a forgotten password and logs straight in, depending on the account type given to
 * getInstance. The phone number, verification code, country code, invite code and account type are
 * stored both on the instance and in its arguments bundle, and onCreate reads them back from the
 * bundle. The confirm button validates both fields and then calls signUp or changePassword;
 * changePassword continues into login when it succeeds. While a request runs, a clickable mask
 * covers the screen, and a callback that finds the fragment still inside a DCLoginActivity hides
 * it again.
 */
package asia.diningcity.android.fragments.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCVerificationRequestModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientLegacy;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.utilities.DCPreferencesUtils;

public class DCSetupPasswordFragment extends DCBaseFragment {

   public static final String TAG = DCSetupPasswordFragment.class.getSimpleName();

   private EditText passwordTextView;

   private EditText confirmPasswordTextView;
   /**
    * Holds the text accepted by the last successful validation; signUp, changePassword and login
    * all read it, so it must be set before any of them runs.
    */
   private String password;

   private String verificationCode;
   private String countryCode;
   private String mobileNumber;

   private String inviteCode;

   private ApiClientLegacy apiClientLegacy;
   private ApiClientLegacyV2 apiClientLegacyV2;
   private ApiClient apiClient;

   private RelativeLayout maskLayout;

   private DCSignInAccountType accountType;

   private View rootView;
   private Toolbar toolbar;

   public DCSetupPasswordFragment() {
   }

   /**
    * Writes each value both to the fields and to the arguments bundle, so the values survive when
    * the system re-creates the fragment through the empty constructor and onCreate restores them.
    */
   public static DCSetupPasswordFragment getInstance(String mobileNumber, String verificationCode, String countryCode, String inviteCode, DCSignInAccountType accountType) {

      DCSetupPasswordFragment fragment = new DCSetupPasswordFragment();

      fragment.accountType = accountType;

      fragment.mobileNumber = mobileNumber;
      fragment.verificationCode = verificationCode;
      fragment.countryCode = countryCode;

      fragment.inviteCode = inviteCode;

      Bundle args = new Bundle();
      args.putString("mobileNumber", mobileNumber);
      args.putString("verificationCode", verificationCode);
      args.putString("countryCode", countryCode);
      args.putString("inviteCode", inviteCode);
      args.putSerializable("accountType", accountType);
      fragment.setArguments(args);

      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // With no arguments the fields keep whatever getInstance assigned.
      Bundle args = getArguments();
      if (args != null) {
         mobileNumber = args.getString("mobileNumber");
         verificationCode = args.getString("verificationCode");
         countryCode = args.getString("countryCode");
         inviteCode = args.getString("inviteCode");
         accountType = (DCSignInAccountType) args.getSerializable("accountType");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      super.onCreateView(inflater, container, savedInstanceState);

      // The inflated view is cached, so when the view is created again (for example on return from
      // the back stack) the same view, typed text and listeners are reused and this setup runs
      // only once.
      if (rootView == null) {

         rootView = inflater.inflate(R.layout.fragment_setup_password, container, false);

         // Requires the host activity to be a DCLoginActivity, because it is cast without a check
         // here.
         toolbar = rootView.findViewById(R.id.toolbar);
         ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
         ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // The back arrow does nothing at first; onStart installs the real handler after a delay.
         toolbar.setNavigationOnClickListener(null);
         toolbar.setTitle(getString(R.string.setup_password));

         ImageView closeButton = rootView.findViewById(R.id.closeButton);
         closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (getActivity() instanceof DCLoginActivity) {
                  dismissKeyboard();
                  ((DCLoginActivity) getActivity()).goToMainActivity();
               }
            }
         });

         passwordTextView = rootView.findViewById(R.id.passwordTextView);
         confirmPasswordTextView = rootView.findViewById(R.id.confirmPasswordTextView);

         TextView confirmButton = rootView.findViewById(R.id.confirmButton);
         confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Each field is checked on its own so the error appears on the field that caused
               // it.
               if (passwordTextView.getText() == null) {
                  passwordTextView.setError(getString(R.string.error_field_required));
                  return;
               }

               if (confirmPasswordTextView.getText() == null) {
                  confirmPasswordTextView.setError(getString(R.string.error_field_required));
                  return;
               }

               password = passwordTextView.getText().toString();
               String passwordConfirmation = confirmPasswordTextView.getText().toString();

               // check password (6 characters or more)
               if (password.isEmpty() || password.length() < 6) {
                  passwordTextView.setError(getString(R.string.error_invalid_password));
                  return;
               }

               // Example: "abc123" with confirmation "abc124" passes both length checks and fails
               // only at the match check below, putting the error on the confirmation field.
               if (passwordConfirmation.isEmpty() || passwordConfirmation.length() < 6) {
                  confirmPasswordTextView.setError(getString(R.string.error_invalid_password));
                  return;
               }

               if (!password.equals(passwordConfirmation)) {
                  confirmPasswordTextView.setError(getString(R.string.error_password_match));
                  return;
               }

               // Account types other than mobile and forgotPassword leave the button without
               // effect.
               switch (accountType) {
                  case mobile: {
                     signUp();
                     break;
                  }

                  case forgotPassword: {
                     changePassword();
                     break;
                  }

                  default: {
                     break;
                  }
               }
            }
         });

         maskLayout = rootView.findViewById(R.id.maskLayout);
         // A clickable mask consumes touches, so while it is visible the user cannot press confirm
         // again or edit the fields underneath.
         maskLayout.setClickable(true);

         // The legacy client handles sign-up and login, and the V2 client handles the password
         // change.
         apiClientLegacy = ApiClientLegacy.getInstance(getContext());
         apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());

         apiClient = ApiClient.getInstance(getContext());

      } else {

         // The cached view may still be attached to its old container, and a view with a parent
         // cannot be returned for a new one.
         if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
         }
      }

      return rootView;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reapplied on every resume, so the status bar matches this screen again after returning
      // from another one.
      setStatusBarColor2(R.color.colorBackground, true, false);
   }

   @Override
   public void onStart() {

      super.onStart();

      // The handler is installed 500 ms after each start; a tap on the back arrow before then does
      // nothing, and each later start replaces the listener with a new one.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            if (toolbar != null) {
               toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     if (getActivity() != null) {
                        popFragment();
                     }
                  }
               });
            }
         }
      }, 500);
   }

   @Override
   public void onStop() {
      super.onStop();
      // Hides the keyboard whenever the fragment leaves the screen, including when moving on to
      // another screen.
      dismissKeyboard();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Detaching here lets the cached rootView be attached to a new container when onCreateView
      // runs again.
      if (rootView != null && rootView.getParent() != null) {
         ((ViewGroup)rootView.getParent()).removeView(rootView);
      }
   }

   // change password
   private void changePassword()
   {
      // A missing context means the fragment is detached, so no request is sent and the mask stays
      // hidden.
      if (getContext() == null) {
         return;
      }

      maskLayout.setVisibility(View.VISIBLE);

      // Only the phone number and the new password are sent for the reset; the verification code
      // is not part of this call.
      apiClientLegacyV2.changePassword(mobileNumber, password, new DCResponseCallback<DCGeneralResponse>() {
         @Override
         public void onSuccess(DCGeneralResponse response) {

            // The mask is left visible on success because login keeps it up until its own reply
            // arrives.
            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            login();
         }

         @Override
         public void onFailure(String message) {

            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            maskLayout.setVisibility(View.GONE);

            Log.d(TAG, message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
         }
      });
   }

   // log in with the new password
   private void login()
   {
      // Logs in with the same phone number and the password just set.
      apiClientLegacy.login(mobileNumber, password, new DCResponseCallback<DCMemberModelResponse>() {
         @Override
         public void onSuccess(DCMemberModelResponse response) {

            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            maskLayout.setVisibility(View.GONE);

            // If the reply carries no member, the mask is hidden but the user stays on this screen
            // with no message.
            if (response != null && response.getMember() != null) {

               // The member is stored before navigating so the main activity can find the
               // signed-in user.
               DCPreferencesUtils.setMember(getContext(), response.getMember());

               dismissKeyboard();
               ((DCLoginActivity) getActivity()).goToMainActivity();
            }
         }

         @Override
         public void onFailure(String message) {

            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            maskLayout.setVisibility(View.GONE);

            Log.d(TAG, message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
         }
      });
   }

   // sign up
   private void signUp() {

      // Unlike changePassword, sign-up does not check for a missing context before showing the
      // mask.
      maskLayout.setVisibility(View.VISIBLE);

      DCVerificationRequestModel verificationRequestModel = new DCVerificationRequestModel();
      verificationRequestModel.setMobile(mobileNumber);
      verificationRequestModel.setMobileToken(verificationCode);
      verificationRequestModel.setCountryCode(countryCode);
      verificationRequestModel.setPassword(password);
      verificationRequestModel.setInviteCode(inviteCode);

      // Example: a saved region with id 7 sends 7, while no saved region or an id of 0 or below
      // sends DCDefine.shanghaiId.
      DCRegionModel region = DCPreferencesUtils.getCurrentRegion(getContext());
      int regionId = region == null || region.getId() <= 0 ? DCDefine.shanghaiId: region.getId();
      verificationRequestModel.setRegionId(regionId);

      apiClientLegacy.signUp(verificationRequestModel, new DCResponseCallback<DCMemberModelResponse>() {
         @Override
         public void onSuccess(DCMemberModelResponse response) {

            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            maskLayout.setVisibility(View.GONE);

            if (response != null && response.getMember() != null) {

               DCPreferencesUtils.setMember(getContext(), response.getMember());

               dismissKeyboard();
               // After a successful registration the saved member goes on to confirm an email
               // address rather than straight to the main activity.
               replaceFragment(DCConfirmEmailFragment.getInstance(), true);
            }
         }

         @Override
         public void onFailure(String message) {

            if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
               return;
            }

            maskLayout.setVisibility(View.GONE);

            Log.d(TAG, message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
         }
      });
   }

   /**
    * Hides the soft keyboard from the windows of both password fields; before the fields exist it
    * does nothing.
    */
   void dismissKeyboard() {
      InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
      if (inputMethodManager == null) {
         return;
      }
      if (passwordTextView != null && confirmPasswordTextView != null) {
         inputMethodManager.hideSoftInputFromWindow(passwordTextView.getWindowToken(), 0);
         inputMethodManager.hideSoftInputFromWindow(confirmPasswordTextView.getWindowToken(), 0);
      }
   }

}
