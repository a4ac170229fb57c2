// Stand-in for Play Core 1.10 (com.google.android.play:core), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** The result of an asynchronous Play Core call. */
public abstract class Task<ResultT> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract Task<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener);

    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener);
}
