/*
 * Single shared FinancialHelpers state; the private constructor makes INSTANCE the only instance,
 * so identity comparison works.
 */
package app.flow;

public final class ErrorState extends FinancialHelpers {

    public static final ErrorState INSTANCE = new ErrorState();

    private ErrorState() {
        super(null);
    }
}
