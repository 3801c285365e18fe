/*
 * logError only forwards to log. Both pass the error to Log.e, so its stack trace follows the
 * message; nothing is thrown or rethrown.
 */
package logging;

import android.util.Log;

/**
 * Writes a failed request or task to the Android log: the caller's message, then the error and its
 * stack trace, under the given tag.
 */
public final class ErrorLogger {

    public static void log(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, Throwable error, String message) {
        log(tag, error, message);
    }
}
