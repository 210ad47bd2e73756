/*
 * Profile-completion screen hosted by the login activity. Tapping the avatar or the upload button
 * opens the photo browser with this fragment as listener, so a single picked photo comes back
 * through onPhotoSelected. That photo is uploaded, and the returned avatar URL is kept in
 * userAvatarUrl and drawn rounded. The complete button checks the nickname and sends nickname,
 * email and that URL; on success it saves the member to preferences and moves to the main
 * activity. The close button skips straight there. A mask covers the form while either request is
 * running.
 */
package asia.diningcity.android.fragments.auth;

import android.content.Context;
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

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCPhotoBrowserListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCCompleteProfileFragment extends DCBaseFragment implements DCPhotoBrowserListener {

    public final static String TAG = DCCompleteProfileFragment.class.getSimpleName();

    /**
     * Inflated once and reused by later onCreateView calls, so the views and any typed text
     * survive when the fragment's view is recreated.
     */
    private View rootView;

    private Toolbar toolbar;
    private ImageView userAvatarImageView;
    private TextView uploadAvatarButton;
    /**
     * Null until an avatar upload succeeds; passed unchanged to updatePersonalInformation, so
     * completing the profile without uploading sends null.
     */
    private String userAvatarUrl;
    private EditText nickNameTextView;
    private EditText emailTextView;
    /**
     * Client for both requests this screen makes, the avatar upload and the profile update; set in
     * onCreateView.
     */
    private ApiClientLegacyV2 apiClientLegacyV2;
    private ApiClient apiClient;
    /**
     * Overlay shown while a request is running and hidden in every callback branch that reaches
     * the views.
     */
    private RelativeLayout maskLayout;


    /**
     * Returns a fresh instance with no fields set; all state is built in onCreateView.
     */
    public DCCompleteProfileFragment getInstance() {
        DCCompleteProfileFragment fragment = new DCCompleteProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If the root view does not exist, inflate it. If it exists, check if it has been attached
        // to a parent, if yes remove it, then return the old view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_complete_profile, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //delete default OnNavigationClickListener for toolbar
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.complete_profile));

            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof DCLoginActivity) {
                        dismissKeyboard();
                        DCLoginActivity activity = (DCLoginActivity)getActivity();
                        activity.goToMainActivity();
                    }
                }
            });

            userAvatarImageView = rootView.findViewById(R.id.userAvatarImageView);
            userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAvatarImage();
                }
            });

            uploadAvatarButton = rootView.findViewById(R.id.uploadAvatarButton);
            uploadAvatarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAvatarImage();
                }
            });

            nickNameTextView = rootView.findViewById(R.id.nickNameTextView);
            emailTextView = rootView.findViewById(R.id.emailTextView);

            maskLayout = rootView.findViewById(R.id.maskLayout);
            // Being clickable lets the visible mask take taps, so the form below cannot be used
            // during a request.
            maskLayout.setClickable(true);

            TextView completeProfileButton = rootView.findViewById(R.id.completeButton);
            completeProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateProfile();
                }
            });

            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            apiClient = ApiClient.getInstance(getContext());
        } else {
            if (rootView.getParent() != null)
                ((ViewGroup)rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, true, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Until this delayed task runs, the navigation arrow has no listener, because onCreateView
        // cleared it; after 500 ms the arrow pops this fragment.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click can come after the fragment has left its activity, so
                            // popFragment is only called while still attached.
                            if (getActivity() != null)
                                popFragment();
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard each time the fragment stops, for example when the photo browser
        // replaces it.
        dismissKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained rootView must have no parent before the next onCreateView returns it. A
        // view that is already a child cannot be added to another container.
        if (rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    // Callback for DCPhotoBrowserListener
    //---------------------------------------------------------------------
    @Override
    public void onPhotoSelected(List<DCPictureModel> selectedPictures) {
        // Only a selection of exactly one picture is uploaded; an empty list or several pictures
        // are ignored.
        if (selectedPictures.size() == 1) {
            DCPictureModel model = selectedPictures.get(0);
            uploadUserAvatar(model);
        }
    }
    //---------------------------------------------------------------------


    // Private methods
    //-----------------------------------------------------------------
    private void selectAvatarImage() {
        dismissKeyboard();
        // Passing this as the listener makes the browser's result arrive in onPhotoSelected.
        DCPhotoBrowserFragment photoBrowserFragment = DCPhotoBrowserFragment.getInstance(
                null, 1, this);

        replaceFragment(photoBrowserFragment, true);
    }

    private void uploadUserAvatar(DCPictureModel pictureModel) {
        // A detached fragment starts no upload and leaves the mask untouched.
        if (getContext() == null)
            return;
        maskLayout.setVisibility(View.VISIBLE);
        Log.d(TAG, "Start upload a user avatar.");
        // Uploads the file at the picture's local path; the response carries the member with the
        // new avatar URL.
        apiClientLegacyV2.uploadUserAvatar(pictureModel.getPath(), new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel responseObject) {
                // The response can arrive after the fragment has left the login activity; views
                // are touched only while it is still hosted there.
                if (getContext() == null || !(getContext() instanceof DCLoginActivity))
                    return;
                maskLayout.setVisibility(View.GONE);
                userAvatarUrl = responseObject.getAvatarUrl();

                //Set Avatar
                int imageSize = getResources().getDimensionPixelSize(R.dimen.size_72);
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(36)
                        .oval(false)
                        .build();

                // A response without an avatar URL leaves the old picture on screen but nulls
                // userAvatarUrl, so a later profile update sends no avatar.
                if (userAvatarUrl != null) {
                    Picasso.get().load(DCUtils.getResizedImageUrl(userAvatarUrl, imageSize, imageSize, 100))
                            .resize(imageSize, imageSize)
                            .centerCrop()
                            .transform(transformation)
                            .into(userAvatarImageView);
                }

                Log.d(TAG, responseObject.toString());
            }

            @Override
            public void onFailure(String message) {
                if (getContext() == null || !(getContext() instanceof DCLoginActivity))
                    return;
                // Failure is only logged; the mask is lifted and the user can retry by picking
                // another photo.
                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, message);
                Log.e(TAG, message);
            }
        });
    }

    private void updateProfile() {
        dismissKeyboard();

        // Nickname is required: a null or empty value shows the field error and sends nothing,
        // while email is optional.
        if (nickNameTextView.getText() == null) {
            nickNameTextView.setError(getString(R.string.error_field_required));
            return;
        }

        String nickName = nickNameTextView.getText().toString();
        if (nickName.isEmpty()) {
            nickNameTextView.setError(getString(R.string.error_field_required));
            return;
        }

        // Blank email becomes "" rather than null; for example, an empty field sends nickname
        // "Ann" with email "".
        String email = (emailTextView.getText() != null && !emailTextView.getText().toString().isEmpty()) ? emailTextView.getText().toString() : "";
        maskLayout.setVisibility(View.VISIBLE);
        apiClientLegacyV2.updatePersonalInformation(nickName, email, userAvatarUrl, new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel responseObject) {
                // Same guard as the upload callbacks, but checked on getActivity, since the
                // activity is used to navigate.
                if (getActivity() == null || !(getActivity() instanceof DCLoginActivity))
                    return;
                maskLayout.setVisibility(View.GONE);
                // A null response hides the mask but keeps the user on this screen.
                if (responseObject != null) {
                    // The member is stored before leaving, so the main activity can read the
                    // updated profile.
                    DCPreferencesUtils.setMember(getContext(), responseObject);
                    dismissKeyboard();
                    DCLoginActivity activity = (DCLoginActivity)getActivity();
                    activity.goToMainActivity();
                }
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() == null || !(getActivity() instanceof DCLoginActivity))
                    return;
                // On failure the form stays filled in and only a log line records the message.
                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, message);
            }
        });
    }

    // dismiss keyboard
    void dismissKeyboard() {
        // Needs the fragment attached, because the context from getContext() is used directly to
        // reach the input method service.
        Context context = getContext();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both fields are required to exist; before onCreateView has bound them, nothing is
        // hidden.
        if (inputManager != null && emailTextView != null && nickNameTextView != null) {
            inputManager.hideSoftInputFromWindow(emailTextView.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(nickNameTextView.getWindowToken(), 0);
        }
    }
}
