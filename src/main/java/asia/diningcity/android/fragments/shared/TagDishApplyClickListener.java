package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class TagDishApplyClickListener implements View.OnClickListener {
    public final DCTagDishFragment fragment;

    public TagDishApplyClickListener(DCTagDishFragment dcTagDishFragment) {
        this.fragment = dcTagDishFragment;
    }

    @Override
    public final void onClick(View view) {
        DCTagDishFragment fragment = this.fragment;
        // Hides the keyboard from rootView50 before popping, while that view is still attached.
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
