package analytics;

public final class PelbeVexSettingsScreen extends ElementTextAlias {
    public static final PelbeVexSettingsScreen INSTANCE = new PelbeVexSettingsScreen();

    private PelbeVexSettingsScreen() {
        // Same "pelbeVex" literal as PelbeVexScreen, but an ElementTextAlias.
        super("pelbeVex", null);
    }
}
