// Stand-in for the small-program statistics service: it logs each event it is given.
package com.xm.smallprograminterface;

import android.content.Context;

public final class SmallProgramMain {
    public static final String TAG = "SmallProgramMain";
    private static final SmallProgramMain instance = new SmallProgramMain();

    private SmallProgramMain() {
    }

    public static SmallProgramMain getInstance() {
        return instance;
    }

    public void statistics(Context context, String source, String event, String id, String label,
                           String extra1, String extra2) {
        Log.i(TAG, "statistics " + source + " " + event + " " + id + " " + label + " " + extra1 + " " + extra2);
    }
}
