/*
 * Shows one deal menu list: a description text above a vertical list of menus built by
 * DCDealMenuAdapter, which reports photo taps back to this fragment so it can open a full-screen
 * photo viewer. screenType and menuList come from getInstance and are read only when the view is
 * first built. Later onCreateView calls return the same cached view.
 */
package asia.diningcity.android.fragments.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCDealMenuAdapter;
import asia.diningcity.android.adapters.DCMenuPhotoAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.ReviewTarget;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCDealMenuFragment extends DCBaseFragment implements DCMenuPhotoAdapter.DCMenuPhotoListener {

    View rootView;
    TextView optionalDescriptionTextView;
    RecyclerView menuRecyclerView;
    DCListScreenType screenType;
    DCDealMenuListModel menuList;

    /**
     * The two values are assigned directly on the new instance, with no arguments Bundle.
     */
    public static DCDealMenuFragment getInstance(DCListScreenType screenType, DCDealMenuListModel menuList) {

        DCDealMenuFragment fragment = new DCDealMenuFragment();
        fragment.screenType = screenType;
        fragment.menuList = menuList;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated and filled only the first time, so the description and menus set up
        // here are not rebuilt on later calls.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_deal_menu, container, false);
            optionalDescriptionTextView = (TextView) rootView.findViewById(R.id.optionalDescriptionTextView);

            // With no list or no description, the text view keeps whatever text the layout gives
            // it.
            if (menuList != null && menuList.getOptionalDesc() != null) optionalDescriptionTextView.setText(menuList.getOptionalDesc());

            menuRecyclerView = (RecyclerView) rootView.findViewById(R.id.menusRecyclerView);
            // Turns off nested scrolling for the list, so it does not pass scroll gestures on to
            // an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(menuRecyclerView, false);

            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            // The adapter and layout manager are attached only when there are menus; otherwise the
            // RecyclerView gets neither and shows nothing.
            if (menuList != null && menuList.getMenus() != null) {

                DCDealMenuAdapter dealMenuAdapter = new DCDealMenuAdapter(getContext(), screenType, menuList.getMenus(), DCDealMenuFragment.this);
                menuRecyclerView.setAdapter(dealMenuAdapter);
                menuRecyclerView.setLayoutManager(layoutManager);
            }

        } else {

            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned and added again.
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Detaching here too lets the same cached view be attached to a new container next time.
        if (rootView != null && rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onPhotoClicked(List<DCPhotoModel> photos, Integer curIndex, Integer menuIndex) {

        // Opens the viewer on the tapped photo list at curIndex, tagged with ReviewTarget.deal,
        // and passes null for the last two arguments.
        DCFullPhotosFragment fullPhotosFragment = DCFullPhotosFragment.newInstance(photos, curIndex, false, ReviewTarget.deal, null, null);

        replaceFragment(fullPhotosFragment, true);
    }

    void setDealMenus() {

    }
}
