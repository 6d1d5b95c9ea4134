package com.dorvimex.catlive.base;

import com.dorvimex.catlive.utils.CommonUtils;

public class ApiConfig {


  /** 域名*/
  public static final String HOST_URL ="http://portal.example" ;

  /** 访问API前缀*/
  public static final String PATH_PREFIX = getPathPrefix();

  /** 网络接口网络线上域名*/
  public static final String API_BASE_URL = getApiBaseUrl();


  /** 通用接口*/
  public static final String COMMON_API_PATH = "/"+PATH_PREFIX + "/common?funid=17&rd=";

  /** 用户等级分享网页地址，后面要接上当前用户编号 */
  public static final String SHARE_USER_LEVEL_PATH = "/"+PATH_PREFIX + "/share/user_level.jsp?userId=";



  /**
   * Both branches return "zb". PATH_PREFIX is declared above the paths built from it because
   * static fields initialize in textual order.
   */
  private static String getPathPrefix() {
    return AppConstants.TEST_ENVIRONMENT ? "zb" : "zb";
  }

  /**
   * The system property catlive.api.base when set (read once, when this class loads); otherwise
   * the staging host when CommonUtils.isTestEnvironment() is true, else the production host.
   */
  private static String getApiBaseUrl(){
    String API_BASE_URL = "http://api.example";//正式环境
    if (CommonUtils.isTestEnvironment()) {
      API_BASE_URL = "http://staging.example:8098";//测试环境
    }
    return System.getProperty("catlive.api.base", API_BASE_URL);

  }
}
