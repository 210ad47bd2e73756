package callbacks;

import java.util.ArrayList;

/** The pictures chosen in the photo picker. */
public interface PhotoPickerListener {
    void onPhotosSelected(ArrayList pictures);
}
