/*
 * Volley error callback bound to one request tag; every error it receives goes to
 * DataLoader.deliverError with that tag.
 */
package com.dorvimex.catlive.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorForwarder implements Response.ErrorListener {
  final DataLoader owner;
  final String tag;

  ErrorForwarder(DataLoader owner, String tag) {
    this.owner = owner;
    this.tag = tag;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    this.owner.deliverError(tag, error);
  }
}
