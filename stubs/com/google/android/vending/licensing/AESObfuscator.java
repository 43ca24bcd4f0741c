package com.google.android.vending.licensing;

/**
 * Stand-in for the Play License Verification Library's obfuscator of stored responses (see
 * LicenseChecker); the stand-in stores nothing.
 */
public class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
