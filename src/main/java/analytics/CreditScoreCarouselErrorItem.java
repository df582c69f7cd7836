/*
 * One shared Component built from "creditScoreCarouselError" and fixed arguments; the private
 * constructor keeps INSTANCE the only one.
 */
package analytics;

public final class CreditScoreCarouselErrorItem extends Component {
    public static final CreditScoreCarouselErrorItem INSTANCE = new CreditScoreCarouselErrorItem();

    private CreditScoreCarouselErrorItem() {
        super("creditScoreCarouselError", null, false, 6, null);
    }
}
