/*
 * Keeps an unpacked copy of each gift's resource package in a directory named CACHE_DIR plus the
 * gift id. cacheGift compares the URL hash stored in preferences with the current URL and, on a
 * miss or a change, starts a download and records a CacheEntry under the returned key. A
 * successful download comes back through onDownloadResult, which creates the directory and posts
 * an UnzipTask. UnzipDoneHandler then stores the hash, deletes the zip and drops the entry, after
 * which getConfigPath can find config.json.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;

import com.dorvimex.catlive.base.AppConstants;
import com.dorvimex.catlive.download.DownloadManager;
import com.dorvimex.catlive.thread.AsyncRunner;
import com.dorvimex.catlive.utils.FileUtil;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.PrefsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * GiftManager
 */
public class GiftManager implements DownloadManager.DownloadCallback {

    static final String TAG = GiftManager.class.getSimpleName();

    public static final String CACHE_DIR = AppConstants.StoragePaths.APP_DATA_DIR + "/cache/file/gift/";
    /**
     * Maps a download key to its pending gift; cacheGift fills it, onDownloadFinished reads it,
     * and UnzipDoneHandler removes each key from a background thread.
     */
    Map<String, CacheEntry> pendingDownloads = new HashMap<String, CacheEntry>();
    private static volatile GiftManager instance    = null;

    Context context = null;

    /**
     * Lazy singleton with double-checked locking; the volatile field lets other threads see the
     * finished instance once they skip the lock.
     */
    public static GiftManager getInstance() {

        if (instance == null) {

            synchronized (GiftManager.class) {

                if (instance == null) {

                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }


    /**
     * Decides from the stored URL hash whether to download. A stored -1 means the gift was never
     * cached, so it downloads. A stored value equal to url.hashCode() means the copy is current.
     * Any other value means the URL changed, so the old directory is deleted before downloading
     * again.
     */
    public void cacheGift(int id, String url, Context context) {
        Logger.logDebug(TAG, " cacheGift id: " + id);

        String name = getCacheName(id);
        int hashValue = url.hashCode();
        int value = PrefsUtil.getInt(context, name, -1);
        String giftDir = getGiftDir(id);

        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.giftId = id;
        cacheEntry.hash = url;
        this.context = context;

        if (value == -1) {

            // 新缓存
            Logger.logDebug(TAG, " new cache gift !");
            String key = DownloadManager.getInstance().download(url, this);
            pendingDownloads.put(key, cacheEntry);
        } else if (value == hashValue) {

            // 已经缓存
            Logger.logDebug(TAG, " cache alread exist !");
        } else {

            // 更新缓存
            Logger.logDebug(TAG, " update cache gift !");
            FileUtil.deleteFile(new File(giftDir));
            String key = DownloadManager.getInstance().download(url, this);
            pendingDownloads.put(key, cacheEntry);
        }
    }

    public String getConfigPath(int giftId){

        String giftDir = getGiftDir(giftId);
        String configFile = giftDir + "/config.json";
        File file = new File(configFile);
        if(!file.exists()){

            Logger.logError(TAG, "config file not found, gift id: " + giftId + " path: " + configFile);
            configFile = null;
        }
        return configFile;
    }

    public String getGiftDir(int giftId){

        return CACHE_DIR + giftId;
    }

    final String getCacheName(int id) {

        return "catlive" + id;
    }

    @Override
    public void onDownloadResult(int resultCode, int progress,
                                 Object hashValue, Object result) {

        // 4: 下载失败, 2: 下载成功
        if (resultCode == DownloadManager.RESULT_FAILED) {

            Logger.logError(TAG, "大礼物资源包下载失败 : " + result.toString());
        } else if (resultCode == DownloadManager.RESULT_SUCCESS) {

            Logger.logDebug(TAG, "大礼物资源包下载成功 !");
            onDownloadFinished((String) hashValue, (String) result); // dowmload 解压
        }

    }

    private void onDownloadFinished(String hashValue, String resultPath) {

        // hashValue is the download key, so an entry is found only when it equals the key
        // download() returned in cacheGift.
        CacheEntry cacheEntry = pendingDownloads.get(hashValue);
        if (cacheEntry == null) {

            Logger.logError(TAG, "downloadFinished 异常, hashValue is null");
        } else {

            // 在后台线程解压
            String giftDir = getGiftDir(cacheEntry.giftId);
            File file = new File(giftDir);
            file.mkdirs();
            giftDir += "/";
            // Unpacking runs off the callback thread; the key travels with the task so the
            // completion handler can find this entry and remove it.
            AsyncRunner.post(new UnzipTask(this, resultPath, giftDir, hashValue));
        }
    }

    protected static class CacheEntry {

        public int giftId;
        public String hash;
    }


}
