/*
 * Bottom sheet that lists deal menu lists in a vertical RecyclerView. getInstance stores the list
 * in a field, and the first onCreateView passes it to the adapter. onStart then sizes the sheet
 * and sets its background.
 */
package asia.diningcity.android.fragments.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCDealQuickMenuSheetAdapter;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class DCDealQuickMenuSheetFragment extends BottomSheetDialogFragment {

  View rootView;
  LinearLayout containerLayout;
  RecyclerView recyclerView;
  List<DCDealMenuListModel> menuLists;

  public static DCDealQuickMenuSheetFragment getInstance(List<DCDealMenuListModel> menuLists) {
    DCDealQuickMenuSheetFragment fragment = new DCDealQuickMenuSheetFragment();
    fragment.menuLists = menuLists;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // The view is inflated once and cached. When it is reused, it is first detached from its old
    // parent, because a view can have only one parent and adding it again throws
    // IllegalStateException.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_deal_quick_menu_sheet, container, false);
      containerLayout = (LinearLayout) rootView.findViewById(R.id.containerLayout);
      recyclerView = (RecyclerView) rootView.findViewById(R.id.quickMenusRecyclerView);

      DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(getContext());
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);

      DCDealQuickMenuSheetAdapter adapter = new DCDealQuickMenuSheetAdapter(getContext(), menuLists);
      recyclerView.setAdapter(adapter);

    }
    else {
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
    }

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The height is set in onStart, after the dialog has attached the view and given it layout
    // params. It equals the screen height minus the size_120 dimension: on a 2000 px screen where
    // that dimension is 360 px, the sheet is 1640 px tall.
    rootView.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.size_120);

    // The background goes on the container's parent, so it is applied only once the container is
    // attached.
    if (containerLayout.getParent() != null) {
      View parentView = ((ViewGroup)containerLayout.getParent());
      parentView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_deal_quick_menu_sheet_background));
    }
  }
}
