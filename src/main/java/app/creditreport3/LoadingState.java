/*
 * Singleton ConnectionsListItem built once, passing null to its superclass constructor.
 */
package app.creditreport3;

public final class LoadingState extends ConnectionsListItem {
   public static final LoadingState INSTANCE = new LoadingState();

   private LoadingState() {
      super(null);
   }
}
