/*
 * Shows the stored member's profile in editable fields, loads the list of country codes through a
 * reactive call, and sends the edited values to the profile-update endpoint. onCreate reads the
 * member from preferences. Only when one exists does it fill the fields, look up the country
 * spinner and wire the submit button; it then starts getCountryCodes. That result is kept in
 * regions and turned into the country spinner by setCountryCodes, whose selection listener writes
 * currentCountryCode. Submitting passes that code and the field values to editProfile, which on
 * HTTP 200 stores the returned member and opens MainActivity.
 */
package asia.diningcity.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.ApiInterface;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {
    public static final String TAG = EditProfileActivity.class.getSimpleName();

    RelativeLayout toolbarLayout;
    Toolbar toolbar;
    /**
     * May be null. When it is, no field is filled, the submit button gets no listener, and
     * setCountryCodes returns early.
     */
    DCMemberModel member;
    ApiInterface apiServiceDcV2;
    Spinner editProfileCountryCodeSpinner;
    /**
     * Kept in the same order as countryNameCodes, so a spinner position is also an index into this
     * list.
     */
    List<DCCountryCodeModel> regions;
    ApiClientRx apiClientRx;
    /**
     * Holds the country-code subscription so onStop can dispose it if the response has not arrived
     * yet.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Null until the country spinner reports a selection, and submitted as is. It stays null if
     * the code list fails to load.
     */
    String currentCountryCode;
    ArrayList<String> countryNameCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        member = DCPreferencesUtils.getMember(findRootActivity());
        // Two clients are used: the Retrofit service here for the profile update, and the Rx
        // client below for the country codes.
        apiServiceDcV2 = ApiClientLegacyV2.getInstance(this).getClient().create(ApiInterface.class);
        apiClientRx = ApiClientRx.getInstance(this);

        TextView editProfileNickName = (TextView) findViewById(R.id.editProfileNickName);
        TextView editProfileLastName = (TextView) findViewById(R.id.editProfileLastName);
        TextView editProfileFirstName = (TextView) findViewById(R.id.editProfileFirstName);
        TextView editProfileEmail = (TextView) findViewById(R.id.editProfileEmail);
        TextView editProfileMobile = (TextView) findViewById(R.id.editProfileMobile);
        TextView firstNameLabel = (TextView) findViewById(R.id.editProfileFirstNameLabel);
        TextView lastNameLabel = (TextView) findViewById(R.id.editProfileLastNameLabel);

        // For any language other than English, the two label views swap texts. The values written
        // into the name fields stay the same.
        if (DCPreferencesUtils.getLanguage(this).equals(DCLocaleLanguageType.english)) {
            firstNameLabel.setText(R.string.first_name);
            lastNameLabel.setText(R.string.last_name);
        } else {
            firstNameLabel.setText(R.string.last_name);
            lastNameLabel.setText(R.string.first_name);
        }

        if (member != null) {
            if (member.getNickname() != null) {
                editProfileNickName.setText(member.getNickname());
            }

            if (member.getLastName() != null) {
                editProfileLastName.setText(member.getLastName());
            }

            if (member.getFirstName() != null) {
                editProfileFirstName.setText(member.getFirstName());
            }

            if (member.getEmail() != null) {
                editProfileEmail.setText(member.getEmail());
            }

            if (member.getMobile() != null) {
                editProfileMobile.setText(member.getMobile());
            }

            final Spinner editProfileGenderSpinner = (Spinner) findViewById(R.id.editProfileGenderSpinner);
            // Only a gender equal to "male", ignoring case, moves the selection to position 1. Any
            // other value, or null, leaves the spinner at its layout default.
            if (member.getGender() != null) {
                if ("male".equalsIgnoreCase(member.getGender())) {
                    editProfileGenderSpinner.setSelection(1);
                }
            }

            // This spinner is looked up only when member is non-null. setCountryCodes also returns
            // on a null member, so the spinner is never used unassigned.
            editProfileCountryCodeSpinner = (Spinner) findViewById(R.id.editProfileCountryCodeSpinner);

            TextView editProfileSubmit = (TextView) findViewById(R.id.editProfileSubmit);
            editProfileSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                String nickName = String.valueOf(editProfileNickName.getText());
                String lastName = String.valueOf(editProfileLastName.getText());
                String firstName = String.valueOf(editProfileFirstName.getText());
                String email = String.valueOf(editProfileEmail.getText());
                String mobile = String.valueOf(editProfileMobile.getText());
                // Any selected text other than the gender_male string is sent as "female".
                String selectedItem = String.valueOf(editProfileGenderSpinner.getSelectedItem());
                String updatedGender;
                if (selectedItem.equals(getString(R.string.gender_male))) {
                    updatedGender = "male";
                } else {
                    updatedGender = "female";
                }

                // currentCountryCode may still be null here if the country list has not been
                // loaded or selected yet.
                editProfile(nickName, lastName, firstName, email, mobile, updatedGender, currentCountryCode);
                }
            });
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setTitle(getString(R.string.edit_profile));

        // Runs even with no member. The result is then dropped by setCountryCodes.
        getCountryCodes();
        // Assigned last in onCreate. onResume runs after onCreate, so toolbarLayout is set before
        // its params are read.
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbarLayout);
    }

    @Override
    public void onResume() {
        super.onResume();

        applyStatusBarStyle(R.color.colorBackground, true);

        int statusBarHeight = DCUtils.getStatusBarHeight(this);
        // The cast requires the toolbar layout's parent to be a LinearLayout. With a status bar 24
        // px tall, the layout is pushed down by 24 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarLayout.getLayoutParams();
        params.topMargin = statusBarHeight;
        toolbarLayout.setLayoutParams(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the pending subscription, but the container can still accept new ones,
        // unlike dispose().
        disposable.clear();
    }

    /**
     * The request runs on the IO scheduler and delivers on the main thread, so onNext can build
     * the spinner adapter directly.
     */
    void getCountryCodes() {
        DisposableObserver<List<DCCountryCodeModel>> observer = apiClientRx.getCountryCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCCountryCodeModel>>() {

                    @Override
                    public void onNext(List<DCCountryCodeModel> dcRegionModels) {
                        regions = dcRegionModels;
                        setCountryCodes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and only when they carry a message. The spinner
                        // then keeps no adapter, and currentCountryCode stays null.
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observer);
    }

    /**
     * Builds the spinner from regions and preselects the member's own country code when one of the
     * entries matches it.
     */
    void setCountryCodes() {
        if (regions == null || member == null) {
            return;
        }

        countryNameCodes = new ArrayList<>();

        // A value of -1 means no region matched the member's country code.
        int defaultIndex = -1;

        for (int index = 0; index < regions.size(); index++) {
            countryNameCodes.add(regions.get(index).getName());

            if (member.getCountryCode() != null) {
                // If several regions share the code, the last one wins. For example, with codes
                // "86", "1", "86" and a member code of "86", defaultIndex ends as 2.
                if (member.getCountryCode().equals(regions.get(index).getCountryCode())) {
                    defaultIndex = index;
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, countryNameCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editProfileCountryCodeSpinner.setAdapter(adapter);
        editProfileCountryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // The position maps straight back into regions because the adapter was built from
                // regions in the same order.
                currentCountryCode = regions.get(index).getCountryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With no match, the spinner keeps its first entry, and that initial selection is what
        // sets currentCountryCode.
        if (defaultIndex > -1) {
            editProfileCountryCodeSpinner.setSelection(defaultIndex);
        }
    }

    public void editProfile(String nickName, String lastName, String firstName, String email, String mobile, String updatedGender, String countryCode) {
        // member is non-null here, because only the submit listener calls this method and that
        // listener is attached only when a member exists.
        apiServiceDcV2.editProfile(member.getPrivateToken(), nickName, lastName, firstName, email, mobile, updatedGender, countryCode).enqueue(new Callback<DCMemberModelResponse>() {
            @Override
            public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {
                // The body is read before the status check and is only used on the 200 branch.
                DCMemberModelResponse apiMemberResponse = response.body();
                // Only an exact 200 counts as success. Any other status, including other 2xx
                // codes, goes to the error toast.
                if (response.code() == 200) {
                    if (findRootActivity() != null) {
                        // Replaces the stored member so later reads of preferences see the updated
                        // profile.
                        DCPreferencesUtils.setMember(findRootActivity(), apiMemberResponse.getMember());
                        Toast.makeText(EditProfileActivity.this, "Thank you. You're profile has been updated.", Toast.LENGTH_SHORT).show();
                        Intent mainIntent = new Intent(EditProfileActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                    }
                } else {
                    if (findRootActivity() != null) {
                        Log.d(TAG, response.message());
                        Toast.makeText(EditProfileActivity.this, "Oops. Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
                // Network failures are only logged; the user sees no toast.
                Log.e(TAG, t.toString());
            }
        });
    }
}
