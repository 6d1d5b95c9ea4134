/*
 * Runnable posted by GiftManager to unpack a downloaded zip into the gift directory; it hands the
 * download key to UnzipDoneHandler so that handler can find the pending entry.
 */
package com.dorvimex.catlive.gift;

import com.dorvimex.catlive.utils.zip.UnzipUtil;

class UnzipTask implements Runnable{

    final GiftManager owner;
    final String zipPath;
    final String unzipDir;
    final String key;

    UnzipTask(GiftManager owner, String zipPath, String unzipDir, String key){
        this.owner = owner;
        this.zipPath = zipPath;
        this.unzipDir = unzipDir;
        this.key = key;
    }

    @Override
    public void run() {

        UnzipUtil.unzip(zipPath, unzipDir, new UnzipDoneHandler(this), key);
    }
}
