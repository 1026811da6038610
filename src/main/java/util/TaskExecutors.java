package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for task continuations.
 */
public final class TaskExecutors {

  /** Runs continuations off the caller's thread, on daemon threads so it never holds the JVM. */
  public static final Executor BACKGROUND = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "background");
    thread.setDaemon(true);
    return thread;
  });

  private TaskExecutors() {
  }
}
