/*
 * Recycler adapter that shows a list of members, each with avatar, nickname, level badge and
 * follow button, optionally followed by one footer row. getItemCount and getItemViewType split
 * positions into member rows (type 1) and the footer (type 2). onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills member rows through buildMemberViews. Binding the
 * footer calls loadFragment.onActionClicked() instead of filling views. The public fields context,
 * members, loadFragment, followType and hasFooter are set by the caller before the list is bound.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.enums.FollowRelation;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.me.DCFollowersFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class MemberAdapter extends RecyclerAdapterBase {

    /**
     * Used to inflate rows and to read dimensions, strings and colours.
     */
    public Context context;

    public ArrayList<DCMemberModel> members;

    public DCFollowersFragment followersFragment;

    /**
     * Receives onActionClicked() each time the footer row is bound.
     */
    public DCFollowersFragment loadFragment;

    /**
     * Selects the follow-button style; only FollowRelation.follower shows each member's own follow
     * state.
     */
    public FollowRelation followType;

    /**
     * Adds one footer row after the members when true; it is unboxed in getItemCount, so it cannot
     * be left null.
     */
    public Boolean hasFooter;

    @Override
    public int getItemCount() {

        // Example: three members with hasFooter true gives 4 rows, positions 0 to 2 for members
        // and 3 for the footer.
        int itemCount = 0;

        if(hasFooter) {
            itemCount++;
        }

        if(members != null) {
            itemCount += members.size();
        }

        return itemCount;
    }

    // 1: member row, 2: footer row
    @Override
    public int getItemViewType(int position) {

        // The footer sits at index members.size(), one past the last member; with a null list
        // every position is the footer when hasFooter is true.
        if(members != null) {

            if(members.size() == position) {
                return 2;
            } else {
                return 1;
            }

        } else if(hasFooter) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Any type other than 1 is treated as the footer.
        if (getItemViewType(position) == 1) {

            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            buildMemberViews(memberViewHolder, position);
        } else {

            loadFragment.onActionClicked();
        }
    }

    /**
     * Fills one recycled MemberViewHolder from members.get(position) and sets new click listeners,
     * which replace those left from the member it showed before.
     */
    private void buildMemberViews(MemberViewHolder holder, Integer position) {

        DCMemberModel member = members.get(position);

        if(member != null) {

            // Final copies handed to the row and follow-button listeners below.
            final MemberViewHolder holder2 = holder;
            final Integer position2 = position;
            final DCMemberModel member2 = member;

            if(member.getAvatarUrl() != null) {

                // The same px value sizes both the URL built by AppUtils.buildResizedImageUrl and
                // Picasso's resize and centre-crop, giving a square avatar.
                int px = context.getResources().getDimensionPixelSize(R.dimen.dimen_px);

                Picasso.get().load(AppUtils.buildResizedImageUrl(px, px, member.getAvatarUrl())).resize(px, px).centerCrop().into(holder2.avatarView, null);
            }

            holder2.rootLayout.setOnClickListener(new MemberClickListener(holder2, member2));

            if(member.getNickname() != null) {

                holder2.nicknameView.setText(member.getNickname());
            }

            int iconDrawable = 0;

            if(member.getLevelText() != null) {

                // The known levels are gold, jade and diamond, each with its own label and icon;
                // any other non-null text gets the default label and icon.
                switch (member.getLevelText()) {

                    case "gold" :

                        holder2.levelTextView.setText(context.getString(R.string.feed_review_adapter_3));
                        iconDrawable = R.drawable.ic_icon_drawable_2;
                    break;
                    case "jade" :

                        holder2.levelTextView.setText(context.getString(R.string.feed_review_adapter_4));
                        iconDrawable = R.drawable.ic_icon_drawable_3;
                    break;
                    case "diamond" :

                        holder2.levelTextView.setText(context.getString(R.string.feed_review_adapter_2));
                        iconDrawable = R.drawable.ic_icon_drawable;
                    break;
                    default :

                        holder2.levelTextView.setText(context.getString(R.string.feed_review_adapter));
                        iconDrawable = R.drawable.ic_icon_drawable_4;
                    break;
                }

                holder2.levelIconView.setImageResource(iconDrawable);
            }

            // Only in the follower list does the button vary: a member already followed gets the
            // follow_text_view_2 text, background and colour with the icon hidden, while the
            // others get follow_text_view with the icon shown.
            if(followType == FollowRelation.follower) {

                if(member.getFollowing() != null && member.getFollowing()) {

                    holder2.followTextView.setText(R.string.follow_text_view_2);
                    holder2.followIconView.setVisibility(View.GONE);
                    holder2.followButton.setBackgroundResource(R.drawable.ic_follow_button);
                    holder2.followTextView.setTextColor(context.getColor(R.color.color_set_image_tint_list));
                } else {

                    holder2.followTextView.setText(R.string.follow_text_view);
                    holder2.followIconView.setVisibility(View.VISIBLE);
                    holder2.followButton.setBackgroundResource(R.drawable.ic_follow_button_2);
                    holder2.followTextView.setTextColor(context.getColor(R.color.color_member_adapter));
                }

            } else {

                // Every other relation shows the same followed style as the followed case above.
                holder2.followTextView.setText(R.string.follow_text_view_2);
                holder2.followIconView.setVisibility(View.GONE);
                holder2.followButton.setBackgroundResource(R.drawable.ic_follow_button);
                holder2.followTextView.setTextColor(context.getColor(R.color.color_set_image_tint_list));
            }

            // While a follow request is in progress, the button is hidden with INVISIBLE, which
            // keeps its layout space, and the animation is shown in its place;
            // getProceedFollowing() is unboxed, so it must be non-null.
            if(member.getProceedFollowing()) {

                holder2.followButton.setVisibility(View.INVISIBLE);
                holder2.proceedingAnimation.setVisibility(View.VISIBLE);
            } else {

                holder2.followButton.setVisibility(View.VISIBLE);
                holder2.proceedingAnimation.setVisibility(View.INVISIBLE);
            }

            // The listener receives this row's holder, member and position.
            holder2.followButton.setOnClickListener(new MemberAdapterFollowClickListener(holder2, member2, position2));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // Type 1 inflates a member row; every other type inflates the footer layout into an
        // ActionViewHolder.
        if (type == 1) {

            View v = LayoutInflater.from(context).inflate(R.layout.layout_member_adapter, parent, false);
            return new MemberViewHolder(v);
        } else {

            View v = LayoutInflater.from(context).inflate(R.layout.layout_dcnotifications_fragment_2, parent, false);
            return new ActionViewHolder(v);
        }

    }

    /**
     *  Member ViewHolder Class
     */

    public class MemberViewHolder extends BaseViewHolder {

        public static final int TYPE_MEMBER = 0;

        public final LinearLayout rootLayout;

        public final RoundedImageView avatarView;

        public final CFTextView nicknameView;

        public final ImageView levelIconView;

        public final CFTextView levelTextView;

        public final RelativeLayout followButton;

        public final LottieAnimationView proceedingAnimation;

        public final ImageView followIconView;

        public final CFTextView followTextView;

        /**
         * Lets code that holds only a view holder reach the owning adapter.
         */
        public final MemberAdapter adapter = MemberAdapter.this;

        public MemberViewHolder(View v) {

            super(v);

            // All views are looked up once here, so binding makes no findViewById calls.
            rootLayout = (LinearLayout) v.findViewById(R.id.root_layout);

            avatarView = (RoundedImageView) v.findViewById(R.id.avatar_view);
            nicknameView = (CFTextView) v.findViewById(R.id.nickname_text_view);
            levelIconView = (ImageView) v.findViewById(R.id.level_icon_view);
            levelTextView = (CFTextView) v.findViewById(R.id.level_text_view);
            followButton = (RelativeLayout) v.findViewById(R.id.follow_btn);
            followIconView = (ImageView) v.findViewById(R.id.follow_icon_view);
            followTextView = (CFTextView) v.findViewById(R.id.follow_text_view);
            proceedingAnimation = (LottieAnimationView) v.findViewById(R.id.proceeding_animation);
        }
    }

}
