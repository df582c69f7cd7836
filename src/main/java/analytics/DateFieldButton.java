/*
 * Single shared Component instance for "dateField"; the class name adds "Button" but the
 * identifier does not.
 */
package analytics;

public final class DateFieldButton extends Component {
    public static final DateFieldButton INSTANCE = new DateFieldButton();

    private DateFieldButton() {
        super("dateField", null, false, 6, null);
    }
}
