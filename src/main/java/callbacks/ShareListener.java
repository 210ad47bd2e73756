package callbacks;

/** Taps on the options of the share options view. */
public interface ShareListener {
    void onShareLink();

    void onSharePoster();

    void onShareWechat();

    void onShareTimeline();

    void onShareSave();
}
