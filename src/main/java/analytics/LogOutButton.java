/*
 * Single shared Component instance identified by "logOutButton".
 */
package analytics;

public final class LogOutButton extends Component {
    public static final LogOutButton INSTANCE = new LogOutButton();

    private LogOutButton() {
        super("logOutButton", null, false, 6, null);
    }
}
