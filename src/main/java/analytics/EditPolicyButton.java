/*
 * Single shared Component instance for "editPolicyButton", created once at class load.
 */
package analytics;

public final class EditPolicyButton extends Component {
    public static final EditPolicyButton INSTANCE = new EditPolicyButton();

    private EditPolicyButton() {
        super("editPolicyButton", null, false, 6, null);
    }
}
