/*
 * Lazily yields one view of a DsButtonDialog through findViewById on that dialog, with the view
 * chosen by the index given at construction.
 */
package asia.diningcity.android.utilities;

import android.widget.FrameLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;

import functions.ValueProducer;

/**
 * Looks up one of the dialog's views, chosen by index.
 */
public final class DialogViewProvider implements ValueProducer {
    public final int index;
    public final DsButtonDialog owner;

    public DialogViewProvider(DsButtonDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Index 0 gives the content scroll view, 1 the main button, and any other value the text
        // button; the casts rely on the layout declaring those view types.
        switch (index) {
            case 0:
                // scrollView
                return (FrameLayout) owner.findViewById(R.id.dialogContentScrollView);
            case 1:
                // mainButton
                return (DsButtonView) owner.findViewById(R.id.dialogContnetMainButton);
            default:
                // secondaryButton
                return (DsButtonView) owner.findViewById(R.id.dialogContnetTextButton);
        }
    }
}
