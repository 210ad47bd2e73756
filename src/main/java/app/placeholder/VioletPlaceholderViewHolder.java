package app.placeholder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view; getRoot always returns null for this holder.
 */
public final class VioletPlaceholderViewHolder implements ViewBinding {

        @Override
        public View getRoot() {
            return null;
        }
    }
