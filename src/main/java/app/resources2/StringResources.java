package app.resources2;

/**
 * Named string ids read by the debug settings screen: the app's R ids of the same names.
 */
public abstract class StringResources {
    public static int debugSettingsTitle = R.string.debugSettingsTitle;
}
