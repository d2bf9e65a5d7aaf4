// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, not served by Maven Central).
package com.google.android.gms.tasks;

/** The result of an asynchronous operation; listeners run on the main thread. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
