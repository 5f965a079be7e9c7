// Stand-in for Play services' GooglePlayServicesRepairableException (never thrown here: Play services count as available).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
