package com.dorvimex.catlive.beauty;

/**
 * 美颜渲染礼物改变任务
 *
 */
class GiftChangeTask implements Runnable {
  /**
   * 渲染类
   */
  final CameraViewRenderer renderer;
  /**
   * 礼物id
   */
  final int giftId;

  /**
   * 美颜渲染礼物改变任务构造方法
   * @param renderer 渲染类
   * @param giftId 礼物id
   */
  GiftChangeTask(CameraViewRenderer renderer, int giftId) {
    this.renderer = renderer;
    this.giftId = giftId;
  }

  /**
   * 线程体
   */
  @Override
  public void run() {
    // Runs on the GL thread via queueEvent; beautyDrawer was checked for null before queuing.
    renderer.beautyDrawer.onState(giftId);
  }
}
