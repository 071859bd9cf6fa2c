package logging;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Logs the exception under the tag, naming the method and the place in it where it happened.
     */
    public static void report(String tag, String method, Exception exception, String where) {
        Log.e(tag, method + " failed in " + where, exception);
    }
}
