/*
 * Single TypedValue2 instance built from "userSurvey", reachable through INSTANCE.
 */
package analytics;

public final class UserSurveyScreen extends TypedValue2 {
    public static final UserSurveyScreen INSTANCE = new UserSurveyScreen();

    private UserSurveyScreen() {
        super("userSurvey");
    }
}
