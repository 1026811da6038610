/*
 * Tests AppCheckTokenProvider, which receives its AppCheckInterop later through a Deferred
 * handler. Before the handler runs, a token request fails with FirebaseApiNotAvailableException.
 * After it runs, requests go to the interop, and a pending forceRefresh makes only the next fetch
 * forced. Listener set and remove calls reach the interop, and a failed interop task's exception
 * reaches the caller's task.
 */
package appcheck.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;

import com.google.firebase.FirebaseApiNotAvailableException;
import interop.AppCheckInterop;
import interop.TokenListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tokens.TokenResult;

@RunWith(RobolectricTestRunner.class) // the task library's executors need a main looper
public class AppCheckTokenProviderTest {
  /** Interop handed in by the caller: numbers its tokens and records each force flag. */
  static class FakeInterop implements AppCheckInterop {
    final List<Boolean> forced = new ArrayList<>();
    final List<TokenListener> listeners = new ArrayList<>();

    @Override public Task<TokenResult> getToken(boolean forceRefresh) {
      forced.add(forceRefresh);
      // The token is numbered by the call count, so the first fetch returns token1 and the second
      // returns token2.
      String token = "token" + forced.size();
      return Tasks.forResult(() -> token);
    }
    @Override public void addListener(TokenListener listener) { listeners.add(listener); }
    @Override public void removeListener(TokenListener listener) { listeners.remove(listener); }
  }

  static <T> Task<T> await(Task<T> task) throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    // Runnable::run runs the completion listener on the completing thread, so no looper turn is
    // needed, and the five-second limit bounds the wait.
    task.addOnCompleteListener(Runnable::run, t -> done.countDown());
    assertTrue(done.await(5, TimeUnit.SECONDS));
    return task;
  }

  @Test
  public void readsTokensOnceTheInteropIsHandedInAndForcesOneFetch() throws Exception {
    List<Deferred.DeferredHandler<AppCheckInterop>> handlers = new ArrayList<>();
    AppCheckTokenProvider provider = new AppCheckTokenProvider(handlers::add);
    // A refresh requested before the interop exists is remembered and applies to the first fetch
    // once the handler runs.
    provider.forceRefresh();
    assertTrue(await(provider.getToken()).getException() instanceof FirebaseApiNotAvailableException);

    FakeInterop interop = new FakeInterop();
    handlers.get(0).handle(() -> interop);
    assertEquals("token1", await(provider.getToken()).getResult());
    assertEquals("token2", await(provider.getToken()).getResult());
    provider.forceRefresh();
    provider.getToken();
    // true, false, true: the early forceRefresh marks the first fetch, the second fetch is plain,
    // and the later forceRefresh marks the third, whose result is not awaited.
    assertEquals(List.of(true, false, true), interop.forced);

    List<String> seen = new ArrayList<>();
    provider.setListener(seen::add);
    // Firing the interop's first registered listener forwards the token string to the listener set
    // with setListener.
    interop.listeners.get(0).onTokenChanged(() -> "changed");
    assertEquals(List.of("changed"), seen);
    provider.removeListener();
    // removeListener also takes the listener off the interop, leaving its list empty.
    assertTrue(interop.listeners.isEmpty());
  }

  @Test
  public void aFailedTokenTaskPassesItsException() throws Exception {
    Exception failure = new IllegalStateException("attestation failed");
    AppCheckInterop interop = new FakeInterop() {
      @Override public Task<TokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(failure);
      }
    };
    // The handler is run at once, so the interop is in place before the first getToken.
    AppCheckTokenProvider provider = new AppCheckTokenProvider(handler -> handler.handle(() -> interop));
    assertEquals(failure, await(provider.getToken()).getException());
  }
}
