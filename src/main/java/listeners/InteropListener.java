package listeners;

import tokens.TokenResult;

/**
 * Told of each new token that the App Check interop issues.
 */
public interface InteropListener {

  void onTokenChanged(TokenResult result);
}
