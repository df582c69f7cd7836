/*
 * One shared Component built from "nextButton"; the private constructor keeps INSTANCE unique.
 */
package analytics;

public final class NextButton extends Component {
    public static final NextButton INSTANCE = new NextButton();

    private NextButton() {
        super("nextButton", null, false, 6, null);
    }
}
