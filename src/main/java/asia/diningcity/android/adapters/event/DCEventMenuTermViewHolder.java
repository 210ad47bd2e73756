/*
 * Shows an extras menu's terms, service fee text and VAT text, hiding each one that is null or
 * empty. All three steps share one try block, so an exception stops the rest and leaves those
 * views as a recycled row had them.
 */
package asia.diningcity.android.adapters.event;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCExtrasMenuModel;

public class DCEventMenuTermViewHolder extends RecyclerView.ViewHolder {
    final String TAG = DCEventMenuTermViewHolder.class.getSimpleName();

    TextView serviceFeeTextView, termsTextView, vatTextView;

    public DCEventMenuTermViewHolder(@NonNull View itemView) {
        super(itemView);

        serviceFeeTextView = itemView.findViewById(R.id.serviceFeeTextView);
        termsTextView = itemView.findViewById(R.id.termsTextView);
        vatTextView = itemView.findViewById(R.id.vatTextView);
    }

    public void bindData(DCExtrasMenuModel extrasMenu)
    {
        try{
            // Every view's visibility is set on each bind, so a field that is missing now hides
            // text shown for an earlier menu.
            if (extrasMenu.getTermsConditions() != null && !extrasMenu.getTermsConditions().isEmpty()) {
                termsTextView.setText(extrasMenu.getTermsConditions());
                termsTextView.setVisibility(View.VISIBLE);
            } else
                termsTextView.setVisibility(View.GONE);

            if (extrasMenu.getServiceFeeText() != null && !extrasMenu.getServiceFeeText().isEmpty()) {
                serviceFeeTextView.setText(extrasMenu.getServiceFeeText());
                serviceFeeTextView.setVisibility(View.VISIBLE);
            } else
                serviceFeeTextView.setVisibility(View.GONE);

            if (extrasMenu.getVatText() != null && !extrasMenu.getVatText().isEmpty()) {
                vatTextView.setText(extrasMenu.getVatText());
                vatTextView.setVisibility(View.VISIBLE);
            } else
                vatTextView.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            // String.valueOf turns a null message into the text "null", so logging itself cannot
            // throw. The exception is swallowed here.
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }
}
