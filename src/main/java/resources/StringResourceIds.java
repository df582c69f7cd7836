package resources;

/** Named string ids of the borrowing product screens and the policy card. */
public abstract class StringResourceIds {
    public static int loansTitle = R.string.loansTitle;
    public static int mortgagesTitle = R.string.mortgagesTitle;
    public static int creditCardsTitle = R.string.credit_cards_title;
    public static int headerTitle = R.string.policy_card_header_a32;
    public static int titleText = R.string.policy_card_title_a32;
    public static int errorText = R.string.policy_card_error_a32;
}
