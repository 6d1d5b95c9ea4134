/*
 * Volley success callback bound to one request tag; each response is passed, untyped, to
 * DataLoader.deliverResponse under that tag.
 */
package com.dorvimex.catlive.api;

import com.android.volley.Response;

class ResponseForwarder implements Response.Listener<Object> {

  final DataLoader owner;
  final String tag;

  ResponseForwarder(DataLoader owner, String tag) {
    this.owner = owner;
    this.tag = tag;
  }

  @Override
  public void onResponse(Object response) {
    this.owner.deliverResponse(tag, response);
  }
}
