/*
 * Lists an event leaderboard in a RecyclerView, with the user's own ranking optionally pinned as
 * the first row. getItemViewType() marks position 0 as the own row when myRanking is set, and
 * onBindViewHolder() turns that id back into a RankingOwner to pick the data source. Every other
 * position reads rankings shifted by one. Both kinds of row share one layout, load a rounded
 * avatar through Picasso, and show a medal for ranks 1 to 3 or the number otherwise. context,
 * inflater, rankings and myRanking are public fields that the caller fills before use.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCEventRankingModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class EventRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates event_ranking_row for both view types and caches its five child views on the
     * holder, so binding never searches the view tree.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankingViewHolder viewHolder = new RankingViewHolder(this
                .inflater
                .inflate(R.layout.event_ranking_row, parent, false));
        viewHolder.avatarView = viewHolder.itemView.findViewById(R.id.ranking_user_avatar);
        viewHolder.nameView = viewHolder.itemView.findViewById(R.id.ranking_user_name);
        viewHolder.pointsView = viewHolder.itemView.findViewById(R.id.points_text);
        viewHolder.rankIconView = viewHolder.itemView.findViewById(R.id.ranking_rank_icon);
        viewHolder.rankTextView = viewHolder.itemView.findViewById(R.id.ranking_rank);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final RankingViewHolder holder = (RankingViewHolder) baseHolder;
        final int viewType = this.getItemViewType(position);
        // The owner is recovered from the id that getItemViewType() returned. Unknown ids map to
        // other.
        RankingOwner owner = RankingOwner.fromId(viewType);

        if (owner == RankingOwner.mine) {
            if (myRanking.getAvatar() != null) {
                // The avatar is requested from the image URL helper at the square pixel size of
                // leaderboard_user_avatar_width, then resized and center-cropped to that size with
                // 16dp rounded corners. The default photo shows while it loads.
                int imageSize = this.context.getResources().getDimensionPixelSize(R.dimen.leaderboard_user_avatar_width);
                com.makeramen.roundedimageview.RoundedTransformationBuilder options = new com.makeramen.roundedimageview.RoundedTransformationBuilder();
                options.cornerRadiusDp(16);
                options.oval(false);
                com.squareup.picasso.Transformation transformation = options.build();
                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(imageSize, imageSize, myRanking.getAvatar()));
                request.resize(imageSize, imageSize);
                request.centerCrop();
                request.transform(transformation);
                request.placeholder(R.drawable.default_user_photo);
                request.into(holder.avatarView, null);
            }
            holder.nameView.setText(R.string.stat_me);
            // Ranks 1, 2 and 3 show a medal image and hide the number; any other rank hides the
            // medal and shows the number, so ranking 7 shows the text 7.
            switch (myRanking.getRanking()) {
                case 1:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_first);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_second);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                case 3:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_third);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                default:
                    holder.rankTextView.setText(String.valueOf(myRanking.getRanking()));
                    holder.rankIconView.setVisibility(View.GONE);
                    holder.rankTextView.setVisibility(View.VISIBLE);
                    break;
            }
            holder.pointsView.setText(String.valueOf(myRanking.getPoint()));

        } else {
            // The own row takes position 0, so other rows shift back by one when myRanking is set.
            // With myRanking present, position 3 reads rankings.get(2); without it, position 3
            // reads rankings.get(3).
            int modifiedPosition = position - (this.myRanking == null ? 0 : 1);
            // rankings is a raw List, so each element must be a DCEventRankingModel or this cast
            // throws.
            final DCEventRankingModel model = (DCEventRankingModel) this.rankings.get(modifiedPosition);

            if (model.getAvatar() != null) {
                int imageSize = this.context.getResources().getDimensionPixelSize(R.dimen.leaderboard_user_avatar_width);
                com.makeramen.roundedimageview.RoundedTransformationBuilder options = new com.makeramen.roundedimageview.RoundedTransformationBuilder();
                options.cornerRadiusDp(16);
                options.oval(false);
                com.squareup.picasso.Transformation transformation = options.build();
                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(imageSize, imageSize, model.getAvatar()));
                request.resize(imageSize, imageSize);
                request.centerCrop();
                request.transform(transformation);
                request.placeholder(R.drawable.default_user_photo);
                request.into(holder.avatarView, null);
            } else {
                // With no avatar, any pending load for this recycled view is cancelled first, so a
                // late image from an earlier row cannot replace the default photo.
                Picasso.get().cancelRequest(holder.avatarView);
                holder.avatarView.setImageResource(R.drawable.default_user_photo);
            }
            if (model.getNickname() != null) {
                holder.nameView.setText(model.getNickname());
            }
            switch (model.getRanking()) {
                case 1:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_first);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_second);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                case 3:
                    holder.rankIconView.setImageResource(R.drawable.leaderboard_medal_third);
                    holder.rankIconView.setVisibility(View.VISIBLE);
                    holder.rankTextView.setVisibility(View.GONE);
                    break;

                default:
                    holder.rankTextView.setText(String.valueOf(model.getRanking()));
                    holder.rankIconView.setVisibility(View.GONE);
                    holder.rankTextView.setVisibility(View.VISIBLE);
                    break;
            }
            holder.pointsView.setText(String.valueOf(model.getPoint()));
        }
    }

    /**
     * Counts one row for myRanking when present plus one per ranking. A null rankings list counts
     * as empty, so myRanking alone gives 1 and both null give 0.
     */
    @Override
    public final int getItemCount() {
        int mine = this.myRanking == null ? 0 : 1;
        return mine + (this.rankings == null ? 0 : this.rankings.size());
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 can be the own row, and only when myRanking is non-null.
        RankingOwner owner = (this.myRanking != null && position == 0) ? RankingOwner.mine : RankingOwner.other;
        return owner.id();
    }

    /**
     * Holds the row's child views; they stay null until onCreateViewHolder assigns them.
     */
    public class RankingViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView pointsView;
        public ImageView rankIconView;
        public TextView rankTextView;

        public RankingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list, read by position in onBindViewHolder after the own row is subtracted.
     */
    public List rankings;
    /**
     * Optional own entry; when null, the list starts directly with rankings.
     */
    public DCEventRankingModel myRanking;

    /**
     * Leaves every field null, so context, inflater and the data must be assigned before the
     * RecyclerView creates or binds rows.
     */
    public EventRankingAdapter() {
        super();
    }

    public enum RankingOwner {
        /**
         * These ids are what getItemViewType() returns and what fromId() reads back, so they must
         * stay distinct.
         */
        mine(0), other(1);

        private int mValue;

        private RankingOwner (int value) {
            this.mValue = value;
        }

        public int id() {
            return this.mValue;
        }

        /**
         * Scans the constants for a matching id and falls back to other when none matches, so
         * fromId(5) returns other.
         */
        public static RankingOwner fromId(int id) {
            RankingOwner value = other;
            for (RankingOwner rankingOwner : RankingOwner.values()) {
                if (rankingOwner.id() == id) {
                    value = rankingOwner;
                    break;
                }
            }
            return value;
        }
    }
}
