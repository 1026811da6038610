package reflect.types;

import java.util.List;

import modules.TypeContext;

import reflection.ClassRef;
import reflection.TypeRef;

/**
 * Static entry points that forward every call unchanged to SerializerLookup; signatures must stay
 * in step with it.
 */
public final class TypesKt {
   public static final KTypeSerializer<? extends Object> serializerWithArgs(ClassRef<Object> clazz, List<? extends TypeRef> kTypes, List<? extends KTypeSerializer<Object>> types) {
      return SerializerLookup.serializerWithArgs(clazz, kTypes, types);
   }

   public static final KTypeSerializer<Object> serializerOf(TypeContext holder, TypeRef type) {
      return SerializerLookup.serializerOf(holder, type);
   }

   public static final KTypeSerializer<Object> serializerOrNull(TypeContext holder, TypeRef type) {
      return SerializerLookup.serializerOrNull(holder, type);
   }

   public static final <T> KTypeSerializer<T> serializerForClass(ClassRef<T> jClass) {
      return SerializerLookup.serializerForClass(jClass);
   }

   public static final List<KTypeSerializer<Object>> serializersForArgs(TypeContext holder, List<? extends TypeRef> src, boolean topLevel) {
      return SerializerLookup.serializersForArgs(holder, src, topLevel);
   }
}
