/* Stand-in for the Play services client's ConnectionResult (a sign-in service that no registry here serves). */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int NETWORK_ERROR = 7;

    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
