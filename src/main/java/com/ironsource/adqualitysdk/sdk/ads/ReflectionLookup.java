package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The helper classes and methods that AdClassResolver.decodeString reaches by reflection. The
 * table that would name those classes is not part of this code base, so lookupClass says so by
 * throwing.
 */
final class ReflectionLookup {
    /** Reflective methods, cached by the fixed int keys their callers give. */
    static final Map<Integer, Object> cache = new HashMap<>();

    private ReflectionLookup() {
    }

    static Object lookupClass(int first, int second, char third) {
        throw new IllegalStateException("ReflectionLookup has no class table in this code base");
    }
}
