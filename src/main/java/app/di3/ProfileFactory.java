/*
 * Returns the ShortcutsClearer from AppModule.provideAppShortcutsService for the given Context,
 * throwing NullPointerException via checkNotNullFromProvides on null.
 */
package app.di3;

import android.content.Context;

import shortcuts.ShortcutsClearer;

public abstract class ProfileFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideAppShortcutsService(Context)}.
   */
  public static ShortcutsClearer provideProfile(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppShortcutsService(context));
  }
}
