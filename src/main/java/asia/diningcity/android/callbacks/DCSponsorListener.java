/*
 * Single callback that passes the URL string of a tapped sponsor link.
 */
package asia.diningcity.android.callbacks;

public interface DCSponsorListener {
    void onSponsorLinkClicked(String url);
}
