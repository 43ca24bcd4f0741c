package app.ui;

import app.license.LicenseChecker;

public final class LazyFactory extends e.d.b.h_2 implements e.d.a.a_2 {

    public final MainActivity owner;

    /**
     * Every call builds a new LicenseChecker from the owner and its license key.
     */
    @Override
    public Object b() {
        return new LicenseChecker(owner, owner.getLicenseKey(), owner);
    }
    public LazyFactory(MainActivity mainActivity) {
        super(0);
        this.owner = mainActivity;
    }
}
