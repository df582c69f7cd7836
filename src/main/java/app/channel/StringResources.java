/*
 * Holds string ids as public static int fields; the class is abstract, so it cannot be created
 * with new, and it declares only these fields. The first blocks assign literal integers under
 * letter-sequence names; the last block copies ids from R.string when the class is first
 * initialised, in declaration order. No field is final, so each is a shared variable and not a
 * compile-time constant: code can reassign it, later reads see that value, and none can be a
 * switch case label. Without volatile or locking, a reassignment made on one thread has no
 * guaranteed visibility on another.
 */
package app.channel;

public abstract class StringResources {

    /**
     * Values climb with the letters but not by fixed steps: stringUpperC is 2132017382,
     * stringUpperD is 2132017386, and stringUpperE leaps to 2132017541. No id here can be worked
     * out from a neighbour's name or value.
     */
    public static int stringUpperA = 2132017380;
    public static int stringUpperB = 2132017381;
    public static int stringUpperC = 2132017382;
    public static int stringUpperD = 2132017386;
    public static int stringUpperE = 2132017541;
    public static int stringUpperF = 2132017665;
    public static int stringUpperG = 2132017666;
    public static int stringUpperH = 2132017667;
    public static int stringUpperI = 2132017712;
    public static int stringUpperJ = 2132017718;
    public static int stringUpperK = 2132017720;
    public static int stringUpperL = 2132017722;
    public static int stringUpperM = 2132017814;
    public static int stringUpperN = 2132017924;
    public static int stringUpperO = 2132017925;
    public static int stringUpperP = 2132017926;
    /**
     * stringUpperQ through stringUpperY are consecutive, from 2132017963 to 2132017971, and then
     * stringUpperZ jumps twenty to 2132017991.
     */
    public static int stringUpperQ = 2132017963;
    public static int stringUpperR = 2132017964;
    public static int stringUpperS = 2132017965;
    public static int stringUpperT = 2132017966;
    public static int stringUpperU = 2132017967;
    public static int stringUpperV = 2132017968;
    public static int stringUpperW = 2132017969;
    public static int stringUpperX = 2132017970;
    public static int stringUpperY = 2132017971;
    /**
     * stringUpperZ is 2132017991 and stringLowerA0, further down, is 2132017992, so numeric
     * neighbours can sit in different blocks. To find which field holds a given value, search the
     * whole class rather than one run.
     */
    public static int stringUpperZ = 2132017991;

    /**
     * A0 to N0 count up by exactly one, 2132018624 through 2132018637, starting right after
     * stringLowerZ0 at 2132018623.
     */
    public static int stringUpperA0 = 2132018624;
    public static int stringUpperB0 = 2132018625;
    public static int stringUpperC0 = 2132018626;

    public static int stringUpperD0 = 2132018627;
    public static int stringUpperE0 = 2132018628;
    public static int stringUpperF0 = 2132018629;
    public static int stringUpperG0 = 2132018630;
    public static int stringUpperH0 = 2132018631;
    public static int stringUpperI0 = 2132018632;
    public static int stringUpperJ0 = 2132018633;
    public static int stringUpperK0 = 2132018634;
    public static int stringUpperL0 = 2132018635;
    public static int stringUpperM0 = 2132018636;
    public static int stringUpperN0 = 2132018637;

    /**
     * From here the steps are not all one: no field holds 2132018638 or 2132018642, so O0 is
     * 2132018639 and R0 is 2132018643.
     */
    public static int stringUpperO0 = 2132018639;
    public static int stringUpperP0 = 2132018640;
    public static int stringUpperQ0 = 2132018641;
    public static int stringUpperR0 = 2132018643;
    public static int stringUpperS0 = 2132018644;
    public static int stringUpperT0 = 2132018645;
    public static int stringUpperU0 = 2132018646;
    public static int stringUpperV0 = 2132018647;
    public static int stringUpperW0 = 2132018648;
    public static int stringUpperX0 = 2132018649;
    public static int stringUpperY0 = 2132018650;
    public static int stringUpperZ0 = 2132018651;

