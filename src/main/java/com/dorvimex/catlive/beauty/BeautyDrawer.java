/*
 * Runs the GL pipeline that turns camera frames into processed output for live video. The camera
 * writes into an external texture, and processFrame runs once per frame from CameraViewRenderer's
 * draw callback. It sends the image either through base, two-pass smoothing, blend, gift and final
 * passes, or through base and the final passes only, then reads the 480x640 result back through a
 * native library. Gift overlays arrive by LoadListener: onState posts a GiftLoadTask, whose parsed
 * config reaches setPendingGift and becomes a GiftRenderer on a later frame. Face tracking runs
 * only while a gift is current and supplies the rect, roll and points it is drawn against.
 */
package com.dorvimex.catlive.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.cv.faceapi.CvFace21;
import com.cv.faceapi.CvFaceMultiTrack21;
import com.cv.faceapi.CvUtils;
import com.dorvimex.catlive.beauty.gles.FilterDrawer;
import com.dorvimex.catlive.beauty.gles.FrameBuffer;
import com.dorvimex.catlive.beauty.gles.GlTexture;
import com.dorvimex.catlive.beauty.gles.ShaderProgram;
import com.dorvimex.catlive.beauty.gles.ShaderSources;
import com.dorvimex.catlive.gift.DeviceOrientation;
import com.dorvimex.catlive.gift.GiftConfig;
import com.dorvimex.catlive.gift.GiftLayer;
import com.dorvimex.catlive.gift.GiftManager;
import com.dorvimex.catlive.gift.GiftRenderer;
import com.dorvimex.catlive.gift.LoadListener;
import com.dorvimex.catlive.thread.AsyncRunner;
import com.dorvimex.catlive.utils.Logger;

/**
 * 美颜滤镜渲染类
 */
public class BeautyDrawer implements LoadListener {

  private static final String TAG = "BeautyDrawer";
  /**
   * 默认宽度
   */
  public static final int DEFAULT_WIDTH = 480;
  /**
   * 默认高度
   */
  public static final int DEFAULT_HEIGHT = 640;
  /**
   * 最小fps
   */
  public static final int MIN_FPS = 8;
  /**
   * 美颜渲染类变换矩阵
   */
  private final float[] transformMatrix = new float[16];
  /**
   * 美颜是否开启
   */
  private boolean beautyEnabled = true;
  /**
   * 程序模式
   */
  private int mode = 2;
  /**
   * 原宽度
   */
  private int srcWidth = DEFAULT_WIDTH;
  /**
   * 原高度
   */
  private int srcHeight = DEFAULT_HEIGHT;
  /**
   * 原图片大小
   */
  private Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
  /**
   * (预览界面显示的)宽度
   */
  private int drawWidth = DEFAULT_WIDTH;
  /**
   * (预览界面显示的)高度
   */
  private int drawHeight = DEFAULT_HEIGHT;
  /**
   * 皮肤等级
   */
  private int skinLevel = 4;
  /**
   * 皮肤缩放倍数
   */
  private float skinScale = 2.0f;
  /**
   * 返回像素数组
   */
  byte[] pixelBuffer = new byte[DEFAULT_WIDTH * DEFAULT_HEIGHT * 3 / 2];
  /**
   * 人脸跟踪库
   */
  private CvFaceMultiTrack21 faceTracker = null;

