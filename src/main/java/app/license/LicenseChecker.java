package app.license;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

/**
 * Sets up license verification and tells a {@link LicenseListener} when the
 * application turns out not to be licensed.
 */
public class LicenseChecker {

    public static final String LOG_TAG = "c";

    // Replace with your own random 20-byte salt.
    public static final byte[] SALT = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    public Context context;
    public LicenseListener callback;
    public Handler handler;
    public LicenseCheckerCallback policy;
    public com.google.android.vending.licensing.LicenseChecker validator;

    public LicenseChecker(Context context, String rsaPublicKey, LicenseListener callback) {
        this.context = context;
        this.callback = callback;

        // new Handler() binds to the Looper of the constructing thread, so the constructor needs a
        // thread with a Looper, and onNotLicensed later runs on that thread.
        handler = new Handler();

        policy = new LicenseCallback();
        validator = new com.google.android.vending.licensing.LicenseChecker(context,
            new ServerManagedPolicy(
                context,
                new AESObfuscator(SALT, context.getPackageName(), Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID))
            ),
            rsaPublicKey
        );
    }

    /**
     * Receives the library's verdicts. Only a refusal other than retry reaches the listener, and
     * only through the handler post.
     */
    public class LicenseCallback implements LicenseCheckerCallback {

        // the enclosing checker, read by RetryRunnable
        final LicenseChecker checker = LicenseChecker.this;

        // licensed
        public void allow(int reason) {
            Log.i(LOG_TAG, "licensed");
            LicenseChecker.setLicensed(true);
            LicenseChecker.setRetry(false);
        }

        // not licensed; 291 means the check should be retried
        public void dontAllow(int reason) {
            if (reason == 291) {
                Log.w(LOG_TAG, "licensing should retry");
            } else {
                Log.w(LOG_TAG, "not licensed");
                LicenseChecker.setLicensed(false);
                LicenseChecker.setRetry(false);

                // The listener call is deferred through the handler instead of being made here, so
                // onNotLicensed runs on the handler's thread after this method has returned.
                getHandler(LicenseChecker.this).post(new RetryRunnable(this));
                return;
            }

            LicenseChecker.setLicensed(true);
            LicenseChecker.setRetry(true);
            return;
        }

        // licensing error
        public void applicationError(int reason) {
            Log.w(LOG_TAG, "licensing error");
            // Codes 1 to 6 are each logged by name after the general warning. Any other code logs
            // only the warning, and no error ever reaches the listener.
            switch (reason) {
                case 6:
                    Log.i(LOG_TAG, "ERROR_MISSING_PERMISSION");
                    break;
                case 4:
                    Log.i(LOG_TAG, "ERROR_CHECK_IN_PROGRESS");
                    break;
                case 1:
                    Log.i(LOG_TAG, "ERROR_INVALID_PACKAGE_NAME");
                    break;
                case 5:
                    Log.i(LOG_TAG, "ERROR_INVALID_PUBLIC_KEY");
                    break;
                case 2:
                    Log.i(LOG_TAG, "ERROR_NON_MATCHING_UID");
                    break;
                case 3:
                    Log.i(LOG_TAG, "ERROR_NOT_MARKET_MANAGED");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static accessors: RetryRunnable uses this one to reach the listener, and LicenseCallback
     * uses getHandler to reach the handler.
     */
    public static LicenseListener getCallback(LicenseChecker instance) {
        return instance.callback;
    }

    public static Handler getHandler(LicenseChecker instance) {
        return instance.handler;
    }

    // the licence state itself is not stored
    public static boolean setLicensed(boolean license) {
        return license;
    }

    /**
     * Like setLicensed, it returns its argument unchanged and keeps nothing.
     */
    public static boolean setRetry(boolean retry) {
        return retry;
    }
}
