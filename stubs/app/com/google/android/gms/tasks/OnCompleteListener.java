package com.google.android.gms.tasks;

/** Plain stand-in for play-services-tasks' OnCompleteListener (not served here). */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
