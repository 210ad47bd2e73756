package callbacks;

/** A screen whose content the share sheet shares. */
public interface EventPageHost {
    void shareToWeChat();

    void shareToMoments();

    /** Through the system share chooser. */
    void shareExternally();
}
