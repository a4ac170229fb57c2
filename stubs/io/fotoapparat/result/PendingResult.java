// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/** A result computed in the background; whenAvailable gets it (null on failure) on the main thread. */
public class PendingResult<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "fotoapparat");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Future<T> future;

    PendingResult(Future<T> future) {
        this.future = future;
    }

    public static <T> PendingResult<T> fromCallable(Callable<T> callable) {
        return new PendingResult<>(EXECUTOR.submit(callable));
    }

    public T await() throws ExecutionException, InterruptedException {
        return future.get();
    }

    public void whenAvailable(final Callback<T> callback) {
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                T value;
                try {
                    value = future.get();
                } catch (Exception e) {
                    value = null;
                }
                final T result = value;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
