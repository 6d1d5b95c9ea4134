/*
 * Store keyed by strings for values of one type, plus separate boolean accessors.
 */
package com.dorvimex.catlive.api;

public interface KeyValueStore<T> {

    void clear();

    void put(String key, T value) ;

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key);

    T get(String key);

    void set(String key, T value);
}
