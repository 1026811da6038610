package interop;

import tokens.TokenResult;

/**
 * Told by App Check of each new token.
 */
public interface TokenListener {

  void onTokenChanged(TokenResult result);
}
