/*
 * Binds an event meal row: the menu title, description, signature text and extras description are
 * each hidden when missing or empty. When a theme with an accent colour is given, the title is
 * drawn in that colour. A colour string that Color.parseColor cannot read is logged, and the title
 * keeps its current colour. All binding runs in one outer try block, so an exception part way
 * through leaves the later views as the previous binding left them.
 */
package asia.diningcity.android.adapters.event;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCExtrasMenuModel;
import asia.diningcity.android.model.DCThemeModel;

public class DCEventMenuMealViewHolder extends RecyclerView.ViewHolder {
    final String TAG = DCEventMenuMealViewHolder.class.getSimpleName();
    public DCEventMenuMealViewHolder(View itemView) {
        super(itemView);

        nameTextView = itemView.findViewById(R.id.nameTextView);
        descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        signatureTextView = itemView.findViewById(R.id.signatureTextView);
        extraDescriptionTextView = itemView.findViewById(R.id.extraDescriptionTextView);
    }

    TextView nameTextView;
    TextView descriptionTextView;
    TextView signatureTextView;
    TextView extraDescriptionTextView;

    public void bindData(DCEventMealModel model, DCThemeModel theme){
        try {
            if (model.getMenuTitle() != null && !model.getMenuTitle().isEmpty()) {
                nameTextView.setText(model.getMenuTitle());
                nameTextView.setVisibility(View.VISIBLE);
                // The accent is only applied while the title is visible. With no theme or no
                // colour the text colour is not reset, so a recycled row keeps any accent set for
                // an earlier item.
                if ((theme != null) && (theme.getAccentColor() != null)){
                    try {
                        // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example,
                        // "#FF0000" gives red. A bad string throws inside the inner try, so
                        // binding of the other views carries on.
                        nameTextView.setTextColor(Color.parseColor(theme.getAccentColor()));
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                }
            } else {
                nameTextView.setVisibility(View.GONE);
            }

            if (model.getDesc() != null && !model.getDesc().isEmpty()) {
                descriptionTextView.setText(model.getDesc());
                descriptionTextView.setVisibility(View.VISIBLE);
            } else {
                descriptionTextView.setVisibility(View.GONE);
            }

            if (model.getSignatureText() != null && !model.getSignatureText().isEmpty()) {
                signatureTextView.setText(model.getSignatureText());
                signatureTextView.setVisibility(View.VISIBLE);
            } else {
                signatureTextView.setVisibility(View.GONE);
            }

            // With no extras menu, the extra description view is hidden.
            DCExtrasMenuModel extrasMenuModel = model.getExtrasMenu();
            if (extrasMenuModel != null ){
                // An extras menu that is present but has a null or empty description also hides
                // the view.
                if (extrasMenuModel.getDesc() != null && !extrasMenuModel.getDesc().isEmpty()) {
                    extraDescriptionTextView.setText(extrasMenuModel.getDesc());
                    extraDescriptionTextView.setVisibility(View.VISIBLE);
                } else {
                    extraDescriptionTextView.setVisibility(View.GONE);
                }
            } else {
                extraDescriptionTextView.setVisibility(View.GONE);
            }
        } catch (Exception exception){
            Log.e(TAG, String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
