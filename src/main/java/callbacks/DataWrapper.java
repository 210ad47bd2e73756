package callbacks;

/** Taps on a restaurant's menu photos: the "see all" control, or the menu of one photo. */
public interface DataWrapper {
    void onClicked();

    void onMenuClick(Integer menuId);
}
