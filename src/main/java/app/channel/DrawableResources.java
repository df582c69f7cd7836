/*
 * Holds drawable ids as public static int fields. The first block assigns literal integers under
 * letter-sequence names; the second copies ids from R.drawable when the class is initialised. The
 * class is abstract, so it cannot be created with new, and it is read only through its static
 * fields. No field is final: each is a shared variable, not a compile-time constant, so code can
 * reassign it, every later read sees the new value, and none can be used as a switch case label.
 */
package app.channel;

public abstract class DrawableResources {

    /**
     * Values rise with the letters, but in uneven steps: drawableB is 18 above drawableA, and
     * drawableC only 3 above drawableB. No id can be computed from its neighbour's name or value.
     */
    public static int drawableA = 2131231165;
    public static int drawableB = 2131231183;
    public static int drawableC = 2131231186;
    public static int drawableD = 2131231187;
    public static int drawableE = 2131231191;

    public static int drawableF = 2131231192;
    public static int drawableG = 2131231193;

    public static int drawableH = 2131231219;

    public static int drawableI = 2131231226;
    public static int drawableJ = 2131231249;

    public static int drawableK = 2131231253;
    public static int drawableL = 2131231261;

    public static int drawableM = 2131231271;
    public static int drawableN = 2131231282;

    public static int drawableO = 2131231283;
    public static int drawableP = 2131231284;
    public static int drawableQ = 2131231298;
    public static int drawableR = 2131231299;
    public static int drawableS = 2131231301;
    public static int drawableT = 2131231303;

    public static int drawableU = 2131231316;
    public static int drawableV = 2131231320;
    public static int drawableW = 2131231327;
    public static int drawableX = 2131231338;

    public static int drawableY = 2131231339;
    public static int drawableZ = 2131231345;
    /**
     * The lowercase run sits below the uppercase one: drawableLowerA is 2131230902, and the rest
     * climb from 2131231031 to 2131231152, all under drawableA's 2131231165.
     */
    public static int drawableLowerA = 2131230902;
    public static int drawableLowerB = 2131231031;
    public static int drawableLowerC = 2131231032;

    public static int drawableLowerD = 2131231034;
    public static int drawableLowerE = 2131231036;

    public static int drawableLowerF = 2131231040;
    public static int drawableLowerG = 2131231046;

    public static int drawableLowerH = 2131231049;
    public static int drawableLowerI = 2131231065;
    public static int drawableLowerJ = 2131231066;

    public static int drawableLowerK = 2131231068;
    public static int drawableLowerL = 2131231095;

    /**
     * drawableLowerM through drawableLowerU form the only unbroken run of consecutive values,
     * 2131231096 to 2131231104.
     */
    public static int drawableLowerM = 2131231096;
    public static int drawableLowerN = 2131231097;

    public static int drawableLowerO = 2131231098;
    public static int drawableLowerP = 2131231099;

    public static int drawableLowerQ = 2131231100;
    public static int drawableLowerR = 2131231101;

    public static int drawableLowerS = 2131231102;
    public static int drawableLowerT = 2131231103;

    public static int drawableLowerU = 2131231104;
    public static int drawableLowerV = 2131231111;

    public static int drawableLowerW = 2131231115;
    public static int drawableLowerX = 2131231124;

    public static int drawableLowerY = 2131231140;
    public static int drawableLowerZ = 2131231152;

    /**
     * Declared last among the lowercase names, drawableLowerA0 is still the largest literal here,
     * at 2131231349, four above drawableZ.
     */
    public static int drawableLowerA0 = 2131231349;

    /** The info icon beside a title and the "New" badge icon (app.ui.shared). */
    public static int infoIcon = R.drawable.ic_info_a20;
    /**
     * From here each field copies an R.drawable id, so removing or renaming that R.drawable entry
     * breaks compilation of this class. Fields are assigned in declaration order, so code that
     * runs during initialisation before a field's line sees 0 in it.
     */
    public static int newLabelIcon = R.drawable.ic_new_label_a20;
    /** Named drawables of the rewards, cashback and email verification screens. */
    public static int activityIcon = R.drawable.activity_icon_a20;
    public static int blurredDecoration = R.drawable.blurred_decoration_a20;
    public static int brandPlaceholder = R.drawable.brand_placeholder_a20;
    /**
     * The R name is usually the field name in snake case plus _a20, but a lone capital letter
     * folds into the next word: buyAProductHeaderIcon reads buy_aproduct_header_icon_a20, and
     * referAFriendHeader reads refer_afriend_header_a20.
     */
    public static int buyAProductHeaderIcon = R.drawable.buy_aproduct_header_icon_a20;
    public static int carInsurance = R.drawable.car_insurance_a20;
    /**
     * carousel_icon, the dig_ fields, the ic_ fields other than icSeeAll, and redeem_notice are
     * named in snake case, matching their R name without _a20. The other named fields are camel
     * case, so search for both styles.
     */
    public static int carousel_icon = R.drawable.carousel_icon_a20;
    public static int chevron = R.drawable.chevron_a20;
    public static int confirmedStatusIcon = R.drawable.confirmed_status_icon_a20;
    public static int creditCards = R.drawable.credit_cards_a20;
    public static int declinedStatusIcon = R.drawable.declined_status_icon_a20;
    public static int dig_40_icon_banknote_app_theme_rewards_24 = R.drawable.dig_40_icon_banknote_app_theme_rewards_24_a20;
    public static int dig_5_icon_location_app_theme_rewards_24 = R.drawable.dig_5_icon_location_app_theme_rewards_24_a20;
    public static int dig_69_icon_coupon_app_theme_rewards_24 = R.drawable.dig_69_icon_coupon_app_theme_rewards_24_a20;
    public static int dig_81_icon_currency_euro_app_theme_rewards_24 = R.drawable.dig_81_icon_currency_euro_app_theme_rewards_24_a20;
    public static int exclusionsIcon = R.drawable.exclusions_icon_a20;
    public static int faintDecoration = R.drawable.faint_decoration_a20;
    public static int globalChatAgentIcon = R.drawable.global_chat_agent_icon_a20;
    public static int icSeeAll = R.drawable.ic_see_all_a20;
    public static int ic_coupon_info = R.drawable.ic_coupon_info_a20;
    public static int ic_email_verification = R.drawable.ic_email_verification_a20;
    public static int ic_rebel = R.drawable.ic_rebel_a20;
    public static int ic_ssc = R.drawable.ic_ssc_a20;
    public static int noActivityIcon = R.drawable.no_activity_icon_a20;
    public static int pendingStatusIcon = R.drawable.pending_status_icon_a20;
    public static int pricePromiseVoucherIcon = R.drawable.price_promise_voucher_icon_a20;
    public static int pricePromised = R.drawable.price_promised_a20;
    public static int redeemIcon = R.drawable.redeem_icon_a20;
    public static int redeem_notice = R.drawable.redeem_notice_a20;
    public static int redemptionIllustration = R.drawable.redemption_illustration_a20;
    public static int redemptionInterstitialImage = R.drawable.redemption_interstitial_image_a20;
    public static int referAFriendHeader = R.drawable.refer_afriend_header_a20;
    public static int referAFriendVoucherIcon = R.drawable.refer_afriend_voucher_icon_a20;
    public static int searchIcon = R.drawable.search_icon_a20;
    public static int share = R.drawable.share_a20;
    public static int successBackground = R.drawable.success_background_a20;
    public static int tiltedDecoration = R.drawable.tilted_decoration_a20;
}
