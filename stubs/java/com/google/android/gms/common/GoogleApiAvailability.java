/*
 * Stand-in for Google Play services base (com.google.android.gms.common.GoogleApiAvailability),
 * whose host, the Play services app, is missing here. Own code from its callers (UpdateCandidate,
 * UpdateEmployer check it before they set up the map): the stand-in maps and location classes
 * are always there, so it answers SUCCESS; no error is resolvable by the user.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode)
                .setPositiveButton("OK", null).create();
    }
}
