/*
 * Names drawable resource ids as public static int fields of two kinds: blocks of literal integers
 * labelled only by letter and suffix, and fields that take their value from R.drawable when this
 * class initializes. By value, the literal blocks interleave: the lower-case block is lowest, then
 * the upper-case one, then the 0-suffix lower and upper blocks, then the short 1-suffix block. No
 * field is final, so none is a compile-time constant usable as a switch case label, and a write by
 * any code changes what every later reader of that field sees. The class is abstract and declares
 * no methods, so it only holds these statics.
 */
package app.resources2;

public abstract class DrawableResourceIds
{
    /**
     * Values rise, but unevenly: drawableA to drawableC run from 2131231062 to 2131231064, then
     * drawableD jumps to 2131231067, and drawableN reaches 2131231105 after drawableM's
     * 2131231091. No value is derived from another, so one can change without touching its
     * neighbours.
     */
    public static int drawableA = 2131231062;
    public static int drawableB = 2131231063;
    public static int drawableC = 2131231064;
    public static int drawableD = 2131231067;
    public static int drawableE = 2131231069;
    public static int drawableF = 2131231070;
    public static int drawableG = 2131231071;
    public static int drawableH = 2131231073;
    public static int drawableI = 2131231076;
    public static int drawableJ = 2131231077;
    public static int drawableK = 2131231078;
    public static int drawableL = 2131231086;
    public static int drawableM = 2131231091;
    public static int drawableN = 2131231105;
    public static int drawableO = 2131231106;
    public static int drawableP = 2131231109;
    public static int drawableQ = 2131231110;
    public static int drawableR = 2131231116;
    public static int drawableS = 2131231129;
    public static int drawableT = 2131231132;
    public static int drawableU = 2131231136;
    public static int drawableV = 2131231141;
    public static int drawableW = 2131231143;
    public static int drawableX = 2131231144;
    public static int drawableY = 2131231145;
    public static int drawableZ = 2131231149;

    /**
     * This is the lowest block in the class and ends at drawableLowerZ 2131231061, one below
     * drawableA, so alphabetical field order does not match numeric order across blocks. Inside
     * it, drawableLowerH to drawableLowerZ run without gaps from 2131231043 to 2131231061.
     */
    public static int drawableLowerA = 2131230890;
    public static int drawableLowerB = 2131230904;
    public static int drawableLowerC = 2131230905;
    public static int drawableLowerD = 2131230923;
    public static int drawableLowerE = 2131231034;
    public static int drawableLowerF = 2131231035;
    public static int drawableLowerG = 2131231040;
    public static int drawableLowerH = 2131231043;
    public static int drawableLowerI = 2131231044;
    public static int drawableLowerJ = 2131231045;
    public static int drawableLowerK = 2131231046;
    public static int drawableLowerL = 2131231047;
    public static int drawableLowerM = 2131231048;
    public static int drawableLowerN = 2131231049;
    public static int drawableLowerO = 2131231050;
    public static int drawableLowerP = 2131231051;
    public static int drawableLowerQ = 2131231052;
    public static int drawableLowerR = 2131231053;
    public static int drawableLowerS = 2131231054;
    public static int drawableLowerT = 2131231055;
    public static int drawableLowerU = 2131231056;
    public static int drawableLowerV = 2131231057;
    public static int drawableLowerW = 2131231058;
    public static int drawableLowerX = 2131231059;
    public static int drawableLowerY = 2131231060;
    public static int drawableLowerZ = 2131231061;

    /**
     * Lies above drawableLowerZ0 (2131231214 to 2131231217) and below drawableLowerA1. drawableD0
     * to drawableI0 and drawableJ0 to drawableO0 are two unbroken runs, 2131231254 to 2131231259
     * and 2131231263 to 2131231268.
     */
    public static int drawableA0 = 2131231217;
    public static int drawableB0 = 2131231218;
    public static int drawableC0 = 2131231238;
    public static int drawableD0 = 2131231254;
    public static int drawableE0 = 2131231255;
    public static int drawableF0 = 2131231256;
    public static int drawableG0 = 2131231257;
    public static int drawableH0 = 2131231258;
    public static int drawableI0 = 2131231259;
    public static int drawableJ0 = 2131231263;
    public static int drawableK0 = 2131231264;
    public static int drawableL0 = 2131231265;
    public static int drawableM0 = 2131231266;
    public static int drawableN0 = 2131231267;
    public static int drawableO0 = 2131231268;
    public static int drawableP0 = 2131231270;
    public static int drawableQ0 = 2131231272;
    public static int drawableR0 = 2131231273;
    public static int drawableS0 = 2131231275;
    public static int drawableT0 = 2131231280;
    public static int drawableU0 = 2131231281;
    public static int drawableV0 = 2131231287;
    public static int drawableW0 = 2131231291;
    public static int drawableX0 = 2131231292;
    public static int drawableY0 = 2131231293;
    public static int drawableZ0 = 2131231297;

