package interop;

import com.google.android.gms.tasks.Task;

import tokens.TokenResult;

/**
 * App Check as its users see it: token requests and token change listeners. The App Check side
 * implements it and hands it in through a Deferred.
 */
public interface AppCheckInterop {

  Task<TokenResult> getToken(boolean forceRefresh);

  void addListener(TokenListener listener);

  void removeListener(TokenListener listener);
}
