package com.google.android.vending.licensing;

/**
 * Stand-in for the Play License Verification Library's Policy (the library is not served): the
 * response codes a licence check reports.
 */
public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;
}
