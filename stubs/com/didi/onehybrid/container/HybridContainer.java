// Stand-in for the hybrid web container's host interface: the activity that shows the page.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridContainer {
    Activity getActivity();
}
