/*
 * Holds layout and string resource ids as public static ints that other code reads by field name.
 * The opening runs are literal numbers under numbered names, and the later fields copy ids from R
 * when the class is initialized. No field is final, so any code may reassign one, and every reader
 * after that, such as the binding classes' inflate methods, gets the new value instead of the
 * first one.
 */
package app.resources2;

public abstract class ResourceIds {
    /**
     * These are literal values rather than R references, so they stay as written whatever R holds.
     */
    public static int resourceId7f0d0076 = 2131558518;
    public static int resourceId7f0d00d6 = 2131558614;
    public static int resourceId7f0d0077 = 2131558519;
    public static int resourceId7f0d00d7 = 2131558615;

    public static int resourceId7f0d007a = 2131558522;
    public static int resourceId7f0d00d8 = 2131558616;
    public static int resourceId7f0d007c = 2131558524;
    public static int resourceId7f0d00d9 = 2131558617;
    public static int resourceId7f0d007d = 2131558525;
    public static int resourceId7f0d00da = 2131558618;
    public static int resourceId7f0d007e = 2131558526;
    public static int resourceId7f0d00db = 2131558619;
    public static int resourceId7f0d007f = 2131558527;
    public static int resourceId7f0d00dc = 2131558620;
    public static int resourceId7f0d0080 = 2131558528;
    public static int resourceId7f0d00dd = 2131558621;
    public static int resourceId7f0d0083 = 2131558531;
    public static int resourceId7f0d00de = 2131558622;
    public static int resourceId7f0d0084 = 2131558532;
    public static int resourceId7f0d00df = 2131558623;
    public static int resourceId7f0d0085 = 2131558533;
    public static int resourceId7f0d00e0 = 2131558624;
    public static int resourceId7f0d0086 = 2131558534;
    public static int resourceId7f0d00e1 = 2131558625;
    public static int resourceId7f0d0087 = 2131558535;
    public static int resourceId7f0d00e2 = 2131558626;
    public static int resourceId7f0d0093 = 2131558547;
    public static int resourceId7f0d00e3 = 2131558627;
    public static int resourceId7f0d0094 = 2131558548;
    public static int resourceId7f0d00e8 = 2131558632;
    public static int resourceId7f0d0095 = 2131558549;
    public static int resourceId7f0d00e9 = 2131558633;
    public static int resourceId7f0d0096 = 2131558550;
    public static int resourceId7f0d00ea = 2131558634;
    public static int resourceId7f0d0097 = 2131558551;
    public static int resourceId7f0d00eb = 2131558635;
    public static int resourceId7f0d0098 = 2131558552;
    public static int resourceId7f0d00ec = 2131558636;
    public static int resourceId7f0d0099 = 2131558553;
    public static int resourceId7f0d00ed = 2131558637;
    public static int resourceId7f0d009a = 2131558554;
    public static int resourceId7f0d00ee = 2131558638;
    public static int resourceId7f0d009b = 2131558555;
    public static int resourceId7f0d00ef = 2131558639;
    public static int resourceId7f0d009c = 2131558556;
    public static int resourceId7f0d00f0 = 2131558640;
    public static int resourceId7f0d009d = 2131558557;
    public static int resourceId7f0d00f1 = 2131558641;
    public static int resourceId7f0d00b5 = 2131558581;
    public static int resourceId7f0d00f2 = 2131558642;
    public static int resourceId7f0d00b6 = 2131558582;
    public static int resourceId7f0d00f3 = 2131558643;

