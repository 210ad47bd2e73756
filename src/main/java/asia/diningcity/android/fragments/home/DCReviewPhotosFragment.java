/*
 * Shows review photos in a full-screen pager together with the reviewer's nickname and the review
 * date. newInstance stores the photos, start index, nickname and date in fields, and the cached
 * view reads them once when it is created. onLoadData then builds or refreshes the pager adapter
 * and jumps to the start index. On start, ReviewPhotosToolbarRunnable is posted with a 500 ms
 * delay. On resume, the screen is reported through MatomoTracker and the status bar colour is set.
 */
package asia.diningcity.android.fragments.home;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.enums.AnalyticsEvent;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.FullPhotosPagerAdapter;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.List;

public class DCReviewPhotosFragment extends DCBaseFragment {
    public View rootView;
    public TextView amountView;
    public DCViewPager viewPager;
    public TextView authorView;
    public TextView textView;
    public TextView nameView;
    public TextView personView;
    public Toolbar toolbar;
    public FullPhotosPagerAdapter adapter;
    public List photos;
    /**
     * newInstance sets both fields to the same value. onLoadData uses startIndex as the page to
     * select.
     */
    public Integer startIndex = 0;
    public Integer currentIndex = 0;
    public String nickName;
    public String date;

    /**
     * The values are set directly on fields rather than in an arguments Bundle. An instance that
     * the framework recreates through the empty constructor would have photos null, and onLoadData
     * would then return early.
     */
    public static DCReviewPhotosFragment newInstance (List photos, Integer startIndex, String nickName, String date) {
        DCReviewPhotosFragment fragment = new DCReviewPhotosFragment();
        fragment.photos = photos;
        fragment.startIndex = startIndex;
        fragment.currentIndex = startIndex;
        fragment.nickName = nickName;
        fragment.date = date;
        return fragment;
    }

    @Override
    public View createContentView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(asia.diningcity.android.R.layout.fragment_review_photos, container, false);

            viewPager = rootView.findViewById(asia.diningcity.android.R.id.photosViewPager);
            amountView = rootView.findViewById(R.id.photoCountTextView);
            textView = rootView.findViewById(R.id.menuDescriptionTextView);
            nameView = rootView.findViewById(R.id.menuNameTextView);
            personView = rootView.findViewById(R.id.reviewerNameTextView);
            // authorView is bound to the date text view and receives the date further down.
            authorView = rootView.findViewById(asia.diningcity.android.R.id.dateTextView);
            toolbar = rootView.findViewById(R.id.toolbar);

            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");

            // Relies on the up arrow enabled just above, because getNavigationIcon must return a
            // drawable to be tinted white.
            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


            RelativeLayout trayView = rootView.findViewById(R.id.toolbarLayout);
            ((LinearLayout.LayoutParams) trayView.getLayoutParams()).topMargin = AppUtils.getStatusBarHeight(getActivity());

            // A null nickname hides the reviewer line. An empty string still shows it, with no
            // text.
            if (nickName != null) {
                personView.setText(nickName);
                personView.setVisibility(View.VISIBLE);
            }
            else {
                personView.setVisibility(View.GONE);
            }

            // A null date leaves the text from the layout.
            if (date != null) {
                authorView.setText(date);
            }


            DiningCityRestClient.getInstance(getContext());

            onLoadData();


        }
        else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onLoadData() {

        // With a null or empty list, no adapter is set and the pager stays empty.
        if (photos == null || photos.size() == 0) return;
        if (adapter == null) {
            adapter = new FullPhotosPagerAdapter(getContext(), photos, false, null);
            viewPager.setAdapter(adapter);
        }
        else {
            // This path refreshes the adapter when onLoadData runs again after one was already
            // created.
            adapter.photos = photos;
            adapter.hasFooter = Boolean.FALSE;
            adapter.notifyDataSetChanged();
        }

        // A new ReviewPhotosPageListener is passed to b() on every onLoadData call, refreshes
        // included.
        viewPager.b(new ReviewPhotosPageListener(this));
        // startIndex, not currentIndex, is used here, so a reload goes back to the photo first
        // opened. The index needs to be within the photos list.
        viewPager.setCurrentItem(startIndex);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ReviewPhotosToolbarRunnable(this), 500);
    }

    @Override
    public void onResume() {
        super.onResume();

        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenReviewPhoto = AnalyticsEvent.screenReviewPhoto;
        AdapterUtils.applyId(screenReviewPhoto, tracker, "DCReviewPhotosFragment")
                .trackScreen(screenReviewPhoto.id());
        setStatusBarColor2(0, false, false);
    }
}
