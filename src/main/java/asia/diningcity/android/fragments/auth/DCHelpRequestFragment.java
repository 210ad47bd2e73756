/*
 * Collects a last name, first name and email on a help-request screen in the login flow, and sends
 * them with the mobile number and country code given at creation. getInstance stores those two
 * values in the arguments bundle, and onCreate reads them back so they survive when the framework
 * recreates the fragment through the empty constructor. onCreateView builds the view once and then
 * reuses it. The send button checks the three fields and calls sendRequest, which shows a mask
 * while the request runs. When the response has a true status, a dialog appears, and its button
 * pops this fragment.
 */
package asia.diningcity.android.fragments.auth;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCVerificationRequestModel;
import asia.diningcity.android.rest.ApiClientLegacyV2;

public class DCHelpRequestFragment extends DCBaseFragment {

    private final String TAG = DCHelpRequestFragment.class.getSimpleName();


    private View rootView;
    private Toolbar toolbar;
    private EditText lastNameTextView;
    private EditText firstNameTextView;
    private EditText emailTextView;

    private RelativeLayout maskLayout;

    private ApiClientLegacyV2 apiClientLegacyV2;

    private String mobileNumber, countryCode;

    public DCHelpRequestFragment() {

    }

    public static DCHelpRequestFragment getInstance(String mobileNumber, String countryCode) {
        DCHelpRequestFragment fragment = new DCHelpRequestFragment();
        // The fields are set directly as well as through the bundle, so they hold values even
        // before onCreate runs.
        fragment.mobileNumber = mobileNumber;
        fragment.countryCode = countryCode;
        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNumber);
        args.putString("countryCode", countryCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobileNumber = getArguments().getString("mobileNumber");
            countryCode = getArguments().getString("countryCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated and wired only on the first call; later calls return the same
        // cached view, so listeners and field references are kept.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_help_request, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);

            // The host must be a DCLoginActivity, or this cast throws.
            DCLoginActivity activity = (DCLoginActivity)getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back arrow does nothing at first; onStart attaches the real handler later.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.account_login));

            ImageView closeButton = rootView.findViewById(R.id.closeButton);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getActivity()  instanceof  DCLoginActivity) {
                        dismissKeyboard();
                        ((DCLoginActivity) getActivity()).goToMainActivity();
                    }
                }
            });


            lastNameTextView = rootView.findViewById(R.id.lastNameTextView);
            firstNameTextView = rootView.findViewById(R.id.firstNameTextView);
            emailTextView = rootView.findViewById(R.id.emailTextView);

            TextView sendRequestButton = rootView.findViewById(R.id.sendRequestButton);

            sendRequestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The fields are checked in order: last name, then first name, then email.
                    // Only the first failing field gets an error, and the method stops there. A
                    // field holding only spaces, such as " ", is not empty, so it passes.
                    if(lastNameTextView.getText()==null) {
                        lastNameTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    if(firstNameTextView.getText()==null) {
                        firstNameTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    if(emailTextView.getText()==null) {
                        emailTextView.setError(getString(R.string.error_field_required));
                        return;
                    }


                    String lastName = lastNameTextView.getText().toString();

                    if(lastName.isEmpty()) {
                        lastNameTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    String firstName = firstNameTextView.getText().toString();

                    if(firstName.isEmpty()) {
                        firstNameTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    String email = emailTextView.getText().toString();

                    if(email.isEmpty()) {
                        emailTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    sendRequest(email, firstName, lastName);
                }
            });


            maskLayout = rootView.findViewById(R.id.maskLayout);
            // Being clickable, the mask takes touches while it is visible, which blocks the form
            // during a request.
            maskLayout.setClickable(true);

            // The client is fetched each time the view is first built, and sendRequest uses it.
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());

        } else {
            // Reuse the previously created view; detach it from its old parent first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is called on every resume, so the colour is set again after returning from another
        // screen.
        setStatusBarColor2(R.color.colorBackground, true, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attach the back navigation handler after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        // This hides the keyboard whenever the fragment leaves the screen.
        dismissKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view here lets the next onCreateView attach it to a new container.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    void sendRequest(String email, String firstName, String lastName) {

        // The mask stays visible until a callback hides it. If the fragment is no longer in a
        // DCLoginActivity when the response arrives, it stays visible.
        maskLayout.setVisibility(View.VISIBLE);

        DCVerificationRequestModel verificationRequestModel = new DCVerificationRequestModel();

        verificationRequestModel.setFirstName(firstName);
        verificationRequestModel.setLastName(lastName);
        verificationRequestModel.setEmail(email);
        // The mobile number and country code come from getInstance or the arguments, not from user
        // input.
        verificationRequestModel.setMobile(mobileNumber);
        verificationRequestModel.setCountryCode(countryCode);

        apiClientLegacyV2.requestHelp(verificationRequestModel, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse object) {

                // This returns early if the fragment has been detached, or its context is not a
                // DCLoginActivity, so views are not touched after that.
                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);

                // A false status only hides the mask, and the user sees no message.
                if (object.getStatus()) {


                    new AlertDialog.Builder(getContext())
                            .setTitle("")
                            .setMessage(getString(R.string.message_help_received))
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Pressing OK returns to the previous screen.
                                    popFragment();
                                }
                            }).show();

                }

            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                // A failure is only written to the debug log, so the user sees no feedback beyond
                // the mask going away.
                Log.d(TAG, errorMessage);
            }
        });
    }

    void dismissKeyboard() {
        // getContext() must not be null here, so this must be called while the fragment is
        // attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If any field is null, for example before onCreateView has run, nothing is hidden.
        if (imm != null && emailTextView!=null && firstNameTextView!=null && lastNameTextView!=null) {
            imm.hideSoftInputFromWindow(emailTextView.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(firstNameTextView.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(lastNameTextView.getWindowToken(), 0);
        }
    }
}
