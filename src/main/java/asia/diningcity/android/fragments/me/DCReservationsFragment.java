/*
 * Shows the signed-in member's reservations as a paged list, filtered by one of four tabs.
 * createContentView builds the view once and starts the first load through onLoadData.
 * loadReservations asks DiningCityRestClient for the next page. ReservationsCallback then writes
 * loading, hasMore and reservations back into this fragment and calls updateList to refresh the
 * adapter. pageNumber, loading, hasMore and statusFilter are public state, shared with
 * ReservationsCallback and the listener classes that receive this fragment. Tapping a row sends
 * need_pay bookings to payment and all others to details, and the toolbar's back handler is
 * installed 500 ms after each onStart.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.PaymentMethod;
import app.enums.ReservationAction;
import app.enums.ReservationStatus;
import fonts.FontLoader;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.ReservationListAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCMakePaymentFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class DCReservationsFragment extends DCBaseFragment implements ReservationListAdapter.ReservationRow, ActionViewHolder.ActionListener {
  public final String tag = "DCReservationsFragment";
  public String projectName;
  public LinearLayout emptyView;
  public ReservationListAdapter adapter;
  /**
   * Last page requested. It is 0 until the first fetch, which increments it before sending, so the
   * first request asks for page 1.
   */
  public int pageNumber = 0;
  /**
   * True while a request is in flight; loadReservations refuses to start another until a callback
   * clears it.
   */
  public boolean loading = false;
  /**
   * ReservationsCallback clears this when a page holds fewer than 10 rows, comes back null or
   * fails, and no further pages are fetched until onLoadData resets it.
   */
  public boolean hasMore = true;
  public ArrayList reservations;
  public DiningCityRestClient reservationService;
  /**
   * Tab index used as the filter: 0 all, 1 upcoming, 2 past, 3 need_pay, matching the order of
   * tabTitles; any other value falls back to all.
   */
  public int statusFilter = 0;
  public String[] tabTitles = {};
  public DCSmartTabLayout tabLayout;
  public View rootView;
  public ValueViewModel viewModel;
  public Observer observer;
  public Toolbar toolbar;

  public LottieAnimationView loadingView;
  public RecyclerView recyclerView;

  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.createContentView(inflater, container, savedInstanceState);
    // rootView outlives view destruction, so the layout, the list and the first load are set up
    // once per fragment instance and later calls reuse it.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_reservations, container, false);
      toolbar = rootView.findViewById(R.id.my_toolbar);
      ((MainActivity) getActivity()).setSupportActionBar(toolbar);
      ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // No back handler yet; ReservationsToolbarRunnable, posted from onStart, installs one once
      // the toolbar field is set.
      toolbar.setNavigationOnClickListener(null);
      toolbar.setTitle(getString(R.string.i_my_reservations));
      tabLayout = rootView.findViewById(R.id.tabs_layout);
      emptyView = rootView.findViewById(R.id.empty_view);

      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      swipeRefresh.setEnabled(false);

      loadingView = rootView.findViewById(R.id.loading_view);
      recyclerView = rootView.findViewById(R.id.recycler_view_reservations);

      // The order of these titles fixes the tab indices that loadReservations maps to query values
      // through statusFilter.
      tabTitles = new String[]{
          getString(R.string.i_all),
          getString(R.string.i_upcoming),
          getString(R.string.i_past),
          getString(R.string.i_need_payment)
      };

      getContext();
      DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
      layoutManager.setOrientation(1);
      tabLayout.setLayoutManager(layoutManager);
      tabLayout.setCustomTabView(R.layout.tab_item_title, R.id.tab_title);
      tabLayout.setTabTitles(tabTitles);

      final Typeface selectedFont = FontLoader.loadFont(R.raw.cf_proggy_bold, this.getContext());
      final Typeface unselectedFont = FontLoader.loadFont(R.raw.cf_proggy, this.getContext());

      // Both typefaces go to the tab click listener, and the same pair styles tab 0 below.
      tabLayout.setOnTabClickListener(new ReservationsTabChangeListener(this, selectedFont, unselectedFont));

      // Tab 0 starts in the selected style, with the bold font and its underline, matching the
      // default statusFilter of 0; nothing is restyled if the tab has no space view.
      final View line = tabLayout.getTabAt(0).findViewById(R.id.space);
      final TextView tabTitle = (CFTextView) tabLayout.getTabAt(0).findViewById(R.id.tab_title);
      if (line != null) {
        tabTitle.setTypeface(selectedFont);
        line.setVisibility(View.VISIBLE);
      }

      reservationService = DiningCityRestClient.getInstance(getContext());

      // reservations and observer must exist before onLoadData, which clears the list and then
      // fetches page 1.
      reservations = new ArrayList<>();

      observer = new ReservationsEventObserver(this);

      onLoadData();
    } else {
      // On a repeat call the cached view may still sit in its old parent, and a view can have only
      // one parent, so it is detached before being returned.
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
    }
    // The ViewModel is scoped to the activity, so its value is shared beyond this screen. The
    // observer is attached against the view lifecycle on every view creation and removed again in
    // onDestroyView.
    FragmentActivity activity = requireActivity();
    viewModel = new ViewModelProvider(activity).get(ValueViewModel.class);
    viewModel.liveData.observe(getViewLifecycleOwner(), observer);

    return rootView;
  }

  @Override
  public final void onLoadData() {
    // Resets paging so the next fetch starts from page 1 with an empty list, even if a request was
    // still marked as loading.
    reservations.clear();
    ReservationStatus all = ReservationStatus.all;
    pageNumber = 0;
    loading = false;
    hasMore = true;
    loadReservations();
  }

  public final void loadReservations() {
    // Bails out when no pages remain, the fragment is detached, nobody is signed in or a request
    // is already running; pageNumber is left untouched in each case.
    if (!hasMore) {
      return;
    }
    if (getContext() == null) {
      return;
    }
    if (AppState.member == null || AppState.member.getId() == null || loading) {
      return;
    }

    // The page is advanced before the request, so a failed page is not retried, because onError
    // sets hasMore to false.
    pageNumber += 1;
    loading = true;
    // Only the first page shows the full-screen animation and locks the tabs; ReservationsCallback
    // undoes both when pageNumber is still 1.
    if (pageNumber == 1) {
      loadingView.setVisibility(View.VISIBLE);
      tabLayout.setDisableTab(true);
    }
    String status = "all";
    switch (statusFilter) {
      case 1:
        status = "upcoming";
        break;
      case 2:
        status = "past";
        break;
      case 3:
        status = "need_pay";
        break;
    }

    // Results arrive in ReservationsCallback, which holds this fragment and calls updateList.
    reservationService.fetchBookings(pageNumber, projectName, status, new ReservationsCallback(this));
  }

  // Shows the empty view or the list, creating the adapter on first use and
  // appending only the newly loaded rows on later pages.
  public static void updateList(DCReservationsFragment fragment, int count) {
    if (fragment.getContext() != null) {
      ArrayList list = fragment.reservations;
      // The empty view follows the whole list, not the last page, so an empty later page keeps the
      // existing rows visible.
      if (list != null && !list.isEmpty()) {
        fragment.emptyView.setVisibility(View.GONE);
      } else {
        fragment.emptyView.setVisibility(View.VISIBLE);
      }
      ReservationListAdapter currentAdapter = fragment.adapter;
      // On first use the adapter is created with the full list, and this fragment serves as both
      // row listener and load-more listener; later calls reuse that adapter.
      if (currentAdapter == null) {
        fragment.getContext();
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
        fragment.recyclerView.setLayoutManager(layoutManager);
        Context context = fragment.getContext();
        ArrayList items = fragment.reservations;
        boolean more = fragment.hasMore;
        ReservationListAdapter newAdapter = new ReservationListAdapter();
        newAdapter.items = new ArrayList<>();
        newAdapter.otherItems = new ArrayList<>();
        newAdapter.context = context;
        newAdapter.updateReservations(items, more);
        newAdapter.fragment = fragment;
        newAdapter.loadMoreFragment = fragment;
        newAdapter.inflater = LayoutInflater.from(context);
        fragment.adapter = newAdapter;
        fragment.recyclerView.setAdapter(newAdapter);
      } else {
        currentAdapter.updateReservations(fragment.reservations, fragment.hasMore);
        // The partial path is taken only on a later page. For example, 10 rows already shown
        // plus a page of 10 gives size 20 > count 10, inserted at 10 above the loading row. The
        // last page, an empty one or an error (count 0) also drops the loading row, so the whole
        // list is redrawn then, where it is scrolled to.
        if (fragment.reservations.size() > count && fragment.pageNumber != 0) {
          ReservationListAdapter listAdapter = fragment.adapter;
          if (fragment.hasMore) {
            listAdapter.notifyItemRangeInserted(fragment.reservations.size() - count, count);
          } else {
            listAdapter.notifyDataSetChanged();
          }
        } else {
          // Reached on a first page after a reset. For example, the list is cleared and a page of
          // 10 arrives, so size 10 is not greater than count 10, and the list redraws from the
          // top.
          fragment.recyclerView.scrollToPosition(0);
          fragment.adapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Removes the observer again in case the view was never destroyed first; removing an absent
    // observer is a no-op for LiveData.
    if (viewModel != null && observer != null) {
      viewModel.liveData.removeObserver(observer);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    if (viewModel != null && viewModel.liveData != null && observer != null) {
      viewModel.liveData.removeObserver(observer);
    }
    // Detaching the cached view lets the next createContentView hand it to a new container.
    if (rootView != null && rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    MatomoTracker.getInstance().trackLabel(tag, AnalyticsEvent.screenMyBookings.id());
    // With a project set, the screen view is logged as an event labelled with the project;
    // otherwise it is logged as a plain screen.
    if (projectName != null) {
      MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenMyBookings.id(),
          AnalyticsEvent.screenView.id(), AdapterUtils.concat("project: ", projectName), null);
    } else {
      MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenMyBookings.id());
    }
    setStatusBarColor2(R.color.primary, true, false);
    hideMainTabBar();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Runs on every start, after 500 ms on the main thread; the runnable acts only if the toolbar
    // has been set.
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new ReservationsToolbarRunnable(this), 500);
  }

  public final void onReservationClick(DCReservationModel reservation) {
    // Rows with no status are ignored. The status is compared in lower case, so NEED_PAY also
    // opens payment.
    if (reservation.getStatus() != null) {
      switch (reservation.getStatus().toLowerCase()) {
        case "need_pay":
          ReservationAction action = ReservationAction.listReservations;
          PaymentMethod paymentMethod = PaymentMethod.none;
          // need_pay opens the payment screen with no preselected payment method, tagged with the
          // listReservations action.
          DCMakePaymentFragment paymentFragment = new DCMakePaymentFragment();
          paymentFragment.reservation = reservation;
          paymentFragment.reservationAction = action;
          paymentFragment.paymentMethod = paymentMethod;
          paymentFragment.extraData = null;
          replaceFragment(paymentFragment, null, true);
          break;
        default:
          // Every other status opens the details screen under the tag
          // DCReservationDetailsFragment.
          replaceFragment(DCReservationDetailsFragment.newInstance(reservation, ReservationAction.listReservations), "DCReservationDetailsFragment", true);
          break;
      }
    }
  }

  @Override
  public final void onActionClicked() {
    // Requests the next page; the guards in loadReservations drop the call when nothing more is
    // available or a fetch is running.
    loadReservations();
  }
}
