/*
 * Holds the logged-in user's profile, the session id and a soft reference to the current Activity.
 * Only the profile is also written to storage when it is set.
 */
package com.dorvimex.catlive.base;

import android.app.Activity;

import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;

import java.lang.ref.SoftReference;

/**
 * <对用户信息及Activity栈信息维持>
 */
public class UserSession {
  /**
   * 保存当前User基础信息
   */
  private UserProfile userInfo;
  /**
   * 登录后生成的sessionId，由服务器返回
   */
  private String sessionId;
  /**
   * 缓存当前用户Activity引用
   */
  private SoftReference<Activity> currentActivityRef;



  public UserProfile getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserProfile userInfo) {
    this.userInfo = userInfo;
    // The profile is written through to storage on every set, null included, so the saved copy
    // follows the in-memory one.
    CommonUtils.saveUserProfile(userInfo);
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }


  public void setCurrentActivity(Activity activity) {
    // A soft reference lets the collector free the Activity under memory pressure, so
    // getCurrentActivity can return null even after a set.
    currentActivityRef = new SoftReference<Activity>(activity);
  }

  public Activity getCurrentActivity() {
    return currentActivityRef != null ? currentActivityRef.get() : null;
  }
}
