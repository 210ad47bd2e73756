/*
 * Confirmation callback for deleting a review: on confirm it deletes the current review by id
 * through restClient, passing a ReviewResponseCallback; cancel does nothing.
 */
package asia.diningcity.android.fragments.home;

import callbacks.ActionCallback2;

class ReviewLoginAction implements ActionCallback2 {
    public final ReviewDetailOptionsListener owner;

    public ReviewLoginAction(ReviewDetailOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The fragment is reached through two owner links, options listener then menu listener.
        owner.owner.fragment.restClient.deleteReview(
                owner.owner.fragment.review.getId(),
                new ReviewResponseCallback(this)
        );
    }

    @Override
    public void onCancel() {
    }
}
