/*
 * Copies the ranking fragment's pageKey to the clipboard as plain text and shows a long toast.
 * Nothing happens if the key is null, the fragment is detached, or no clipboard service is
 * returned.
 */
package asia.diningcity.android.fragments.events;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;
import asia.diningcity.android.R;

class InviteCodeCopyListener implements View.OnClickListener {

    public final DCEventRankingFragment fragment;

    public InviteCodeCopyListener(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.pageKey != null && fragment.getContext() != null) {
            ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The first argument is only the clip's label. The copied text is pageKey.
                ClipData clip = ClipData.newPlainText("copy the invite code", fragment.pageKey);
                clipboard.setPrimaryClip(clip);

                // The toast appears only after the clip has been set.
                Toast toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.toast), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }
}