  /**
   * 摄像头纹理
   */
  private SurfaceTexture cameraTexture;
  /**
   * 当前礼物
   */
  private GiftLayer currentGift = null;
  /**
   * 待处理礼物
   */
  private GiftConfig pendingGift = null;
  /**
   * 待处理礼物编号
   */
  int giftId = -1;
  /**
   * 原生用来渲染颜色Filter
   */
  private ShaderProgram baseFilter;
  /**
   * 磨皮滤镜
   */
  private ShaderProgram smoothFilter;
  /**
   * 混合滤镜
   */
  private ShaderProgram contourFilter;
  /**
   * 白皮滤镜
   */
  private ShaderProgram whitenFilter;
  /**
   * 锐化滤镜
   */
  private ShaderProgram sharpenFilter;
  /**
   * 根据此参数判断 人脸跟踪计算是否可以使用
   */
  private boolean useFaceTrack = true;
  /**
   * 摄像头gl纹理
   */
  private GlTexture cameraFrameBuffer;
  /**
   * 帧缓冲
   */
  private FrameBuffer textureReaderU;
  /**
   * textureReaderV
   */
  private FrameBuffer textureReaderV;
  /**
   * textureReaderW
   */
  private FrameBuffer textureReaderW;
  /**
   * textureReaderZ
   */
  private FrameBuffer textureReaderZ;
  /**
   * 中间纹理
   */
  private GlTexture yBuffer;
  /**
   * 中间纹理
   */
  private GlTexture uBuffer;
  /**
   * 中间纹理
   */
  private GlTexture vBuffer;
  /**
   * 位图纹理
   */
  private GlTexture bitmapBuffer;
  /**
   * 输出缓冲区
   */
  private GlTexture outputBuffer;
  /**
   * 绘制缓冲区
   */
  private GlTexture drawBuffer;
  /**
   * 输出帧缓冲
   */
  private FrameBuffer textureReaderY;
  /**
   * 滤镜使用的位图
   */
  private Bitmap sourceBitmap;
  /**
   * 大礼物标志
   */
  private boolean giftEffectEnabled = true;
  /**
   * 脸部Rect
   */
  private Rect faceRect;
  /**
   * facePoints的脸部Point
   */
  private PointF[] facePoints;
  /**
   * 脸部滚动角度
   */
  private int faceRoll;
  /**
   * 上下文
   */
  private Context context = null;

  /**
   * Counts frames so logFrame turns true on one frame in every 60; that flag gates verbose logging,
   * also the gift renderer's, which its setVisible turns on.
   */
  private int frameCount = 0;
  private boolean logFrame = false;
  /**
   * 人脸识别可用的截止时间
   */
  private static final long TIME_LIMIT_MILLIS = 1470412348944L;

  /**
   * 滤镜构造类
   * @param bitmap 位图
   * @param mode 模式
   * @param context 上下文
   */
  public BeautyDrawer(Bitmap bitmap, int mode, Context context) {
    sourceBitmap = bitmap;
    this.mode = mode;
    // Mode 3 loads the v3 native library and any other mode the v2 one; readPixels and the final
    // pass in processFrame make the same test, and CameraViewRenderer passes its GLES version, 2
    // or 3, as the mode.
    if (mode == 3) {
      System.loadLibrary("yfbeautyv3");
    } else {
      System.loadLibrary("yfbeautyv2");
    }
    Logger.logDebug(TAG, " release last ndk memory! ");
    // Frees native state left by an earlier drawer before naeglInit sets it up again, since
    // CameraViewRenderer builds a new drawer each time its surface is created.
    naRelease();
    Logger.logDebug(TAG, " release last ndk memory ok !");
    boolean ok = init(mode, context);
    // A failed init is only logged; construction still completes and processFrame runs against
    // whatever was created.
    if (!ok) {
      Logger.logError(TAG, "Beauty init error !");
    }

  }

  /**
   * 美颜渲染类初始化
   * @param mode 美颜模式
   * @param context 上下文
   * @return true为成功
   */
  private boolean init(int mode, Context context) {
    boolean ret = true;

    // External OES texture the camera writes into; the SurfaceTexture wraps its id and is what
    // getSurfaceTexture hands out for the preview.
    cameraFrameBuffer = new GlTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 480, 480);//接收摄像头数据
    cameraTexture = new SurfaceTexture(cameraFrameBuffer.getTextureId());

