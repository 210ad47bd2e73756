/*
 * Key listener for one code input box on the reservation screen: pressing delete in an empty box
 * moves focus to the box before it. The earlier box is found through the Integer tag each box
 * carries as its index into the fragment's inputViews list, and the press is consumed so default
 * handling does not run.
 */
package asia.diningcity.android.fragments.shared;

import android.view.KeyEvent;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import app.platform.util.CompatUtils;

class BackspaceKeyListener implements View.OnKeyListener {

    public final DCMakeReservationFragment fragment;
    public final CFEditText editText;

    public BackspaceKeyListener(DCMakeReservationFragment fragment, CFEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Backspace on an empty field moves focus back to the previous input
        if (keyCode == KeyEvent.KEYCODE_DEL &&
                (
                        this.editText.getText() == null ||
                                this.editText.getText().toString().isEmpty()
                ) &&
                (
                        this.editText.getText() == null ||
                                this.editText.getText().toString().isEmpty()
                )) {
            // The tag must hold an Integer; for the box at index 0 the position is -1, so focus
            // stays put but the key is still consumed.
            int position = ((Integer) this.editText.getTag()).intValue() - 1;
            if (position >= 0) {
                this.fragment.requestFocusDelayed((View) this.fragment.inputViews.get(position));
                this.editText.setBackground(CompatUtils.loadDrawableById(R.drawable.voucher_input_selected, this.fragment.getContext()));
            }
            return true;
        }

        return false;
    }
}
