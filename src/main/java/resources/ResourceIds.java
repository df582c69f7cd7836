/*
 * Holds string resource ids in public static fields that are not final. Because they are not
 * compile-time constants, readers fetch the current value each time, and any code that assigns a
 * field changes what every later reader sees. The abstract class only groups the fields and is
 * never instantiated. Each field takes its value when the class is initialised.
 */
package resources;

/**
 * Named string ids of the product screens (app/morefrom and others read them). Not final, like the
 * holders of app.resources2; each is the id of the string of the same name.
 */
public abstract class ResourceIds {
    /**
     * Down to vanInsuranceTitle, each field points at the string resource with exactly the same
     * camelCase name.
     */
    public static int boilerCoverTitle = R.string.boilerCoverTitle;
    public static int breakdownTitle = R.string.breakdownTitle;
    public static int broadbandTitle = R.string.broadbandTitle;
    public static int carLeasingTitle = R.string.carLeasingTitle;
    public static int caravanInsuranceTitle = R.string.caravanInsuranceTitle;
    public static int currentAccountsTitle = R.string.currentAccountsTitle;
    public static int gadgetInsuranceTitle = R.string.gadgetInsuranceTitle;
    public static int homeInsuranceTitle = R.string.homeInsuranceTitle;
    public static int landlordInsuranceTitle = R.string.landlordInsuranceTitle;
    public static int lifeInsuranceTitle = R.string.lifeInsuranceTitle;
    /**
     * Holds the same id as StringResourceIds.loansTitle, but as a separate field, so reassigning
     * one does not change the other.
     */
    public static int loansTitle = R.string.loansTitle;
    public static int mobilePhonesTitle = R.string.mobilePhonesTitle;
    public static int mortgagesTitle = R.string.mortgagesTitle;
    public static int motorbikeInsuranceTitle = R.string.motorbikeInsuranceTitle;
    public static int petInsuranceTitle = R.string.petInsuranceTitle;
    public static int savingsTitle = R.string.savingsTitle;
    public static int travelInsuranceTitle = R.string.travelInsuranceTitle;
    public static int travelMoneyTitle = R.string.travelMoneyTitle;
    public static int vanInsuranceTitle = R.string.vanInsuranceTitle;
    /**
     * From here on, most fields point at snake_case resource names carrying the suffix, not at a
     * string named like the field.
     */
    public static int accountHolderNameTitle = R.string.account_holder_name_title_rid_a32;
    public static int accountTypeTitle = R.string.account_type_title_rid_a32;
    public static int addressLabel = R.string.address_label_rid_a32;
    public static int addressTitle = R.string.address_title_rid_a32;
    public static int amountOverTitle = R.string.amount_over_title_rid_a32;
    public static int amountRemainingTitle = R.string.amount_remaining_title_rid_a32;
    public static int availableCreditTitle = R.string.available_credit_title_rid_a32;
    public static int balanceStatusTitle = R.string.balance_status_title_rid_a32;
    public static int carInsuranceDescription = R.string.car_insurance_description_rid_a32;
    public static int carInsuranceTitle = R.string.car_insurance_title_rid_a32;
    public static int companyLabel = R.string.company_label_rid_a32;
    public static int creditCardsDescription = R.string.credit_cards_description_rid_a32;
    /**
     * This field and dateOfBirthLabel point at resource names without the suffix. This one shares
     * its id with StringResourceIds.creditCardsTitle.
     */
    public static int creditCardsTitle = R.string.credit_cards_title;
    public static int currentAccountBalanceTitle = R.string.current_account_balance_title_rid_a32;
    public static int currentAccountStatusTitle = R.string.current_account_status_title_rid_a32;
    public static int currentBalanceTitle = R.string.current_balance_title_rid_a32;
    /**
     * The label and dateOfBirthTitle below are two different string resources, so the two fields
     * hold different ids.
     */
    public static int dateOfBirthLabel = R.string.date_of_birth_label;
    public static int dateOfBirthTitle = R.string.date_of_birth_title_rid_a32;
    public static int defaultDateTitle = R.string.default_date_title_rid_a32;
    public static int defaultStatusTitle = R.string.default_status_title_rid_a32;
    public static int detailsUsedHeader = R.string.details_used_header_rid_a32;
    public static int endDateTitle = R.string.end_date_title_rid_a32;
    public static int energyTitle = R.string.energy_title_rid_a32;
    public static int homeInsuranceDescription = R.string.home_insurance_description_rid_a32;
    public static int jointApplication = R.string.joint_application_rid_a32;
    /**
     * Each status title in this group has its own resource, so changing one string leaves the
     * other status titles unchanged.
     */
    public static int loanStatusTitle = R.string.loan_status_title_rid_a32;
    public static int nameLabel = R.string.name_label_rid_a32;
    public static int paymentDueTitle = R.string.payment_due_title_rid_a32;
    public static int searchDateLabel = R.string.search_date_label_rid_a32;
    public static int searchDetailsTitle = R.string.search_details_title_rid_a32;
    public static int searchPurposeLabel = R.string.search_purpose_label_rid_a32;
    public static int searchReferenceLabel = R.string.search_reference_label_rid_a32;
    public static int settledStatusTitle = R.string.settled_status_title_rid_a32;
    public static int startDateTitle = R.string.start_date_title_rid_a32;
    /**
     * The last field of the group, and like every field above it, one that any code can reassign
     * at runtime.
     */
    public static int topBarIconDescription = R.string.top_bar_icon_description_rid_a32;
}