    bitmapBuffer = new GlTexture(sourceBitmap);
    // Each 480x480 work texture gets its own framebuffer: textureReaderU renders into yBuffer,
    // textureReaderV into uBuffer and textureReaderW into vBuffer.
    yBuffer = new GlTexture(GLES11.GL_TEXTURE_2D, 480, 480);
    textureReaderU = new FrameBuffer(yBuffer.getTextureId());
    uBuffer = new GlTexture(GLES11.GL_TEXTURE_2D, 480, 480);
    textureReaderV = new FrameBuffer(uBuffer.getTextureId());
    vBuffer = new GlTexture(GLES11.GL_TEXTURE_2D, 480, 480);
    textureReaderW = new FrameBuffer(vBuffer.getTextureId());
    baseFilter = new ShaderProgram(ShaderSources.baseVertexShader(),
        ShaderSources.baseFragmentShader());//最原生的滤镜
    smoothFilter = new ShaderProgram(ShaderSources.smoothVertexShader(skinLevel, skinScale),
        ShaderSources.smoothFragmentShader(skinLevel, skinScale));//磨皮滤镜（处理两次）
    contourFilter = new ShaderProgram(ShaderSources.contourVertexShader(),
        ShaderSources.contourFragmentShader());//混合滤镜
    // drawBuffer, written through textureReaderZ, holds the 480x640 image after blend and gift,
    // and is the input to both final passes.
    drawBuffer = new GlTexture(GLES11.GL_TEXTURE_2D, 480, 640);
    textureReaderZ = new FrameBuffer(drawBuffer.getTextureId());
    whitenFilter = new ShaderProgram(ShaderSources.filterVertexShader(),
        ShaderSources.whitenFragmentShader());//白皮滤镜
    sharpenFilter = new ShaderProgram(ShaderSources.filterVertexShader(),
        ShaderSources.sharpenFragmentShader());//锐化滤镜
    outputBuffer = new GlTexture(GLES11.GL_TEXTURE_2D, 480, 640);
    textureReaderY = new FrameBuffer(outputBuffer.getTextureId());
    // The native side gets outputBuffer's texture and textureReaderY's framebuffer, where
    // processFrame's last pass writes and readPixels reads; any nonzero result marks init as
    // failed.
    int initRes = naeglInit(480, 640, outputBuffer.getTextureId(),
        textureReaderY.getFrameBufferId(), mode);
    if (initRes != 0) {
      ret = false;
      Logger.logError(TAG, " opengles init failed! " + initRes);
    }

    // Premultiplied-alpha blending (source ONE, destination ONE_MINUS_SRC_ALPHA) with depth
    // testing off, set once in the context current during construction.
    setBlendEnabled(true);

    initFaceTrack();

    // Assigned last, so onMessage passes a null context to cacheGift if it runs before init
    // finishes.
    this.context = context;

