package calendar.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one background thread for provider work, and the main thread.
 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor background = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppExecutors() {
    }

    public Executor background() {
        return background;
    }

    public Executor mainThread() {
        return mainHandler::post;
    }
}
