package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service the app reports to, which is not served here: each event
 * goes to the log.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event, Bundle params) {
        Log.i("Analytics", event + (params == null ? "" : " " + params));
    }

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }
}
