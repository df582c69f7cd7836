/*
 * Copies string resource ids from R.string into static fields that callers read by field name.
 * Each field is set once, when the class loads. The last four fields point at resources whose
 * names differ from the field names.
 */
package app.resources;

/**
 * String ids the settings screens and the payment history card read by name.
 */
public abstract class ResourceIds {
    public static int about_title = R.string.about_title;
    public static int contact_preferences_title = R.string.contact_preferences_title;
    public static int help_title = R.string.help_title;
    public static int privacy_settings_title = R.string.privacy_settings_title;
    public static int settings_title = R.string.settings_title;
    public static int sign_in_and_management_title = R.string.sign_in_and_management_title;
    public static int sign_out_button = R.string.sign_out_button;
    /**
     * Field and resource names differ from here on, so a search by field name will not find these
     * resources.
     */
    public static int no_payment_history = R.string.no_payment_history_rid_a32;
    public static int textContent = R.string.settings_preview_text_a32;
    public static int textButtonIcon = R.string.settings_preview_button_icon_a32;
    public static int textButtonText = R.string.settings_preview_button_text_a32;
}
