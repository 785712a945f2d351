/*
 * Fragment that stores the Activity it is attached to in hostActivity; the cast assumes the
 * context is an Activity.
 */
package app.zennorio.client.core.plugin.export.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class BaseFragment extends Fragment {
    public Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }
}
