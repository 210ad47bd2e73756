/*
 * Screen for naming a new collection: the view is inflated once, wired with click and text
 * listeners, and kept across view recreations. validateInput drives the visual state, tinting the
 * name field's background and dimming the submit button to half opacity while the name is empty.
 * The REST client is fetched when the view is first built and kept in apiService.
 */
package asia.diningcity.android.fragments.me;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.DiningCityRestClient;

public class DCCreateCollectionFragment extends DCBaseFragment {
    public DiningCityRestClient apiService;
    public ImageView closeButton;
    public CFEditText nameInput;
    public View rootView;
    public CFTextView submitButton;

    /**
     * Returns false without touching any view when the fragment has no context. For an empty name
     * it shows the error text, tints the field dark red and dims submit to 0.5; otherwise it
     * clears the error, restores the dark tint and sets full opacity. Whitespace counts as text,
     * so a name of two spaces passes.
     */
    public final boolean validateInput() {
        if (getContext() == null) {
            return false;
        }
        String obj = this.nameInput.getText().toString();
        Drawable drawable = (GradientDrawable) this.nameInput.getBackground();
        if (obj.isEmpty()) {
            this.nameInput.setError(getString(R.string.activerror));
            if (drawable != null) {
                drawable.setColorFilter(getContext().getColor(R.color.colorDarkred), PorterDuff.Mode.SRC_ATOP);
            }
            this.submitButton.setAlpha(0.5f);
            return false;
        }
        this.nameInput.setError(null);
        if (drawable != null) {
            drawable.setColorFilter(getContext().getColor(R.color.colorDark), PorterDuff.Mode.SRC_ATOP);
        }
        this.submitButton.setAlpha(1.0f);
        return true;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.createContentView(layoutInflater, viewGroup, bundle);
        // Views are built only on the first call; later calls reuse rootView and detach it from
        // its old parent first, since a view that still has a parent cannot be added to another.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_create_collection, viewGroup, false);
            ((LinearLayout) this.rootView.findViewById(R.id.rootContainer)).setOnClickListener(new CollectionClickListener(this));
            this.closeButton = (ImageView) this.rootView.findViewById(R.id.closeButton);
            this.closeButton.setColorFilter(getContext().getColor(R.color.colorDarkGray), PorterDuff.Mode.SRC_ATOP);
            this.closeButton.setOnClickListener(new CollectionBrowseClickListener(this));
            CFTextView cFTextView = (CFTextView) this.rootView.findViewById(R.id.titleView);
            this.nameInput = (CFEditText) this.rootView.findViewById(R.id.nameInput);
            this.nameInput.addTextChangedListener(new CollectionTextWatcher(this));
            this.submitButton = (CFTextView) this.rootView.findViewById(R.id.submitButton);
            this.submitButton.setOnClickListener(new CollectionSubmitClickListener(this));
            Drawable drawable = (GradientDrawable) this.nameInput.getBackground();
            if (drawable != null) {
                drawable.setColorFilter(getContext().getColor(R.color.colorDark), PorterDuff.Mode.SRC_ATOP);
            }
            // Submit starts dimmed as for an empty name, but the field keeps the normal dark tint
            // until validateInput runs.
            this.submitButton.setAlpha(0.5f);
            this.apiService = DiningCityRestClient.getInstance(getContext());
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here leaves the kept rootView free to be returned by the next
        // createContentView.
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideMainTabBar();
        setStatusBarColor2(R.color.colorStatusBar, true, false);
    }
}
