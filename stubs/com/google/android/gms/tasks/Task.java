// Stand-in for Play services' Task: complete when made, as the stand-ins finish their work at once.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * A listener is called as soon as it is added.
 */
public final class Task<TResult> {

    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    /** addOnCompleteListener */
    public Task<TResult> a(Activity activity, OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** isSuccessful */
    public boolean b() {
        return successful;
    }
}
