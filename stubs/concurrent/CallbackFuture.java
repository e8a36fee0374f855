package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for the camera library's future; its value is ready when it is made. */
public class CallbackFuture {
  private final Object value;

  public CallbackFuture(Object value) {
    this.value = value;
  }

  public void addListener(Runnable listener, Executor executor) {
    executor.execute(listener);
  }

  public Object get() throws ExecutionException, InterruptedException {
    return value;
  }
}
