/*
 * Single shared Component instance for "profileButton", created once at class load.
 */
package analytics;

public final class ProfileButton extends Component {
    public static final ProfileButton INSTANCE = new ProfileButton();

    private ProfileButton() {
        super("profileButton", null, false, 6, null);
    }
}
