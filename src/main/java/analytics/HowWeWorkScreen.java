/*
 * One shared TypeElementText built from "howWeWork"; no other instance can be made.
 */
package analytics;

public final class HowWeWorkScreen extends TypeElementText {
    public static final HowWeWorkScreen INSTANCE = new HowWeWorkScreen();

    private HowWeWorkScreen() {
        super("howWeWork");
    }
}
