package callbacks;

/** A screen that opens the deals of a tapped deal category. */
public interface DealCategoryHandler {
    void selectCategory(Integer categoryId);
}
