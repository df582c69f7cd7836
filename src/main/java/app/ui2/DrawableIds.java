/*
 * Drawable identifiers kept as reassignable static ints: eighteen literals declared in numeric
 * suffix order with rising values, then fifteen named fields read from R.drawable at class
 * initialisation.
 */
package app.ui2;

public abstract class DrawableIds {
    /**
     * drawableRes1 starts above the largest ImageIds value, so the literal ranges of the two
     * tables do not overlap.
     */
    public static int drawableRes1 = 2131230894;
    public static int drawableRes2 = 2131230920;
    public static int drawableRes3 = 2131230921;
    public static int drawableRes4 = 2131230922;
    public static int drawableRes5 = 2131231032;
    public static int drawableRes6 = 2131231040;
    public static int drawableRes7 = 2131231042;
    public static int drawableRes8 = 2131231110;
    public static int drawableRes9 = 2131231118;
    public static int drawableRes10 = 2131231134;
    public static int drawableRes11 = 2131231151;
    public static int drawableRes12 = 2131231157;
    public static int drawableRes13 = 2131231158;
    public static int drawableRes14 = 2131231159;
    public static int drawableRes15 = 2131231294;
    public static int drawableRes16 = 2131231296;
    public static int drawableRes17 = 2131231300;
    public static int drawableRes18 = 2131231302;

    // Named drawables, resolved from the app's R.
    public static int wifi = R.drawable.ic_wifi_a32;
    public static int searchIcon = R.drawable.ic_search_a32;
    public static int agentIcon = R.drawable.ic_agent_a32;
    public static int navigateIcon = R.drawable.ic_navigate_a32;
    public static int buttonIcon = R.drawable.ic_button_icon_a32;
    public static int dr_right_arrow = R.drawable.dr_right_arrow;
    public static int icBack = R.drawable.ic_back_a32;
    public static int icClose = R.drawable.ic_close_a32;
    public static int aiChatBtnBackground = R.drawable.ai_chat_btn_background_a32;
    public static int creditCardsDrawable = R.drawable.ic_credit_cards_a32;
    public static int loansDrawable = R.drawable.ic_loans_a32;
    public static int mortgagesDrawable = R.drawable.ic_mortgages_a32;
    public static int retailerPlaceholder = R.drawable.ic_retailer_placeholder_a32;
    /**
     * backArrow reads the same R.drawable.ic_back_a32 as icBack, so both hold one value. They are
     * still separate fields, so reassigning one does not update the other.
     */
    public static int backArrow = R.drawable.ic_back_a32;
    public static int kba_error = R.drawable.ic_kba_error_a32;
}
