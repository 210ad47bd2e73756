/*
 * Three parameterless callbacks, one per share target button.
 */
package asia.diningcity.android.callbacks;

public interface DCShareOptionsViewListener {
    void onShareOnWeChatClicked();
    void onShareOnMomentClicked();
    void onShareOnOtherClicked();
}
