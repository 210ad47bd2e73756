/*
 * Moves focus back to the previous code box when Delete is pressed in a box that is already empty.
 * Each box's tag holds its index in the fragment's pendingItems list, so the previous box is that
 * index minus one. The listener consumes Delete only on an empty box and otherwise returns false,
 * so the edit text deletes the character itself.
 */
package asia.diningcity.android.ui.auth;

import android.view.KeyEvent;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import app.platform.util.CompatUtils;

class CodeBoxKeyListener implements View.OnKeyListener {

    public final DCVerifyAccountFragment fragment;
    public final CFEditText editText;

    public CodeBoxKeyListener(DCVerifyAccountFragment fragment, CFEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (editText.getText() == null || editText.getText().toString().isEmpty()) {
                // backward by one
                if (editText.getText() == null || editText.getText().toString().isEmpty()) {
                    // The tag must be an Integer index. For the first box, 0 - 1 gives -1, so
                    // focus stays where it is, but the key is still consumed.
                    int prevNum = (int) editText.getTag() - 1;
                    if (prevNum >= 0) {
                        DCVerifyAccountFragment.focusAndShowKeyboard(fragment, fragment.pendingItems.get(prevNum));
                        editText.setBackground(CompatUtils.loadDrawableById(R.drawable.ti_bg_1, fragment.getContext()));
                        // put the cursor
                        if (fragment.pendingItems.get(prevNum).getText() != null)
                            fragment.pendingItems.get(prevNum).setSelection(fragment.pendingItems.get(prevNum).getText().length());
                    }
                }
                return true;
            }
        }
        return false;
    }
}
