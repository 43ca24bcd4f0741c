/*
 * Posted by LicenseCallback after a refusal. When run, it calls onNotLicensed on the listener of
 * the checker enclosing its owner.
 */
package app.license;

public class RetryRunnable
        implements Runnable
{
    public final LicenseChecker.LicenseCallback owner;

    public RetryRunnable(LicenseChecker.LicenseCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LicenseChecker.getCallback(owner.checker).onNotLicensed();
    }
}
