/*
 * Reacts to the review detail editor closing. A dismissal resets the editor through the fragment's
 * resetEditor. A cancelled reply clears the comment input, hides the keyboard and the cancel and
 * submit buttons, shows the add-comment button again and expands the app bar, but only while the
 * fragment has a context.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import callbacks.ActionCallback2;

class ReviewEditorCallback implements ActionCallback2 {
    public final DCReviewDetailFragment fragment;

    public ReviewEditorCallback(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditorDismissed() {
        DCReviewDetailFragment.resetEditor(fragment);
    }

    @Override
    public final void onReplyCancelled() {
        if (fragment.getContext() != null) {
            fragment.commentInput.getText().clear();
            fragment.hideKeyboard(fragment.commentInput);
            fragment.cancelButton.setVisibility(View.GONE);
            fragment.submitButton.setVisibility(View.GONE);
            fragment.addCommentButton.setVisibility(View.VISIBLE);
            fragment.appBarLayout.setExpanded(true);
        }
    }
}
