/*
 * Single TypeElementText instance whose text is "deleteButton", reached through INSTANCE.
 */
package analytics;

public final class DeleteButtonScreen extends TypeElementText {
    public static final DeleteButtonScreen INSTANCE = new DeleteButtonScreen();

    private DeleteButtonScreen() {
        super("deleteButton");
    }
}
