/*
 * Row holder with a title text view and an icon view; the constructor leaves both null for the
 * creator to assign. StringCallback takes one title string.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.customs.CFTextView;

import recyclerview.BaseViewHolder;

public class TextImageViewHolder extends BaseViewHolder {
    // region INTERFACE
    public interface StringCallback {
        void accept(String title);
    }
    // endregion

    // region VARIABLES
    public CFTextView titleView;
    public ImageView iconView;
    // endregion

    // region INITIALISER
    public TextImageViewHolder(View itemView) {
        super(itemView);
    }
    // endregion
}
