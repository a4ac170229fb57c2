// Stand-in for Play Core 1.10 (com.google.android.play:core), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.google.android.play.core.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Completed tasks; listeners run on the executor given, else on the main thread. */
public final class Tasks {

    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new CompletedTask<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }

    /**
     * Play Core's await blocks until the task completes. This stub does not wait: it reads
     * isSuccessful at once, so an incomplete task would be treated as failed.
     */
    public static <ResultT> ResultT await(Task<ResultT> task) throws ExecutionException {
        if (task.isSuccessful()) return task.getResult();
        throw new ExecutionException(task.getException());
    }

    private static final class CompletedTask<ResultT> extends Task<ResultT> {
        private final ResultT result;
        private final Exception exception;

        CompletedTask(ResultT result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public ResultT getResult() {
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override
        public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
            if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            return getResult();
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<ResultT> addOnCompleteListener(Executor executor, final OnCompleteListener<ResultT> listener) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompletedTask.this);
                }
            });
            return this;
        }

        @Override
        public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
            return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<ResultT> addOnSuccessListener(Executor executor, final OnSuccessListener<? super ResultT> listener) {
            if (exception == null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
            return this;
        }

        @Override
        public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
            return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<ResultT> addOnFailureListener(Executor executor, final OnFailureListener listener) {
            if (exception != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(exception);
                    }
                });
            }
            return this;
        }
    }
}
