package callbacks;

/** A list's row actions: the row's own action and the info dialog that explains it. */
public interface ActionInfoListener {
    void onAction();

    void showInfoDialog();
}
