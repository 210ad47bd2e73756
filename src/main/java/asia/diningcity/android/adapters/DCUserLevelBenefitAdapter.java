/*
 * Lists the benefits of a member level. Each row has an icon picked for the current day or night
 * theme, a title greyed out for the basic level, and an optional tip. The level flag is shared by
 * all rows and changes only through the constructor or setItems, and neither of them refreshes the
 * list.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMemberLevelModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCUserLevelBenefitAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCMemberLevelModel.DCBenefitsModel> benefits;
    private boolean isBasicLevel = false;

    public DCUserLevelBenefitAdapter(Context context, List<DCMemberLevelModel.DCBenefitsModel> benefits, boolean isBasicLevel) {
        this.context = context;
        this.benefits = benefits;
        this.isBasicLevel = isBasicLevel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCUserLevelBenefitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_level_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DCUserLevelBenefitViewHolder viewHolder = (DCUserLevelBenefitViewHolder) holder;
        viewHolder.bind(benefits.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return benefits == null ? 0 : benefits.size();
    }

    /**
     * Does not notify, so rows change only after the caller refreshes the adapter.
     */
    public void setItems(List<DCMemberLevelModel.DCBenefitsModel> items, boolean isBasicLevel) {
        this.benefits = items;
        this.isBasicLevel = isBasicLevel;
    }

    private class DCUserLevelBenefitViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private CFTextView benefitTextView;
        private CFTextView tipsTextView;

        public DCUserLevelBenefitViewHolder(@NonNull View itemView) {
            super(itemView);

            // initialize
            iconImageView = itemView.findViewById(R.id.iconImageView);
            benefitTextView = itemView.findViewById(R.id.benefitTextView);
            tipsTextView = itemView.findViewById(R.id.tipsTextView);
        }

        public void bind(DCMemberLevelModel.DCBenefitsModel model) {
            // A null model returns before touching any view, so a recycled row keeps its previous
            // content.
            if (model == null) {
                return;
            }
            String iconUrl = model.getLightIcon();
            // The light icon is used unless the configuration's night bits report night mode. In
            // that case the dark icon replaces it, even when the dark icon is null, which skips
            // loading.
            if (context != null) {
                int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        iconUrl = model.getDarkIcon();
                        break;
                }
            }
            if (iconUrl != null) {
                // Picasso scales the icon to the size_24 dimension in pixels and fits it inside
                // that square. With a null URL nothing is loaded and the view keeps any earlier
                // icon.
                int iconSizeInt = context.getResources().getDimensionPixelSize(R.dimen.size_24);
                Picasso.get().load(iconUrl).resize(iconSizeInt, iconSizeInt).centerInside().into(iconImageView);
            }
            if (model.getTitle() != null) {
                benefitTextView.setText(model.getTitle());
            }
            benefitTextView.setTextColor(ContextCompat.getColor(context, isBasicLevel ? R.color.colorGreyBB : R.color.colorTitle));
            if (model.getTips() != null && !model.getTips().isEmpty()) {
                tipsTextView.setText(model.getTips());
                tipsTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space the tip takes in the layout.
                tipsTextView.setVisibility(View.INVISIBLE);
            }
        }

    }

}
