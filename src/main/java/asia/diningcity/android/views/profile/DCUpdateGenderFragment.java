/*
 * Lets the user pick a gender from a spinner and save it to the profile through
 * DCUpdateGenderViewModel, which is built from the DCAuthRepository passed to newInstance.
 * onCreateView inflates the layout and looks up the views. onViewCreated creates the view model,
 * observes its UI state and wires the listeners, and bindData redraws the screen for each state.
 * Choices from the spinner, the delete icon and the save button reach the view model as setGender
 * or updateProfile calls. Results come back only as UI states, and a success state closes the
 * fragment.
 */
package asia.diningcity.android.views.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateGenderUiState;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateGenderUiStateType;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateGenderViewModel;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateGenderViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCUpdateGenderFragment extends DCBaseFragment{
    /**
     * Set only through newInstance and handed to the view model factory in onViewCreated.
     */
    private DCAuthRepository repository;
    private View rootView;
    private Toolbar toolbar;
    @SuppressWarnings({"FieldCanBeLocal"}) private CFTextView titleTextView;
    @SuppressWarnings({"FieldCanBeLocal"}) private LinearLayout genderLayout;
    @SuppressWarnings({"FieldCanBeLocal"}) private CFTextView genderTextView;
    @SuppressWarnings({"FieldCanBeLocal"}) private ImageView deleteGenderImageView;
    @SuppressWarnings({"FieldCanBeLocal"}) private Spinner genderSpinner;
    @SuppressWarnings("FieldCanBeLocal") private CFTextView errorMessageTextView;
    @SuppressWarnings("FieldCanBeLocal") private CardView saveButtonCardView;
    @SuppressWarnings("FieldCanBeLocal") private CFTextView saveButtonTextView;
    @SuppressWarnings("FieldCanBeLocal") private LottieAnimationView saveButtonAnimationView;

    private DCUpdateGenderViewModel viewModel;
    /**
     * Created here and replaced by setupRx only when it is null or disposed. This screen adds no
     * subscriptions to it, and onDestroyView clears it.
     */
    @SuppressWarnings("FieldCanBeLocal") private CompositeDisposable disposable = new CompositeDisposable();

    // The spinner fires a selection on setup; only later selections come from the user
    private int genderClickCount = 0;

    /**
     * The repository is stored on the instance itself rather than in fragment arguments, so it is
     * ready when onViewCreated builds the view model.
     */
    public static DCUpdateGenderFragment newInstance(DCAuthRepository repository) {
        DCUpdateGenderFragment fragment = new DCUpdateGenderFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_gender, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        ((DCBaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation listener is cleared here and attached only by the delayed runnable in
        // onStart, so taps on the up arrow do nothing until then.
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        titleTextView = rootView.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.gender);
        genderLayout = rootView.findViewById(R.id.genderLayout);
        genderTextView = rootView.findViewById(R.id.genderTextView);
        deleteGenderImageView = rootView.findViewById(R.id.deleteGenderImageView);
        genderSpinner = rootView.findViewById(R.id.genderSpinner);
        errorMessageTextView = rootView.findViewById(R.id.errorMessageTextView);
        saveButtonCardView = rootView.findViewById(R.id.saveButtonCardView);
        saveButtonTextView = rootView.findViewById(R.id.saveButtonTextView);
        saveButtonAnimationView = rootView.findViewById(R.id.saveButtonAnimationView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so the provider returns the same instance
        // while the fragment lives. The factory needs the repository to build it.
        viewModel = new ViewModelProvider(this, new DCUpdateGenderViewModelFactory(repository)).get(DCUpdateGenderViewModel.class);
        // Observed with the view lifecycle, so states arrive only while the view exists. Null
        // states are dropped before bindData.
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCUpdateGenderUiState>() {
            @Override
            public void onChanged(DCUpdateGenderUiState dcUpdateGenderUiState) {
                if(dcUpdateGenderUiState == null){return;}
                bindData(dcUpdateGenderUiState);
            }
        });

        // Wired after the view model exists because each handler forwards to it.
        bindActions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attaches the up-arrow handler 500 ms after each start. getActivity is checked at tap
        // time, so popFragment runs only while the fragment is attached.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(toolbar != null) {
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(getActivity() != null) {
                                        popFragment();
                                    }
                                }
                            });
                        }
                    }
                }, 500);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so each return to this screen is reported as a new screen view.
        DCMatomoRepository.getRepository().trackScreen("DCUpdateGenderFragment", DCEventNameType.screenGender.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenGender.id());

        setStatusBarColor(R.color.colorBackground, true, false);
        // clear() in onDestroyView leaves the composite usable, so this usually keeps the existing
        // one.
        setupRx();
    }

    @Override
    public void onDestroyView(){
        // Cleared before super so subscriptions stop before the view is torn down. clear, unlike
        // dispose, leaves the composite reusable.
        if(disposable != null && !disposable.isDisposed()) {disposable.clear();}
        super.onDestroyView();

        // rootView is held in a field, so it is detached from any parent that still holds it.
        if(rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void setupRx(){
        if(disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    private void bindActions(){
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The counter starts at 0. The spinner's setup call raises it to 1 and is ignored,
                // and the user's first pick raises it to 2 and is handled, as is each later pick.
                if(++genderClickCount > 1) {
                    // The item label is compared with localized strings: the gender_male text maps
                    // to "male", the gender_female text to "female", and any other item to an
                    // empty string.
                    final String genderString = String.valueOf(genderSpinner.getSelectedItem());
                    genderTextView.setText(genderString);

                    String gender;
                    if(genderString.equals(getString(R.string.gender_male))) {
                        gender = "male";
                    }
                    else if(genderString.equals(getString(R.string.gender_female))) {
                        gender = "female";
                    }
                    else {
                        gender = "";
                    }

                    if(viewModel == null) return;
                    viewModel.setGender(gender);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {Log.d("TAG", parent.toString());}
        });

        deleteGenderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewModel == null) return;
                // Clearing sends null, which differs from picking an unmatched spinner item, which
                // sends an empty string.
                viewModel.setGender(null);
            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the spinner's selection list.
                genderSpinner.performClick();
            }
        });

        saveButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewModel == null) return;
                // Saves whatever gender the view model currently holds. Progress and the result
                // come back as updating, success or error states.
                viewModel.updateProfile();
            }
        });
    }

    /**
     * A state missing its type or its data is ignored completely, so no view changes for it.
     */
    private void bindData(DCUpdateGenderUiState data){
        DCUpdateGenderUiStateType uiStateType = data.getUiStateType();
        DCUpdateAccountModel uiData = data.getUiData();
        if(uiStateType == null || uiData == null) return;

        switch (uiStateType){
            // Resets the form: save is enabled, the loading animation is hidden, there is no error
            // and no delete icon, and the gender label is empty.
            case start:
                saveButtonCardView.setAlpha(1.0f);
                saveButtonCardView.setEnabled(true);
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                errorMessageTextView.setVisibility(View.GONE);
                deleteGenderImageView.setVisibility(View.GONE);
                genderTextView.setText(null);
                break;
            // Disables the row that opens the spinner and swaps the save label for the loading
            // animation while the request runs.
            case updating:
                genderLayout.setEnabled(false);
                saveButtonTextView.setVisibility(View.INVISIBLE);
                saveButtonAnimationView.setVisibility(View.VISIBLE);
                break;
            case success:
                genderSpinner.setEnabled(true);
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                // Closes the screen once the update succeeds.
                popFragment();
                break;
            case error:
                genderLayout.setEnabled(true);
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                // A null or empty message hides the error view instead of showing a blank line.
                if(uiData.getError() != null && !uiData.getError().isEmpty()) {
                    errorMessageTextView.setText(uiData.getError());
                    errorMessageTextView.setVisibility(View.VISIBLE);
                }
                else {
                    errorMessageTextView.setVisibility(View.GONE);
                }
                break;
            case dataReady:
                // Matching ignores case, so "Male" selects index 0 and "FEMALE" selects index 1.
                // Any other non-empty value leaves both the spinner and the label unchanged.
                if(uiData.getGender() != null && !uiData.getGender().isEmpty()) {
                    if ("male".equalsIgnoreCase(uiData.getGender())) {
                        genderSpinner.setSelection(0);
                        genderTextView.setText(R.string.gender_male);
                    }
                    else if ("female".equalsIgnoreCase(uiData.getGender())) {
                        genderSpinner.setSelection(1);
                        genderTextView.setText(R.string.gender_female);
                    }
                }
                saveButtonCardView.setAlpha(1.0f);
                saveButtonCardView.setEnabled(true);
                errorMessageTextView.setVisibility(View.GONE);
                // The delete icon appears whenever data is ready, even when no gender matched.
                deleteGenderImageView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void bindLiveData(){

    }
}