    /**
     * This run resumes at 2132018687, one above stringLowerZ1 at 2132018686. It also skips values:
     * no field holds 2132018692, which falls between E1 and F1.
     */
    public static int stringUpperA1 = 2132018687;
    public static int stringUpperB1 = 2132018688;
    public static int stringUpperC1 = 2132018689;
    public static int stringUpperD1 = 2132018690;
    public static int stringUpperE1 = 2132018691;
    public static int stringUpperF1 = 2132018693;
    public static int stringUpperG1 = 2132018694;
    public static int stringUpperH1 = 2132018695;
    public static int stringUpperI1 = 2132018696;
    public static int stringUpperJ1 = 2132018697;
    public static int stringUpperK1 = 2132018698;
    public static int stringUpperL1 = 2132018700;
    public static int stringUpperM1 = 2132018701;
    public static int stringUpperN1 = 2132018703;
    public static int stringUpperO1 = 2132018705;
    /**
     * P1 to S1 jump to 2132018903 through 2132018906, and T1 to Z1 to 2132018946 through
     * 2132018952, so the A1 block covers three separate value ranges.
     */
    public static int stringUpperP1 = 2132018903;
    public static int stringUpperQ1 = 2132018904;
    public static int stringUpperR1 = 2132018905;
    public static int stringUpperS1 = 2132018906;
    public static int stringUpperT1 = 2132018946;
    public static int stringUpperU1 = 2132018947;
    public static int stringUpperV1 = 2132018948;
    public static int stringUpperW1 = 2132018949;
    public static int stringUpperX1 = 2132018950;
    public static int stringUpperY1 = 2132018951;
    public static int stringUpperZ1 = 2132018952;

    /**
     * The lowercase block starts at 2132017251, below every uppercase value, so the alphabetical
     * order of names across blocks says nothing about numeric order.
     */
    public static int stringLowerA = 2132017251;
    public static int stringLowerB = 2132017252;
    public static int stringLowerC = 2132017262;
    public static int stringLowerD = 2132017263;
    public static int stringLowerE = 2132017264;
    public static int stringLowerF = 2132017265;
    public static int stringLowerG = 2132017266;
    public static int stringLowerH = 2132017267;
    public static int stringLowerI = 2132017269;
    public static int stringLowerJ = 2132017270;
    public static int stringLowerK = 2132017271;
    public static int stringLowerL = 2132017272;
    public static int stringLowerM = 2132017273;
    public static int stringLowerN = 2132017274;
    public static int stringLowerO = 2132017275;
    /**
     * stringLowerP, at 2132017327, stands apart from the near-consecutive values on both sides;
     * stringLowerQ picks up again at 2132017367.
     */
    public static int stringLowerP = 2132017327;
    public static int stringLowerQ = 2132017367;
    public static int stringLowerR = 2132017368;
    public static int stringLowerS = 2132017369;
    public static int stringLowerT = 2132017370;
    public static int stringLowerU = 2132017371;
    public static int stringLowerV = 2132017372;
    public static int stringLowerW = 2132017373;
    public static int stringLowerX = 2132017374;
    public static int stringLowerY = 2132017375;
    /**
     * stringLowerZ is 2132017379, one below stringUpperA at 2132017380, so the first lowercase and
     * uppercase blocks meet here in value.
     */
    public static int stringLowerZ = 2132017379;

