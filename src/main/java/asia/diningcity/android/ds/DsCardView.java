/*
 * Subclasses MaterialCardView without adding behaviour and forwards its constructors; the
 * four-argument one passes on only context, attributes and defStyleAttr, so defStyleRes is unused.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class DsCardView extends MaterialCardView {

    public DsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DsCardView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr);
    }
}
