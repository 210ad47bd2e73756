/*
 * Binds one event meal into a row of optional text blocks: title, seat rules, description, extras
 * description and terms. Each block is shown only when its string is non-null and non-empty, and
 * hidden with GONE otherwise, so missing parts take no space. The two seat strings share one
 * container that is hidden when both are absent. Every view's visibility is set on each bind, so a
 * recycled row keeps nothing from an earlier meal.
 */
package asia.diningcity.android.adapters.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCEventMealModel;

public class DCEventMenuMealNewViewHolder extends RecyclerView.ViewHolder {
    CFTextView titleTextView, descriptionTextView, extraDescriptionTextView, termsOfConditionsTextView, minimumSeatsTextView, seatsMultiplierTextView;
    LinearLayout seatsLayout, seatsMultiplierLayout;

    public DCEventMenuMealNewViewHolder(@NonNull View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.titleTextView);
        descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        extraDescriptionTextView = itemView.findViewById(R.id.extraDescriptionTextView);
        termsOfConditionsTextView = itemView.findViewById(R.id.termsOfConditionsTextView);
        seatsLayout = itemView.findViewById(R.id.seatsLayout);
        minimumSeatsTextView = itemView.findViewById(R.id.minimumSeatsTextView);
        seatsMultiplierLayout = itemView.findViewById(R.id.seatsMultiplierLayout);
        seatsMultiplierTextView = itemView.findViewById(R.id.seatsMultiplierTextView);
    }

    /**
     * Only null and the empty string count as missing, so a string of spaces is still shown.
     */
    private boolean isNotEmpty(@Nullable String value)
    {
        return value != null && !value.isEmpty();
    }

    public void bindData(DCEventMealModel mealMenu)
    {
        if(mealMenu.getMenuTitle() != null && !mealMenu.getMenuTitle().isEmpty())
        {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(mealMenu.getMenuTitle());
        }
        else
            titleTextView.setVisibility(View.GONE);

        // Both seat checks are computed once, because they drive the shared container as well as
        // each seat row.
        boolean hasMinimumSeats = isNotEmpty(mealMenu.getMinimumSeatsHumanize());
        boolean hasSeatsMultiplier = isNotEmpty(mealMenu.getSeatsMultiplierHumanize());

        // The outer seat layout stays visible if either seat string is present. Seats "2" with no
        // multiplier shows the layout and the minimum row, and hides the multiplier row.
        if(hasMinimumSeats || hasSeatsMultiplier)
            seatsLayout.setVisibility(View.VISIBLE);
        else
            seatsLayout.setVisibility(View.GONE);

        if(hasMinimumSeats)
        {
            minimumSeatsTextView.setVisibility(View.VISIBLE);
            minimumSeatsTextView.setText(mealMenu.getMinimumSeatsHumanize());
        }
        else
            minimumSeatsTextView.setVisibility(View.GONE);

        // The whole multiplier layout is hidden, not just its text, so any label or icon inside it
        // disappears too.
        if(hasSeatsMultiplier)
        {
            seatsMultiplierLayout.setVisibility(View.VISIBLE);
            seatsMultiplierTextView.setText(mealMenu.getSeatsMultiplierHumanize());
        }
        else
            seatsMultiplierLayout.setVisibility(View.GONE);

        if(mealMenu.getDesc() != null && !mealMenu.getDesc().isEmpty())
        {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(mealMenu.getDesc());
        }
        else
            descriptionTextView.setVisibility(View.GONE);

        // The extras menu is checked for null before its description is read, and the nested
        // description gets the same non-empty test.
        if(mealMenu.getExtrasMenu() != null && mealMenu.getExtrasMenu().getDesc() != null && !mealMenu.getExtrasMenu().getDesc().isEmpty())
        {
            extraDescriptionTextView.setVisibility(View.VISIBLE);
            extraDescriptionTextView.setText(mealMenu.getExtrasMenu().getDesc());
        }
        else
            extraDescriptionTextView.setVisibility(View.GONE);

        if(mealMenu.getTermsConditions() != null && !mealMenu.getTermsConditions().isEmpty())
        {
            termsOfConditionsTextView.setVisibility(View.VISIBLE);
            termsOfConditionsTextView.setText(mealMenu.getTermsConditions());
        }
        else
            termsOfConditionsTextView.setVisibility(View.GONE);
    }
}
