/*
 * Relays a view click to the stored CardClickAction. The actionMode value picks a switch branch,
 * but both branches read GradientViewHolder.DEFAULT_FLAG and then call invoke once, so every mode
 * gives the same result.
 */
package asia.diningcity.android.ui.event.landing;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionMode;
    public final CardClickAction callback;

    public ActionClickListener(CardClickAction callback, int actionMode) {
        this.actionMode = actionMode;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        CardClickAction action = callback;
        switch (actionMode) {
            case 0: {
                // forces GradientViewHolder's static initialization
                int flag = GradientViewHolder.DEFAULT_FLAG;
                action.invoke();
                return;
            }
            default: {
                int flag = GradientViewHolder.DEFAULT_FLAG;
                action.invoke();
                return;
            }
        }
    }
}
