/*
 * Marker interface that adds nothing to ViewModelFactoryWrapper.ViewModelComponent.
 */
package app.viewmodel;

public interface ComponentMarker extends ViewModelFactoryWrapper.ViewModelComponent {

}
