/*
 * Lists the saved draft reviews. createContentView inflates the layout once and keeps it, and
 * every call registers the observer on the activity-scoped ValueViewModel using the current view's
 * lifecycle. onStart posts DraftsToolbarSetter half a second later, and each onResume reloads the
 * drafts from PreferenceUtils and either builds the adapter and list layout or hands the existing
 * adapter the new list.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.me.DraftReviewsAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class DCDraftsFragment extends DCBaseFragment {
    public DraftReviewsAdapter adapter;
    public List drafts;
    public RecyclerView recyclerView;
    public View rootView;
    public Toolbar toolbar;
    public TextView titleView;
    public Observer viewModelObserver;
    public ValueViewModel viewModel;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Layout, toolbar and view model are set up only when no view is kept; a kept view is
        // detached from its old parent so it can be attached again.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_drafts, viewGroup, false);
            RelativeLayout contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.contentView);
            this.toolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(this.toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation listener is left null here; onStart schedules DraftsToolbarSetter 500
            // ms later.
            this.toolbar.setNavigationOnClickListener(null);
            this.toolbar.setTitle("");
            this.titleView = (TextView) this.rootView.findViewById(R.id.titleView);
            this.titleView.setText(getString(R.string.drafts));
            this.titleView.setTextColor(getContext().getColor(R.color.colorLight));
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
            this.viewModelObserver = new DraftReviewObserver(this);
            // Scoping the provider to the activity gives this fragment the same ValueViewModel
            // instance as other code using that activity's provider.
            this.viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // This runs on reuse too: each new view lifecycle needs its own registration, and LiveData
        // drops observers whose lifecycle owner is destroyed.
        this.viewModel.liveData.observe(getViewLifecycleOwner(), this.viewModelObserver);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(new DraftsToolbarSetter(this), 500);
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideMainTabBar();
        setStatusBarColor2(R.color.colorStatusBar, true, false);
        this.drafts = PreferenceUtils.getDraftReviews(getContext());
        // A missing stored list becomes empty, so the adapter never receives null keys.
        if (this.drafts == null) {
            this.drafts = new ArrayList();
        }
        // The adapter and layout manager are created on the first resume only; on later resumes
        // the same adapter gets the freshly loaded list and redraws all rows.
        if (this.adapter == null) {
            Context context = getContext();
            List list = this.drafts;
            this.adapter = new DraftReviewsAdapter();
            this.adapter.context = context;
            this.adapter.keys = list;
            this.adapter.listener = new DraftsAdapterCallback(this);
            this.adapter.inflater = LayoutInflater.from(context);
            getContext();
            LinearLayoutManager dCLinearLayoutManager = new DCLinearLayoutManager();
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            dCLinearLayoutManager.setOrientation(1);
            this.recyclerView.setLayoutManager(dCLinearLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.keys = this.drafts;
            this.adapter.notifyDataSetChanged();
        }
    }
}
