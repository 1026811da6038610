/*
 * TypedKey has no equals override, so two keys made by of with the same name are distinct entries.
 * Changes go through TypedMapBuilder, which gathers puts in its own map and on build merges in the
 * untouched base entries to form a new TypedMap, leaving the base unchanged. equals compares key
 * identity and value equality, and hashCode sums per-entry hashes, so iteration order does not
 * matter.
 */
package util.typedmap;

import com.google.common.base.Objects;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Immutable map from typed keys to values; keys are compared by identity.
 */
public final class TypedMap {
    private static final IdentityHashMap<TypedKey<?>, Object> EMPTY_MAP = new IdentityHashMap<>();

    public static final TypedMap EMPTY = new TypedMap(EMPTY_MAP);

    public static TypedMapBuilder builder() {
        return new TypedMapBuilder(EMPTY);
    }

    private final IdentityHashMap<TypedKey<?>, Object> entries;

    /**
     * Returns null for an absent key; the cast is unchecked, but put only accepts a value of the
     * key's type.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(TypedKey<T> key) {
        return (T) entries.get(key);
    }

    public TypedMapBuilder toBuilder() {
        return new TypedMapBuilder(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another TypedMap can be equal.
        if ((obj == null) || (TypedMap.class != obj.getClass())) {
            return false;
        }

        TypedMap that = (TypedMap) obj;
        if (entries.size() != that.entries.size()) {
            return false;
        }

        for (Map.Entry<TypedKey<?>, Object> entry : entries.entrySet()) {
            if (false == that.entries.containsKey(entry.getKey())) {
                return false;
            }
            // Objects.equal treats two null values as equal, and a key mapped to null still counts
            // because containsKey was checked first.
            if (false == Objects.equal(entry.getValue(), that.entries.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (Map.Entry<TypedKey<?>, Object> entry : entries.entrySet()) {
            // Each term hashes the key by identity and the value by its hashCode; summing keeps
            // the result order-independent, matching equals.
            hashCode += Objects.hashCode(entry.getKey(), entry.getValue());
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    private TypedMap(IdentityHashMap<TypedKey<?>, Object> map) {
        entries = map;
    }

    public static final class TypedKey<T> {

        public static <T> TypedKey<T> of(String key) {
            return new TypedKey<>(key);
        }

        private final String name;

        private TypedKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class TypedMapBuilder {
        /**
         * Current snapshot that build returns; replaced by build when puts are pending and by
         * remove when it drops a base key.
         */
        private TypedMap baseMap;

        /**
         * Pending puts, or null when none are waiting; set back to null after build so a map
         * already handed out is never modified.
         */
        private IdentityHashMap<TypedKey<?>, Object> mutableEntries;

        private TypedMapBuilder(TypedMap base) {
            baseMap = base;
        }

        private IdentityHashMap<TypedKey<?>, Object> ensureMutableMap(int expectedSize) {
            if (mutableEntries == null) {
                mutableEntries = new IdentityHashMap<>(expectedSize);
            }
            return mutableEntries;
        }

        /**
         * With no pending puts it returns the base instance itself, e.g. builder().build() returns
         * EMPTY.
         */
        public TypedMap build() {
            if (mutableEntries != null) {
                // Copy base entries that were not set on this builder
                for (Map.Entry<TypedKey<?>, Object> entry : baseMap.entries.entrySet()) {
                    if (false == mutableEntries.containsKey(entry.getKey())) {
                        mutableEntries.put(entry.getKey(), entry.getValue());
                    }
                }

                baseMap = new TypedMap(mutableEntries);
                mutableEntries = null;
            }
            return baseMap;
        }

        /**
         * A later put of the same key overrides the earlier one, and its value also wins over the
         * base value at build.
         */
        public <T> TypedMapBuilder put(TypedKey<T> key, T value) {
            ensureMutableMap(1).put(key, value);
            return this;
        }

        /**
         * Drops the key from both the base and the pending puts. For example, a base holding a,
         * then put b and remove a, builds a map holding only b.
         */
        public <T> TypedMapBuilder remove(TypedKey<T> key) {
            if (baseMap.entries.containsKey(key)) {
                // Copy the base entries instead of mutating a shared map
                IdentityHashMap<TypedKey<?>, Object> newEntries = new IdentityHashMap<>(baseMap.entries);
                newEntries.remove(key);

                baseMap = new TypedMap(newEntries);
            }

            if (mutableEntries != null) {
                mutableEntries.remove(key);
            }

            return this;
        }
    }

}
