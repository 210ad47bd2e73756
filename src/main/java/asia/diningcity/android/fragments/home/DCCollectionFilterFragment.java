/*
 * Shows a filter bottom sheet whose view and list adapter are built once, kept in fields, and
 * reused each time the sheet is shown again. onCreateDialog attaches a show listener to the
 * dialog. onCreateView inflates the layout on the first call, wires the close and apply click
 * listeners, and hides the section and second lists on every call. It then attaches a vertical
 * filter list to a PhotoGridAdapter, or refreshes the existing adapter. onDestroyView detaches the
 * cached root from its parent so the next onCreateView can add it to a new container.
 */
package asia.diningcity.android.fragments.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.PhotoGridAdapter;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DCCollectionFilterFragment extends DCPureBottomSheetDialogFragment {

    public View rootView;
    public BottomSheetBehavior behavior;
    public CFTextView sectionTitleView;
    public RecyclerView sectionList;
    public CFTextView secondTitleView;
    public RecyclerView secondList;
    public RecyclerView filterList;

    public CardView applyCard;
    public PhotoGridAdapter filterAdapter;

    public Boolean showApply = true;

    public DCCollectionFilterFragment() {
        new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast assumes the parent class builds a BottomSheetDialog; any other dialog type
        // would throw ClassCastException here.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new CollectionFilterShowListener(this));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates and looks up the views; later calls reuse rootView, so the
        // listeners and view fields are set only once per fragment instance.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_collection_list_filter, container, false);
            ImageView closeButton = rootView.findViewById(R.id.close_button);
            closeButton.setOnClickListener(new FilterCloseClickListener(this));

            NestedScrollView nestedScrollView = rootView.findViewById(R.id.bottomSheetContainer);
            LinearLayout sectionListContainer = rootView.findViewById(R.id.sectionListContainer);
            sectionTitleView = rootView.findViewById(R.id.sectionTitle);
            sectionList = rootView.findViewById(R.id.sectionList);
            secondTitleView = rootView.findViewById(R.id.secondTitle);
            secondList = rootView.findViewById(R.id.secondList);
            CFTextView thirdTitleView = rootView.findViewById(R.id.thirdTitle);
            filterList = rootView.findViewById(R.id.filterList);
            applyCard = rootView.findViewById(R.id.applyButtonCard);
            applyCard.setOnClickListener(new CollectionFilterClickListener(this));
        } else {
            // Do not re-inflate view; tags HAVE ALREADY BEEN Inflated.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // These four views are hidden on every call, including reuse, so only the filter list and
        // apply card can show.
        secondTitleView.setVisibility(View.GONE);
        secondList.setVisibility(View.GONE);
        sectionTitleView.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);

        // The adapter and layout manager are attached once; on reuse the list already has them, so
        // the existing adapter is only told to redraw.
        if(filterAdapter == null) { // Not there yet
            Context context = getContext();
            new FilterDialogCallback(this);
            filterAdapter = new PhotoGridAdapter(); // setting adapter
            filterAdapter.context = context;
            context.getResources().getDimensionPixelSize(R.dimen.dimen_icon_size);

            LinearLayoutManager filterListLayout = new LinearLayoutManager(getContext());
            filterListLayout.setOrientation(LinearLayoutManager.VERTICAL);
            filterList.setLayoutManager(filterListLayout);

            filterList.setAdapter(filterAdapter);
        } else
            filterAdapter.notifyDataSetChanged();
        // showApply is read on each view creation, so setting it before the sheet is shown again
        // decides whether the apply card appears.
        applyCard.setVisibility(showApply ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here keeps the cached rootView free of the old container; onCreateView on a
        // reused instance also detaches it when a parent remains.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
