package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for the Logger library (not served by any registry), written from the app's callers:
 * Logger.t(tag) gives a printer whose d/e/i/json write to android.util.Log under that tag.
 */
public final class Logger {

    private Logger() {
    }

    public static Printer t(String tag) {
        return new Printer(tag);
    }

    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void e(String message) {
            Log.e(tag, String.valueOf(message));
        }

        public void i(String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void json(String json) {
            Log.d(tag, String.valueOf(json));
        }
    }
}
