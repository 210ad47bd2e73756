/*
 * Draws one menu-title switch button. A selected button gets a filled shape with white text, and
 * an unselected one gets a bordered shape with title-colored text. Either shape is recolored with
 * the tint passed in by the adapter. A tap sends the bound position back to the listener.
 */
package asia.diningcity.android.adapters.event;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCEventMenuSwitchListener;
import asia.diningcity.android.customs.CFTextView;

public class DCEventMenuSwitchViewHolder extends RecyclerView.ViewHolder {

    LinearLayout containerLayout;
    CFTextView menuTitleTextView;

    public DCEventMenuSwitchViewHolder(@NonNull View itemView) {
        super(itemView);

        containerLayout = itemView.findViewById(R.id.containerLayout);
        menuTitleTextView = itemView.findViewById(R.id.menuTitleTextView);
    }

    public void bindData(Context context, String menuTitle, int tintColor, boolean isSelected, Integer position, DCEventMenuSwitchListener switchListener)
    {
        menuTitleTextView.setText(menuTitle);

        Drawable drawable;
        // The two states use different background shapes as well as text colors, so selection
        // shows through fill as well as color.
        if(isSelected)
        {
            drawable = AppCompatResources.getDrawable(context, R.drawable.shape_blue4e_round_4);
            menuTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
        else
        {
            drawable = AppCompatResources.getDrawable(context, R.drawable.shape_round_4_border_dc2224);
            menuTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        }

        // A null drawable leaves the previous background in place. SRC_ATOP paints tintColor over
        // the shape's opaque pixels only, keeping its outline and rounded corners.
        if(drawable != null)
        {
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            containerLayout.setBackground(drawable);
        }


        // The position captured at bind time is what is reported. It stays correct only while the
        // adapter rebinds rows after the list changes.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(switchListener != null)
                    switchListener.onEventMenuSwitchChanged(position);
            }
        });
    }
}
