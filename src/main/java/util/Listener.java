package util;

/**
 * Receives each new value of T.
 */
public interface Listener<T> {

  void onValue(T value);
}
