/*
 * Forwards each token change from the interop listener interface to the held AppCheckComponent's
 * onTokenChanged.
 */
package appcheck.internal;

import listeners.InteropListener;

import tokens.TokenResult;

public final class InteropListenerAdapter implements InteropListener {

  public final AppCheckComponent provider;

  public InteropListenerAdapter(
          AppCheckComponent provider) {
    this.provider = provider;
  }

  @Override
  public void onTokenChanged(TokenResult result) {
    provider.onTokenChanged(result);
  }
}
