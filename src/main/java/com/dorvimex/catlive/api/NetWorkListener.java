package com.dorvimex.catlive.api;

/**
 * Told before and after a request goes over the network.
 */
public interface NetWorkListener {

    void onPreNetWork();

    void onPostNetWork();
}
