/*
 * Interface with a single callback that reports an enabled flag; several Listener interfaces here
 * extend it.
 */
package analytics;

public interface ToggleListener {
    void onToggle(boolean enabled);
}
