package app.di3;

import android.content.Context;

import shortcuts.ShortcutsClearer;

public abstract class ProfileFactory implements kv.e_2 {
  /**
   * Proxies {@link AppModule#provideAppShortcutsService(Context)}.
   */
  public static ShortcutsClearer provideProfile(AppModule instance, Context context) {
    // Returns the ShortcutsClearer from provideAppShortcutsService, passed through kv.d_2.c.
    return kv.d_2.c(instance.provideAppShortcutsService(context));
  }
}