    /**
     * This block starts at 2132017992, one above stringUpperZ, and runs consecutively up to F0; G0
     * then skips 2132017998.
     */
    public static int stringLowerA0 = 2132017992;
    public static int stringLowerB0 = 2132017993;
    public static int stringLowerC0 = 2132017994;
    public static int stringLowerD0 = 2132017995;
    public static int stringLowerE0 = 2132017996;
    public static int stringLowerF0 = 2132017997;
    public static int stringLowerG0 = 2132017999;
    /**
     * H0 and I0 (2132018210 and 2132018211), J0 (2132018325), and K0 to M0 (2132018553 to
     * 2132018555) each form a separate range inside one lettered block.
     */
    public static int stringLowerH0 = 2132018210;
    public static int stringLowerI0 = 2132018211;
    public static int stringLowerJ0 = 2132018325;
    public static int stringLowerK0 = 2132018553;
    public static int stringLowerL0 = 2132018554;
    public static int stringLowerM0 = 2132018555;
    /**
     * N0 to Z0 run one by one from 2132018611 to 2132018623, which leads straight into
     * stringUpperA0 at 2132018624.
     */
    public static int stringLowerN0 = 2132018611;
    public static int stringLowerO0 = 2132018612;
    public static int stringLowerP0 = 2132018613;
    public static int stringLowerQ0 = 2132018614;
    public static int stringLowerR0 = 2132018615;
    public static int stringLowerS0 = 2132018616;
    public static int stringLowerT0 = 2132018617;
    public static int stringLowerU0 = 2132018618;
    public static int stringLowerV0 = 2132018619;
    public static int stringLowerW0 = 2132018620;
    public static int stringLowerX0 = 2132018621;
    public static int stringLowerY0 = 2132018622;
    public static int stringLowerZ0 = 2132018623;

    /**
     * The A1 block starts at 2132018653; no field holds 2132018652, the value between
     * stringUpperZ0 at 2132018651 and here.
     */
    public static int stringLowerA1 = 2132018653;
    public static int stringLowerB1 = 2132018654;
    public static int stringLowerC1 = 2132018655;
    public static int stringLowerD1 = 2132018656;
    public static int stringLowerE1 = 2132018657;
    public static int stringLowerF1 = 2132018659;
    public static int stringLowerG1 = 2132018660;
    public static int stringLowerH1 = 2132018661;
    public static int stringLowerI1 = 2132018662;
    public static int stringLowerJ1 = 2132018663;
    public static int stringLowerK1 = 2132018664;
    public static int stringLowerL1 = 2132018665;
    public static int stringLowerM1 = 2132018666;
    /**
     * N1 at 2132018670 and Q1 at 2132018677 each open a new range, after M1 at 2132018666 and P1
     * at 2132018672.
     */
    public static int stringLowerN1 = 2132018670;
    public static int stringLowerO1 = 2132018671;
    public static int stringLowerP1 = 2132018672;
    public static int stringLowerQ1 = 2132018677;
    public static int stringLowerR1 = 2132018678;
    public static int stringLowerS1 = 2132018679;
    public static int stringLowerT1 = 2132018680;
    public static int stringLowerU1 = 2132018681;
    public static int stringLowerV1 = 2132018682;
    public static int stringLowerW1 = 2132018683;
    public static int stringLowerX1 = 2132018684;
    public static int stringLowerY1 = 2132018685;
    public static int stringLowerZ1 = 2132018686;

    /**
     * Only the lowercase names have an A2 block. It begins at 2132018953, one above stringUpperZ1
     * at 2132018952, and stops at T2 rather than Z2.
     */
    public static int stringLowerA2 = 2132018953;
    public static int stringLowerB2 = 2132018954;
    public static int stringLowerC2 = 2132018955;
    public static int stringLowerD2 = 2132018956;
    /**
     * E2, at 2132018958, skips 2132018957; G2 starts a new range at 2132018983, and O2 another at
     * 2132018996.
     */
    public static int stringLowerE2 = 2132018958;
    public static int stringLowerF2 = 2132018959;
    public static int stringLowerG2 = 2132018983;
    public static int stringLowerH2 = 2132018984;
    public static int stringLowerI2 = 2132018985;
    public static int stringLowerJ2 = 2132018986;
    public static int stringLowerK2 = 2132018987;
    public static int stringLowerL2 = 2132018988;
    public static int stringLowerM2 = 2132018989;
    public static int stringLowerN2 = 2132018990;
    public static int stringLowerO2 = 2132018996;
    public static int stringLowerP2 = 2132018997;
    public static int stringLowerQ2 = 2132018998;
    public static int stringLowerR2 = 2132018999;
    public static int stringLowerS2 = 2132019001;
    /**
     * stringLowerT2, at 2132019002, is the largest literal in the class; S2 before it skips
     * 2132019000.
     */
    public static int stringLowerT2 = 2132019002;

