/*
 * Provides one shared Component instance tagged "addPolicyButton"; the private constructor blocks
 * other copies.
 */
package analytics;

public final class AddPolicyButton extends Component {
    public static final AddPolicyButton INSTANCE = new AddPolicyButton();

    private AddPolicyButton() {
        super("addPolicyButton", null, false, 6, null);
    }
}