    /**
     * CardLayoutBinding.inflate inflates from this field, so the layout it names must contain
     * every child that CardLayoutBinding.bind looks up, under a ConstraintLayout root.
     */
    public static int resourceId7f0d001d = 2131558429;
    public static int resourceId7f0d00b8 = 2131558584;
    public static int resourceId7f0d00f4 = 2131558644;
    public static int resourceId7f0d001e = 2131558430;
    public static int resourceId7f0d00ba = 2131558586;
    public static int resourceId7f0d00f5 = 2131558645;
    /**
     * AnimationLayoutBinding.inflate reads this field; the layout it names needs imageView and
     * animationView under a ConstraintLayout root, or bind throws.
     */
    public static int resourceId7f0d001f = 2131558431;
    public static int resourceId7f0d00bc = 2131558588;
    public static int resourceId7f0d00f6 = 2131558646;
    public static int resourceId7f0d0042 = 2131558466;
    public static int resourceId7f0d00bd = 2131558589;
    public static int resourceId7f0d00f7 = 2131558647;
    public static int resourceId7f0d0043 = 2131558467;
    public static int resourceId7f0d00be = 2131558590;
    public static int resourceId7f0d00f8 = 2131558648;
    public static int resourceId7f0d0044 = 2131558468;
    public static int resourceId7f0d00bf = 2131558591;
    public static int resourceId7f0d00f9 = 2131558649;
    public static int resourceId7f0d0045 = 2131558469;
    public static int resourceId7f0d00c0 = 2131558592;
    public static int resourceId7f0d00fa = 2131558650;
    public static int resourceId7f0d0046 = 2131558470;
    public static int resourceId7f0d00c1 = 2131558593;
    public static int resourceId7f0d00fb = 2131558651;
    public static int resourceId7f0d0047 = 2131558471;
    public static int resourceId7f0d00c2 = 2131558594;
    public static int resourceId7f0d00fc = 2131558652;
    public static int resourceId7f0d0048 = 2131558472;
    public static int resourceId7f0d00c3 = 2131558595;
    public static int resourceId7f0d00fd = 2131558653;
    public static int resourceId7f0d0049 = 2131558473;
    public static int resourceId7f0d00c4 = 2131558596;
    public static int resourceId7f0d00fe = 2131558654;
    public static int resourceId7f0d0053 = 2131558483;
    public static int resourceId7f0d00c5 = 2131558597;
    public static int resourceId7f0d00ff = 2131558655;
    public static int resourceId7f0d0054 = 2131558484;
    public static int resourceId7f0d00c6 = 2131558598;
    public static int resourceId7f0d0100 = 2131558656;
    public static int resourceId7f0d0055 = 2131558485;
    public static int resourceId7f0d00c7 = 2131558599;
    public static int resourceId7f0d0101 = 2131558657;
    public static int resourceId7f0d0056 = 2131558486;
    public static int resourceId7f0d00c8 = 2131558600;
    public static int resourceId7f0d0102 = 2131558658;
    public static int resourceId7f0d0058 = 2131558488;
    public static int resourceId7f0d00ca = 2131558602;
    public static int resourceId7f0d0103 = 2131558659;
    public static int resourceId7f0d005b = 2131558491;
    public static int resourceId7f0d00cb = 2131558603;
    public static int resourceId7f0d0104 = 2131558660;
    public static int resourceId7f0d005c = 2131558492;
    public static int resourceId7f0d00cc = 2131558604;
    public static int resourceId7f0d0105 = 2131558661;
    public static int resourceId7f0d0066 = 2131558502;
    public static int resourceId7f0d00ce = 2131558606;
    public static int resourceId7f0d0106 = 2131558662;
    public static int resourceId7f0d0067 = 2131558503;
    public static int resourceId7f0d00cf = 2131558607;
    public static int resourceId7f0d0107 = 2131558663;
    public static int resourceId7f0d0070 = 2131558512;
    public static int resourceId7f0d00d0 = 2131558608;
    public static int resourceId7f0d0108 = 2131558664;
    public static int resourceId7f0d0071 = 2131558513;
    public static int resourceId7f0d00d1 = 2131558609;
    public static int resourceId7f0d0109 = 2131558665;
    public static int resourceId7f0d0072 = 2131558514;
    public static int resourceId7f0d00d2 = 2131558610;

    /**
     * The blank lines here only group fields; neither order nor grouping matters to code that
     * reads them by name.
     */
    public static int resourceId7f0d0073 = 2131558515;
    public static int resourceId7f0d00d3 = 2131558611;

