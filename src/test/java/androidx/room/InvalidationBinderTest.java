/*
 * Exercises Room's multi-instance invalidation interfaces through the proxy returned by
 * asInterface. Service keeps the names it is given and its callbacks under numeric ids, and
 * Callback records each table array it receives. The test registers, broadcasts and unregisters
 * through the proxy, then checks the service's maps and the callback's list.
 */
package androidx.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.IInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both stubs hide their local interface, so every call goes through a proxy and a parcel. */
@RunWith(RobolectricTestRunner.class)
public class InvalidationBinderTest {
  static class Callback extends IMultiInstanceInvalidationCallback.Stub {
    final List<String[]> received = new ArrayList<>();
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public void onInvalidation(String[] names) { received.add(names); }
  }

  static class Service extends IMultiInstanceInvalidationService.Stub {
    final Map<Integer, IMultiInstanceInvalidationCallback> callbacks = new HashMap<>();
    final List<String> names = new ArrayList<>();
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) {
      names.add(name);
      // The id is the map size plus one, so the first registration returns id 1, which the test
      // passes back to broadcast and unregister.
      callbacks.put(callbacks.size() + 1, callback);
      return callbacks.size();
    }
    @Override public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id) { callbacks.remove(id); }
    /**
     * The id argument is ignored, and every registered callback is notified, including the
     * sender's own.
     */
    @Override public void broadcastInvalidation(int id, String[] tables) throws android.os.RemoteException {
      for (IMultiInstanceInvalidationCallback callback : callbacks.values()) {
        callback.onInvalidation(tables);
      }
    }
  }

  @Test
  public void registersBroadcastsAndUnregistersThroughTheProxies() throws Exception {
    Service service = new Service();
    Callback callback = new Callback();
    IMultiInstanceInvalidationService remote = IMultiInstanceInvalidationService.Stub.asInterface(service);

    assertEquals(1, remote.registerCallback(callback, "app.db"));
    assertEquals(List.of("app.db"), service.names);
    remote.broadcastInvalidation(1, new String[] {"users", "orders"});
    assertEquals(1, callback.received.size());
    // Compared by content with assertArrayEquals, since the array reaches the callback through a
    // parcel.
    assertArrayEquals(new String[] {"users", "orders"}, callback.received.get(0));

    remote.unregisterCallback(callback, 1);
    assertEquals(0, service.callbacks.size());
    // asInterface returns null for a null binder instead of a proxy.
    assertNull(IMultiInstanceInvalidationService.Stub.asInterface(null));
  }
}
