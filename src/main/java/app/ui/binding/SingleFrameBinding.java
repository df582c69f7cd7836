/*
 * Wraps a layout whose only bound view is its FrameLayout root, with no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class SingleFrameBinding implements androidx.viewbinding.ViewBinding {

   private final FrameLayout rootView;

   public final FrameLayout frameLayout;

   private SingleFrameBinding(FrameLayout rootView, FrameLayout frameLayout) {
     this.rootView = rootView;
     this.frameLayout = frameLayout;
   }

   public static SingleFrameBinding bind(View rootView) {
     // With no child lookup to fail first, a null root is rejected here explicitly.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Root and frameLayout are the same object; a root that is not a FrameLayout throws
     // ClassCastException.
     return new SingleFrameBinding((FrameLayout) rootView, (FrameLayout) rootView);
   }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
