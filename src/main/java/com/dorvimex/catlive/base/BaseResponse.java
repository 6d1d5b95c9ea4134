/*
 * Gson maps the JSON "result" object onto mResult, which getResult returns, or null when the key
 * is absent.
 */
package com.dorvimex.catlive.base;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.model.ResponseResult;

import java.io.Serializable;

/**
 * 对应服务器返回服务，解析元数据
 */
public class BaseResponse implements Serializable {

  /** Json 属性与本字段不一致的话，用注解处理 */
  @SerializedName("result")
  private ResponseResult mResult;

  /**
   * 获取结果
   */
  public ResponseResult getResult() {
    return mResult;
  }

}
