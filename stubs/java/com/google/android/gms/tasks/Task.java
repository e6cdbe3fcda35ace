/*
 * Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task), whose host, the
 * Play services app, is missing here. Own code from its callers: a pending result to which a
 * success listener is added (the stand-in location client makes one).
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}
