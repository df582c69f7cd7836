/*
 * One shared ElementTextAlias built from "homescreen" with null as its second argument.
 */
package analytics;

public final class HomeScreen extends ElementTextAlias {
    public static final HomeScreen INSTANCE = new HomeScreen();

    private HomeScreen() {
        super("homescreen",null);
    }
}
