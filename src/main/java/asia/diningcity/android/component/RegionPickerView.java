/*
 * Clickable frame that shows the current region's name from an inflated layout. bind must be
 * called with a fragment before updates arrive. It stores the fragment and observes the
 * activity-scoped RegionViewModel's region through a RegionSelectedListener. It also shows
 * AppState's current region straight away, if there is one.
 */
package asia.diningcity.android.component;

import app.enums.AppState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.viewmodels.RegionViewModel;

import androidx.lifecycle.ViewModelProvider;

public class RegionPickerView extends FrameLayout {

    public static final int defaultType = 0;

    public final TextView nameView;
    public DCBaseFragment fragment;

    public RegionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_region_picker_view, this, true);
        nameView = findViewById(R.id.name);

        // Clicks are delegated to ClickHandler with kind 2 and this view.
        setOnClickListener(new ClickHandler(2, this));
    }

    public final void bind(DCBaseFragment fragment) {
        this.fragment = fragment;

        // The view model is scoped to the activity, so all its fragments share the region; the
        // fragment serves as lifecycle owner, so updates stop once it is destroyed.
        new ViewModelProvider(fragment.requireActivity()).get(RegionViewModel.class).region.observe(fragment, new RegionSelectedListener(this));
        DCRegionModel region = AppState.region;
        // A null stored region leaves the name text as inflated until the LiveData delivers a
        // value.
        if (region != null) {
            nameView.setText(region.getName());
        }
    }
}
