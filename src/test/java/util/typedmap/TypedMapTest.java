/*
 * Exercises TypedMap as an immutable map keyed by TypedKey. A builder taken from an existing map
 * yields a new map and leaves the earlier one unchanged. Equality and hashCode follow contents
 * regardless of insertion order, and a map whose entries were all removed equals EMPTY.
 */
package util.typedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import util.typedmap.TypedMap.TypedKey;

public class TypedMapTest {
  @Test
  public void buildsChangesAndRemovesWithoutTouchingEarlierMaps() {
    TypedKey<String> name = TypedKey.of("name");
    TypedKey<Integer> size = TypedKey.of("size");
    TypedMap first = TypedMap.builder().put(name, "a").put(size, 1).build();
    // changed is built from first, yet first still reads size 1 below.
    TypedMap changed = first.toBuilder().put(size, 2).build();
    TypedMap removed = changed.toBuilder().remove(name).build();

    assertEquals("a", first.get(name));
    assertEquals(Integer.valueOf(1), first.get(size));
    assertEquals("a", changed.get(name));
    assertEquals(Integer.valueOf(2), changed.get(size));
    assertNull(removed.get(name));
    assertEquals(Integer.valueOf(2), removed.get(size));
    assertNull(TypedMap.EMPTY.get(name));

    TypedMap same = TypedMap.builder().put(size, 2).put(name, "a").build();
    assertEquals(changed, same);
    assertEquals(changed.hashCode(), same.hashCode());
    assertNotEquals(first, changed);
    // Keys compare by identity: another key of the same name is another entry.
    assertNotEquals(changed, TypedMap.builder().put(size, 2).put(TypedKey.of("name"), "a").build());
    assertEquals(TypedMap.EMPTY, TypedMap.builder().put(name, "x").remove(name).build());
    // A builder with no changes gives back the very same instance, not an equal copy.
    assertSame(removed, removed.toBuilder().build());
  }
}
