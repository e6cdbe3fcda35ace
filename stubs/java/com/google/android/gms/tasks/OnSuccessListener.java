/*
 * Stand-in for Google Play services tasks (com.google.android.gms.tasks.OnSuccessListener), whose
 * host, the Play services app, is missing here: what a Task calls with its result.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
