/*
 * Binds benefit models into rows that show a title. Optional benefits also show an optional label,
 * a check icon and a coloured border, and only they respond to taps. A tap reports the bound
 * position to DCBenefitListener. The adapter never changes a model itself, so a caller that
 * toggles a benefit must update the models or call setItems, then notify the adapter so rows are
 * rebound with the new check state.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBenefitModel;

import java.util.List;

public class DCBenefitAdapter extends RecyclerView.Adapter {
    Context context;
    List<DCBenefitModel> benefits;
    LayoutInflater inflater;
    DCBenefitListener listener;

    public interface DCBenefitListener {
        void onBenefitSelected(int position);
    }

    public DCBenefitAdapter(Context context, List<DCBenefitModel> benefits, DCBenefitListener listener) {
        this.context = context;
        this.benefits = benefits;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCBenefitViewHolder(inflater.inflate(R.layout.item_benefit, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DCBenefitViewHolder benefitHolder = (DCBenefitViewHolder) holder;

        final DCBenefitModel benefit = benefits.get(position);

        benefitHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBenefitSelected(position);
                }
            }
        });

        if (benefit.getTitle() != null) {
            benefitHolder.benefitTextView.setText(benefit.getTitle());
        } else {
            // Clearing the text matters because holders are recycled and would otherwise keep the
            // previous row's title.
            benefitHolder.benefitTextView.setText(null);
        }

        // setOnClickListener above makes the view clickable, so this later setClickable(false) is
        // what stops non-optional rows from reacting to taps.
        if (benefit.isOptional()) {
            benefitHolder.optionalTextView.setVisibility(View.VISIBLE);
            benefitHolder.checkImageView.setVisibility(View.VISIBLE);
            benefitHolder.itemView.setClickable(true);
        } else {
            benefitHolder.optionalTextView.setVisibility(View.GONE);
            benefitHolder.checkImageView.setVisibility(View.GONE);
            benefitHolder.itemView.setClickable(false);
        }

        if (benefit.isOptional()) {
            // mutate gives this view its own drawable state, so changing the stroke does not alter
            // other rows that share the same background. The cast requires the layout's background
            // to be a GradientDrawable. For example, an optional benefit in use gets a size_1 gold
            // border, and an unused one gets a grey border.
            GradientDrawable drawable = (GradientDrawable) benefitHolder.contentLayout.getBackground().mutate();
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.size_1), ContextCompat.getColor(context, benefit.getUseBenefit() ? R.color.colorGoldEC : R.color.colorGreyF0));
        } else {
            GradientDrawable drawable = (GradientDrawable) benefitHolder.contentLayout.getBackground().mutate();
            // A zero-width transparent stroke removes any border left from a recycled optional
            // row.
            drawable.setStroke(0, Color.TRANSPARENT);
        }

        // The icon is set on every row, even where it is hidden, so it is already correct if the
        // row is later bound as optional.
        benefitHolder.checkImageView.setImageResource(benefit.getUseBenefit() ? R.drawable.ic_check_mark_green : R.drawable.ic_check_mark_grey);
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    private class DCBenefitViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView benefitTextView;
        TextView optionalTextView;
        ImageView checkImageView;

        public DCBenefitViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.contentLayout);
            benefitTextView = itemView.findViewById(R.id.benefitTextView);
            optionalTextView = itemView.findViewById(R.id.optionalTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }
    }

    /**
     * This replaces the list without notifying RecyclerView, so the caller has to trigger a
     * refresh.
     */
    public void setItems(List<DCBenefitModel> benefits) {
        this.benefits = benefits;
    }
}
