/*
 * Singleton ConnectionsListItem whose private constructor passes null to the superclass.
 */
package app.creditreport3;

public final class EmptyState extends ConnectionsListItem {
   public static final EmptyState INSTANCE = new EmptyState();

   private EmptyState() {
      super(null);
   }
}
