package app.resources2;

/**
 * Named colour ids: the app's R ids of the push re-consent dialog's text colours.
 */
public abstract class ColorResourceIds {
    public static int title = R.color.reconsentTitleText;
    public static int body = R.color.reconsentBodyText;
}
