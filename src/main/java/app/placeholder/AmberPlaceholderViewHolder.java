package app.placeholder;

import android.view.View;

import S1.a_2;

/**
 * Holds no view; b always returns null for this holder.
 */
public final class AmberPlaceholderViewHolder implements a_2 {

        @Override
        public View b() {
            return null;
        }
    }
