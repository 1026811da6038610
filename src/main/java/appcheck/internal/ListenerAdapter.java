package appcheck.internal;

import interop.TokenListener;

import tokens.TokenResult;

/**
 * Interop TokenListener tied to one AppCheckTokenProvider, which adds and removes this instance.
 */
public final class ListenerAdapter implements TokenListener {

  public final AppCheckTokenProvider provider;

  public ListenerAdapter(AppCheckTokenProvider provider) {
    this.provider = provider;
  }

  /**
   * Hands the new token string to the provider's listener, if one is set.
   */
  @Override
  public void onTokenChanged(TokenResult result) {
    synchronized (provider) {
      if (provider.listener != null) {
        provider.listener.onValue(result.getToken());
      }
    }
  }
}
