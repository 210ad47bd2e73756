/*
 * Fills one chef row with the chef's name, description and photo. The name's maximum line count is
 * worked out from measured text heights, so the name fits in the space left under a header string.
 * A missing description hides its view. A missing photo clears the image and cancels any pending
 * load. Every step runs inside one try block, so a failure stops the remaining steps and leaves
 * those views as the recycled row last had them.
 */
package asia.diningcity.android.adapters.event;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class DCEventChefViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView chefImageView;
    CFTextView chefNameTextView, chefDescriptionTextView;

    /**
     * Looks up the child views once per holder, so each later bind only sets values on them.
     */
    public DCEventChefViewHolder(@NonNull View itemView) {
        super(itemView);

        chefImageView = itemView.findViewById(R.id.chefImageView);
        chefNameTextView = itemView.findViewById(R.id.chefNameTextView);
        chefDescriptionTextView = itemView.findViewById(R.id.chefDescriptionTextView);
    }

    public void bindData(Context context, DCChefModel chef)
    {
        try{
            if(chef.getName() != null && !chef.getName().isEmpty())
            {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_semibold);
                chefNameTextView.setText(chef.getName());

                // screen width
                int statusBarHeight = (int) context.getResources().getDisplayMetrics().widthPixels;

                // Measures the header string at size 23, wrapped to the screen width less
                // DCUtils.getPixelSize(context, 182), in the same semibold font used for the name.
                int headerTemporaryDescriptionHeight = DCUtils.getTextHeight(context, context.getText(R.string.restaurant_chef), 23, statusBarHeight - DCUtils.getPixelSize(context, 182), typeface);
                // The name's share of the height is a fixed DCUtils.getPixelSize(context, 106)
                // less that header height.
                int chefNameTextViewHeight = DCUtils.getPixelSize(context, 106) - headerTemporaryDescriptionHeight;

                // The height of one line of the name is measured from its first character only, at
                // size 15 and in the same width. A zero result makes the division below throw,
                // which the catch at the end absorbs.
                int height = DCUtils.getTextHeight(context, chef.getName().substring(0, 1), 15, statusBarHeight - DCUtils.getPixelSize(context, 182), typeface);
                // Integer division rounds down to whole lines, so 200 pixels left with a 45-pixel
                // line gives 4.
                int maxLineCount = chefNameTextViewHeight / height;
                // A result of 0 means not even one line fits, so the name's previous max-lines
                // setting is kept.
                if(maxLineCount > 0)
                    chefNameTextView.setMaxLines(maxLineCount);
            }
            else
                chefNameTextView.setText("");

            // A description made only of whitespace counts as missing, and the trimmed text is
            // what is shown.
            if (chef.getDescription() != null && !chef.getDescription().trim().isEmpty())
            {
                chefDescriptionTextView.setText(chef.getDescription().trim());
                chefDescriptionTextView.setVisibility(View.VISIBLE);
            }
            else
                chefDescriptionTextView.setVisibility(View.GONE);

            if(chef.getPhoto() != null) {

                int width = context.getResources().getDimensionPixelSize(R.dimen.size_148);
                int height = context.getResources().getDimensionPixelSize(R.dimen.size_111);
                // The requested URL and Picasso's resize use the same two dimension values, and
                // centerCrop fills that box without distortion.
                Picasso.get().load(DCUtils.getResizedImageUrl(chef.getPhoto(), width, height, 100)).resize(width, height).centerCrop().into(chefImageView);
            }
            else {
                // Cancelling first stops an earlier load on this recycled view from drawing
                // another chef's photo after it has been cleared.
                Picasso.get().cancelRequest(chefImageView);
                chefImageView.setImageDrawable(null);
            }
        }
        catch (Exception e)
        {
            // The stack trace is printed and the exception swallowed, so a bad chef record never
            // reaches the adapter.
            e.printStackTrace();
        }
    }
}
