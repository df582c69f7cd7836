/*
 * One shared Component built from "enquiryButton"; the private constructor keeps INSTANCE the only
 * one.
 */
package analytics;

public final class EnquiryButton extends Component {
    public static final EnquiryButton INSTANCE = new EnquiryButton();

    private EnquiryButton() {
        super("enquiryButton", null, false, 6, null);
    }
}