    return ret;
  }

  /**
   * 设置美颜是否开启
   * @param isBeautyEnabled 是否开启
   */
  public void setBeautyEnabled(boolean isBeautyEnabled) {
    beautyEnabled = isBeautyEnabled;
  }

  /**
   * 设置绘制大小
   * @param width 宽
   * @param height 高
   */
  public void setDrawSize(int width, int height) {
    drawWidth = width;
    drawHeight = height;
  }

  /**
   * 获取美颜开启状态
   * @return true为开启
   */
  public boolean getBeautyEnabled() {
    return beautyEnabled;
  }

  /**
   * 获取SurfaceTexture
   * @return SurfaceTexture
   */
  public SurfaceTexture getSurfaceTexture() {
    return cameraTexture;
  }

  /**
   * 帧数据处理方法
   * @param is_record 是否是录制状态
   * @param isFront 是否是前置摄像头
   * @param cameraOrientation 摄像头方向
   * @return 像素数组
   */
  public synchronized byte[] processFrame(boolean is_record, boolean isFront, int cameraOrientation) {
    // Reads the transform for the frame most recently latched by updateTexImage, which
    // CameraViewRenderer calls just before this method.
    cameraTexture.getTransformMatrix(transformMatrix);

    // Beauty path: the base filter copies the camera into yBuffer, two smoothing passes fill
    // uBuffer then vBuffer, and a blend writes drawBuffer.
    if (beautyEnabled) {
      //basefilter 最原生的滤镜
      FilterDrawer.drawCamera(baseFilter, textureReaderU.getFrameBufferId(),
          cameraFrameBuffer.getTextureId(),
          ShaderProgram.createVertexBuffer(srcWidth, srcHeight), ShaderProgram.DEFAULT_TEXTURE_BUFFER,
          transformMatrix, ShaderProgram.createCropBuffer(srcRect), 480, 480);

      //磨皮滤镜 处理两次
      FilterDrawer.drawWithOffset(smoothFilter, textureReaderV.getFrameBufferId(),
          yBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
          ShaderProgram.DEFAULT_TEXTURE_BUFFER, 0.002916667f, 0.002916667f);
      // The second smoothing pass reads the first pass's output with the x offset negated. The
      // blend that follows combines unsmoothed yBuffer, smoothed vBuffer and the bitmap texture
      // into drawBuffer at 480x640.
      FilterDrawer.drawWithOffset(smoothFilter, textureReaderW.getFrameBufferId(),
          uBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
          ShaderProgram.DEFAULT_TEXTURE_BUFFER, -0.002916667f, 0.002916667f);

      //混合滤镜
      FilterDrawer.drawBlend(contourFilter, textureReaderZ.getFrameBufferId(),
          yBuffer.getTextureId(), vBuffer.getTextureId(), bitmapBuffer.getTextureId(),
          ShaderProgram.DEFAULT_VERTEX_BUFFER, ShaderProgram.DEFAULT_TEXTURE_BUFFER, 480, 640);

      // Advances only on the beauty path. On counts 1 to 59 logFrame is false; on the 60th it is
      // true and the count restarts at 0. With beauty off, logFrame keeps its last value.
      frameCount++;
      if (frameCount == 60) {
        logFrame = true;
        frameCount = 0;
      } else {
        logFrame = false;
      }

      // The gift is drawn into drawBuffer before the final passes, and only while both a gift and
      // a tracked face rect exist.
      if (faceRect != null && currentGift != null) {
        currentGift.setVisible(logFrame);
        currentGift.draw(textureReaderZ.getFrameBufferId(), 480, 640,
            faceRect, faceRoll, facePoints, isFront);
      }

      //白皮滤镜
      FilterDrawer.draw(whitenFilter, 0, drawBuffer.getTextureId(),
          ShaderProgram.DEFAULT_VERTEX_BUFFER, ShaderProgram.DEFAULT_TEXTURE_BUFFER, drawWidth,
          drawHeight);

      //锐化滤镜
      if (mode == 3) {
        // The whiten pass above draws drawBuffer to default framebuffer 0 at drawWidth x
        // drawHeight for the on-screen preview. This pass writes the same image into outputBuffer
        // at 480x640 for readback: sharpened in mode 3, whitened again otherwise.
        FilterDrawer.draw(sharpenFilter, textureReaderY.getFrameBufferId(),
            drawBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
            ShaderProgram.DEFAULT_TEXTURE_BUFFER, 480, 640);
      } else {
        FilterDrawer.draw(whitenFilter, textureReaderY.getFrameBufferId(),
            drawBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
            ShaderProgram.DEFAULT_TEXTURE_BUFFER, 480, 640);
      }
    } else {
      //baseFilter 原生的滤镜
      FilterDrawer.drawCamera(baseFilter, textureReaderZ.getFrameBufferId(),
          cameraFrameBuffer.getTextureId(),
          ShaderProgram.createVertexBuffer(srcWidth, srcHeight), ShaderProgram.DEFAULT_TEXTURE_BUFFER,
          transformMatrix, ShaderProgram.createCropBuffer(srcRect), 480, 640);
      
      //白皮滤镜
      FilterDrawer.draw(whitenFilter, 0, drawBuffer.getTextureId(),
          ShaderProgram.DEFAULT_VERTEX_BUFFER, ShaderProgram.DEFAULT_TEXTURE_BUFFER, drawWidth,
          drawHeight);

      //锐化滤镜
      if (mode == 3) {
        // Plain path: the base filter sends the camera straight into drawBuffer at 480x640,
        // skipping smoothing, blend and gift, then the same two final passes run.
        FilterDrawer.draw(sharpenFilter, textureReaderY.getFrameBufferId(),
            drawBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
            ShaderProgram.DEFAULT_TEXTURE_BUFFER, 480, 640);
      } else {
        FilterDrawer.draw(whitenFilter, textureReaderY.getFrameBufferId(),
            drawBuffer.getTextureId(), ShaderProgram.DEFAULT_VERTEX_BUFFER,
            ShaderProgram.DEFAULT_TEXTURE_BUFFER, 480, 640);
      }
    }

    // Reads into pixelBuffer, sized 480*640*3/2 = 460800 bytes, which CameraViewRenderer treats as
    // an NV21 frame.
    byte[] frameData = readPixels(480, 640, 0);

    if (logFrame) {
      Logger.logWarn(TAG, "=== mCurGift is : " + currentGift + " mFaceArea = " + faceRect
          + " mDrawWidth: " + drawWidth
          + " mDrawHeight: " + drawHeight);
    }

    // A config queued by setPendingGift becomes the current GiftRenderer here, after readback, so
    // it is first drawn on the next frame; tracking also waits until a gift is current.
    if (currentGift == null) {
      if (pendingGift != null) {
        currentGift = new GiftRenderer();
        currentGift.init(null, pendingGift);
        pendingGift = null;
      }
    } else {
      int dir = DeviceOrientation.getDirection();
      if (logFrame) {
        Logger.logWarn(TAG, " dir= " + dir + " cameraOrientation: "
            + cameraOrientation + " isFront: " + isFront);
      }

      // For the front camera, when orientation is 270 with an odd dir or 90 with an even one, bit
      // 1 of dir is flipped: dir 1 at 270 becomes 1 ^ 2 = 3, dir 2 at 90 becomes 0.
      if (isFront && ((cameraOrientation == 270 && (dir & 1) == 1) || (cameraOrientation == 90
          && (dir & 1) == 0))) {// 前置摄像头时翻转方向
        dir = (dir ^ (1 << 1));
      }
      if (logFrame) {
        Logger.logWarn(TAG, "after cameraOrientation: " + cameraOrientation + " dir: " + dir);
      }
      CvFace21[] face = null;
      if (useFaceTrack) {//识别脸部
        // Tracks on the bytes just read back, passing 640 by 480; updateFaces then rotates the
        // results into the 480-wide output frame.
        face = faceTracker.track(frameData, dir, 640, 480);//480 X 640
        if (logFrame && face != null) {
          Logger.logWarn(TAG,
              " 脸部识别:  faces.length: " + face.length + " dir: " + dir + " mIsUseFaceTrack: "
                  + useFaceTrack);
        }
      }
      // No face, or tracking off, clears faceRect, which stops gift drawing until a face is found
      // again.
      if (face != null && face.length > 0) {
        updateFaces(face, isFront, cameraOrientation);
      } else {
        faceRect = null;
      }
    }
    return frameData;
  }

  /**
   * 脸部更新
   * @param face 人脸CvFace21数组
   * @param isFront 是否是前置摄像头
   * @param cameraOrientation 摄像头朝向
   */
  private void updateFaces(final CvFace21[] face, boolean isFront, int cameraOrientation) {
    // Orientation 270 rotates face data by 270 degrees and any other value by 90, mapping tracker
    // coordinates onto the 480x640 output.
    boolean reverse = cameraOrientation == 270;
    for (CvFace21 f : face) {
      Rect r;
      if (reverse) {
        r = CvUtils.RotateDeg270(f.getRect(), 640, 480);//correct the mCurGift position.
      } else {
        r = CvUtils.RotateDeg90(f.getRect(), 640, 480);//correct the mCurGift position.
      }
      if (isFront) {
        // Front-camera rects are mirrored across the 480 width: left 100, right 200 becomes left
        // 280, right 380.
        int left = r.left;
        r.left = 480 - r.right;
        r.right = 480 - left;
      }

      if (logFrame) {
        Logger.logDebug(TAG, " rect : " + r.toString());
      }
      PointF[] points = f.getPointsArray();
      if (reverse) {
        // Only point 18 is rotated into output coordinates; the rest stay as the tracker returned
        // them.
        points[18] = CvUtils.RotateDeg270(points[18], 640, 480);//correct the mCurGift position.
      } else {
        points[18] = CvUtils.RotateDeg90(points[18], 640, 480);//correct the mCurGift position.
      }
      // A new face replaces the stored one only when its left or top edge moved more than 2
      // pixels. Left 100 to 102 keeps the old rect, roll and points; 100 to 103 replaces all
      // three.
      if (faceRect != null) {
        int spanX = r.left - faceRect.left;
        int spanY = r.top - faceRect.top;
        if (Math.abs(spanX) > 2 || Math.abs(spanY) > 2) {
          faceRect = r;
          faceRoll = f.roll;
          facePoints = points;
        }
      } else {
        faceRect = r;
        faceRoll = f.roll;
        facePoints = points;
      }
    }
  }

  /**
   * 脸部跟踪初始化
   */
  private void initFaceTrack() {
    long start = System.currentTimeMillis();
    Logger.logWarn(TAG, " now time: " + start);
    // Past the fixed cutoff in TIME_LIMIT_MILLIS, tracking is switched off before a tracker is
    // created.
    if (start > TIME_LIMIT_MILLIS) {
      useFaceTrack = false;
      Logger.logWarn(TAG, " ==== 人脸识别已经超时 =====");
    }
    if (faceTracker == null && useFaceTrack) {
      try {
        faceTracker = new CvFaceMultiTrack21();
        // One face at most; the first track on a blank 10x10 bitmap makes any loading or start-up
        // exception from the library surface here, inside the try.
        faceTracker.setMaxDetectableFaces(1);
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_4444);
        faceTracker.track(bitmap, 90);
      } catch (Exception ex) {
        ex.printStackTrace();
        useFaceTrack = false;
        Logger.logWarn(TAG, " ==== 加载人脸识别库失败 =====");
      }
      long end = System.currentTimeMillis();
      Logger.logDebug(TAG, "init track cost " + (end - start) + " ms");
    }
  }

  /**
   * 启用混合
   * @param enable 是否启用
   */
  private void setBlendEnabled(boolean enable) {
    if (enable) {
      GLES20.glEnable(GLES20.GL_BLEND);//启用混合模
      GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);//设置混合类型
      GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    } else {
      GLES20.glDisable(GLES20.GL_BLEND);//禁用
    }
  }

  /**
   * 读取像素
   * @param width 宽
   * @param height 高
   * @param maxLen 未使用
   * @return 像素数组
   */
  private byte[] readPixels(int width, int height, int maxLen) {
    // The v3 call asks for RGBA unsigned bytes from origin 0,0; maxLen is not passed on. Both
    // paths receive pixelBuffer and return the array the native code produces.
    if (mode == 3) {
      return naReadImagev3(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, 0,
          pixelBuffer);
    } else {
      return naReadImagev2(width, height, pixelBuffer);
    }
  }

  /**
   * 读二进制
   * @param x 图片位置x坐标
   * @param y 图片位置y坐标
   * @param width 宽度
   * @param height 高度
   * @param format 格式
   * @param type 类型
   * @param dataLen 数据长度
   * @param data 数据
   * @return 字节数组
   */
  public native byte[] naReadImagev3(int x, int y, int width, int height, int format, int type,
      int dataLen, byte[] data);

  /**
   * 读图片数据
   * @param width 宽
   * @param height 高
   * @param data 数据
   * @return 字节数组
   */
  private native byte[] naReadImagev2(int width, int height, byte[] data);

  /**
   * 初始化
   * @param width 宽
   * @param height 高
   * @param glUserTextureID gl用户textureId
   * @param glReadTextureID gl读取的textureId
   * @param mode 模式
   * @return 0为成功
   */
  private native int naeglInit(int width, int height, int glUserTextureID,
      int glReadTextureID, int mode);

  /**
   * native 方法 释放
   */
  public native void naRelease();

  /**
   * 礼物的监听
   * @param giftId 礼物id
   */
  @Override
  public void onState(int giftId) {

    // Logs and skips the load when gift effects are off.
    if (!giftEffectEnabled) {
      Log.w(TAG, "======== 低端设备 , 大礼物特效已被关闭 !!! =======");
      return;
    }
    Logger.logDebug(TAG, " onGiftChange giftId: " + giftId);
    // Kept in a field because GiftLoadTask reads drawer.giftId when it runs, not when posted, so a
    // newer onState before then changes which gift loads.
    this.giftId = giftId;
    AsyncRunner.post(new GiftLoadTask(this));
  }

  /**
   * 设置待处理的礼物
   * @param gift GiftConfig 礼物信息
   */
  synchronized void setPendingGift(GiftConfig gift) {
    // Clearing currentGift makes the next processFrame build a fresh GiftRenderer from this
    // config; being synchronized with processFrame, the swap happens between frames.
    pendingGift = gift;
    currentGift = null;
  }

  /**
   * 礼物完成
   */
  @Override
  public synchronized void onComplete() {
    // Ends gift drawing and face tracking from the next frame until another config is queued.
    currentGift = null;
  }

  /**
   * 设置礼物效果的启用
   * @param enable 是否启用
   */
  public void setGiftEffectEnabled(boolean enable) {
    // Set by CameraViewRenderer's frame-rate check; when false, onState drops new requests but a
    // gift already current keeps drawing.
    giftEffectEnabled = enable;
  }

  /**
   * 获取消息
   * @param giftId 礼物id
   * @param url 礼物下载地址
   */
  @Override
  public void onMessage(int giftId, String url) {
    // Caches the gift's files through GiftManager with the stored context, so a later onState can
    // find its config.
    GiftManager.getInstance().cacheGift(giftId, url, context);
  }

}
