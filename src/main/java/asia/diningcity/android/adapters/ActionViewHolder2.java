/*
 * View holder for an action row with a public text view field, plus a callback interface for one
 * action that takes no arguments.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.customs.CFTextView;

public class ActionViewHolder2 extends recyclerview.BaseViewHolder {

    public CFTextView textView;

    public ActionViewHolder2(View itemView) {
        super(itemView);
    }

    public interface ActionCallback {
        void onAction();
    }
}
