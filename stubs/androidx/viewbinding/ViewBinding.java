// Stand-in for androidx.viewbinding.ViewBinding (AndroidX view binding runtime, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: holds the views of one layout and hands out its root. */
public interface ViewBinding {
    View getRoot();
}
