/*
 * A zero-argument Kotlin function that builds a new LicenseChecker each time it is invoked. It
 * uses the owning activity and its license key, passing the activity as both the first and third
 * argument.
 */
package app.ui;

import app.license.LicenseChecker;

public final class LazyFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity owner;

    @Override
    public Object invoke() {
        return new LicenseChecker(owner, owner.getLicenseKey(), owner);
    }
    public LazyFactory(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
