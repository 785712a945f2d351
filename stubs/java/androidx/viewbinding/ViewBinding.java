package androidx.viewbinding;

import android.view.View;

/** Stand-in for the androidx ViewBinding interface, which no registry here serves. */
public interface ViewBinding {
    View getRoot();
}
