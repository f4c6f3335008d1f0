/*
 * Stand-in for AndroidX ViewBinding's one interface (androidx.databinding:viewbinding, not on Maven
 * Central): a generated view binding hands out the root view of the layout that it binds.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
