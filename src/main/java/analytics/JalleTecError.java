package analytics;

public final class JalleTecError extends Component {
    public static final JalleTecError INSTANCE = new JalleTecError();

    private JalleTecError() {
        // A Component, not an error type; identifier "jalleTecError".
        super("jalleTecError", null, false, 6, null);
    }
}
