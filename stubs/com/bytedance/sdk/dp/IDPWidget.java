// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes (see DPSdk).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void destroy();
}
