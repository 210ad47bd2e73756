package callbacks;

import java.util.ArrayList;

/** The images chosen in an image picker. */
public interface ImagePickerListener {
    void onImagesPicked(ArrayList images);
}
