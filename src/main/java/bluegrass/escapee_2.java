package bluegrass;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The storage's background executor: one thread, so async writes and reads run in the order given.
 */
public class escapee_2 {

    private static final escapee_2 INSTANCE = new escapee_2();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage");
        thread.setDaemon(true);
        return thread;
    });

    public static escapee_2 escapee() {
        return INSTANCE;
    }

    public Executor tinamou() {
        return executor;
    }
}
