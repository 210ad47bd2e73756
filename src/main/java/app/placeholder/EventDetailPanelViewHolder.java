/*
 * Binds a header, a body and a label view, passed in that constructor order, into final public
 * fields. The views are stored exactly as given, with no null checks.
 */
package app.placeholder;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsTextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns header, not body; body and label are kept only as fields.
 */
public final class EventDetailPanelViewHolder implements ViewBinding {
        public final LinearLayout header;
        public final LinearLayout body;
        public final DsTextView label;

        public EventDetailPanelViewHolder(LinearLayout header, LinearLayout body, DsTextView label) {
            this.header = header;
            this.body = body;
            this.label = label;
        }

        @Override
        public View getRoot() {
            return header;
        }
    }
