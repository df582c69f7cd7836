/*
 * Closed set of product categories. Each one is a singleton Property named productCategory, and
 * its value is the display string passed to the constructor. Because the class is sealed, a when
 * over it can be exhaustive. Components such as JourneyButton and Policy take these objects, and
 * their property maps then carry productCategory paired with that string.
 */
package analytics

sealed class ProductCategory(name: String) : Property(
    name = "productCategory",
    value = name
) {
    object BoilerCover: ProductCategory("Boiler cover")
    object BreakdownCover : ProductCategory("Breakdown cover")
    object Broadband : ProductCategory("Broadband")
    object CarInsurance : ProductCategory("Car insurance")
    object CarLeasing : ProductCategory("Car leasing")
    object CaravanInsurance : ProductCategory("Caravan insurance")
    object CreditCards : ProductCategory("Credit cards")
    /**
     * The reported string is not derived from the object name, so anything matching on values must
     * use the exact text given here.
     */
    object CreditApp : ProductCategory("acme credit app")
    object CurrentAccounts : ProductCategory("Current accounts")
    object Energy : ProductCategory("Energy")
    object GadgetInsurance : ProductCategory("Gadget insurance")
    object HomeInsurance : ProductCategory("Home insurance")
    object LandlordInsurance : ProductCategory("Landlord insurance")
    object LifeInsurance : ProductCategory("Life insurance")
    object Loans : ProductCategory("Loans")
    object MobilePhones : ProductCategory("Mobile phones")
    object Mortgages : ProductCategory("Mortgages")
    object MotorbikeInsurance : ProductCategory("Motorbike insurance")
    object PetInsurance : ProductCategory("Pet insurance")
    object Savings : ProductCategory("Savings")
    object TravelInsurance : ProductCategory("Travel insurance acme")
    object TravelMoney : ProductCategory("Travel money")
    object TravelInsuranceMedical : ProductCategory("Travel insurance (pre-existing medical) acme")
    object VanInsurance : ProductCategory("Van insurance")
}
