/*
 * Adds a membership test for keys to the string-keyed store contract.
 */
package com.dorvimex.catlive.api;

public interface CachedStore<T> extends KeyValueStore<T> {
  public boolean contains(String key);
}
