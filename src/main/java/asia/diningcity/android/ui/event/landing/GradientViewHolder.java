/*
 * Wraps a GradientBinding row and, when built, gives its gradientView a background that fades from
 * transparent white to opaque white.
 */
package asia.diningcity.android.ui.event.landing;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;

import databinding.GradientBinding;

public final class GradientViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final GradientBinding binding;

    public GradientViewHolder(GradientBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;

        // Each color pairs with the stop at the same index: transparent at 0, opaque white by 0.3
        // and still opaque at 1.0, so the fade covers the first 30 percent.
        VerticalGradientDrawable gradientDrawable = new VerticalGradientDrawable(
                new int[]{
                        Color.parseColor("#00ffffff"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#ffffff")
                },
                new float[]{0.0f, 0.3f, 1.0f}
        );

        binding.gradientView.setBackground(gradientDrawable);
    }
}
