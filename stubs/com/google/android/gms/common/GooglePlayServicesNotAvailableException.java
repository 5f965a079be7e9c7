// Stand-in for Play services' GooglePlayServicesNotAvailableException (never thrown here: Play services count as available).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
