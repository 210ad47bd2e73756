/*
 * URL templates for invite-campaign images, each with one %s slot that a caller fills, for example
 * with String.format, before using it.
 */
package asia.diningcity.android.global;

public class DCInviteCampaignImage {
    /**
     * These fields are not final, so any code can reassign them at runtime.
     */
    public static String banner = "https://assets.restaurantguide.example/invite_code_campaign_banner.%s.png";
    public static String contentBlock = "https://assets.restaurantguide.example/invite_code_campaign_content_block.%s.png";

    public static String prize = "https://assets.restaurantguide.example/cash_prizes.%s.png";
    public static String copyCode = "https://assets.restaurantguide.example/invitecode_copy_button.%s.png";
    public static String inviteNow = "https://assets.restaurantguide.example/invitecode_invite_now_button.%s.png";
    public static String login = "https://assets.restaurantguide.example/inivite_now_log.%s.png";
}
