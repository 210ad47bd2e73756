/*
 * Bottom sheet that shows deal cards and sponsor offers. Callers fill the public fields (title,
 * count, items, offers) before the sheet is shown. onCreateDialog attaches a show listener.
 * onCreateView inflates the layout once, keeps it in rootView, and on every call rebinds the
 * title, count and both lists from those fields. The deal list adapter is created once and then
 * refreshed in place, while the sponsor list gets a new adapter each time. onDestroyView detaches
 * rootView from its parent so the same view can be attached again later.
 */
package asia.diningcity.android.fragments.home;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.adapters.EventMenuAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import callbacks.OfferCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class DCSelectOfferFragment extends DCPureBottomSheetDialogFragment {
    public View rootView;
    /**
     * Sponsor offers for the lower list; null or empty hides that section.
     */
    public List offers;
    /**
     * Deal cards for the upper list; must be non-null when onCreateView runs with a context, since
     * isEmpty is called on it.
     */
    public ArrayList items;
    public String title;
    /**
     * Number shown in the count line; null, zero or a negative value hides that line.
     */
    public Integer count;
    public OfferCallback callback;

    public CFTextView titleView;
    public CFTextView countView;
    public LinearLayout listContainer;
    public RecyclerView listView;
    public LinearLayout sponsorContainer;
    public RecyclerView sponsorList;
    public NestedScrollView scrollView;
    public LinearLayout toggleLayout;
    public BottomSheetBehavior behavior;
    /**
     * Kept across view recreations, so later binds only swap its deals list.
     */
    public DealCardAdapter adapter;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the parent returning a BottomSheetDialog; the show listener receives
        // this fragment.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and view lookup happen only the first time; later calls reuse rootView and the
        // view fields found here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dc_select_offer, container, false);
            scrollView = rootView.findViewById(R.id.scroll_offers);
            LinearLayout contentLayout = rootView.findViewById(R.id.content_layout_2);
            toggleLayout = rootView.findViewById(R.id.toggle_layout);
            titleView = rootView.findViewById(R.id.call_title);
            countView = rootView.findViewById(R.id.call_count);
            listContainer = rootView.findViewById(R.id.list_container);
            listView = rootView.findViewById(R.id.list_offers);
            sponsorContainer = rootView.findViewById(R.id.sponsor_container);
            sponsorList = rootView.findViewById(R.id.list_sponsor);

            // Taps on the toggle row go to SelectOfferClickListener, which is given this fragment.
            toggleLayout.setOnClickListener(new SelectOfferClickListener(this));
        } else {
            // Reuse the already inflated view, detaching it from its old parent.
            if (rootView.getParent() != null) {
                // Android throws if a view that still has a parent is added to another container,
                // which is why it is removed here.
                ViewGroup p = (ViewGroup) rootView.getParent();
                p.removeView(rootView);
            }
        }

        // The title's parent row is hidden, not just the text view, so a null or empty title
        // removes the whole row.
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
            ((ViewGroup) titleView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) titleView.getParent()).setVisibility(View.GONE);
        }

        if (count != null && count > 0) {
            // The count is substituted into the message_offers_near_by format string; for example,
            // count 5 puts 5 into that message.
            countView.setText(String.format(getString(R.string.message_offers_near_by), count));
            ((ViewGroup) countView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) countView.getParent()).setVisibility(View.GONE);
        }

        // Both list sections are bound only while the fragment is attached, because the adapters
        // and layout managers need a Context.
        if (getContext() != null) {
            if (items.isEmpty()) {
                listContainer.setVisibility(View.GONE);
            } else {
                listContainer.setVisibility(View.VISIBLE);
            }

            if (adapter == null) {
                // Taps on a deal card go to DealSelectListener, which is given this fragment.
                adapter = new DealCardAdapter(getContext(), items, new DealSelectListener(this));

                DCLinearLayoutManager manager = new DCLinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                listView.setLayoutManager(manager);
                listView.setAdapter(adapter);
            } else {
                // Rebinding replaces the adapter's deals list and redraws every row.
                adapter.deals = items;
                adapter.notifyDataSetChanged();
            }
        }

        if (getContext() != null) {
            if (offers != null && !offers.isEmpty()) {
                sponsorContainer.setVisibility(View.VISIBLE);
                // Sponsor rows report through EventMenuCallback, which is given this fragment.
                EventMenuAdapter sponsorAdapter = new EventMenuAdapter(getContext(), offers, new EventMenuCallback(this));

                DCLinearLayoutManager manager = new DCLinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                sponsorList.setLayoutManager(manager);
                sponsorList.setAdapter(sponsorAdapter);
            } else {
                sponsorContainer.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the retained rootView be attached again by the next onCreateView.
        if (rootView.getParent() != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            p.removeView(rootView);
        }
    }
}
