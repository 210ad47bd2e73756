package callbacks;

/** A tap on "see all" of a collection. */
public interface SeeAllCallback {
    void onSeeAllClick(Integer collectionId);
}
