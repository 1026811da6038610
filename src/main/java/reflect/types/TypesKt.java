/*
 * Gives Java callers named static functions for looking up kotlinx.serialization serializers by
 * class, by KType within a SerializersModule, and for a generic class's type arguments.
 */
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
   /**
    * The OrNull target returns null rather than failing when the class has no matching
    * parametrized serializer.
    */
   public static final KSerializer<? extends Object> serializerWithArgs(KClass<Object> clazz, List<? extends KType> typeArguments, List<? extends KSerializer<Object>> argumentSerializers) {
      return SerializersKt.parametrizedSerializerOrNull(clazz, typeArguments, argumentSerializers);
   }

   /**
    * Unlike serializerOrNull below, this throws when the module has no serializer for the type.
    */
   public static final KSerializer<Object> serializerOf(SerializersModule module, KType type) {
      return SerializersKt.serializer(module, type);
   }

   public static final KSerializer<Object> serializerOrNull(SerializersModule module, KType type) {
      return SerializersKt.serializerOrNull(module, type);
   }

   public static final <T> KSerializer<T> serializerForClass(KClass<T> kClass) {
      return SerializersKt.serializer(kClass);
   }

   public static final List<KSerializer<Object>> serializersForArgs(SerializersModule module, List<? extends KType> typeArguments, boolean failOnMissingTypeArgSerializer) {
      return SerializersKt.serializersForParameters(module, typeArguments, failOnMissingTypeArgSerializer);
   }
}
