/*
 * One shared Component built from "creditScoreCarouselItem" and fixed arguments; the private
 * constructor keeps INSTANCE unique.
 */
package analytics;

public final class CreditScoreCarouselItem extends Component {
    public static final CreditScoreCarouselItem INSTANCE = new CreditScoreCarouselItem();

    private CreditScoreCarouselItem() {
        super("creditScoreCarouselItem", null, false, 6, null);
    }
}
