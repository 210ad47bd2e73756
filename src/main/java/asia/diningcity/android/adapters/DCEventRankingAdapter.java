/*
 * Shows an event leaderboard in a RecyclerView, with an optional row for the viewer's own standing
 * pinned above everyone else's entries. getItemViewType marks row 0 as the viewer's row only when
 * myRanking is non-null, and onBindViewHolder uses that type to pick the data source, shifting
 * indexes into rankings by one when the pinned row exists. Both row kinds use one layout and one
 * holder: an avatar loaded through Picasso, a name, a points value, and either a medal icon for
 * places 1 to 3 or the place number as text.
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
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCEventRankingAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * The viewer's own entry. When it is non-null it takes row 0 and pushes every entry of
     * rankings down one row; when it is null the list starts directly with rankings.
     */
    DCEventRankingModel myRanking;
    /**
     * Entries shown after the viewer's row, in list order; a null list counts as empty in
     * getItemCount.
     */
    List<DCEventRankingModel> rankings;

    LayoutInflater inflater;

    public DCEventRankingAdapter(Context context, DCEventRankingModel myRanking, List<DCEventRankingModel> rankings) {
        this.context = context;

        this.myRanking = myRanking;
        this.rankings = rankings;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both row kinds inflate this same layout, so viewType is not used here; attachToRoot is
        // false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_event_ranking, parent, false);

        return new DCEventRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DCEventRankingViewHolder holder = (DCEventRankingViewHolder) viewHolder;

        // The mine type is only returned when myRanking is non-null, so this branch can read
        // myRanking without a null check.
        if (getItemViewType(position) == DCEventRankingItemType.mine.id()) {
            if (myRanking.getAvatar() != null) {
                // One pixel size drives both the URL helper and Picasso's resize, so the requested
                // image and the decoded bitmap have the same dimensions.
                int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.size_32);
                Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(16).oval(false).build();

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(myRanking.getAvatar(), avatarSize, avatarSize, 100))
                        .resize(avatarSize, avatarSize)
                        .centerCrop()
                        .transform(transformation)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .into(holder.avatarImageView);
            } else {
                // Cancelling first stops a load started for this recycled holder's previous row
                // from finishing later and replacing the placeholder.
                Picasso.get().cancelRequest(holder.avatarImageView);
                holder.avatarImageView.setImageResource(R.drawable.ic_avatar_placeholder);
            }

            // The viewer's row shows a fixed label from resources instead of a nickname.
            holder.nicknameTextView.setText(R.string.events_my_ranking);
            // Every branch sets the visibility of both the icon and the text, because a recycled
            // holder may still show the other one from its previous row.
            switch (myRanking.getRanking()) {
                case 1:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_gold_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_silver_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_bronze_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                // Any place other than 1, 2 or 3 is shown as plain text, e.g. place 7 shows "7"
                // with the medal icon hidden; 0 or negative values also land here.
                default:
                    holder.rankingTextView.setText(String.valueOf(myRanking.getRanking()));
                    holder.rankingIconImageView.setVisibility(View.GONE);
                    holder.rankingTextView.setVisibility(View.VISIBLE);
                    break;
            }

            holder.pointsTextView.setText(String.valueOf(myRanking.getPoint()));
        }
        else {
            // Removes the pinned row's offset: with myRanking set, adapter position 3 reads
            // rankings.get(2); without it, position 3 reads rankings.get(3).
            DCEventRankingModel ranking = rankings.get(position - (myRanking == null ? 0 : 1));
            if (ranking.getAvatar() != null) {
                int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.size_32);
                Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(16).oval(false).build();

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(ranking.getAvatar(), avatarSize, avatarSize, 100))
                        .resize(avatarSize, avatarSize)
                        .centerCrop()
                        .transform(transformation)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .into(holder.avatarImageView);
            } else {
                Picasso.get().cancelRequest(holder.avatarImageView);
                holder.avatarImageView.setImageResource(R.drawable.ic_avatar_placeholder);
            }
            // A null nickname is replaced with an empty string so text from a recycled row does
            // not remain.
            if (ranking.getNickname() != null) {
                holder.nicknameTextView.setText(ranking.getNickname());
            } else {
                holder.nicknameTextView.setText("");
            }

            switch (ranking.getRanking()) {
                case 1:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_gold_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_silver_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.rankingIconImageView.setImageResource(R.drawable.ic_bronze_medal);
                    holder.rankingIconImageView.setVisibility(View.VISIBLE);
                    holder.rankingTextView.setVisibility(View.GONE);
                    break;
                default:
                    holder.rankingTextView.setText(String.valueOf(ranking.getRanking()));
                    holder.rankingIconImageView.setVisibility(View.GONE);
                    holder.rankingTextView.setVisibility(View.VISIBLE);
                    break;
            }

            holder.pointsTextView.setText(String.valueOf(ranking.getPoint()));
        }
    }

    @Override
    public int getItemCount() {
        // Pinned row plus list size, e.g. myRanking set and 5 rankings gives 6 rows; both null
        // gives 0.
        return (myRanking == null ? 0 : 1) + (rankings == null ? 0 : rankings.size());
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // Row 0 is the viewer's row only when myRanking exists; every other position, and row 0
        // without myRanking, is other.
        return (myRanking != null && position == 0 ? DCEventRankingItemType.mine : DCEventRankingItemType.other).id();
    }

    /**
     * Only swaps the references; nothing is notified here, so the caller has to tell the
     * RecyclerView to refresh after calling this.
     */
    public void setItems(DCEventRankingModel myRanking, List<DCEventRankingModel> rankings) {
        this.myRanking = myRanking;
        this.rankings = rankings;
    }

    /**
     * Looks up the row's child views once at creation so each bind reuses them instead of
     * searching the view tree again.
     */
    private class DCEventRankingViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImageView;
        TextView nicknameTextView;
        TextView pointsTextView;
        ImageView rankingIconImageView;
        TextView rankingTextView;

        public DCEventRankingViewHolder(View view) {
            super(view);

            avatarImageView = view.findViewById(R.id.avatarImageView);
            nicknameTextView = view.findViewById(R.id.nicknameTextView);
            pointsTextView = view.findViewById(R.id.pointsTextView);
            rankingIconImageView = view.findViewById(R.id.rankingIconImageView);
            rankingTextView = view.findViewById(R.id.rankingTextView);
        }
    }
    /**
     * The ids are the view-type integers returned by getItemViewType.
     */
    enum DCEventRankingItemType {
        mine(0),
        other(1);

        private int mValue;

        DCEventRankingItemType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Unknown ids fall back to other, the regular leaderboard row.
         */
        public static DCEventRankingItemType fromId(int value) {
            for (DCEventRankingItemType type : DCEventRankingItemType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return other;
        }
    }
}
