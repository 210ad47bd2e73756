/*
 * Shows the become-VIP screen: a toolbar with an up arrow and two option rows, with
 * VipReviewClickListener on the first and DealsDeepLinkClickListener on the second. The view is
 * built once in createContentView and kept in rootView; later calls detach it from its old parent
 * and return it again. Both view models come from the activity's ViewModelProvider, so other
 * fragments of the same activity share the same instances. onStart schedules
 * BecomeVipToolbarSetupRunnable 500 ms later on the main thread.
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

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCNavigationViewModel;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

public class DCBecomeVIPFragment extends DCBaseFragment {

    public View rootView;
    public ValueViewModel valueViewModel;
    public DCNavigationViewModel navigationViewModel;
    public Toolbar toolbar;
    public BaseActivity activity;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_become_vip, container, false);
            this.toolbar = this.rootView.findViewById(R.id.toolbar);
            this.activity = (BaseActivity) this.getActivity();
            // The host must be a BaseActivity for this cast. Toolbar setup is skipped when there
            // is no activity or no support action bar.
            if (this.activity != null) {
                this.activity.setSupportActionBar(this.toolbar);
                if (this.activity.getSupportActionBar() != null) {
                    this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    this.toolbar.setNavigationOnClickListener(null);
                    // The title is blanked, and the navigation icon is tinted black with SRC_ATOP,
                    // which keeps the icon's shape but replaces its colour.
                    this.toolbar.setTitle("");

                    if (this.getContext() != null && this.toolbar.getNavigationIcon() != null) {
                        this.toolbar.getNavigationIcon().setColorFilter(this.getContext().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            ((LinearLayout)this.rootView.findViewById(R.id.method1Layout)).setOnClickListener(new VipReviewClickListener(this));
            ((LinearLayout)this.rootView.findViewById(R.id.method2Layout)).setOnClickListener(new DealsDeepLinkClickListener(this));

            // Both models are scoped to the activity rather than this fragment, so their values
            // outlive this screen.
            this.navigationViewModel = new ViewModelProvider(this.getActivity()).get(DCNavigationViewModel.class);
            this.valueViewModel = new ViewModelProvider(this.getActivity()).get(ValueViewModel.class);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the kept rootView be reused by the next createContentView.
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The runnable is posted to the main looper and runs 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new BecomeVipToolbarSetupRunnable(this), 500);
    }
}
