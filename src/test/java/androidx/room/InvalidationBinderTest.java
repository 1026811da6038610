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
  static class Callback extends b_2.a_2 {
    final List<String[]> received = new ArrayList<>();
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public void a(String[] names) { received.add(names); }
  }

  static class Service extends c_2.a_2 {
    final Map<Integer, b_2> callbacks = new HashMap<>();
    final List<String> names = new ArrayList<>();
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public int j(b_2 callback, String name) {
      names.add(name);
      callbacks.put(callbacks.size() + 1, callback);
      return callbacks.size();
    }
    @Override public void t(b_2 callback, int id) { callbacks.remove(id); }
    @Override public void g(int id, String[] tables) throws android.os.RemoteException {
      for (b_2 callback : callbacks.values()) {
        callback.a(tables);
      }
    }
  }

  @Test
  public void registersBroadcastsAndUnregistersThroughTheProxies() throws Exception {
    Service service = new Service();
    Callback callback = new Callback();
    c_2 remote = c_2.a_2.u(service);

    assertEquals(1, remote.j(callback, "app.db"));
    assertEquals(List.of("app.db"), service.names);
    remote.g(1, new String[] {"users", "orders"});
    assertEquals(1, callback.received.size());
    assertArrayEquals(new String[] {"users", "orders"}, callback.received.get(0));

    remote.t(callback, 1);
    assertEquals(0, service.callbacks.size());
    assertNull(c_2.a_2.u(null));
  }
}
