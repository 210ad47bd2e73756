package callbacks;

import app.enums.ContentType2;

/** A tap on a list item of the given content type. */
public interface ItemClickCallback2 {
    void onItemClick(Object item, ContentType2 type);
}
