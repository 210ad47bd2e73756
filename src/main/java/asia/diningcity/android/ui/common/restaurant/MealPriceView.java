/*
 * Rebuilds all of its rows on each setMealPrices call, using the full or the map layout for every
 * row according to the forMap flag. Each row is a horizontal LinearLayout with a generated binding
 * inflated into it. showIcon then shows or hides the row's icon according to its URL.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.List;

import asia.diningcity.android.data.Theme;
import asia.diningcity.android.databinding.ViewMealPriceGroupBinding;
import asia.diningcity.android.databinding.ViewMealPriceGroupForMapBinding;
import asia.diningcity.android.model.MealWithPriceModel;

/**
 * A restaurant's meal prices, one row per meal: its icon, its name (the meal type, or the menu
 * title when there is none) and its price in the theme's accent colour. The map card uses the
 * compact row layout. The view hides itself when there are no meals.
 */
public class MealPriceView extends LinearLayout {

    public MealPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMealPrices(List<MealWithPriceModel> meals, Theme theme, boolean forMap) {
        // Old rows are removed first, so repeated calls replace the rows instead of adding to
        // them; this also happens when the new list is empty.
        removeAllViews();
        if (meals == null || meals.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (MealWithPriceModel meal : meals) {
            // A new wrapper for each meal, added before the binding inflates its layout into it.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The meal type is used when it is not empty; otherwise the menu title is used, even
            // if it is empty too.
            String name = !TextUtils.isEmpty(meal.getMealType()) ? meal.getMealType() : meal.getMenuTitle();
            if (forMap) {
                ViewMealPriceGroupForMapBinding binding = ViewMealPriceGroupForMapBinding.inflate(inflater, row);
                binding.tvName.setText(name);
                binding.tvPrice.setText(meal.getPrice());
                // Without a theme the price keeps the layout's own colour.
                if (theme != null) {
                    binding.tvPrice.setTextColor(theme.accentColor);
                }
                showIcon(binding.ivIcon, meal.getIconUrl());
            } else {
                ViewMealPriceGroupBinding binding = ViewMealPriceGroupBinding.inflate(inflater, row);
                binding.tvName.setText(name);
                binding.tvPrice.setText(meal.getPrice());
                if (theme != null) {
                    binding.tvPrice.setTextColor(theme.accentColor);
                }
                showIcon(binding.ivIcon, meal.getIconUrl());
            }
        }
    }

    private static void showIcon(android.widget.ImageView icon, String url) {
        // A null or empty URL hides the icon, so no blank image takes space; otherwise the icon is
        // shown and Picasso loads the URL into it.
        if (TextUtils.isEmpty(url)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            Picasso.get().load(url).into(icon);
        }
    }
}
