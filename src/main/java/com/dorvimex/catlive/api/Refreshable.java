/*
 * A contract with one no-argument, no-result method, refresh.
 */
package com.dorvimex.catlive.api;

public interface Refreshable {

    void refresh();
}
