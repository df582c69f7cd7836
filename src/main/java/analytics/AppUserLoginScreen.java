/*
 * One shared MilestoneEvent built from "appUserLogin"; the private constructor keeps INSTANCE the
 * only one.
 */
package analytics;

public final class AppUserLoginScreen extends MilestoneEvent {
    public static final AppUserLoginScreen INSTANCE = new AppUserLoginScreen();

    private AppUserLoginScreen() {
        super("appUserLogin");
    }
}
