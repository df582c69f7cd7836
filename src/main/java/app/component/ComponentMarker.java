/*
 * Marker subtype of ComponentProvider that declares no members of its own.
 */
package app.component;

public interface ComponentMarker extends ComponentProvider {

}
