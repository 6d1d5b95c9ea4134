/*
 * Keeps values in a HashMap keyed by string; put and set store alike, and putBoolean stores a
 * boxed Boolean. get returns null both for a missing key and for a stored null, which contains
 * tells apart.
 */
package com.dorvimex.catlive.data.cache;

import com.dorvimex.catlive.api.CachedStore;

import java.util.HashMap;

/**
 * In-memory key-value store for loaded data; nothing is kept across restarts.
 */
public class DataCache implements CachedStore<Object> {

    private final HashMap<String, Object> values = new HashMap<String, Object>();

    @Override
    public void clear() {
        values.clear();
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public void set(String key, Object value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * False when the key holds no boolean.
     */
    @Override
    public boolean getBoolean(String key) {
        // A stored false, a missing key or a value of any other type all give false.
        return Boolean.TRUE.equals(values.get(key));
    }

    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }
}
