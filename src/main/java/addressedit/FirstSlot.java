/*
 * Singleton ListItem subclass; its private constructor leaves instance as the only object.
 */
package addressedit;

public final class FirstSlot extends ListItem {
    public static final FirstSlot instance = new FirstSlot();

    private FirstSlot() {
        super(null);
    }
}
