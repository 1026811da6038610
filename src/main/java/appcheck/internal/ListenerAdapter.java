package appcheck.internal;

import interop.TokenListener;

/**
 * Interop TokenListener tied to one AppCheckTokenProvider, which adds and removes this instance.
 */
public final class ListenerAdapter implements TokenListener {

  public final AppCheckTokenProvider provider;

  public ListenerAdapter(AppCheckTokenProvider provider) {
    this.provider = provider;
  }
}
