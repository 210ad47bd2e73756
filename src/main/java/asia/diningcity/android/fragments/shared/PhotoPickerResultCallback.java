/*
 * Delivers photo-picker results to DCPhotoBrowserFragment.importUris, always as a list. With kind
 * 0 the result is passed on as a list of URIs. Any other kind treats it as a single URI, possibly
 * null, and wraps it in a list.
 */
package asia.diningcity.android.fragments.shared;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PhotoPickerResultCallback implements ActivityResultCallback
{
    public final int kind;

    public final DCPhotoBrowserFragment photoBrowserFragment;
    public PhotoPickerResultCallback(final DCPhotoBrowserFragment fragment, final int _kind)
    {
        this.kind = _kind;
        photoBrowserFragment = fragment;
    }
    @Override
    public final void onActivityResult(final Object o)
    {
        switch(this.kind) {
            case 0: {
                final List<Uri> importUris = (List<Uri>) o;
                this.photoBrowserFragment.importUris(importUris);
                return;
            }
            default: {
                final Uri mediaStoreUri = (Uri) o;
                final DCPhotoBrowserFragment fragment = this.photoBrowserFragment;
                List<Uri> importUris2;
                // The picker gives null when nothing is picked; that becomes an empty list, so
                // importUris never receives null from this branch.
                if (mediaStoreUri != null) {
                    final ArrayList<Uri> uriList = new ArrayList<>(1);
                    uriList.add(Objects.requireNonNull(mediaStoreUri));
                    // A one-element list such as [uri] that cannot be changed afterwards.
                    importUris2 = Collections.unmodifiableList(uriList);
                }
                else {
                    importUris2 = Collections.emptyList();
                }
                fragment.importUris(importUris2);
            }
        }
    }
}
