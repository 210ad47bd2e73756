/*
 * Shows a paged list of the members who follow the current user, or whom the user follows, in a
 * RecyclerView with a count line above it. createContentView inflates the layout once and keeps it
 * in rootView26, then starts the first page load. Later calls detach the kept view from its old
 * parent and return it, so the loaded list survives view recreation. loadPage asks the rest client
 * for the page numbered by page and passes a callback object that holds this fragment. The static
 * helpers updateCountText and updateAdapter read the fragment's fields through thisObj, so
 * followType, members, totalCount and hasMore must be set before they run.
 */
package asia.diningcity.android.fragments.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.FollowRelation;

import callbacks.LoadMoreListener;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.MemberAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;

/**
 * onLoadData answers LoadMoreListener and onActionClicked answers ActionViewHolder.ActionListener;
 * both lead to loadPage.
 */
public class DCFollowersFragment extends DCBaseFragment implements LoadMoreListener, ActionViewHolder.ActionListener {
    /**
     * Cached root view, built once and reused while this fragment instance lives.
     */
    public View rootView26;
    public final String tag = "DCFollowersFragment";

    public RecyclerView recyclerView;
    public CFTextView countView;

    public DiningCityRestClient memberApi;
    public ArrayList<DCMemberModel> members;
    /**
     * Must be set before the view is first created, because loadPage runs there and the value is
     * also copied into the adapter.
     */
    public FollowRelation followType;

    /**
     * Starts at 1 and only ever goes up, in onActionClicked.
     */
    public Integer page = 1;
    public final Integer pageSize = 10;
    public Integer totalCount;
    /**
     * Starts true, so the first adapter is built with a footer; updateAdapter copies it into
     * adapter.hasFooter.
     */
    public Boolean hasMore = true;
    /**
     * Guards onActionClicked against starting a second page request while one is marked as
     * running.
     */
    public Boolean loading = false;

    public MemberAdapter adapter;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Only the first call builds the view and starts loading, so a recreated view keeps the
        // existing members list and page.
        if (rootView26 == null) {
            rootView26 = inflater.inflate(R.layout.fragment_followers, container, false);
            countView = rootView26.findViewById(R.id.countView);
            recyclerView = rootView26.findViewById(R.id.recyclerView);

            memberApi = DiningCityRestClient.getInstance(getContext());
            members = new ArrayList<>();

            loadPage();
        } else {
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the kept view is detached first.
            if (rootView26.getParent() != null) ((ViewGroup) rootView26.getParent()).removeView(rootView26);
        }

        return rootView26;
    }

    public final void loadPage() {
        // Any followType other than FollowRelation.follower loads followings.
        if (followType == FollowRelation.follower) {
            memberApi.fetchFollowers(page, pageSize, new FollowersCallback(this));
        } else {
            memberApi.fetchFollowings(page, pageSize, new FollowersMoreCallback(this));
        }
    }

    public static void updateCountText(DCFollowersFragment thisObj) {
        // Skipped when the fragment has no context, since getString would fail there.
        if (thisObj.getContext() != null) {
            // Only following uses the following text; any other value, null included, uses the
            // follower text.
            if (thisObj.followType == FollowRelation.following)
                thisObj.countView.setText(String.format(thisObj.getString(R.string.dc_following_count_tips), thisObj.totalCount));
            else
                thisObj.countView.setText(String.format(thisObj.getString(R.string.dc_follower_count_tips), thisObj.totalCount));
        }
    }

    /**
     * The adapter holds the same members list, not a copy. With insertedCount above 0 the new
     * rows are announced from the first new index: 20 members after inserting 10 gives 10. The
     * last page also drops the footer, so the whole list is redrawn then.
     */
    public static void updateAdapter(final DCFollowersFragment thisObj, int insertedCount) {
        if (thisObj.getContext() != null) {
            // The first call builds the layout manager and adapter; later calls reuse the adapter
            // and only notify it.
            if (thisObj.adapter == null) {
                LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                thisObj.recyclerView.setLayoutManager(layoutManager);

                MemberAdapter newAdapter = new MemberAdapter();
                newAdapter.context = thisObj.getContext();
                newAdapter.followType = thisObj.followType;
                newAdapter.members = thisObj.members;
                newAdapter.hasFooter = thisObj.hasMore;
                // The same fragment is passed in both roles.
                newAdapter.loadFragment = thisObj;
                newAdapter.followersFragment = thisObj;
                thisObj.adapter = newAdapter;
                thisObj.recyclerView.setAdapter(newAdapter);
            } else {
                thisObj.adapter.members = thisObj.members;
                thisObj.adapter.hasFooter = thisObj.hasMore;

                if (insertedCount <= 0 || !thisObj.hasMore) {
                    thisObj.adapter.notifyDataSetChanged();
                } else {
                    thisObj.adapter.notifyItemRangeInserted(thisObj.members.size() - insertedCount, insertedCount);
                }
            }
        }
    }

    @Override
    public final void onLoadData() {
        loadPage();
    }

    /****************************************** MEMBER FUNCTIONS **************************************************************/
    public final void followMember(DCMemberModel member, Integer position) {
        // The row is marked in progress and redrawn before the request, so the change shows at
        // once; position must be the row's adapter position.
        member.setProceedFollowing(true);
        adapter.notifyItemChanged(position);
        // The callback gets the member and position so it can update that row when the reply
        // arrives.
        memberApi.followUser(member.getId(), new FollowCallback(this, member, position));
    }

    public final void unfollowMember(DCMemberModel member, Integer position) {
        member.setProceedFollowing(true);
        adapter.notifyItemChanged(position);
        memberApi.followUser(member.getId(), new FollowCallback(this, member, position));
    }

    @Override
    public final void onActionClicked() {
        if (loading) return;

        loading = true;
        // The next page is requested: after the first page, page goes from 1 to 2.
        page = page + 1;

        loadPage();
    }

    /***************************************** LIFECYCLE **************************************************************/
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Only detaches the view; rootView26 is kept for the next createContentView.
        if (rootView26 != null)
            if (rootView26.getParent() != null) ((ViewGroup) rootView26.getParent()).removeView(rootView26);
    }
}
