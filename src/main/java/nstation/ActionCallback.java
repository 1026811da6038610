package nstation;

/**
 * Told when a joined campaign can be claimed, with the key to claim it.
 */
public interface ActionCallback {
    void onAction(int campId, String nstkey);
}
