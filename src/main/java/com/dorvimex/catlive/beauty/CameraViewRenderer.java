/*
 * A GLSurfaceView that owns a BeautyDrawer and feeds it camera frames. Each frame triggers
 * onFrameAvailable, which notifies the listener and requests a render. onDrawFrame then latches
 * the frame, runs processFrame, converts the result to I420 and passes it to the RendererListener.
 * The drawer is built in onSurfaceCreated, so setCamera must supply the listener first. The view
 * also relays gift callbacks, moving onState onto the GL thread. After a minute of rendering,
 * every 90th frame switches big gift effects on or off by average fps.
 */
package com.dorvimex.catlive.beauty;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.av.CameraHelperBase;
import com.dorvimex.catlive.gift.LoadListener;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.utils.FileUtil;
import com.dorvimex.catlive.utils.Logger;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 相机预览美颜渲染视图
 */
public class CameraViewRenderer extends GLSurfaceView
    implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer, LoadListener {

  /**
   * The average fps must exceed this for big gift effects to be enabled.
   */
  private static final int FPS_THRESHOLD = 8;
  /**
   * 60000 ms; the gift setting changes only after this long since the first processed frame.
   */
  private static final long GIFT_SWITCH_INTERVAL = 1000 * 60;
  private static final String TAG = CameraViewRenderer.class.getSimpleName();
  /**
   * 渲染回调
   */
  private RendererListener rendererListener;
  /**
   * 美颜滤镜渲染帮助类
   */
  BeautyDrawer beautyDrawer;
  /**
   * Surface纹理
   */
  private SurfaceTexture surfaceTexture;
  /**
   * 摄像头信息
   */
  private Camera.CameraInfo cameraInfo;
  /**
   * 是否是前置摄像头
   */
  private boolean isFrontCamera;
  /**
   * YUV数据
   */
  private byte[] yuvBuffer =
      new byte[BeautyDrawer.DEFAULT_WIDTH * BeautyDrawer.DEFAULT_HEIGHT * 3 / 2];
  /**
   * gl版本
   */
  private int glVersion = 2;
  /**
   * 最后一帧时间
   */
  private long lastFrameTime = -1;
  /**
   * 时间戳
   */
  private long startTime = 0;
  /**
   * 帧数目
   */
  private long frameCount = 0;
  /**
   * 总共时间间隔
   */
  private long totalInterval = 0;
  /**
   * 总耗时
   */
  private long totalConsume = 0;
  /**
   * 保存计数
   */
  private int saveCount = 10;

  /**
   * 构造函数
   */
  public CameraViewRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.logDebug(TAG, "=== CameraViewRenderer(Context context, AttributeSet attrs) === ");
    String glVersion =
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).
            getDeviceConfigurationInfo().getGlEsVersion();
    // A version string starting with 2 selects an ES 2 context and anything else ES 3; that number
    // later becomes BeautyDrawer's mode.
    if (glVersion.startsWith("2")) {
      this.glVersion = 2;
      setEGLContextClientVersion(2);
      Logger.logDebug(TAG,
          "===use opengles 2.0 , get opengles version: ===" + glVersion);
    } else {
      this.glVersion = 3;
      setEGLContextClientVersion(3);
      Logger.logDebug(TAG,
          "===use opengles 3.0 , get opengles version: ===" + glVersion);
    }

    // Rendering then happens only on requestRender, which onFrameAvailable calls once per camera
    // frame.
    setRenderer(this);
    //设置为按需渲染
    setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
  }

  /**
   * 设置相机
   *
   * @param listener 渲染回调
   * @param isFront 是否是前置摄像头
   * @param cameraInfo 摄像头信息
   */
  public void setCamera(RendererListener listener, boolean isFront,
      Camera.CameraInfo cameraInfo) {
    this.rendererListener = listener;
    this.cameraInfo = cameraInfo;
    this.isFrontCamera = isFront;
  }

  /**
   * 更新摄像头信息
   *
   * @param isFront 是否是前置摄像头
   * @param cameraInfo 摄像头信息
   */
  public void updateCameraInfo(boolean isFront, Camera.CameraInfo cameraInfo) {
    this.cameraInfo = cameraInfo;
    this.isFrontCamera = isFront;

    String model = Build.MODEL.toUpperCase();
    // For the front camera on one device model the orientation is forced to 270; this writes into
    // the caller's CameraInfo object.
    if (this.cameraInfo != null && isFront && model.compareTo("NEXUS 6P") == 0) {
      this.cameraInfo.orientation = 270;
    }
  }

  /**
   * 获取美颜滤镜渲染类的SurfaceTexture
   */
  public SurfaceTexture getSurfaceTexture() {
    // beautyDrawer exists only after onSurfaceCreated, so this must not be called before
    // onSurfaceReady fires.
    return beautyDrawer.getSurfaceTexture();
  }

  /**
   * 绘制面创建（美颜滤镜创建的时候）
   *
   * @param gl10 GL10
   * @param eglConfig EGLConfig
   */
  @Override
  public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
    // The decoded drawable becomes the drawer's bitmap texture for its blend pass; each surface
    // creation builds a new drawer with new GL objects.
    Bitmap adjust = BitmapFactory.decodeResource(getResources(), R.drawable.ld);
    beautyDrawer =
        new BeautyDrawer(adjust, glVersion, getContext());
    surfaceTexture = beautyDrawer.getSurfaceTexture();
    // rendererListener must already be set through setCamera, or this callback fails.
    surfaceTexture.setOnFrameAvailableListener(this);
    //通知绘制面创建
    rendererListener.onSurfaceReady();
  }

  /**
   * 绘制面变化（美颜滤镜改变）
   *
   * @param gl10 GL10
   * @param width 宽度
   * @param height 高度
   */
  @Override
  public void onSurfaceChanged(GL10 gl10, int width, int height) {
    Logger.logDebug(TAG, "== onSurfaceChanged == width: " + width + " height: " + height);
    rendererListener.onSurfaceSize(width, height);
    beautyDrawer.setDrawSize(width, height);
  }

  /**
   * 绘制
   *
   * @param gl10 GL10
   */
  @Override
  public void onDrawFrame(GL10 gl10) {
    // Latches the newest camera image even when cameraInfo is null and nothing else runs.
    surfaceTexture.updateTexImage();//更新当前texture
    if (cameraInfo != null) {
      long start = System.currentTimeMillis();
      byte[] data = beautyDrawer.processFrame(true, isFrontCamera, cameraInfo.orientation);
      if (saveCount == 100) {
        String dumpPath = Environment.getExternalStorageDirectory() + "/outtemp/";
        new File(dumpPath).mkdirs();
        FileUtil.writeFile(data,
            dumpPath + "YUVI420_" + isFrontCamera + ".data");
      }
      CameraHelperBase.convertNv21ToI420(yuvBuffer, data, 640, 480);//这里宽和高交换了
      // yuvBuffer is one array reused every frame, so receivers see it overwritten by the next
      // frame.
      rendererListener.onFrameData(yuvBuffer, 640, 480);
      int useTimes = 0;
      long current = System.currentTimeMillis();
      frameCount++;
      // useTimes is the time since the previous frame's timestamp; the first frame records
      // startTime instead and adds 0.
      if (lastFrameTime != -1) {
        useTimes = (int) (System.currentTimeMillis() - lastFrameTime);
      } else {
        startTime = start;
      }
      int cost = (int) (System.currentTimeMillis() - start);
      totalConsume += cost;
      totalInterval += useTimes;
      if (useTimes != 0 && frameCount % 90 == 0) {
        int fps = 1000 / useTimes;
        long totalUseTimes = start - startTime;
        // The average interval is totalInterval / frameCount in whole ms, and +1 keeps the divisor
        // above zero: 9000 ms over 90 frames gives 1000 / (100 + 1) = 9 fps, above FPS_THRESHOLD.
        int avgFps = (int) (1000
            / (totalInterval / frameCount + 1));
        // Before a minute has passed the gift setting is left alone; afterwards each check sets it
        // from the average fps.
        if (totalUseTimes > GIFT_SWITCH_INTERVAL) {
          if (avgFps > FPS_THRESHOLD) {
            beautyDrawer.setGiftEffectEnabled(true);
            Logger.logDebug(TAG, "=== 开启大礼物效果显示 ===");
          } else {
            beautyDrawer.setGiftEffectEnabled(false);
            Logger.logDebug(TAG, "=== 关闭大礼物效果显示 ===");
          }
        }
        Logger.logWarn("hdw",
            "totalUseTimes: " + totalUseTimes + " useTimes: " + useTimes + " fps: "
                + fps + " 平均fps: " + avgFps);
      }
      lastFrameTime = current;
    }
  }

  /**
   * 绘制面暂停
   */
  @Override
  public void onPause() {
    Logger.logWarn(TAG, "=== onPause ===");
    super.onPause();
    // startPushStream toggles, so it is called only to stop a running push, as exitRoom does.
    if(AvActivity.hostingActivity!=null && AvActivity.hostingActivity.isPushStarted) {
      AvActivity.hostingActivity.startPushStream();
    }
  }

  /**
   * 绘制面恢复，会重新创建surface
   */
  @Override
  public void onResume() {
    Logger.logWarn(TAG, "=== onResume ===");
    super.onResume();
    // After the GL view resumes, the hosting live activity, if present, refreshes its interactive
    // view.
    if(AvActivity.hostingActivity!=null) {
      AvActivity.hostingActivity.refreshInteractiveView();
    }
  }

  /**
   * 当帧可获得，请求渲染
   *
   * @param surfaceTexture Surface纹理
   */
  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Can arrive off the GL thread; requestRender makes onDrawFrame run on the GL thread with the
    // new frame.
    rendererListener.onFrameReady();
    requestRender();
  }

  /**
   * 回调获取礼物
   *
   * @param giftId 礼物id
   */
  @Override
  public void onState(int giftId) {
    if (beautyDrawer != null) {
      // queueEvent moves the call onto the GL thread, where GiftChangeTask calls
      // BeautyDrawer.onState; ignored until the drawer exists.
      queueEvent(new GiftChangeTask(this, giftId));
    }
  }

  /**
   * 礼物完成回调
   */
  @Override
  public void onComplete() {
    if (beautyDrawer != null) {
      // Called directly rather than queued; BeautyDrawer.onComplete is synchronized with
      // processFrame.
      beautyDrawer.onComplete();
    }
  }

  /**
   * 信息回调
   *
   * @param errorCode 错误代码
   * @param description 错误信息
   */
  @Override
  public void onMessage(int errorCode, String description) {
    // Forwarded unchanged; the drawer uses the two values as a gift id and a download URL for
    // caching.
    if (beautyDrawer != null) {
      beautyDrawer.onMessage(errorCode, description);
    }
  }
}
