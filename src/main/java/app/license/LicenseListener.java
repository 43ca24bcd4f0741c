/*
 * Receives onNotLicensed when a license check ends in a refusal other than retry.
 */
package app.license;

public interface LicenseListener {

    public void onNotLicensed();

}
