package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.databinding.ItemAdvertisementBinding;
import asia.diningcity.android.model.DCAdvertisementModel;

/** A list row showing one advertisement: its picture, its text and an optional action button. */
public class DCAdvertisementViewHolder extends RecyclerView.ViewHolder {

    /** Told when the advertisement's action is tapped. */
    public interface DCAdvertisementListener {
        void onAdvertisementClicked(DCAdvertisementModel advertisement);
    }

    public final ImageView imageView;
    public final CFTextView descriptionTextView;
    public final CFTextView buttonTextView;

    public DCAdvertisementViewHolder(View itemView) {
        super(itemView);
        ItemAdvertisementBinding binding = ItemAdvertisementBinding.bind(itemView);
        imageView = binding.imageView;
        descriptionTextView = binding.descriptionTextView;
        buttonTextView = binding.buttonTextView;
    }
}
