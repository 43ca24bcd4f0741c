package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the Play License Verification Library's LicenseChecker, which is not served and
 * whose licence server cannot be reached: every check is refused. Like the library, it answers
 * on a background thread.
 */
public class LicenseChecker {

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        new Thread(() -> callback.dontAllow(Policy.NOT_LICENSED), "license-check").start();
    }

    public synchronized void onDestroy() {
    }
}
