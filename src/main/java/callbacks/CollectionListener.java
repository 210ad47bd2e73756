package callbacks;

import java.util.ArrayList;

import app.enums.ContentType2;

/** Events of a collection's map: the items picked on it and the bounds it shows. */
public interface CollectionListener {
    /** The items of a tapped marker or cluster. */
    void onItemsSelected(ContentType2 type, ArrayList items);

    /** The bounds first shown, south-west then north-east corner. */
    void onInitialBounds(Double minLatitude, Double minLongitude, Double maxLatitude, Double maxLongitude);

    /** The bounds after the user moved the map; reload when it moved far enough for new items. */
    void onBoundsChanged(Boolean reload, Double minLatitude, Double minLongitude, Double maxLatitude, Double maxLongitude);
}
