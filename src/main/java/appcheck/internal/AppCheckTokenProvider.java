/*
 * Supplies App Check token strings through Tasks once the deferred AppCheckInterop arrives, and
 * passes token changes to one registered listener through ListenerAdapter. This object's monitor
 * guards all shared fields, and ListenerAdapter takes the same lock.
 */
package appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import util.Listener;
import util.TaskExecutors;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.FirebaseApiNotAvailableException;

import tokens.TokenResult;

import interop.AppCheckInterop;
import interop.TokenListener;

/**
 * Token provider that reads App Check tokens from the App Check interop once it becomes
 * available.
 */
public final class AppCheckTokenProvider extends TokenProvider<String> {

  private final TokenListener listenerAdapter = new ListenerAdapter(this);

  /** Read by ListenerAdapter under this provider's monitor. */
  Listener<String> listener;

  /**
   * A one-shot flag: forceRefresh sets it, and the next getToken call consumes it.
   */
  private boolean forceNext;

  private AppCheckInterop appCheck;

  public AppCheckTokenProvider(Deferred<AppCheckInterop> deferred) {
    // Until this callback stores the interop, getToken returns a task failed with
    // FirebaseApiNotAvailableException.
    deferred.whenAvailable(provider -> onAppCheckAvailable(provider));
  }

  private static Task<String> mapTokenResult(Task<TokenResult> task) {
    if (task.isSuccessful()) {
      return Tasks.forResult(task.getResult().getToken());
    }
    return Tasks.forException(task.getException());
  }

  private void onAppCheckAvailable(Provider<AppCheckInterop> provider) {
    synchronized (this) {
      appCheck = provider.get();
      if (appCheck != null) {
        appCheck.addListener(listenerAdapter);
      }
    }
  }

  @Override
  public synchronized Task<String> getToken() {
    AppCheckInterop appCheckInterop = appCheck;
    if (appCheckInterop == null) {
      return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
    }
    Task<TokenResult> tokenTask = appCheckInterop.getToken(forceNext);
    forceNext = false;
    // The result is mapped on the background executor, turning a TokenResult into its token string
    // or passing its exception through.
    return tokenTask.continueWithTask(TaskExecutors.BACKGROUND, task -> mapTokenResult(task));
  }

  @Override
  public synchronized void forceRefresh() {
    forceNext = true;
  }

  @Override
  public synchronized void removeListener() {
    // Clears the listener before detaching the adapter; if the interop has not arrived yet, only
    // the listener is cleared.
    listener = null;
    if (appCheck != null) {
      appCheck.removeListener(listenerAdapter);
    }
  }

  @Override
  public synchronized void setListener(Listener<String> listener) {
    this.listener = listener;
  }
}
