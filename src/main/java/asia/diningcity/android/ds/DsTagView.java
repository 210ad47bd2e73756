package asia.diningcity.android.ds;

import android.content.Context;
import android.view.LayoutInflater;

import asia.diningcity.android.databinding.ViewDsTagBinding;

/** A checkable tag chip showing one label; checked is shown as the activated state. */
public class DsTagView extends DsSelectableLayout {
    public final ViewDsTagBinding binding;

    public DsTagView(Context context) {
        super(context);
        binding = ViewDsTagBinding.inflate(LayoutInflater.from(context), this);
        labelView = binding.label;
    }
}
