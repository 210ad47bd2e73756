package callbacks;

/** What a process sheet's content tells its host: close without finishing, or finished. */
public interface ProcessSheetCallback2 {
    void dismissSheet();

    void finishSheet();
}
