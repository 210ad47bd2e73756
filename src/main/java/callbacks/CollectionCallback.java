package callbacks;

/** A collection picked by its id. */
public interface CollectionCallback {
    void onCollectionSelected(Integer id);
}
