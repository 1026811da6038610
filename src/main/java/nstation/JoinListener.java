package nstation;

/**
 * Told when a join that waits for the app install has gone through.
 */
public interface JoinListener {
    void onJoined();
}
