// Stand-in for the app's base library com.android.frame (not served by any registry): actions an adapter hands to its host.
package com.android.frame.adapter;

import android.os.Bundle;

public interface AdapterCallback {
    void adapterstartActivity(Class<?> className, Bundle options);

    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode);

    void adapterInfotoActiity(Object data, int what);
}
