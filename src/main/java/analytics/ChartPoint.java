/*
 * Single shared Component instance for the "chartPoint" identifier.
 */
package analytics;

public final class ChartPoint extends Component {
    public static final ChartPoint INSTANCE = new ChartPoint();

    private ChartPoint() {
        super("chartPoint", null, false, 6, null);
    }
}
