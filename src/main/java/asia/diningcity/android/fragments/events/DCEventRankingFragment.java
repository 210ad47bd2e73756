/*
 * Shows the member's ranking for an invitation event. The layout is inflated once and the root
 * view is cached, so later createContentView calls reuse the same views after detaching them from
 * their old parent. On first inflation it wires the toolbar and click listeners, picks the request
 * language, and calls onLoadData. That method requests invite campaigns and then the member's
 * invite code; both run off the main thread, deliver results on the scheduler from
 * SchedulerHolder, and are tracked in the shared disposables set. bindRankingList creates the list
 * adapter on its first call and later only swaps in new data.
 */
package asia.diningcity.android.fragments.events;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.enums.AppLanguage;
import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.EventRankingAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.model.DCEventRankingModel;
import asia.diningcity.android.model.DCInviteCampaignModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import callbacks.EventPageHost;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import base.HostActivity;
import io.reactivex.rxjava3.observers.DisposableObserver;
import app.rx.android.SchedulerHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DCEventRankingFragment extends DCBaseFragment implements EventPageHost {

    /**
     * Passed as the analytics id together with the screen event in onResume.
     */
    public final String tag = "DCEventRankingFragment";
    /**
     * Holds every Rx subscription of this fragment. onStop disposes it and onResume replaces it,
     * because a disposed CompositeDisposable immediately disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept across view recreation, so the hierarchy and the view fields below are bound only once
     * per fragment instance.
     */
    public View rootView;
    public Toolbar toolbar;
    public LinearLayout headerLayout;
    public ImageView backIcon;
    public RelativeLayout rankingLayout;
    public RecyclerView rankingList;
    public ImageView rankingIcon, avatarImage, shareButton;
    public TextView rankingTitle, inviteButton;
    public LinearLayout emptyLayout;

    /**
     * language is set once in createContentView, from the stored app language.
     */
    public String language, pageKey;
    /**
     * bindRankingList copies rankingModel and rankings into the adapter, so they must hold the
     * wanted data before it runs.
     */
    public DCEventRankingModel rankingModel;
    public DCInviteCampaignModel inviteCampaign;
    public List rankings;
    public ApiClient restClient;
    /**
     * Null until the first bindRankingList call made while attached; that call creates the adapter
     * and later calls only refresh it.
     */
    public EventRankingAdapter rankingAdapter;
    /**
     * shareToWeChat and shareExternally dismiss this without a null check, so it must be set
     * before those callbacks run; shareToMoments checks for null first.
     */
    public DCShareSheetFragment shareSheet;

    public DCEventRankingFragment() {
        // Required empty public constructor
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // On the first call the view is inflated and bound; on later calls the cached view is only
        // detached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_ranking, container, false);
            headerLayout = rootView.findViewById(R.id.toolbar_layout);
            toolbar = rootView.findViewById(R.id.toolbar);

            // The cast assumes the host is a HostActivity. When the fragment is detached this is
            // null and the toolbar is not installed as the action bar.
            HostActivity activity = (HostActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // The toolbar has an up icon to tint only after
                    // setDisplayHomeAsUpEnabled(true). SRC_ATOP keeps the icon's shape and
                    // replaces its colour with white.
                    toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.trueWhite), PorterDuff.Mode.SRC_ATOP);
                    // A null listener clears the toolbar's own navigation click handling.
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setTitle("");
                }
            }

            TextView titleView = rootView.findViewById(R.id.title);
            TextView rules = rootView.findViewById(R.id.event_ranking_rules);
            // This listener and the ones below each receive this fragment, so they can act on its
            // fields.
            rules.setOnClickListener(new RuleLinkClickListener(this));

            backIcon = rootView.findViewById(R.id.back_icon);
            rankingLayout = rootView.findViewById(R.id.event_ranking_user_layout);
            rankingIcon = rootView.findViewById(R.id.event_ranking_user_icon);

            emptyLayout = rootView.findViewById(R.id.event_ranking_empty_layout);
            rankingTitle = rootView.findViewById(R.id.event_ranking_text);
            inviteButton = rootView.findViewById(R.id.event_invite_code);
            inviteButton.setOnClickListener(new InviteCodeCopyListener(this));
            shareButton = rootView.findViewById(R.id.event_copy_code_button);
            shareButton.setOnClickListener(new PointsPageClickListener(this));
            rankingList = rootView.findViewById(R.id.event_ranking_list);
            avatarImage = rootView.findViewById(R.id.share_qr_image);

            // This shared client is reused by onLoadData and loadMemberRanking.
            restClient = ApiClient.getInstance(getContext());

            // English keeps its own id; every other app language sends "zh". For example, any
            // non-English setting gives language = "zh".
            AppLanguage appLanguage = PreferenceUtils.getLanguage2(getContext());
            if (appLanguage.equals(AppLanguage.english)) {
                language = appLanguage.id();
            } else {
                language = "zh";
            }

            // This step pushes the toolbar below the status bar. The header is then sized to hold
            // both bars: a status bar of 24 and an action bar of 56 give a header height of 80.
            RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            toolbarParams.topMargin = AppUtils.getStatusBarHeight(getActivity());

            ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
            int statusBarHeight = AppUtils.getStatusBarHeight(getActivity());
            // The params object is changed in place without calling setLayoutParams, so the new
            // height applies on the next layout pass; onResume requests one.
            layoutParams.height = AppUtils.getActionBarHeight(getActivity()) + statusBarHeight;

            // Data loads only on first inflation; a reused view keeps what it already shows.
            onLoadData();
        } else {
            // A view can have only one parent. The cached root must leave its old container before
            // it is returned, or adding it to the new one throws IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onLoadData() {
        ApiClient client = restClient;
        // The client's shared params are cleared so that values left by an earlier request are not
        // sent again.
        client.resetParams();
        // The campaign request runs on the io scheduler, and InviteCampaignObserver receives its
        // result on the SchedulerHolder scheduler.
        DisposableObserver disposable = client.service.getInviteCampaignsRx("diningcity", client.headers, client.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new InviteCampaignObserver(this));
        // The subscription is added to the set so that onStop cancels it if it is still running.
        disposables.add(disposable);
        // The invite-code request follows; it sends nothing when no member with an id is logged
        // in.
        loadMemberRanking();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the cached rootView be attached to a fresh container on the next
        // createContentView.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideMainTabBar();
        MatomoTracker tracker = MatomoTracker.getInstance();
        AdapterUtils.applyId(AnalyticsEvent.screenEventRanking, tracker, tag)
                .trackScreen(AnalyticsEvent.screenEventRanking.id());

        // Reset initialise
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        setStatusBarColor2(0, false, false);
        // Layout is requested again so that the header height changed in createContentView is
        // applied.
        rootView.requestLayout();

        // Only when a member is logged in and the recorded previous fragment class is this one:
        // the ranking is reloaded and the user-ranking layout's click handler is fired.
        if (AppState.member != null) {
            if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCEventRankingFragment.class)) {
                loadMemberRanking();
                // callOnClick runs whatever click listener the layout has, without a touch event;
                // with no listener it does nothing.
                rankingLayout.callOnClick();
            }
        }
    }

    @Override
    public final void shareToWeChat() {
        shareSheet.dismiss();
        if (getContext() != null) {
            DCMemberModel member = AppState.member;
            if (member != null) {
                member.getNickname();
            }
        }
    }

    @Override
    public final void shareToMoments() {
        if (shareSheet != null) {
            shareSheet.dismiss();
        }
        if (getContext() == null) return;
        if (getContext() != null) {
            DCMemberModel member = AppState.member;
            if (member != null && member.getNickname() != null) {
                AppState.member.getAvatarUrl();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // RankingViewSetupRunnable runs on the main thread 500 ms after start, once the view has
        // been attached.
        handler.postDelayed(new RankingViewSetupRunnable(this), 500L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pending requests are cancelled when the fragment stops; onResume supplies a fresh set.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public final void shareExternally() {
        shareSheet.dismiss();
    }

    /**
     * The request needs a logged-in member with a non-null id; otherwise nothing is requested and
     * MemberInviteCodeObserver never runs.
     */
    public final void loadMemberRanking() {
        DCMemberModel member = AppState.member;
        if (member != null && member.getId() != null) {
            DisposableObserver disposable = restClient.getMemberInviteCode(AppState.member.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new MemberInviteCodeObserver(this));
            // Added to the same set as the campaign request, so onStop cancels both.
            disposables.add(disposable);
        }
    }

    /**
     * The fragment is passed in explicitly and the method returns at once if it is detached. The
     * first call builds a vertical layout manager and an adapter holding the context, the ranking
     * model, the list and an inflater. Later calls reassign the model and the list and call
     * notifyDataSetChanged, which rebinds every row.
     */
    public static void bindRankingList(DCEventRankingFragment fragment) {
        if (fragment.getContext() == null) {
            return;
        }
        if (fragment.rankingAdapter == null) {
            fragment.getContext();
            LinearLayoutManager llm = new DCLinearLayoutManager();
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.rankingList.setLayoutManager(llm);
            Context context = fragment.getContext();
            EventRankingAdapter adapter = new EventRankingAdapter();
            adapter.context = context;
            adapter.myRanking = fragment.rankingModel;
            adapter.rankings = fragment.rankings;
            adapter.inflater = LayoutInflater.from(context);
            fragment.rankingAdapter = adapter;
            fragment.rankingList.setAdapter(adapter);
        } else {
            fragment.rankingAdapter.myRanking = fragment.rankingModel;
            fragment.rankingAdapter.rankings = fragment.rankings;
            fragment.rankingAdapter.notifyDataSetChanged();
        }
    }
}