    /** Content description of the info icon and the text of the "New" badge (app.ui.shared). */
    public static int infoIconDescription = R.string.info_icon_description_a20;
    /**
     * These two, and every field below, take their values from R.string instead of literals, so
     * removing or renaming the matching R.string entry breaks compilation here. Because fields are
     * assigned in declaration order, code that runs during initialisation before a field's line
     * sees 0 in it.
     */
    public static int newLabel = R.string.new_label_a20;

    /** Named strings of the rewards, cashback and email verification screens. */
    public static int activityDetailsConfirmedBody = R.string.activity_details_confirmed_body_a20;
    /**
     * The R.string name is usually the field name in snake case plus _a20; for example,
     * activityDetailsConfirmedTitle reads activity_details_confirmed_title_a20.
     */
    public static int activityDetailsConfirmedTitle = R.string.activity_details_confirmed_title_a20;
    public static int activityDetailsDeclinedAction = R.string.activity_details_declined_action_a20;
    public static int activityDetailsDeclinedMessage = R.string.activity_details_declined_message_a20;
    public static int activityDetailsDeclinedTitle = R.string.activity_details_declined_title_a20;
    public static int activityDetailsPendingAction = R.string.activity_details_pending_action_a20;
    public static int activityDetailsPendingMessage = R.string.activity_details_pending_message_a20;
    public static int activityDetailsPendingTitle = R.string.activity_details_pending_title_a20;
    public static int activityLabel = R.string.activity_label_a20;
    public static int bookingProviderName = R.string.booking_provider_name_a20;
    /**
     * The conversion is not mechanical: buyAProductHeaderSubtitle maps to
     * buy_aproduct_header_subtitle_a20, folding the lone A into the next word, while
     * buy_a_product_title below keeps buy_a_product.
     */
    public static int buyAProductHeaderSubtitle = R.string.buy_aproduct_header_subtitle_a20;
    public static int buyAProductHeaderTitle = R.string.buy_aproduct_header_title_a20;
    public static int buy_a_product_title = R.string.buy_a_product_title_a20;
    public static int carousel_message = R.string.carousel_message_a20;
    public static int cashbackBadge = R.string.cashback_badge_a20;
    public static int cashbackSubheading = R.string.cashback_subheading_a20;
    public static int cashbackTitle = R.string.cashback_title_a20;
    /**
     * Snake-case fields such as this one use their own name unchanged before _a20. The class mixes
     * both naming styles, so search for both when looking up a string.
     */
    public static int cashback_activity_claim_prompt = R.string.cashback_activity_claim_prompt_a20;
    public static int cashback_activity_pending = R.string.cashback_activity_pending_a20;
    public static int cashback_activity_purchase_amount = R.string.cashback_activity_purchase_amount_a20;
    public static int cashback_activity_raise_a_claim = R.string.cashback_activity_raise_a_claim_a20;
    public static int cashback_activity_redeem_notice = R.string.cashback_activity_redeem_notice_a20;
    public static int cashback_activity_redeemable_label = R.string.cashback_activity_redeemable_label_a20;
    public static int cashback_activity_title = R.string.cashback_activity_title_a20;
    /**
     * The int type carries no resource kind, so the compiler accepts any int in these fields and
     * in whatever reads them; the field name is the only sign that it holds a string id.
     */
    public static int cashback_status_confirmed = R.string.cashback_status_confirmed_a20;
    public static int cashback_status_declined = R.string.cashback_status_declined_a20;
    public static int cashback_status_pending = R.string.cashback_status_pending_a20;
    public static int cashback_status_redeemed = R.string.cashback_status_redeemed_a20;
    public static int check_inbox_body_prefix = R.string.check_inbox_body_prefix_a20;
    public static int check_inbox_body_suffix = R.string.check_inbox_body_suffix_a20;
    public static int check_inbox_button = R.string.check_inbox_button_a20;
    public static int check_inbox_hint = R.string.check_inbox_hint_a20;
    public static int check_inbox_hint_bold = R.string.check_inbox_hint_bold_a20;
    public static int check_inbox_title = R.string.check_inbox_title_a20;
    public static int confirmedStatusLabel = R.string.confirmed_status_label_a20;
    public static int declinedStatusLabel = R.string.declined_status_label_a20;
    public static int deleteAccountTitle = R.string.delete_account_title_a20;
    public static int deleteRecentQuoteError = R.string.delete_recent_quote_error_a20;
    public static int earn_cashback_point1_description = R.string.earn_cashback_point1_description_a20;
    public static int earn_cashback_point2_description = R.string.earn_cashback_point2_description_a20;
    public static int earn_rewards_point1_title = R.string.earn_rewards_point1_title_a20;
    public static int earn_rewards_point2_title = R.string.earn_rewards_point2_title_a20;
    public static int earn_rewards_point3_title = R.string.earn_rewards_point3_title_a20;
    public static int earn_rewards_point_description = R.string.earn_rewards_point_description_a20;
    public static int eligibilityWithVariants = R.string.eligibility_with_variants_a20;
    public static int eligibilityWithoutVariants = R.string.eligibility_without_variants_a20;
    public static int emailNotVerifiedMessage = R.string.email_not_verified_message_a20;
    public static int exclusionsTitle = R.string.exclusions_title_a20;
    public static int genericError = R.string.generic_error_a20;
    public static int globalChatAgentDescription = R.string.global_chat_agent_description_a20;
    public static int headerTitle = R.string.header_title_a20;
    public static int how_it_works_point1_description = R.string.how_it_works_point1_description_a20;
    public static int how_it_works_point2_description = R.string.how_it_works_point2_description_a20;
    public static int how_it_works_point3_description1 = R.string.how_it_works_point3_description1_a20;
    public static int how_it_works_point3_description2 = R.string.how_it_works_point3_description2_a20;
    public static int how_it_works_point4_description = R.string.how_it_works_point4_description_a20;
    public static int incentiveAmount = R.string.incentive_amount_a20;
    public static int keepEarningButton = R.string.keep_earning_button_a20;
    public static int language_club_intro_ineligible_header = R.string.language_club_intro_ineligible_header_a20;
    public static int lifetimeBalance = R.string.lifetime_balance_a20;
    public static int lifetimeLabel = R.string.lifetime_label_a20;
    public static int networkError = R.string.network_error_a20;
    public static int networkErrorMessage = R.string.network_error_message_a20;
    public static int noActivityBulletFirst = R.string.no_activity_bullet_first_a20;
    public static int noActivityBulletSecond = R.string.no_activity_bullet_second_a20;
    public static int noActivityTitle = R.string.no_activity_title_a20;
    public static int pendingBalance = R.string.pending_balance_a20;
    public static int pendingLabel = R.string.pending_label_a20;
    public static int pendingStatusLabel = R.string.pending_status_label_a20;
    public static int placeholder = R.string.placeholder_a20;
    public static int pricePromiseVoucherTitle = R.string.price_promise_voucher_title_a20;
    public static int quoteRailHeading = R.string.quote_rail_heading_a20;
    /**
     * raiseAClaim and raiseAClaimPrompt follow the same folding rule and read raise_aclaim_a20 and
     * raise_aclaim_prompt_a20.
     */
    public static int raiseAClaim = R.string.raise_aclaim_a20;
    public static int raiseAClaimPrompt = R.string.raise_aclaim_prompt_a20;
    public static int redeemHeaderTitle = R.string.redeem_header_title_a20;
    public static int redeemLabel = R.string.redeem_label_a20;
    public static int redeemableLabel = R.string.redeemable_label_a20;
    public static int redemptionConfirmationButton = R.string.redemption_confirmation_button_a20;
    public static int redemptionConfirmationMessage = R.string.redemption_confirmation_message_a20;
    public static int redemptionConfirmationTitle = R.string.redemption_confirmation_title_a20;
    public static int redemptionInterstitialMessage = R.string.redemption_interstitial_message_a20;
    public static int redemptionInterstitialTitle = R.string.redemption_interstitial_title_a20;
    public static int redemptionSuccessMessage = R.string.redemption_success_message_a20;
    public static int redemptionSuccessTitle = R.string.redemption_success_title_a20;
    public static int referAFriendDescription = R.string.refer_afriend_description_a20;
    public static int referAFriendTitle = R.string.refer_afriend_title_a20;
    public static int referAFriendVoucherTitle = R.string.refer_afriend_voucher_title_a20;
    public static int referralMessage = R.string.referral_message_a20;
    public static int referralMessageWithUrl = R.string.referral_message_with_url_a20;
    public static int searchDescription = R.string.search_description_a20;
    /**
     * seeAll and see_all both read R.string.see_all_a20, so they start out equal. They are
     * separate non-final fields, though, so reassigning one leaves the other unchanged.
     */
    public static int seeAll = R.string.see_all_a20;
    public static int seeFaqs = R.string.see_faqs_a20;
    public static int see_all = R.string.see_all_a20;
    public static int serviceError = R.string.service_error_a20;
    public static int serviceErrorMessage = R.string.service_error_message_a20;
    public static int startEarning = R.string.start_earning_a20;
    public static int verify_email_body = R.string.verify_email_body_a20;
    public static int verify_email_button = R.string.verify_email_button_a20;
    public static int verify_email_hint = R.string.verify_email_hint_a20;
    public static int verify_email_title = R.string.verify_email_title_a20;
    public static int voucherAvailableFrom = R.string.voucher_available_from_a20;
    public static int voucherEmailedOn = R.string.voucher_emailed_on_a20;
    public static int voucherExpiredOn = R.string.voucher_expired_on_a20;
    public static int voucherExpiresOn = R.string.voucher_expires_on_a20;
    public static int voucherProcessing = R.string.voucher_processing_a20;
    public static int ways_to_earn_point1_title = R.string.ways_to_earn_point1_title_a20;
    public static int ways_to_earn_point2_title = R.string.ways_to_earn_point2_title_a20;
    public static int ways_to_earn_point3_title = R.string.ways_to_earn_point3_title_a20;
    public static int ways_to_earn_point4_title = R.string.ways_to_earn_point4_title_a20;
    public static int what_is_ssc_point1_description = R.string.what_is_ssc_point1_description_a20;
    public static int what_is_ssc_point1_title = R.string.what_is_ssc_point1_title_a20;
    public static int what_is_ssc_point2_description = R.string.what_is_ssc_point2_description_a20;
    public static int what_is_ssc_point2_title = R.string.what_is_ssc_point2_title_a20;
    public static int what_is_ssc_point3_description = R.string.what_is_ssc_point3_description_a20;
    public static int what_is_ssc_point3_title = R.string.what_is_ssc_point3_title_a20;
    public static int withVariants = R.string.with_variants_a20;
    public static int withoutVariants = R.string.without_variants_a20;
    public static int rewardsCouponsTitle = R.string.rewards_coupons_title_a20;
    public static int copyShareLink = R.string.copy_share_link_a20;

    /**
     * These last named fields follow the same suffix rule; for example, voucherInactiveLabel reads
     * voucher_inactive_label_a20.
     */
    public static int voucherInactiveLabel = R.string.voucher_inactive_label_a20;
    public static int voucherUsedLabel = R.string.voucher_used_label_a20;
    public static int voucherExpiredLabel = R.string.voucher_expired_label_a20;
    public static int redeemNowCta = R.string.redeem_now_cta_a20;
    public static int viewTransactionsCta = R.string.view_transactions_cta_a20;
    /**
     * buyAProductListHeading reads buy_a_product_list_heading_a20 and keeps the underscore that
     * buyAProductHeaderTitle drops, so check R.string itself rather than deriving a name.
     */
    public static int buyAProductListHeading = R.string.buy_a_product_list_heading_a20;
    public static int previewChannelTitle = R.string.preview_channel_title_a20;
    public static int previewOtherChannelTitle = R.string.preview_other_channel_title_a20;
}