    public static int resourceId7f0d0074 = 2131558516;
    public static int resourceId7f0d00d4 = 2131558612;
    public static int resourceId7f0d0075 = 2131558517;
    public static int resourceId7f0d00d5 = 2131558613;

    /** Named string ids, the app's R ids of the same names. */
    public static int confirmDialogTitle = R.string.confirmDialogTitle;
    /**
     * These fields copy R values when the class is first initialized; reassigning one afterwards
     * changes only this copy, not R.
     */
    public static int confirmDialogMessage = R.string.confirmDialogMessage;
    public static int confirmDialogButton = R.string.confirmDialogButton;
    public static int socialSignOnButtonLabel = R.string.socialSignOnButtonLabel;
    public static int socialSignOnIconDescription = R.string.socialSignOnIconDescription;
    public static int confirmDeleteDialogTitle = R.string.confirmDeleteDialogTitle;
    public static int confirmDeleteDialogMessage = R.string.confirmDeleteDialogMessage;
    public static int confirmDeleteDialogPositive = R.string.confirmDeleteDialogPositive;
    public static int confirmDeleteDialogNegative = R.string.confirmDeleteDialogNegative;
    public static int twoActionDialogMessage = R.string.twoActionDialogMessage;
    public static int twoActionDialogPositive = R.string.twoActionDialogPositive;
    public static int twoActionDialogNegative = R.string.twoActionDialogNegative;
    public static int errorGenericMessage = R.string.errorGenericMessage;
    public static int errorNetworkMessage = R.string.errorNetworkMessage;
    public static int errorServiceMessage = R.string.errorServiceMessage;
    /**
     * Here the field name and the R name differ: errorActionLabel reads errorSnackbarActionLabel,
     * so search for both names when tracing uses.
     */
    public static int errorActionLabel = R.string.errorSnackbarActionLabel;
    public static int privacySettingsTitle = R.string.privacySettingsTitle;
    public static int essentialTitle = R.string.essentialTitle;
    public static int essentialDescription = R.string.essentialDescription;
    public static int analyticsTitle = R.string.analyticsTitle;
    public static int analyticsSubtitle = R.string.analyticsSubtitle;
    public static int analyticsDescription = R.string.analyticsDescription;
    public static int performanceTitle = R.string.performanceTitle;
    public static int performanceDescription = R.string.performanceDescription;
    public static int saveButtonText = R.string.saveButtonText;

    /** Read by other areas; the resources are in their res files. */
    /** The success/fail screen of app.ui3.SuccessFailFragment. */
    public static int fragmentSuccessFail = R.layout.fragment_success_fail;

    /** Layouts of screens read by name. */
    public static int fragMelrodorWarningDetails = R.layout.frag_melrodor_warning_details;
    public static int fragPublicRecord = R.layout.frag_public_record;
    public static int fragValneZo = R.layout.frag_valne_zo;
    public static int fragWellaTroDetails = R.layout.frag_wella_tro_details;
    /**
     * From here on, some fields use snake_case and match their layout names while others use
     * camelCase, so code must use the exact field spelling.
     */
    public static int frag_kba_identity_notfound = R.layout.frag_kba_identity_notfound;
    public static int frag_kba_intro = R.layout.frag_kba_intro;
    public static int frag_kba_retry = R.layout.frag_kba_retry;
    /** The pending submission screen (layout on branch a09-a11). */
    public static int fragPendingSubmission = R.layout.frag_pending_submission;
    /**
     * The field name says account where the layout name says accounts.
     */
    public static int fragment_account_payment_history = R.layout.frag_accounts_payment_history;
    public static int fragRegistrationConfirmAddress = R.layout.frag_registration_confirm_address;
    public static int frag_registration_confirmation = R.layout.frag_registration_confirmation;
    public static int frag_registration_name_dark = R.layout.frag_registration_name_dark;
    public static int fragTooYoung = R.layout.frag_too_young;
    /**
     * datePickerLayout reads frag_date_picker, so the field name does not match the layout name.
     */
    public static int datePickerLayout = R.layout.frag_date_picker;
    public static int frag_optin_push_marketing_preferences = R.layout.frag_optin_push_marketing_preferences;
    public static int frag_registration_dob = R.layout.frag_registration_dob;
    public static int fragRegistrationOnboardingFlow = R.layout.frag_registration_onboarding_flow;

