/*
 * Shows one reservation appeal and lets the user write a new one. createContentView inflates and
 * caches the view, builds an empty pending appeal, and fetches the stored appeal when appealId is
 * set. bindAppeal then fills the views: an appeal with an id above 0 is shown read-only with its
 * status reason, while an appeal with id 0 is editable and accepts a photo. The photos live in the
 * pictures list, which the picker callbacks replace or trim, and refreshPhotoList pushes it into a
 * horizontal PhotoPickerAdapter. The result LiveData is observed for each view lifecycle and
 * unregistered in onDestroyView.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.PhotoPickerAdapter;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCAppealModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.ValueViewModel;

import callbacks.PhotoPickerListener;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class DCAppealFragment extends DCBaseFragment implements PhotoPickerAdapter.PickerListener, PhotoPickerListener {

    public final String TAG = "DCAppealFragment";

    public View rootView;
    public Toolbar toolbar;
    public CFTextView statusText;
    public CFTextView reasonText;
    public CFTextView hintText;
    public CFEditText descriptionEditText;
    public CFTextView uploadHintText;
    public RecyclerView photoList;
    public CFTextView submitButton;
    public LottieAnimationView loadingAnimation;

    /**
     * Optional id to fetch; when it is null, onLoadData does nothing and the fragment stays on the
     * blank pending appeal.
     */
    public Integer appealId;
    public DCAppealModel appeal;
    public String reservationName;

    public ValueViewModel viewModel;
    public Observer resultObserver;

    public DiningCityRestClient restService;

    /**
     * Holds the appeal's photos; every path except onPhotosSelected keeps at most one picture by
     * clearing the list before adding.
     */
    public ArrayList pictures;
    public PhotoPickerAdapter photoAdapter;

    /**
     * Disabled submit is shown at half opacity; it starts disabled when the view is first built.
     */
    public final void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
        }
    }

    /**
     * Returns early when detached, because the adapter setup needs a context.
     */
    public final void refreshPhotoList() {
        if (getContext() == null) {
            return;
        }

        // The first call builds the horizontal list and adapter; later calls reuse the adapter and
        // only update its data.
        if (photoAdapter == null) {
            RecyclerView.LayoutManager mPhotoLayoutManager = new DCLinearLayoutManager();
            ((LinearLayoutManager) mPhotoLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            photoList.setLayoutManager(mPhotoLayoutManager);
            PhotoPickerAdapter adapter = new PhotoPickerAdapter();
            adapter.itemWidth = 0;
            adapter.itemHeight = 0;
            adapter.appealable = false;
            // Photos can be edited only while the appeal is new, with an id of 0; a stored
            // appeal's photo is display-only.
            adapter.setup(getContext(), PhotoPickerAdapter.PickerMode.appeal, pictures, appeal.getId() == 0, this);
            photoAdapter = adapter;
            photoList.setAdapter(photoAdapter);

        } else {
            photoAdapter.appealable = appeal.getId() == 0;
            // The list reference is reassigned here, not just refreshed, because onPhotosSelected
            // replaces the fragment's list with a new object.
            photoAdapter.pictures = pictures;
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs appeal to be set, and refreshPhotoList needs the views from createContentView, so it
     * must run after that.
     */
    public final void bindAppeal() {
        if (appeal == null) {
            return;
        }

        // status & reason
        if (appeal.getId() > 0) {
            // A stored appeal cannot be resubmitted, so Submit and the hints are hidden and the
            // status reason is shown.
            submitButton.setVisibility(View.GONE);
            reasonText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);
            uploadHintText.setVisibility(View.GONE);

        } else {
            reasonText.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            uploadHintText.setVisibility(View.VISIBLE);
        }

        if (appeal.getStatusHumanize() != null) {
            statusText.setText(appeal.getStatusHumanize());
        } else {
            statusText.setText(R.string.appeal_status_pending);
        }

        if (appeal.getDescription() != null) {
            descriptionEditText.setText(appeal.getDescription());
        }

        // The description can be edited only for a new appeal.
        if (appeal.getId() > 0) {
            descriptionEditText.setEnabled(false);

            if (appeal.getStatus() != null) {
                // Status is compared in lower case, so "FAIL" matches too; an unknown status, or
                // "fail" with no reason, leaves the reason text unchanged.
                switch (appeal.getStatus().toLowerCase()) {
                case "wait":
                    reasonText.setText(getString(R.string.appeal_reason_wait));
                    break;
                case "success":
                    reasonText.setText(getString(R.string.appeal_reason_success));
                    break;
                case "fail":
                    if (appeal.getReason() != null) {
                        // The fail text is the localized prefix with the server's reason appended
                        // directly.
                        reasonText.setText(getString(R.string.appeal_reason_fail)+appeal.getReason());
                    }
                    break;
                }
            }

        } else {
            descriptionEditText.setEnabled(true);

            // A new appeal's hint is formatted with the reservation name, which may be null if no
            // one set it.
            hintText.setText(String.format(getString(R.string.appeal_photo_support), reservationName));
        }
        // A watcher and a focus listener are added on each call to bindAppeal.
        descriptionEditText.addTextChangedListener(new AppealTextWatcher(this));
        descriptionEditText.setOnFocusChangeListener(new AppealFocusListener(this));

        // photos
        if (appeal.getImage() != null) {
            DCPictureModel picture = new DCPictureModel();
            picture.setImageUrl(appeal.getImage());
            // A stored image replaces any local pictures, so the list shows exactly the appeal's
            // photo.
            pictures.clear();
            pictures.add(picture);
        }
        refreshPhotoList();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Everything below runs only on the first creation; later calls reuse the cached view and
        // detach it from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_appeal, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar title is cleared because the title is shown in the layout's own
            // title_text view.
            toolbar.setNavigationOnClickListener(new AppealBackClickListener(this));
            toolbar.setTitle(null);

            ((CFTextView) rootView.findViewById(R.id.title_text)).setText(R.string.appeal_title);

            statusText = rootView.findViewById(R.id.status_text);
            reasonText = rootView.findViewById(R.id.reason_text);

            CFTextView descriptionLabel = rootView.findViewById(R.id.description_label);
            hintText = rootView.findViewById(R.id.hint_text);
            descriptionEditText = rootView.findViewById(R.id.description_edit_text);

            uploadHintText = rootView.findViewById(R.id.upload_hint_text);
            photoList = rootView.findViewById(R.id.photo_list);

            submitButton = rootView.findViewById(R.id.submit_button);
            loadingAnimation =  rootView.findViewById(R.id.loading_animation);

            loadingAnimation.setVisibility(View.GONE);
            setSubmitEnabled(false);

            // The list, REST client and placeholder appeal must exist before onLoadData runs,
            // because the fetch callback and bindAppeal use them.
            this.pictures = new ArrayList<>();

            // The ViewModel is scoped to the activity, so results posted by other screens of the
            // same activity reach this observer.
            viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            resultObserver = new AppealResultObserver(this);

            this.restService = DiningCityRestClient.getInstance(this.getContext());

            this.appeal = new DCAppealModel();
            this.appeal.setStatus(getString(R.string.appeal_status_pending));
            onLoadData();
            submitButton.setOnClickListener(new AppealSubmitClickListener(this));

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Registers on both fresh and reused views, because each new view lifecycle needs its own
        // registration; onDestroyView removes it again.
        viewModel.liveData.observe(getViewLifecycleOwner(), resultObserver);

        return rootView;
    }

    @Override
    public void onPhotoSelected(DCPictureModel picture) {
        // A picture with neither a local path nor a URL cannot be shown, so it is ignored.
        if (picture.getPath() == null && picture.getImageUrl() == null) {
            return;
        }

        pictures.clear();
        pictures.add(picture);
        refreshPhotoList();
    }

    @Override
    public void onPhotoAppealed(DCPictureModel picture) {
        // Both arguments are checked for null; removing a picture that is not in the list still
        // refreshes the list.
        if (pictures != null && picture != null) {
            pictures.remove(picture);
            refreshPhotoList();
        }
    }

    @Override
    public void onLoadData() {
        // Fetches asynchronously; AppealCallback receives the result.
        if (appealId != null) {
            restService.fetchAppeal(appealId, new AppealCallback(this));
        }
    }

    @Override
    public void onPickerClosed() {
        // Opens the photo browser with the current pictures, passing this fragment as its
        // listener.
        replaceFragment(DCPhotoBrowserFragment.newInstance(pictures, 1, this), null, false);
    }

    @Override
    public void onPhotosSelected(ArrayList pictures) {
        // Takes over the caller's list instead of copying it, so later changes by the caller show
        // up here.
        this.pictures = (ArrayList<DCPictureModel>) pictures;
        refreshPhotoList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field is checked because the view may be destroyed before createContentView
        // finished assigning them.
        if (viewModel != null && viewModel.liveData != null && resultObserver != null) {
            viewModel.liveData.removeObserver(resultObserver);
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

}
