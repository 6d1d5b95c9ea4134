/*
 * Groups the app's fixed values into nested holder classes: SDK identifiers and retry bounds, mode
 * numbers, message type codes, red-dot and SharedPreferences keys, app-market link prefixes and
 * on-device storage paths, plus top-level build flags and a page size. Almost all values are
 * compile-time constants. The exception is the StoragePaths entries built from APP_DATA_DIR: they
 * are computed when that class loads, from external storage and the app's package name. So
 * StoragePaths must not be touched before MainApp.getInstance() returns the running application.
 * ApiConfig reads TEST_ENVIRONMENT from here when choosing its path prefix.
 */
package com.dorvimex.catlive.base;

import android.os.Environment;

import com.dorvimex.catlive.main.MainApp;

import java.io.File;

/**
 * App常量类
 */
public final class AppConstants {
  /**
   * Identifiers, an on switch and limits grouped for the SDK; MIN_RETRY and MAX_RETRY give a retry
   * range of 2 to 5.
   */
  public static final class SdkConfig {
    public static final String APP_ID_SHORT = "YOUR_ACCOUNT_TYPE";
    public static final int APP_ID_NUMBER = 0;
    public static final String APP_ID = "YOUR_SDK_APP_ID";
    public static final boolean SDK_ENABLED = true;
    public static final int ERROR_CODE_PRIMARY = -99999999;
    public static final int ERROR_CODE_SECONDARY = -99999998;
    public static final int MIN_RETRY = 2;
    public static final int MAX_RETRY = 5;
  }

  /**
   * Mode numbers 1, 2 and 3, kept as plain int flags.
   */
  public static final class ModeFlags {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;
  }

  /**
   * 互动编辑区各种消息类型
   */
  public static final class RequestType {
    /**
     * 文本消息
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 图片消息
     */
    public static final int TYPE_IMAGE = 2;
    /**
     * 语音消息
     */
    public static final int TYPE_VOICE = 3;
    /**
     * 视频消息
     */
    public static final int TYPE_VIDEO = 4;
    /**
     * 礼物消息
     */
    public static final int TYPE_GIFT = 5;
    /**
     * 最大项目列表
     */
    public static final int MAX_ITEMS = 1000;
  }

  /**
   * These strings serve as storage keys, so renaming a value loses any red-dot flag already saved
   * under the old one.
   */
  public static final class TabRedDotKeys {
    public static final String TAB_ALL_MATCH_RED_DOT_KEY ="tab_all_match_red_dot";//所有比赛页面
    public static final String TAB_CHAT_RED_DOT_KEY="tab_chat_red_dot"; //私聊页面
  }

  /**
   * Google应用商店链接
   */
  public static final class MarketLinks {
    /**
     * Package name of the Play Store app.
     */
    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    public static final String MARKET_SEARCH_PNAME_URL = "market://search?q=pname:";
    public static final String MARKET_SEARCH_URL = "market://search?q=";
    public static final String MARKET_DETAILS_URL = "market://details?id=";
    public static final String PLAY_STORE_DETAILS_URL = "https://play.google.com/store/apps/details?id=";
  }

  /**
   * SharedPreferences的key常量
   */
  public final class PrefKeys {
    /**
     * 首页项目列表排序信息存储key
     */
    public final static String HEADER_INFO_KEY = "header_info";

    /**
     * 标记信息存储key
     */
    public final static String MARK_INFO_KEY = "mark_info";
    /**
     * 设置选项信息存储key
     */
    public final static String SETTING_INFO_KEY = "setting_info";
    /**
     * 设备id保存key
     */
    public final static String DEVICE_ID_KEY = "device_id";
    /**
     * 渠道id号key
     */
    public final static String CHANNEL_ID_KEY = "channel_id";

