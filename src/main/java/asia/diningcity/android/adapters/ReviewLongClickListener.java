/*
 * Long-press handler for one comment row. It passes the comment and its bound position to the
 * detail fragment's confirmDeleteComment and returns true to consume the press. When there is no
 * detail fragment it returns false, leaving the press unconsumed.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCCommentModel;

class ReviewLongClickListener implements View.OnLongClickListener {

    public final CommentAdapter adapter;
    public final DCCommentModel comment;
    public final int position;

    public ReviewLongClickListener(CommentAdapter adapter, DCCommentModel comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DCReviewDetailFragment fragment = adapter.detailFragment;
        if (fragment != null) {
            fragment.confirmDeleteComment(comment, position);
            return true;
        }
        return false;
    }

}
