/*
 * Single shared FinancialHelpers state; the private constructor makes INSTANCE the only instance,
 * so identity comparison works.
 */
package app.flow;

public final class ReadyState extends FinancialHelpers {

    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
        super(null);
    }
}
