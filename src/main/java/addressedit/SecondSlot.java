/*
 * Singleton ListItem subclass; its private constructor leaves instance as the only object.
 */
package addressedit;

public final class SecondSlot extends ListItem {
    public static final SecondSlot instance = new SecondSlot();

    private SecondSlot() {
        super(null);
    }
}
