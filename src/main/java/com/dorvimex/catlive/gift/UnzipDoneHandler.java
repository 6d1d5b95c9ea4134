/*
 * Finishes one cached gift after UnzipUtil reports back; obj carries the pending-download key from
 * UnzipTask.
 */
package com.dorvimex.catlive.gift;

import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.zip.UnzipUtil;

import java.io.File;

class UnzipDoneHandler implements UnzipUtil.UnzipCallback{

    final UnzipTask task;
    UnzipDoneHandler(UnzipTask task){
        this.task = task;
    }

    @Override
    public void onUnzipFinished(boolean isSuccess, String key, Object obj) {

        Logger.logDebug(GiftManager.TAG, "onFinishUnzip isSuccess: "+ isSuccess + " unzipDir: " + key);
        // Only on success is url.hashCode() stored under the gift's preference key, so the next
        // cacheGift sees the gift as cached. After a failure the old value stays, and a later
        // cacheGift call downloads again.
        if (isSuccess) {

            GiftManager.CacheEntry cacheEntry = task.owner.pendingDownloads.get((String) obj);
            String name = task.owner.getCacheName(cacheEntry.giftId);
            int value = cacheEntry.hash.hashCode();
            Logger.logDebug(GiftManager.TAG, "成功缓存 id: " + cacheEntry.giftId);
            PrefsUtil.putInt(task.owner.context, name, value);
        }

        // delete zip
        File zipPath = new File(task.zipPath);
        zipPath.delete();

        task.owner.pendingDownloads.remove((String) obj);
    }

}
