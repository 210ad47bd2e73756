/*
 * Binds a list of members into a RecyclerView and can add one more row at the end that asks the
 * load-more listener for the next page each time it is bound. getItemCount adds that slot to the
 * member count when shouldLoadMore is set, and getItemViewType marks index followers.size() as
 * that row; onCreateViewHolder and onBindViewHolder then choose the layout and binding from that
 * type. Each member row shows an avatar, nickname and level badge, and styles its follow button
 * from the screen type and the member's following flag. Taps go to the action listener with the
 * member and its adapter position. setItems swaps the list and flag without notifying, so a notify
 * call must follow it.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCFollowerActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCFollowersScreenType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.DCUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCFollowerAdapter extends RecyclerView.Adapter {

    ///////////////////////////////////////////////////////////////////////////
    // DCFollowerViewHolder
    ///////////////////////////////////////////////////////////////////////////

    private class DCFollowerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holders are recycled, so a property set here for one member stays on the view until
         * setData sets it again for the next one.
         */
        private LinearLayout contentLayout;
        private RoundedImageView avatarImageView;
        private CFTextView nameTextView;
        private ImageView userLevelImageView;
        private CFTextView userLevelTextView;
        private RelativeLayout followLayout;
        private ImageView plusImageView;
        private CFTextView followButtonTextView;
        private LottieAnimationView followAnimationView;

        private DCFollowerViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.contentLayout);
            avatarImageView = itemView.findViewById(R.id.avatarImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            userLevelImageView = itemView.findViewById(R.id.userLevelImageView);
            userLevelTextView = itemView.findViewById(R.id.userLevelTextView);
            followLayout = itemView.findViewById(R.id.followLayout);
            plusImageView = itemView.findViewById(R.id.plusImageView);
            followButtonTextView = itemView.findViewById(R.id.followButtonTextView);
            followAnimationView = itemView.findViewById(R.id.followAnimationView);
        }

        /**
         * A null member leaves every view exactly as the previous binding left it. The position is
         * handed to the follow callbacks so the caller can tell which row to refresh.
         */
        private void setData(final DCMemberModel member, final Integer position) {
            if (member == null) {
                return;
            }

            // The same size_68 pixel size is given to the URL helper and to Picasso's resize, and
            // centerCrop trims the longer side so the square avatar is filled.
            if (member.getAvatarUrl() != null) {
                int sizePx = context.getResources().getDimensionPixelSize(R.dimen.size_68);
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(
                                member.getAvatarUrl(),
                                sizePx,
                                sizePx,
                                100
                        ))
                        .resize(sizePx, sizePx)
                        .centerCrop()
                        .into(avatarImageView);
            } else {
                // On a recycled holder, an earlier load for another member could still be pending.
                // Cancelling it stops that member's avatar from landing here after the view is
                // cleared.
                Picasso.get().cancelRequest(avatarImageView);
                avatarImageView.setImageDrawable(null);
            }

            // A tap anywhere in the row content, not only on the avatar, is reported as an avatar
            // click.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onFollowerUserAvatarClicked(member);
                }
            });

            if (member.getNickname() != null) {
                nameTextView.setText(member.getNickname());
            }

            // Any level other than jade, gold or diamond, for example "silver", falls to the basic
            // label with the normal icon. A null level leaves the badge from the previous binding.
            if (member.getLevelText() != null) {
                switch (member.getLevelText()) {
                    case "jade":
                        userLevelTextView.setText(context.getString(R.string.jade));
                        userLevelImageView.setImageResource(R.drawable.ic_jade);
                        break;

                    case "gold":
                        userLevelTextView.setText(context.getString(R.string.gold));
                        userLevelImageView.setImageResource(R.drawable.ic_gold);
                        break;

                    case "diamond":
                        userLevelTextView.setText(context.getString(R.string.diamond));
                        userLevelImageView.setImageResource(R.drawable.ic_diamond);
                        break;

                    default:
                        userLevelTextView.setText(context.getString(R.string.basic));
                        userLevelImageView.setImageResource(R.drawable.ic_normal);
                        break;
                }
            }

            // On the follower screen the button reflects whether this member is followed. Every
            // other screen type always shows the grey bordered unfollow style.
            if (screenType == DCFollowersScreenType.follower) {
                // getFollowing is a Boolean, so null counts as not following and gets the red
                // follow button with its plus icon.
                if (member.getFollowing() != null && member.getFollowing()) {
                    followButtonTextView.setText(R.string.profile_unfollow);
                    plusImageView.setVisibility(View.GONE);
                    followLayout.setBackgroundResource(R.drawable.shape_round_15_border_5dwhite);
                    followButtonTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.colorDarkGreyWhite)
                    );
                } else {
                    followButtonTextView.setText(R.string.profile_follow);
                    plusImageView.setVisibility(View.VISIBLE);
                    followLayout.setBackgroundResource(R.drawable.shape_round_15_red_gradient);
                    followButtonTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.colorWhite)
                    );
                }
            } else {
                followButtonTextView.setText(R.string.profile_unfollow);
                plusImageView.setVisibility(View.GONE);
                followLayout.setBackgroundResource(R.drawable.shape_round_15_border_5dwhite);
                followButtonTextView.setTextColor(
                        ContextCompat.getColor(context, R.color.colorDarkGreyWhite)
                );
            }

            // While a follow request is in progress the button is made INVISIBLE rather than GONE.
            // It keeps its space, so the animation takes its place without changing the row's
            // layout.
            if (member.getProceedFollowing()) {
                followLayout.setVisibility(View.INVISIBLE);
                followAnimationView.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                followAnimationView.setVisibility(View.INVISIBLE);
            }

            // The member is captured, so getFollowing is read again at tap time. The callback is
            // chosen by the same rule as the label, so the action matches the text shown.
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (screenType == DCFollowersScreenType.follower) {
                        if (member.getFollowing() != null && member.getFollowing()) {
                            actionListener.onFollowerUnFollowButtonClicked(member, position);
                        } else {
                            actionListener.onFollowerFollowButtonClicked(member, position);
                        }
                    } else {
                        actionListener.onFollowerUnFollowButtonClicked(member, position);
                    }
                }
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DCFollowerAdapter Variables
    ///////////////////////////////////////////////////////////////////////////

    private Context context;

    /**
     * TYPE_LOADMORE is used only for the single position just past the last member.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOADMORE = 2;

    private Boolean shouldLoadMore;

    private List<DCMemberModel> followers;

    private DCFollowersScreenType screenType;

    private DCFollowerActionListener actionListener;

    /**
     * Called from onBindViewHolder every time the trailing row is bound, which is what drives
     * paging.
     */
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    ///////////////////////////////////////////////////////////////////////////
    // DCFollowerAdapter Initialize
    ///////////////////////////////////////////////////////////////////////////

    public DCFollowerAdapter(
            Context context,
            DCFollowersScreenType screenType,
            List<DCMemberModel> followers,
            Boolean shouldLoadMore,
            DCFollowerActionListener actionListener,
            DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener
    ) {
        // The list reference is stored as given, so later changes to the caller's list appear
        // after a notify call.
        this.context = context;
        this.screenType = screenType;
        this.followers = followers;
        this.shouldLoadMore = shouldLoadMore;
        this.actionListener = actionListener;
        this.loadMoreListener = loadMoreListener;
    }

    ///////////////////////////////////////////////////////////////////////////
    // DCFollowerAdapter Override
    ///////////////////////////////////////////////////////////////////////////

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Any view type other than TYPE_ITEM inflates the load-more layout.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_follower, parent, false);
            return new DCFollowerViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
            return new DCLoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For example, with 20 members and shouldLoadMore true, position 20 is the trailing row.
        // Scrolling it into view calls onLoadMore, and it fires again each time it is rebound.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((DCFollowerViewHolder) holder).setData(followers.get(position), position);
        } else {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 members with shouldLoadMore true gives 21 rows; a null list with true
        // gives 1; a null list with false gives 0.
        int loadMoreCount = shouldLoadMore ? 1 : 0;
        return loadMoreCount + (followers != null ? followers.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // With 20 members, positions 0 to 19 are members and 20 is load-more. With a null list the
        // only possible position is 0, and it is load-more when the flag is set.
        if (followers != null) {
            return followers.size() == position ? TYPE_LOADMORE : TYPE_ITEM;
        } else {
            return shouldLoadMore ? TYPE_LOADMORE : TYPE_ITEM;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DCFollowerAdapter Actions
    ///////////////////////////////////////////////////////////////////////////

    public void setItems(List<DCMemberModel> followers, Boolean shouldLoadMore) {
        // Neither value triggers a redraw here; the caller must notify the adapter after swapping.
        this.followers = followers;
        this.shouldLoadMore = shouldLoadMore;
    }
}
