/*
 * Single AnalyticsEvent named "smgmchanneltap", constructed with the same trailing arguments as
 * ClubMemberScreenViewed.
 */
package analytics;

public final class SmgmChannelTapScreen extends AnalyticsEvent {
    public static final SmgmChannelTapScreen INSTANCE = new SmgmChannelTapScreen();

    private SmgmChannelTapScreen() {
        super("smgmchanneltap", null, 2, null);
    }
}
