/*
 * Shows a sponsors screen: createContentView inflates the layout once, wires up the toolbar and
 * finds the sponsors RecyclerView, and later calls reuse the cached view. onResume records a
 * screen view with MatomoTracker on every resume, hides the main tab bar, and tints the status bar
 * and toolbar from themeModel. onStart posts SponsorsToolbarRunnable to run 500 ms later. The
 * subscriptions container is cleared in onStop and rebuilt in onResume when it is null or
 * disposed.
 */
package asia.diningcity.android.fragments.events;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.CategoryAdapter;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCEventSponsorsFragment extends DCEventBaseFragment {

    public final String TAG = DCEventSponsorsFragment.class.getSimpleName();

    /**
     * Cached root view; inflation and view lookup happen only on the first createContentView.
     */
    public View rootView14;
    public Toolbar toolbar;
    public RecyclerView sponsorsList;

    /**
     * Raw list, set to a fresh empty ArrayList on first inflation.
     */
    public List sponsors;
    public CategoryAdapter sponsorsAdapter;

    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView14 == null) {

            // Inflate the layout for this fragment
            rootView14 = inflater.inflate(R.layout.fragment_event_sponsors, container, false);

            toolbar = rootView14.findViewById(R.id.toolbar);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null)
            {
                activity.setSupportActionBar(toolbar);

                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Any navigation listener is cleared here; onStart posts
                    // SponsorsToolbarRunnable to run 500 ms later.
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }

            sponsorsList = rootView14.findViewById(R.id.sponsorsList);

            sponsors = new ArrayList();

            DCRegionModel region = PreferenceUtils.getCurrentRegion(getContext());
            if (region != null) {
                region.getKeyword();
            }

            getContext();

        } else {

            // A reused view must leave its old parent before it is returned, because a View can
            // have only one parent.
            if (rootView14.getParent() != null) {
                ((ViewGroup) rootView14.getParent()).removeView(rootView14);
            }
        }

        return rootView14;
    }

    @Override
    public final void onLoadData() {
        getContext();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if ((rootView14 != null) && (rootView14.getParent() != null)){
            ((ViewGroup)rootView14.getParent()).removeView(rootView14);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Screen View
        MatomoTracker.getInstance().trackLabel("DCEventSponsorsFragment", AnalyticsEvent.screenEventSponsorsList.id());

        // Unlike clear() in onStop, disposal leaves the container unusable, so a new one is made
        // here; a null field is replaced as well.
        if (subscriptions == null || subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }

        hideMainTabBar();

        // Without a context or a theme, the status bar and toolbar are left unchanged.
        if (getContext() != null && themeModel != null) {

            try {

                if (themeModel.getAccentColor() != null) {

                    // A malformed accent string makes parseColor throw before any styling, and the
                    // catch logs it; the title colour is not set in either branch.
                    int color = Color.parseColor(themeModel.getAccentColor());
                    setStatusBarColor2(themeModel.getAccentColor(), false, false);

                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.setBackgroundColor(color);
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }

                } else {

                    // Without an accent colour the toolbar turns white and the icon is tinted
                    // accentColor.
                    setStatusBarColor2(R.color.white, false, false);

                    if (toolbar.getNavigationIcon() != null) {
                        toolbar.setBackgroundColor(getContext().getColor(R.color.white));
                        toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.accentColor), PorterDuff.Mode.SRC_ATOP);
                    }
                }

            } catch (Exception ex) {
                Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Handler mHandler = new Handler(Looper.getMainLooper());
        SponsorsToolbarRunnable toolbarSetup = new SponsorsToolbarRunnable(this);
        // Runs on the main looper 500 ms after each onStart.
        mHandler.postDelayed(toolbarSetup, 500);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (subscriptions != null && !subscriptions.isDisposed()) {
            // Disposes pending work but keeps the container for reuse.
            subscriptions.clear();
        }
    }
}
