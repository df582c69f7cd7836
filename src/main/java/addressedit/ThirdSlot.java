/*
 * Singleton ListItem subclass; its private constructor leaves instance as the only object.
 */
package addressedit;

public final class ThirdSlot extends ListItem {
    public static final ThirdSlot instance = new ThirdSlot();

    private ThirdSlot() {
        super(null);
    }
}
