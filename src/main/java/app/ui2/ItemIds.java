package app.ui2;

public abstract class ItemIds {
    /**
     * Two adjacent mutable int identifiers.
     */
    public static int itemRes1 = 2131296256;
    public static int itemRes2 = 2131296257;
}
