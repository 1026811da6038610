package appcheck.internal;

import tokens.TokenResult;

/**
 * The App Check component that an InteropListenerAdapter reports token changes to. App Check
 * itself (attestation and token issuing) is not part of this code base: its host implements this.
 */
public interface AppCheckComponent {

  void onTokenChanged(TokenResult result);
}
