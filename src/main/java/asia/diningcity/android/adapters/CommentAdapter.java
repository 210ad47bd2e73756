/*
 * Shows a list of comments, with an optional load-more footer row placed after the last comment.
 * getItemCount counts the footer only when showLoadMore is set, getItemViewType marks the index
 * equal to the comment count as the footer, and onCreateViewHolder inflates the matching row.
 * Binding the footer notifies loadMoreFragment. Binding a comment fills in the author block, the
 * relative time, the text and the click handlers. Those handlers keep a reference to this adapter
 * and use detailFragment to open a profile or to confirm deleting a comment written by the
 * signed-in member.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCCommentModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.adapters.voucher.FooterViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.platform.util.CompatUtils;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import app.enums.AppState;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentAdapter extends RecyclerAdapterBase {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * When true, one extra footer row is counted after the comments. It also decides whether the
     * last comment gets bottom padding.
     */
    public Boolean showLoadMore = false;
    public ArrayList comments;

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    public final Integer typeItem = 1;
    public final Integer typeFooter = 2;

    /**
     * Level icon edge lengths in dp, converted to pixels on each bind by AppUtils.dpToPx.
     */
    public final Integer smallIconSize = 12;
    public final Integer largeIconSize = 20;

    /**
     * Receives onActionClicked every time the footer row is bound.
     */
    public final DCReviewDetailFragment loadMoreFragment;

    /**
     * Used by the member and long-click listeners built in onBindViewHolder. When it is null, a
     * long press returns false without doing anything.
     */
    public final DCReviewDetailFragment detailFragment;

    public CommentAdapter(Context context, ArrayList comments, Boolean showLoadMore, DCReviewDetailFragment loadMoreFragment, DCReviewDetailFragment detailFragment) {
        this.context = context;
        this.comments = comments;
        this.showLoadMore = showLoadMore;
        this.loadMoreFragment = loadMoreFragment;
        this.detailFragment = detailFragment;
        inflater = LayoutInflater.from(context);
    }

    public interface CommentActionListener {
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index comments.size(), and it is reached only when getItemCount
        // counted it. With 3 comments and showLoadMore true, position 3 is the footer.
        if (position == comments.size()) {
            return typeFooter;
        }
        return typeItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        // The footer has no data to bind. Each bind of it calls onActionClicked, so the fragment
        // hears about it again whenever the row is rebound.
        if (position == comments.size()) {
            if (loadMoreFragment != null) {
                loadMoreFragment.onActionClicked();
            }
        } else {
            CommentViewHolder holder = (CommentViewHolder) baseHolder;
            final DCCommentModel model = (DCCommentModel) comments.get(position);

            // Only the last comment gets the tiny bottom padding, and only when no footer follows
            // it. Every other row is reset to zero, because a recycled view keeps its earlier
            // padding.
            if (position == (comments.size() - 1) && !showLoadMore) {
                holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.listPaddingTiny));
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
            ViewGroup.LayoutParams params = holder.levelIcon.getLayoutParams();

            // Ordinal 0 gets red text and the 20dp icon, and ordinal 1 gets grey text and the 12dp
            // icon.
            switch (model.getOwnerType().ordinal()) {
                case 0:
                    holder.levelName.setTextColor(context.getColor(R.color.colorRed));
                    params.width = AppUtils.dpToPx(largeIconSize, context);
                    params.height = AppUtils.dpToPx(largeIconSize, context);
                    break;
                case 1:
                    holder.levelName.setTextColor(context.getColor(R.color.grey20));
                    params.width = AppUtils.dpToPx(smallIconSize, context);
                    params.height = AppUtils.dpToPx(smallIconSize, context);
                    break;
            }

            // The params object was changed in place, and setting it again makes the view apply
            // the new size.
            holder.levelIcon.setLayoutParams(params);

            if (model.getOwner() != null) {
                if (model.getOwner().getLevelIcon() != null) {
                    // A failure here is printed and ignored, so the rest of the row still binds.
                    try {
                        ((RequestBuilder) Glide.with(context)
                                .load(Uri.parse(model.getOwner().getLevelIcon()))
                                .centerInside())
                                .into(holder.levelIcon);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }

                if (model.getOwner().getLevelName() != null) {
                    holder.levelName.setText(model.getOwner().getLevelName());
                }

                if (model.getOwner().getNickname() != null) {
                    holder.nickname.setText(model.getOwner().getNickname());
                }

                // These are shown again here because the no-owner branch hides them on rows that
                // later get recycled.
                holder.levelIcon.setVisibility(View.VISIBLE);
                holder.levelName.setVisibility(View.VISIBLE);

                // The URL asks for an avatar already sized to avatarSizeMedium. Picasso also
                // resizes and center-crops it to that square, showing the placeholder while it
                // loads.
                if (model.getOwner().getAvatarUrl() != null) {
                    int size = context.getResources().getDimensionPixelSize(R.dimen.avatarSizeMedium);

                    RequestCreator request = Picasso.get()
                            .load(AppUtils.buildResizedImageUrl(size, size, model.getOwner().getAvatarUrl()));
                    request.resize(size, size);
                    request.centerCrop();
                    Drawable placeholder = CompatUtils.loadDrawableById(R.drawable.placeholder_avatar_of, context);
                    request.placeholder(placeholder);
                    request.into(holder.avatar, null);
                } else {
                    // Cancelling first stops a load still pending from a previous row from
                    // replacing the placeholder after the view is recycled.
                    Picasso.get().cancelRequest(holder.avatar);
                    holder.avatar.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.placeholder_avatar_of, context));
                }

                holder.avatar.setOnClickListener(new MemberClickListener2(this, model.getOwner()));
                holder.nickname.setOnClickListener(new MemberClickListener3(this, model.getOwner()));
            } else {
                holder.levelIcon.setVisibility(View.INVISIBLE);
                holder.levelName.setVisibility(View.INVISIBLE);
                holder.nickname.setText(null);
                Picasso.get().cancelRequest(holder.avatar);
                holder.avatar.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.placeholder_avatar_of, context));
                holder.avatar.setOnClickListener(null);
                holder.nickname.setOnClickListener(null);
            }

            if (model.getCreatedAt() != null) {
                // Expects milliseconds followed by a numeric zone offset. Any string that does not
                // match goes to the ParseException branch.
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date createdDate = null;

                try {
                    createdDate = dFormat.parse(model.getCreatedAt());
                    Date today = new Date();

                    // Age of the comment in milliseconds. A timestamp in the future gives a
                    // negative value, which still falls to the just-posted text.
                    long diff = today.getTime() - createdDate.getTime();

                    // This value is in minutes, so the threshold below is one hour. Example:
                    // 90000 ms gives 1, which is not over 60, so the just-posted text is
                    // shown.
                    long minutes = diff / 1000 / 60;

                    String strDate;

                    // Only an age strictly over an hour shows the full date. For example,
                    // 7,200,000 ms is 120 minutes, so the date is formatted, while exactly 60
                    // minutes still counts as just posted.
                    if (minutes > 60) {
                        SimpleDateFormat ddFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                        // This replaces the pattern given to the constructor, so only the display
                        // pattern is used when formatting.
                        ddFormat.applyLocalizedPattern("MMM dd, yyyy  h:mma");
                        strDate = ddFormat.format(createdDate);
                    } else {
                        strDate = context.getString(R.string.review_just_post);
                    }

                    holder.timeText.setText(strDate);

                } catch (ParseException ignored) {
                    // An unparseable timestamp clears the time text a recycled row already had.
                    ignored.printStackTrace();
                    holder.timeText.setText(null);
                }
            }

            // Missing text collapses the view so that it takes no space in the row.
            if (model.getContent() != null) {
                holder.contentText.setText(model.getContent());
                holder.contentText.setVisibility(View.VISIBLE);
            } else {
                holder.contentText.setVisibility(View.GONE);
            }

            // Long-press is attached only when the author's id equals the signed-in member's id.
            // Otherwise any listener left from an earlier bind is cleared. The position is
            // captured now and later passed to confirmDeleteComment.
            if (model.getOwner() != null && AppState.member != null && model.getOwner().getId().equals(AppState.member.getId())) {
                holder.itemView.setOnLongClickListener(new ReviewLongClickListener(this, model, position));
            } else {
                holder.itemView.setOnLongClickListener(null);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows use the load-more layout. Every other type inflates a comment row and looks
        // up its views once, so binding can reuse them.
        if (viewType == typeFooter) {
            View view = inflater.inflate(R.layout.load_more_row, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.comment_row, parent, false);
            CommentViewHolder holder = new CommentViewHolder(view);
            holder.avatar = view.findViewById(R.id.comment_member_avatar);
            holder.levelIcon = view.findViewById(R.id.comment_member_level_icon);
            holder.levelName = view.findViewById(R.id.comment_level_name);
            holder.nickname = view.findViewById(R.id.comment_member_nick_name);
            holder.timeText = view.findViewById(R.id.comment_time_text);
            holder.contentText = view.findViewById(R.id.comment_text);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of comments plus one for the footer when showLoadMore is true,
        // so 10 comments with the footer gives 11. A null list counts as 0.
        return ((showLoadMore) ? 1 : 0) + (comments == null ? 0 : comments.size());
    }

    /**
     * Holds the views of a comment row, filled in by onCreateViewHolder rather than by the
     * constructor.
     */
    public class CommentViewHolder extends BaseViewHolder {
        public RoundedImageView avatar;
        public ImageView levelIcon;
        public TextView levelName;
        public TextView nickname;
        public TextView timeText;
        public TextView contentText;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
