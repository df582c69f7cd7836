/*
 * One shared MilestoneEvent built from "webUserLogin"; the private constructor keeps INSTANCE the
 * only one.
 */
package analytics;

public final class WebUserLoginScreen extends MilestoneEvent {
    public static final WebUserLoginScreen INSTANCE = new WebUserLoginScreen();

    private WebUserLoginScreen() {
        super("webUserLogin");
    }
}
