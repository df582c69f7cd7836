/*
 * String identifiers: seventeen literal ints in rising numeric-suffix order, then named fields
 * read from R.string at class initialisation. All of the fields are reassignable.
 */
package app.ui2;

public abstract class TextIds {
    public static int textRes1 = 2132017307;
    public static int textRes2 = 2132017308;
    public static int textRes3 = 2132017309;
    public static int textRes4 = 2132017387;
    public static int textRes5 = 2132017388;
    public static int textRes6 = 2132017622;
    public static int textRes7 = 2132017623;
    public static int textRes8 = 2132017718;
    public static int textRes9 = 2132017719;
    public static int textRes10 = 2132017720;
    public static int textRes11 = 2132017754;
    public static int textRes12 = 2132017815;
    /**
     * textRes13 to textRes17 hold five consecutive values, 2132017818 to 2132017822.
     */
    public static int textRes13 = 2132017818;
    public static int textRes14 = 2132017819;
    public static int textRes15 = 2132017820;
    public static int textRes16 = 2132017821;
    public static int textRes17 = 2132017822;

    // Named strings, resolved from the app's R.
    public static int network_error_title = R.string.network_error_title;
    public static int network_error_text = R.string.network_error_text;
    public static int service_error_title = R.string.service_error_title;
    public static int service_error_text = R.string.service_error_text;
    public static int retry_button = R.string.retry_button;
    /**
     * networkErrorTitle reads the same R.string.network_error_title as network_error_title, so the
     * two names hold one value. They are separate fields, so reassigning one leaves the other
     * unchanged.
     */
    public static int networkErrorTitle = R.string.network_error_title;
    /**
     * serviceErrorTitle mirrors service_error_title in the same way.
     */
    public static int serviceErrorTitle = R.string.service_error_title;
    public static int errorBody = R.string.error_body;
    public static int navigationBack = R.string.navigation_back;
    public static int scoreContentDescription = R.string.score_content_description;
    public static int scoreContentDescriptionStart = R.string.score_content_description_start;
    public static int scoreContentDescriptionEnd = R.string.score_content_description_end;
    public static int ClpCreditScore = R.string.clp_credit_score;
    public static int broadbandAgentHeading = R.string.broadband_agent_heading;
    public static int broadbandAgentTitle = R.string.broadband_agent_title;
    public static int broadbandAgentBody = R.string.broadband_agent_body;
    /**
     * error reads error_title_a32, a different R entry from the network and service title fields.
     */
    public static int error = R.string.error_title_a32;
}