    /** Strings read by name (res/values/strings_a32b.xml). */
    public static int availableLabel = R.string.available_label_rid_a32;
    /**
     * openedDate and the three fields after it drop the _rid_a32 suffix of their R names, as
     * availableLabel above does.
     */
    public static int openedDate = R.string.opened_date_rid_a32;
    public static int outstandingLabel = R.string.outstanding_label_rid_a32;
    public static int paymentLabel = R.string.payment_label_rid_a32;
    public static int principalLabel = R.string.principal_label_rid_a32;

    /** The passcode set-up screen (PasscodeFragment). */
    public static int layoutPasscode = R.layout.frag_passcode;
    /**
     * Layout ids and string ids are mixed in this run: defaultTooltipBody, defaultTooltipTitle,
     * limitLabel and overLimitLabel are strings. All of them are plain ints, so the compiler will
     * not catch one passed where the other kind is needed.
     */
    public static int connectionItem = R.layout.connection_item;
    public static int defaultTooltipBody = R.string.default_tooltip_body;
    public static int defaultTooltipTitle = R.string.default_tooltip_title;
    public static int divider = R.layout.divider;
    public static int fragEditNameFlow = R.layout.frag_edit_name_flow;
    public static int fragSearchHistoryDetails = R.layout.frag_search_history_details;
    public static int itemAction = R.layout.item_action;
    public static int itemClickable = R.layout.item_clickable;
    public static int itemEmpty = R.layout.item_empty;
    public static int itemInfoTitle = R.layout.item_info_title;
    public static int itemTitleSubtitle = R.layout.item_title_subtitle;
    public static int layoutJudgmentDetails = R.layout.layout_judgment_details;
    /**
     * limitLabel reads a camelCase R name, while overLimitLabel two lines down reads snake_case
     * over_limit_label.
     */
    public static int limitLabel = R.string.limitLabel;
    public static int melrodorSubjectView = R.layout.melrodor_subject_view;
    public static int overLimitLabel = R.string.over_limit_label;
    public static int paymentHistoryPageView = R.layout.payment_history_page_view;
    public static int publicRecordEmptyItem = R.layout.public_record_empty_item;
    public static int publicRecordInsolvencyItem = R.layout.public_record_insolvency_item;
    public static int publicRecordMelrodorWarningItem = R.layout.public_record_melrodor_warning_item;
    public static int publicRecordPlaceholderItem = R.layout.public_record_placeholder_item;
    public static int publicRecordPrimaryItem = R.layout.public_record_primary_item;
    public static int publicRecordRaiseDisputeItem = R.layout.public_record_raise_dispute_item;
    public static int publicRecordTitleItem = R.layout.public_record_title_item;
    public static int searchHistoryDividerLayout = R.layout.search_history_divider_layout;
    public static int searchHistoryFilterLayout = R.layout.search_history_filter_layout;
    public static int searchHistoryTitleLayout = R.layout.search_history_title_layout;
    public static int sectionFooter = R.layout.section_footer;
    /** carinsurance.CarInsuranceFlowFragment's layout (the frame its steps go in). */
    public static int frame = R.layout.frag_car_insurance_flow;
    /** app.hilt.CloseButtonFragment's layout (res/layout/fragment_close_button.xml). */
    public static int layoutCloseButton = R.layout.fragment_close_button;
    // Registration layouts
    public static int addressSelectionLayout = R.layout.frag_registration_address_selection_a09;
    /**
     * Carries the same a09 suffix as addressSelectionLayout above, and both fields drop it.
     */
    public static int profileCreationLayout = R.layout.frag_profile_creation_a09;
    /** The credit score history's reason rows (res/layout/icon_text_row.xml, image_text_row.xml). */
    public static int layoutIconTextRow = R.layout.icon_text_row;
    public static int layoutImageTextRow = R.layout.image_text_row;
}