    /**
     * Starts two above drawableZ (2131231149 to 2131231151) and ends at 2131231214, just under
     * drawableA0. drawableLowerP0 to drawableLowerT0 form its longest unbroken run, 2131231194 to
     * 2131231198.
     */
    public static int drawableLowerA0 = 2131231151;
    public static int drawableLowerB0 = 2131231155;
    public static int drawableLowerC0 = 2131231156;
    public static int drawableLowerD0 = 2131231160;
    public static int drawableLowerE0 = 2131231162;
    public static int drawableLowerF0 = 2131231165;
    public static int drawableLowerG0 = 2131231167;
    public static int drawableLowerH0 = 2131231168;
    public static int drawableLowerI0 = 2131231169;
    public static int drawableLowerJ0 = 2131231170;
    public static int drawableLowerK0 = 2131231173;
    public static int drawableLowerL0 = 2131231175;
    public static int drawableLowerM0 = 2131231178;
    public static int drawableLowerN0 = 2131231186;
    public static int drawableLowerO0 = 2131231187;
    public static int drawableLowerP0 = 2131231194;
    public static int drawableLowerQ0 = 2131231195;
    public static int drawableLowerR0 = 2131231196;
    public static int drawableLowerS0 = 2131231197;
    public static int drawableLowerT0 = 2131231198;
    public static int drawableLowerU0 = 2131231200;
    public static int drawableLowerV0 = 2131231202;
    public static int drawableLowerW0 = 2131231205;
    public static int drawableLowerX0 = 2131231208;
    public static int drawableLowerY0 = 2131231213;
    public static int drawableLowerZ0 = 2131231214;

    /**
     * Only fourteen fields, drawableLowerA1 to drawableLowerN1, holding the largest literals in
     * the class, 2131231309 to 2131231344; there is no upper-case 1-suffix block.
     */
    public static int drawableLowerA1 = 2131231309;
    public static int drawableLowerB1 = 2131231311;
    public static int drawableLowerC1 = 2131231312;
    public static int drawableLowerD1 = 2131231314;
    public static int drawableLowerE1 = 2131231315;
    public static int drawableLowerF1 = 2131231321;
    public static int drawableLowerG1 = 2131231324;
    public static int drawableLowerH1 = 2131231330;
    public static int drawableLowerI1 = 2131231331;
    public static int drawableLowerJ1 = 2131231332;
    public static int drawableLowerK1 = 2131231333;
    public static int drawableLowerL1 = 2131231334;
    public static int drawableLowerM1 = 2131231336;
    public static int drawableLowerN1 = 2131231344;

    /** The channels' icons (the domain Channel's icon drawables). */
    public static int iconCarInsurance = R.drawable.ic_bap_car;
    /**
     * Each icon field takes the value of its R.drawable entry when this class initializes, so it
     * tracks the resource rather than a fixed number. A renamed or removed resource makes this
     * class fail to compile.
     */
    public static int iconHomeInsurance = R.drawable.ic_bap_home;
    public static int iconTravelInsurance = R.drawable.ic_bap_travel;
    public static int iconPetInsurance = R.drawable.ic_bap_pet;
    public static int iconVanInsurance = R.drawable.ic_bap_van;
    public static int iconBroadband = R.drawable.ic_bap_broadband;
    public static int iconLoans = R.drawable.ic_bap_loans;
    public static int iconCreditCards = R.drawable.ic_bap_creditcards;
    public static int iconMobilePhones = R.drawable.ic_bap_mobile;
    public static int iconMortgages = R.drawable.ic_bap_mortgage;
    public static int iconSavings = R.drawable.ic_bap_savings;
    public static int iconCurrentAccounts = R.drawable.ic_bap_currentaccounts;
    public static int iconTravelMoney = R.drawable.ic_bap_travelmoney;
    public static int iconBoilerCover = R.drawable.ic_bap_boiler;
    public static int iconBreakdown = R.drawable.ic_bap_breakdowncover;
    public static int iconMotorbikeInsurance = R.drawable.ic_bap_motorbike;
    public static int iconLifeInsurance = R.drawable.ic_bap_lifeinsurance;
    public static int iconGadgetInsurance = R.drawable.ic_bap_gadgetcover;
    public static int iconCaravanInsurance = R.drawable.ic_bap_caravan;
    public static int iconLandlordInsurance = R.drawable.ic_bap_landlordinsurance;
    public static int iconPelbeVex = R.drawable.ic_bap_pelbevex;
    public static int iconEnergy = R.drawable.ic_bap_energy;
    /**
     * iconDefault is an ordinary field like its neighbours; nothing in this class selects it in
     * place of another icon.
     */
    public static int iconDefault = R.drawable.ic_bap_default;

