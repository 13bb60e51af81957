/*
 * Stand-in for the OneSignal 3.x push SDK (com.onesignal), kept in this project's stubs/; it is not
 * the real library. There is no push service here: it only records what the app tells it, in
 * public static fields a test can read (and reset):
 *   initialized      - true once startInit(...)...init() has run
 *   initCount        - how many times init() ran
 *   displayOption    - the in-focus display option given to the last init() (null if none)
 *   unsubscribeWhenNotificationsAreDisabled - the flag given to the last init()
 *   subscription     - the last value passed to setSubscription, null until it is called
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    // Only the option the app uses.
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static boolean initialized;
    public static int initCount;
    public static OSInFocusDisplayOption displayOption;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static Boolean subscription;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        subscription = enable;
    }

    public static class Builder {

        private OSInFocusDisplayOption inFocusDisplay;
        private boolean unsubscribe;

        private Builder() {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.inFocusDisplay = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribe = set;
            return this;
        }

        public void init() {
            displayOption = inFocusDisplay;
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            initCount++;
            initialized = true;
        }
    }
}
