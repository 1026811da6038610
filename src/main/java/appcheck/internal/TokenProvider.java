/*
 * Abstract contract for providers that return string tokens as Tasks, accept refresh requests and
 * manage a listener.
 */
package appcheck.internal;

import com.google.android.gms.tasks.Task;

import util.Listener;

public abstract class TokenProvider<T> {

  public abstract Task<String> getToken();

  public abstract void forceRefresh();

  public abstract void removeListener();

  public abstract void setListener(Listener<T> listener);
}