    /**
     * Like every PrefKeys value, this string is the stored key itself, so changing it orphans data
     * already saved under the old key.
     */
    public final static String PROVINCIAL_TRAFFIC_ID_KEY = "provincial_traffic_id";
    /**
     * gomarket_uid_config 的key值
     */
    public final static String GOMARKET_UID_CONFIG_KEY = "gomarket_uid_config";
    /**
     * gomarket_uid 的key值
     */
    public final static String GOMARKET_UID_KEY = "gomarket_uid";
    /**
     * 是否通过了用户协议
     */
    public final static String THROUGH_AGREEMENT_FLAG_KEY = "THROUGH_AGREEMENT_FLAG";

  }

  /**
   * SD卡存储路径常量类
   */
  public static final class StoragePaths {
    /**
     * APP 根文件夹
     */
    public static final String APP_DATA_DIR = Environment.getExternalStorageDirectory()
        .getPath()
        + File.separator
        + "Android/data/"
        + MainApp.getInstance().getPackageName();

    /**
     * Ends with a separator so a file name can be appended directly; CHAT_VOICE_DIR below builds
     * the same chat folder plus a voice subfolder.
     */
    public static final String CHAT_DIR = APP_DATA_DIR + File.separator + "chat" + File.separator;

    /**
     * 反馈日志信息保存路径
     */
    public static  String FEEDBACK_RECORD_PATH = APP_DATA_DIR + "/feedback/feedback_record.txt";
    /**
     * 异常crash日志路径
     */
    public static String CRASH_DIR = APP_DATA_DIR + "/crash/";
    /**
     * 崩溃信息文件目录路径
     */
    public static final String EXCEPTION_INFO_DIR = APP_DATA_DIR + "/info/exception/";
    /**
     * App 临时缓存目录
     */
    public static final String CACHE_DIR = APP_DATA_DIR + "/.cache/dir/";
    /**
     * 聊天临时上传目录
     */
    public static final String CHAT_TEMP_UPLOAD_DIR = APP_DATA_DIR + "/chat/temp_upload/";
    /**
     * 聊天录音保存路径
     */
    public static final String CHAT_VOICE_DIR = APP_DATA_DIR + File.separator + "chat" + File.separator + "voice" + File.separator;

    /**
     * 视频录制文件路径
     */
    public static final String VIDEO_RECORD_DIR = APP_DATA_DIR + "/video/recordvideo/";
    /**
     * 视频短视频临时上传文件路径
     */
    public static final String VIDEO_TEMP_UPLOAD_DIR = APP_DATA_DIR + "/video/temp_upload/";
    /**
     * 视频直播目录
     */
    public static final String VIDEO_LIVE_DIR = APP_DATA_DIR + "/videolive/";
    /**
     * App Root Path
     */
    public static final String ROOT_DIR =  APP_DATA_DIR + "/";

    /**
     * Android's URL prefix for files bundled in the APK's assets folder, as loaded by web views;
     * unlike its neighbours it does not depend on APP_DATA_DIR.
     */
    public static final String ASSET_URL_PREFIX = "file:///android_asset/";

    /**
     * Folder for cropped images, ending in a separator like CHAT_DIR.
     */
    public static final String CROP_DIR = APP_DATA_DIR + File.separator + "crop" + File.separator;

    //TIM 日志文件夹路径
    public static String TIM_LOG_DIR = APP_DATA_DIR + "/tim_log/";
  }

  /**
   * debug模式
   */
  public static final boolean DEBUG_MODE = true;
  /**
   * 测试环境
   */
  public static final boolean TEST_ENVIRONMENT = false;

  /**
   * 是否可以统计
   */
  public static final boolean ENABLE_STATS = false;

  /**
   * 是否上报崩溃
   */
  public static final boolean ENABLE_CRASH_REPORT = false;

  /**
   * VERSION MAJOR
   */
  public static final int VERSION_MAJOR = 1;
  /**
   * VERSION MINOR
   */
  public static final int VERSION_MINOR = 1;
  /**
   * PAGE SIZE
   */
  public static final int PAGE_SIZE = 10;

}
