/*
 * Single AnalyticsEvent named "clubmemberscreenviewed", built with the same trailing arguments as
 * SmgmChannelTapScreen.
 */
package analytics;

public final class ClubMemberScreenViewed extends AnalyticsEvent {
    public static final ClubMemberScreenViewed INSTANCE = new ClubMemberScreenViewed();

    private ClubMemberScreenViewed() {
        super("clubmemberscreenviewed", null, 2, null);
    }
}
