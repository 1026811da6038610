package reflect.types;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Static entry points that forward every call unchanged to kotlinx.serialization's SerializersKt;
 * signatures must stay in step with it.
 */
public final class TypesKt {
   public static final KSerializer<? extends Object> serializerWithArgs(KClass<Object> clazz, List<? extends KType> kTypes, List<? extends KSerializer<Object>> types) {
      return SerializersKt.parametrizedSerializerOrNull(clazz, kTypes, types);
   }

   public static final KSerializer<Object> serializerOf(SerializersModule holder, KType type) {
      return SerializersKt.serializer(holder, type);
   }

   public static final KSerializer<Object> serializerOrNull(SerializersModule holder, KType type) {
      return SerializersKt.serializerOrNull(holder, type);
   }

   public static final <T> KSerializer<T> serializerForClass(KClass<T> jClass) {
      return SerializersKt.serializer(jClass);
   }

   public static final List<KSerializer<Object>> serializersForArgs(SerializersModule holder, List<? extends KType> src, boolean topLevel) {
      return SerializersKt.serializersForParameters(holder, src, topLevel);
   }
}