    /** Placeholder art of the credit report screens (res/drawable/a13_*.xml, branch a13). */
    public static int actionIcon = R.drawable.a13_action_icon;
    /**
     * Like the channel icons, these a13 fields copy R.drawable values. The chevron, search and
     * warning art here are separate resources from chevron, ic_search and ic_warning further down.
     */
    public static int chevronIcon = R.drawable.a13_chevron_icon;
    public static int creditScoreIcon = R.drawable.a13_credit_score_icon;
    public static int galdeNexIcon = R.drawable.a13_galde_nex_icon;
    public static int globalChatAgentIcon = R.drawable.a13_global_chat_agent_icon;
    public static int goingWellIcon = R.drawable.a13_going_well_icon;
    public static int headerIcon = R.drawable.a13_header_icon;
    public static int historyIcon = R.drawable.a13_history_icon;
    public static int noteIcon = R.drawable.a13_note_icon;
    public static int primaryButtonIcon = R.drawable.a13_primary_button_icon;
    public static int reportIcon = R.drawable.a13_report_icon;
    public static int searchIcon = R.drawable.a13_search_icon;
    public static int secondaryButtonIcon = R.drawable.a13_secondary_button_icon;
    public static int splashIcon = R.drawable.a13_splash_icon;
    public static int warningIcon = R.drawable.a13_warning_icon;
    /**
     * splashBackground shares the a13 prefix with the icons above, though its resource name has no
     * _icon ending; it is a plain copied id like them.
     */
    public static int splashBackground = R.drawable.a13_splash_background;
    /** Drawables read by name (placeholders until their art comes). */
    public static int accentBoilerCover = R.drawable.accent_boiler_cover_a32;
    /**
     * The accent set covers eighteen of the channel icons' subjects. Mortgages, savings, current
     * accounts, travel money and energy have an icon field above but no accent field here.
     */
    public static int accentBreakdown = R.drawable.accent_breakdown_a32;
    public static int accentBroadband = R.drawable.accent_broadband_a32;
    public static int accentCarInsurance = R.drawable.accent_car_insurance_a32;
    public static int accentCaravanInsurance = R.drawable.accent_caravan_insurance_a32;
    public static int accentCreditCards = R.drawable.accent_credit_cards_a32;
    public static int accentDefault = R.drawable.accent_default_a32;
    public static int accentGadgetInsurance = R.drawable.accent_gadget_insurance_a32;
    public static int accentHomeInsurance = R.drawable.accent_home_insurance_a32;
    public static int accentLandlordInsurance = R.drawable.accent_landlord_insurance_a32;
    public static int accentLifeInsurance = R.drawable.accent_life_insurance_a32;
    public static int accentLoans = R.drawable.accent_loans_a32;
    public static int accentMobilePhones = R.drawable.accent_mobile_phones_a32;
    public static int accentMotorbikeInsurance = R.drawable.accent_motorbike_insurance_a32;
    public static int accentPelbeVex = R.drawable.accent_pelbe_vex_a32;
    public static int accentPetInsurance = R.drawable.accent_pet_insurance_a32;
    public static int accentTravelInsurance = R.drawable.accent_travel_insurance_a32;
    public static int accentVanInsurance = R.drawable.accent_van_insurance_a32;
    /**
     * From here the fields drop the accent prefix, and one subject can appear under several names.
     * For example, carInsurance, ic_car_insurance, accentCarInsurance and iconCarInsurance each
     * copy a different R.drawable entry, so changing one leaves the others as they are.
     */
    public static int addressDetailsImage = R.drawable.address_details_image_a32;
    public static int arrow = R.drawable.arrow_a32;
    public static int carInsurance = R.drawable.car_insurance_a32;
    public static int chevron = R.drawable.chevron_a32;
    public static int consentError = R.drawable.consent_error_a32;
    public static int consentSuccess = R.drawable.consent_success_a32;
    public static int creditCards = R.drawable.credit_cards_a32;
    /**
     * The seven drawable-prefixed fields are their own resources: drawableCreditCards, creditCards
     * and ic_credit_cards copy three different R.drawable entries.
     */
    public static int drawableCreditCards = R.drawable.drawable_credit_cards_a32;
    public static int drawableCurrentAccounts = R.drawable.drawable_current_accounts_a32;
    public static int drawableLoans = R.drawable.drawable_loans_a32;
    public static int drawableMortgages = R.drawable.drawable_mortgages_a32;
    public static int drawableOther = R.drawable.drawable_other_a32;
    public static int drawableTelecommunications = R.drawable.drawable_telecommunications_a32;
    public static int drawableUtilities = R.drawable.drawable_utilities_a32;
    public static int emailPreferences = R.drawable.email_preferences_a32;
    public static int errorCardIcon = R.drawable.error_card_icon_a32;
    public static int errorTitleIcon = R.drawable.error_title_icon_a32;
    public static int expiredTag = R.drawable.expired_tag_a32;
    public static int genericProvider = R.drawable.generic_provider_a32;
    public static int homeInsurance = R.drawable.home_insurance_a32;
    /**
     * Each ic_ field is named as its resource minus the _a32 ending, so searching for the resource
     * name without that ending finds the field.
     */
    public static int ic_boiler_cover = R.drawable.ic_boiler_cover_a32;
    public static int ic_breakdown_cover = R.drawable.ic_breakdown_cover_a32;
    public static int ic_broadband = R.drawable.ic_broadband_a32;
    public static int ic_button_trailing = R.drawable.ic_button_trailing_a32;
    public static int ic_car_insurance = R.drawable.ic_car_insurance_a32;
    public static int ic_car_leasing = R.drawable.ic_car_leasing_a32;
    public static int ic_caravan_insurance = R.drawable.ic_caravan_insurance_a32;
    public static int ic_credit_cards = R.drawable.ic_credit_cards_a32;
    public static int ic_credit_scoring_card_content = R.drawable.ic_credit_scoring_card_content_a32;
    public static int ic_credit_scoring_card_title = R.drawable.ic_credit_scoring_card_title_a32;
    public static int ic_current_accounts = R.drawable.ic_current_accounts_a32;
    public static int ic_delete = R.drawable.ic_delete_a32;
    public static int ic_edit = R.drawable.ic_edit_a32;
    public static int ic_empty_policy_button = R.drawable.ic_empty_policy_button_a32;
    public static int ic_energy = R.drawable.ic_energy_a32;
    public static int ic_error = R.drawable.ic_error_a32;
    public static int ic_gadget_insurance = R.drawable.ic_gadget_insurance_a32;
    public static int ic_global_chat_agent = R.drawable.ic_global_chat_agent_a32;
    public static int ic_home_insurance = R.drawable.ic_home_insurance_a32;
    public static int ic_info = R.drawable.ic_info_a32;
    public static int ic_landlord_insurance = R.drawable.ic_landlord_insurance_a32;
    public static int ic_life_insurance = R.drawable.ic_life_insurance_a32;
    public static int ic_loans = R.drawable.ic_loans_a32;
    public static int ic_mobile_phone = R.drawable.ic_mobile_phone_a32;
    public static int ic_mortgages = R.drawable.ic_mortgages_a32;
    public static int ic_motorbike_insurance = R.drawable.ic_motorbike_insurance_a32;
    public static int ic_overflow_menu = R.drawable.ic_overflow_menu_a32;
    public static int ic_pet_insurance = R.drawable.ic_pet_insurance_a32;
    public static int ic_savings = R.drawable.ic_savings_a32;
    public static int ic_search = R.drawable.ic_search_a32;
    public static int ic_settings = R.drawable.ic_settings_a32;
    public static int ic_travel_insurance = R.drawable.ic_travel_insurance_a32;
    public static int ic_travel_money = R.drawable.ic_travel_money_a32;
    public static int ic_van_insurance = R.drawable.ic_van_insurance_a32;
    public static int ic_wallet_button = R.drawable.ic_wallet_button_a32;
    public static int ic_wallet_card = R.drawable.ic_wallet_card_a32;
    public static int ic_warning = R.drawable.ic_warning_a32;
    /**
     * iconPrimary and primaryIcon, like iconSecondary and secondaryIcon, are distinct fields over
     * distinct resources (icon_primary_a32 against primary_icon_a32), so swapping the names points
     * at different art.
     */
    public static int iconPrimary = R.drawable.icon_primary_a32;
    public static int iconSecondary = R.drawable.icon_secondary_a32;
    public static int info = R.drawable.info_a32;
    public static int lifeInsurance = R.drawable.life_insurance_a32;
    public static int loans = R.drawable.loans_a32;
    public static int mortgages = R.drawable.mortgages_a32;
    public static int petInsurance = R.drawable.pet_insurance_a32;
    public static int primaryIcon = R.drawable.primary_icon_a32;
    public static int profileIcon = R.drawable.profile_icon_a32;
    public static int secondaryIcon = R.drawable.secondary_icon_a32;
    public static int transUnionLogo = R.drawable.trans_union_logo_a32;
    public static int travelInsurance = R.drawable.travel_insurance_a32;
    public static int vanInsurance = R.drawable.van_insurance_a32;
}
