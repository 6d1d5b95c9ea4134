/*
 * Adds no fields: it holds only BaseResponse's content plus the Serializable marker.
 */
package com.dorvimex.catlive.api.bean;

import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

public class EmptySerializableResponse extends BaseResponse implements Serializable {
}
