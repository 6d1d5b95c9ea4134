/*
 * Loads one gift's JSON configuration through AsyncRunner and hands it to a BeautyDrawer. It finds
 * the config file for drawer.giftId, parses it with Gson, sets basePath to the gift's folder and
 * queues it with setPendingGift. A missing file or failed parse ends the task with the drawer
 * unchanged.
 */
package com.dorvimex.catlive.beauty;

import com.google.gson.Gson;
import com.dorvimex.catlive.gift.GiftConfig;
import com.dorvimex.catlive.gift.GiftManager;
import com.dorvimex.catlive.utils.FileUtil;
import com.dorvimex.catlive.utils.Logger;

import java.lang.reflect.Type;

/**
 * 礼物加载任务
 *
 */
class GiftLoadTask implements Runnable {
    /**
     * 美颜渲染类
     */
    final BeautyDrawer drawer;

    /**
     * 美颜器渲染礼物加载任务
     * @param drawer 美颜渲染类
     */
    GiftLoadTask(BeautyDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * 线程体
     */
    @Override
    public void run() {
        // giftId is read when the task runs, so it loads whatever id onState stored last.
        String path = GiftManager.getInstance().getConfigPath(drawer.giftId);
        if (path == null) {
            Logger.logError("BeautyDrawer", " 大礼物资源未下载 !");
            return;
        }
        Logger.logDebug("BeautyDrawer", " gift id: " + drawer.giftId + " config path: " + path);
        String baseDir = GiftManager.getInstance().getGiftDir(drawer.giftId);
        String configData = FileUtil.readFile(path);
        Gson gson = new Gson();
        GiftConfig config = null;
        try {
            config = gson.fromJson(configData, (Type) GiftConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 配置解析失败时不更新礼物
        if (config == null) {
            return;
        }
        // basePath is set to the folder GiftManager reports before the drawer sees the config;
        // processFrame builds the renderer on its next frame.
        config.basePath = baseDir;
        drawer.setPendingGift(config);
    }
}
