/*
 * Opens account verification from the delete-account screen and passes it the same repository.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.ui.auth.DCVerifyAccountFragment;

class VerifyDeleteClickListener implements View.OnClickListener { public final DCDeleteAccountFragment fragment; public VerifyDeleteClickListener(DCDeleteAccountFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void onClick(View viewClicked) {
        // This listener navigates even without a view model, in which case the tag is left
        // unchanged. When a view model exists, the tag is the fixed name "DCDeleteAccountFragment"
        // rather than a screenTag field.
        if (fragment.viewModel != null)
            fragment.viewModel.repository.fragmentTag = "DCDeleteAccountFragment";
        DCVerifyAccountFragment verifyFragment = new DCVerifyAccountFragment();
        verifyFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(verifyFragment, null, true);
    }
}
