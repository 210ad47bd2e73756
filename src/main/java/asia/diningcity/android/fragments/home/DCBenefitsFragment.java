/*
 * Lets the user toggle optional benefits on the booking's own benefit models, and rolls those
 * toggles back unless confirm was pressed. getInstance copies the list but keeps the same model
 * objects and records each model's use flag in order. Taps flip the flags on those shared models.
 * confirm marks the fragment confirmed before popping. onDestroy restores the recorded flags only
 * when confirmed is still false.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import java.util.ArrayList;
import java.util.List;

import asia.diningcity.android.adapters.BenefitAdapter;
import asia.diningcity.android.databinding.FragmentBenefitsBinding;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

/**
 * The benefits of a booking. Optional benefits are switched on and off by tapping them; confirm
 * hands the list back to the listener and closes the screen, back closes it without a change.
 */
public class DCBenefitsFragment extends DCBaseFragment {

    public interface DCBenefitsListener {
        void onConfirmButtonClicked(List<DCBenefitModel> benefits);
    }

    public List<DCBenefitModel> benefits = new ArrayList<>();
    public DCBenefitsListener listener;
    public View rootView;
    public BenefitAdapter adapter;
    /**
     * Holds one entry per benefit, in list order, taken when the instance was created; it stays
     * empty when null benefits were passed.
     */
    private final List<Boolean> originalUseBenefits = new ArrayList<>();
    private boolean confirmed;

    public static DCBenefitsFragment getInstance(List<DCBenefitModel> benefits, DCBenefitsListener listener) {
        DCBenefitsFragment fragment = new DCBenefitsFragment();
        if (benefits != null) {
            // Only the list is copied; the caller's models are the ones toggled below, which is
            // why the original flags are snapshotted.
            fragment.benefits = new ArrayList<>(benefits);
            for (DCBenefitModel benefit : fragment.benefits) {
                fragment.originalUseBenefits.add(benefit.isUseBenefit());
            }
        }
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // The view is built once and reused; when it comes back it is first detached from its old
        // parent, because a view can have only one parent.
        if (rootView == null) {
            FragmentBenefitsBinding binding = FragmentBenefitsBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            binding.toolbar.setNavigationOnClickListener(v -> DCBaseFragment.popFragment());

            adapter = new BenefitAdapter();
            adapter.context = getContext();
            adapter.inflater = inflater;
            adapter.benefits = benefits;
            adapter.useDarkIcon = isDarkMode();
            adapter.iconSize = getResources().getDimensionPixelSize(R.dimen.dimen_icon_size);
            adapter.listener = index -> {
                DCBenefitModel benefit = benefits.get(index);
                // Taps on non-optional benefits do nothing; notifyItemChanged redraws just the
                // tapped row.
                if (benefit.isOptional()) {
                    benefit.setUseBenefit(!benefit.isUseBenefit());
                    adapter.notifyItemChanged(index);
                }
            };
            binding.recyclerView.setLayoutManager(new DCLinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);

            binding.confirmButton.setOnClickListener(v -> {
                // Set before the pop so that onDestroy keeps the user's choices instead of
                // restoring them.
                confirmed = true;
                if (listener != null) {
                    listener.onConfirmButtonClicked(new ArrayList<>(benefits));
                }
                DCBaseFragment.popFragment();
            });
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!confirmed) {
            // Bounded by both sizes, so a null input list (both empty) restores nothing. Example:
            // flags true,false,true with the second flipped to true, then back pressed: the second
            // is set back to false.
            for (int i = 0; i < benefits.size() && i < originalUseBenefits.size(); i++) {
                benefits.get(i).setUseBenefit(originalUseBenefits.get(i));
            }
        }
    }
}
