// Stand-in for the InMobi SDK's native-ad click handling, which is not served here: clicks are logged.
package com.inmobi.media;

import android.util.Log;
import android.view.View;

public class c7_2 {
    public static void a(c7_2 owner, q6_2 asset, View view) {
        Log.i("InMobi", "click on " + asset + " of " + owner + " from " + view);
    }
}
