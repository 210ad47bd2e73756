package asia.diningcity.android.fragments.shared;

import callbacks.PhotoPickerListener;

import java.util.ArrayList;

/**
 * Whenever the user selects pictures from the picture browser fragment, update them in the task.
 */

class TagPhotosListCallback implements PhotoPickerListener {
    public final TagPhotosListener holder;

    public TagPhotosListCallback(final TagPhotosListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onPhotosSelected(ArrayList list) {
       // The new list replaces the old; position becomes 0 if it has items, else -1, which the
       // remove listener treats as out of range.
       holder.fragment.pictures = list;

       if(list != null && !list.isEmpty()) {
           holder.fragment.position = 0;
       } else {
           holder.fragment.position = -1;
       }
    }
}
