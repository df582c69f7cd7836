package resources;

/**
 * Named string ids of the product screens (app/morefrom and others read them). Not final, like the
 * holders of app.resources2; each is the id of the string of the same name.
 */
public abstract class ResourceIds {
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
    public static int loansTitle = R.string.loansTitle;
    public static int mobilePhonesTitle = R.string.mobilePhonesTitle;
    public static int mortgagesTitle = R.string.mortgagesTitle;
    public static int motorbikeInsuranceTitle = R.string.motorbikeInsuranceTitle;
    public static int petInsuranceTitle = R.string.petInsuranceTitle;
    public static int savingsTitle = R.string.savingsTitle;
    public static int travelInsuranceTitle = R.string.travelInsuranceTitle;
    public static int travelMoneyTitle = R.string.travelMoneyTitle;
    public static int vanInsuranceTitle = R.string.vanInsuranceTitle;
}
