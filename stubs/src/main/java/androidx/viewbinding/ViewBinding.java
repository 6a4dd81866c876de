// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
// reachable registries do not serve: the one interface the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
