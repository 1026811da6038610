package tokens;

/**
 * A token that App Check issued.
 */
public interface TokenResult {

  String getToken();
}
