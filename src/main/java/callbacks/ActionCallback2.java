package callbacks;

/** The answer to a two-button dialog. */
public interface ActionCallback2 {
    void onConfirm();

    void onCancel();
}
