package analytics;

public final class PelbeVexScreen extends CardContent2 {
    public static final PelbeVexScreen INSTANCE = new PelbeVexScreen();

    private PelbeVexScreen() {
        // Shares "pelbeVex" with PelbeVexSettingsScreen under a different superclass.
        super("pelbeVex", null);
    }
}
