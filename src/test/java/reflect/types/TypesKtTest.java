/*
 * Checks that TypesKt.serializerOf, given an empty SerializersModule and a reflected List<String>
 * type, yields the built-in list serializer named kotlin.collections.ArrayList with kotlin.String
 * elements.
 */
package reflect.types;

import static org.junit.Assert.assertEquals;

import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

public class TypesKtTest {
  @Test
  public void looksUpTheSerializerOfAListOfStrings() {
    // The invariant projection makes the single type argument exactly String.
    KSerializer<Object> serializer = TypesKt.serializerOf(SerializersModuleBuildersKt.EmptySerializersModule(),
        Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
    assertEquals("kotlin.collections.ArrayList", serializer.getDescriptor().getSerialName());
    assertEquals("kotlin.String", serializer.getDescriptor().getElementDescriptor(0).getSerialName());
  }
}
