/*
 * Shows a list of comments, with one extra row at the end that asks for more comments when it is
 * bound. getItemCount adds that row only while shouldLoadMore is true, and getItemViewType marks
 * the position just past the last comment as LOAD_MORE so onCreateViewHolder and onBindViewHolder
 * treat it apart from comment rows. Each comment row shows the owner's avatar, level icon, level
 * name and nickname, plus the date and text. Taps on the avatar or name, and long presses on the
 * current user's own comments, go to DCCommentListener. setItems replaces the list and the flag
 * but does not notify the RecyclerView, so the caller must do that.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCCommentModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.DCUtils;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DCCommentAdapter extends RecyclerView.Adapter {

    //region Constants

    final Integer ITEM = 1;
    /**
     * View type codes kept as Integer; the int viewType in onCreateViewHolder is compared after
     * unboxing, so the check is numeric.
     */
    final Integer LOAD_MORE = 2;

    /**
     * Icon sizes passed to DCUtils.getPixelSize before use; a restaurant-owned comment gets the
     * smaller icon.
     */
    final Integer restaurantLevelIconSize = 12;
    final Integer memberLevelIconSize = 20;

    //endregion

    //region Variables

    Context context;
    LayoutInflater inflater;
    List<DCCommentModel> comments;
    /**
     * When true, getItemCount adds one row after the last comment and the last comment loses its
     * bottom padding.
     */
    Boolean shouldLoadMore = false;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCCommentListener commentListener;

    //endregion

    public DCCommentAdapter(Context context, List<DCCommentModel> comments, Boolean shouldLoadMore,
                            DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener, DCCommentListener commentListener) {

        this.context = context;
        this.comments = comments;
        this.shouldLoadMore = shouldLoadMore;
        this.loadMoreListener = loadMoreListener;
        this.commentListener = commentListener;

        inflater = LayoutInflater.from(context);

    }

    //region Override Methods

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the extra trailing position gets this type, so there is at most one load-more
        // holder at a time.
        if (viewType == LOAD_MORE) {
            return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        } else {
            return new DCCommentViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The load-more row has nothing to bind; each time it is bound (scrolled into view or
        // rebound) the listener is called again.
        if (position == comments.size()) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {

            DCCommentViewHolder commentHolder = (DCCommentViewHolder) holder;
            final DCCommentModel comment = comments.get(position);
            // The bottom padding of size_70 goes only on the last comment when no load-more row
            // follows it. Every other row is set back to zero because holders are recycled between
            // positions.
            if (position == comments.size() - 1 && !shouldLoadMore) {
                holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_70));
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }

            // Set user level image view size
            ViewGroup.LayoutParams layoutParams = commentHolder.userLevelImageView.getLayoutParams();
            // Text colour and icon size depend on the owner type. The default case leaves both as
            // the recycled holder last had them.
            switch (comment.getOwnerType()) {

                case member:
                    commentHolder.userLevelTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDateText));
                    layoutParams.width = DCUtils.getPixelSize(context, memberLevelIconSize);
                    layoutParams.height = DCUtils.getPixelSize(context, memberLevelIconSize);
                    break;
                case restaurant:
                    commentHolder.userLevelTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
                    layoutParams.width = DCUtils.getPixelSize(context, restaurantLevelIconSize);
                    layoutParams.height = DCUtils.getPixelSize(context, restaurantLevelIconSize);
                    break;
                default:
                    break;

            }
            // The changed params are set back on the view so the new width and height take effect.
            commentHolder.userLevelImageView.setLayoutParams(layoutParams);

            final DCMemberModel member = comment.getOwner();
            if (member != null) {

                if (member.getLevelIcon() != null) {
                    // Errors from parsing the icon URI or starting Glide are printed and the bind
                    // carries on.
                    try {
                        Glide.with(context)
                                .load(Uri.parse(member.getLevelIcon()))
                                .centerInside()
                                .into(commentHolder.userLevelImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (member.getLevelName() != null) {
                    commentHolder.userLevelTextView.setText(member.getLevelName());
                }

                if (member.getNickname() != null) {
                    commentHolder.userNameTextView.setText(member.getNickname());
                }

                // Set back to visible because a recycled holder may have been hidden by an
                // ownerless comment.
                commentHolder.userLevelImageView.setVisibility(View.VISIBLE);
                commentHolder.userLevelTextView.setVisibility(View.VISIBLE);

                if (member.getAvatarUrl() != null) {

                    // One size_45 pixel value is used for both the resized image URL and Picasso's
                    // resize, so the downloaded image already matches the avatar view.
                    int size = context.getResources().getDimensionPixelSize(R.dimen.size_45);

                    Picasso.get()
                            .load(DCUtils.getResizedImageUrl(member.getAvatarUrl(), size, size, 100))
                            .resize(size, size).centerCrop()
                            .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_avatar_placeholder))
                            .into(commentHolder.userAvatarImageView);

                } else {
                    // Cancelling the pending Picasso request stops an earlier load for this
                    // recycled view from replacing the placeholder.
                    Picasso.get().cancelRequest(commentHolder.userAvatarImageView);
                    commentHolder.userAvatarImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_avatar_placeholder));
                }

                commentHolder.userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The avatar and name click handlers call commentListener without a null
                        // check, so a listener is required once a member row can be tapped.
                        commentListener.onCommentUserInfoClicked(member);
                    }
                });

                commentHolder.userNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentListener.onCommentUserInfoClicked(member);
                    }
                });

            } else {
                // INVISIBLE keeps the level views' space so the row layout does not shift. Click
                // listeners are removed so a recycled row cannot report a different member.
                commentHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                commentHolder.userLevelTextView.setVisibility(View.INVISIBLE);
                commentHolder.userNameTextView.setText(null);
                Picasso.get().cancelRequest(commentHolder.userAvatarImageView);
                commentHolder.userAvatarImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_avatar_placeholder));
                commentHolder.userAvatarImageView.setOnClickListener(null);
                commentHolder.userNameTextView.setOnClickListener(null);
            }

            if (comment.getCreatedAt() != null) {
                // A new formatter is made on every bind, so no SimpleDateFormat instance is
                // shared. If parsing fails, the date view is cleared.
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date date = null;
                try {
                    date = format.parse(comment.getCreatedAt());
                    // The pattern takes an offset in numeric form such as +0800 after the
                    // milliseconds. A different offset style throws ParseException and the date
                    // text is cleared.
                    commentHolder.commentDateTextView.setText(DCUtils.getTimeString(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    commentHolder.commentDateTextView.setText(null);
                }

            }

            if (comment.getContent() != null) {

                commentHolder.commentTextView.setText(comment.getContent());
                commentHolder.commentTextView.setVisibility(View.VISIBLE);

            } else {
                // GONE takes the text view out of the layout, so a comment with no content leaves
                // no empty gap.
                commentHolder.commentTextView.setVisibility(View.GONE);
            }


            // Only comments whose owner id equals the signed-in user's id get a long-press delete.
            // With no current user, or no owner, the long press is removed.
            if (comment.getOwner() != null && DCShared.currentUser != null && comment.getOwner().getId().equals(DCShared.currentUser.getId())) {

                commentHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (commentListener != null) {
                            // The position is captured when the row is bound. The long press is
                            // consumed only when a listener exists to take it.
                            commentListener.onDeleteComment(comment, position);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                // Cleared so a recycled holder does not keep the delete action of another user's
                // comment.
                commentHolder.itemView.setOnLongClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {

        // Example: 10 comments with shouldLoadMore true gives 11 rows; positions 0 to 9 are
        // comments and position 10 is the load-more row. A null list counts as empty.
        return (shouldLoadMore ? 1 : 0) + (comments == null ? 0 : comments.size());

    }

    @Override
    public int getItemViewType(int position) {

        // Position equal to the list size is exactly the extra row counted by getItemCount.
        if (position == comments.size()) {
            return LOAD_MORE;
        } else {
            return ITEM;
        }

    }

    //endregion

    //region Custom Methods

    public void setItems(List<DCCommentModel> comments, Boolean shouldLoadMore) {
        // No notify call is made here; the RecyclerView only sees the new data after the caller
        // notifies it.
        this.comments = comments;
        this.shouldLoadMore = shouldLoadMore;
    }

    //endregion

    //region Comment View Holder

    class DCCommentViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView userAvatarImageView;
        ImageView userLevelImageView;
        TextView userNameTextView;
        TextView userLevelTextView;
        TextView commentDateTextView;
        TextView commentTextView;


        /**
         * Looks up the row's child views once, so each bind reuses them instead of searching the
         * layout again.
         */
        public DCCommentViewHolder(View itemView) {
            super(itemView);

            userAvatarImageView = itemView.findViewById(R.id.userAvatarImageView);
            userLevelImageView = itemView.findViewById(R.id.userLevelImageView);
            userLevelTextView = itemView.findViewById(R.id.userLevelTextView);
            userNameTextView = itemView.findViewById(R.id.userNameTextView);
            commentDateTextView = itemView.findViewById(R.id.commentDateTextView);
            commentTextView = itemView.findViewById(R.id.commentTextView);

        }

    }

    //endregion

    //region Interface

    public interface DCCommentListener {
        /**
         * Called from both the avatar and the nickname taps with the comment's owner.
         */
        void onCommentUserInfoClicked(DCMemberModel member);
        /**
         * Called on a long press of the user's own comment, with the position the row had when it
         * was bound.
         */
        void onDeleteComment(DCCommentModel comment, Integer position);
    }

    //endregion

}
