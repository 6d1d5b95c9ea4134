/*
 * Draws the loaded gift items into a caller-supplied framebuffer with OpenGL ES 2.0. init turns a
 * GiftConfig into GiftItems, giving each one the vertex shader its drawType needs, and draw does
 * nothing until init succeeds. Each draw call visits the items in config order and routes them by
 * drawType. NORMAL and FACE items are placed, scaled and rotated from the face rectangle and
 * device rotation through the shared matrix fields. FULL items use fixed design-space bounds. The
 * matrix arrays are rewritten for every item, so calls must not overlap.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dorvimex.catlive.beauty.gles.GlTexture;
import com.dorvimex.catlive.beauty.gles.GlUtil;
import com.dorvimex.catlive.beauty.gles.ShaderProgram;
import com.dorvimex.catlive.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * GL渲染
 */
public class GiftRenderer implements GiftLayer {

    private static final String TAG = GiftRenderer.class.getSimpleName();

    /**
     * Built by loadGifts in spot order, which is also the order the items are drawn in on each
     * call.
     */
    private List<GiftItem> gifts;

    /**
     * Set through setVisible; it only switches debug logging and the face key point diagnostic,
     * and hides nothing.
     */
    private boolean debugEnabled = false;

    private final float[]       preOffsetMatrix     = new float[16]; // 预处理 - 将图标中心移到原点
    private final float[]       postOffsetMatrix    = new float[16]; // 恢复矩阵 - 将图标中心移回原位置
    /**
     * Scratch matrices rebuilt for each item before it renders; they hold the rotation, face-size
     * scale and configured offset that are uploaded as shader uniforms.
     */
    private final float[]       rotateMatrix        = new float[16];
    private final float[]       scaleMatrix         = new float[16];
    private final float[]       offsetMatrix        = new float[16];

    /**
     * Highest androidRequestVersion this renderer accepts in loadGifts.
     */
    private static final int    DEFAULT_FLAG        = 1;
    private boolean             initialized         = false;

    public static final float[] TEX_COORDS          = new float[]{
            0.0f, 0.0f,                 // 0 bottom left
            1.0f, 0.0f,                 // 1 bottom right
            0.0f, 1.0f,                 // 2 top left
            1.0f, 1.0f                  // 3 top right
    };

    /**
     * Returns false for a null config without touching initialized. Otherwise initialized takes
     * the load result, so a failed later init stops drawing.
     */
    @Override
    public boolean init(Context context, GiftConfig config) {
        if (config != null) {
            initialized = loadGifts(context, config);
            return initialized;
        }
        return false;
    }

    private boolean loadGifts(Context context, GiftConfig giftConfig) {

        // A config asking for a newer script version than DEFAULT_FLAG is rejected as a whole, and
        // gifts is not rebuilt.
        if (giftConfig.androidRequestVersion <= DEFAULT_FLAG) {

            gifts = new ArrayList<GiftItem>();
            for (GiftSpot spot : giftConfig.spots) {

                // Rewrites the spot's path in place as basePath/imagePath; for example, a base of
                // "/gift/7" and "hat" give "/gift/7/hat". The item then loads its frames from that
                // path.
                spot.imagePath = giftConfig.basePath + "/" + spot.imagePath;
                GiftItem item = createGiftItem(context, spot);
                // A spot with an unknown drawType yields null and is skipped, but the load still
                // counts as successful.
                if (item != null) {
                    gifts.add(item);
                }
            }
            return true;
        } else {

            Logger.logError(TAG, "不支持大礼物脚本: " + giftConfig.androidVersion);
            return false;
        }
    }

    private GiftItem createGiftItem(Context context, GiftSpot spot) {

        // Each item gets its own program, whose vertex shader matches how drawGiftItem will place
        // it: post-offset matrices for NORMAL, face-anchored matrices for FACE, and no transform
        // for FULL.
        ShaderProgram program = null;
        if (spot.drawType == GiftSpot.DRAW_TYPE_NORMAL) {
            program = new ShaderProgram(getPostOffsetVertexShader(), getFragmentShader());
        } else if (spot.drawType == GiftSpot.DRAW_TYPE_FACE) {
            program = new ShaderProgram(getRotateVertexShader(), getFragmentShader());
        } else if (spot.drawType == GiftSpot.DRAW_TYPE_FULL){
            program = new ShaderProgram(getPassThroughVertexShader(), getFragmentShader());
        } else {
            Logger.logError(TAG, "异常drawType: " + spot.drawType);
            return null;
        }

        GiftItem item = new GiftItem();
        item.init(context, spot, program);
        return item;
    }


    /**
     * Arguments are forwarded unchanged to each item's draw path; faceArea must be non-null for
     * NORMAL and FACE items, because those paths read its bounds directly.
     */
    @Override
    public void draw(int framebuffer, int surfaceWidth, int surfaceHeight, Rect faceArea, int rotation,
                     PointF[] faceKeyPoints, boolean isFront) {
        if (!initialized) {
            Logger.logWarn(TAG, "礼物无法绘制, mIsInited is false ");
            return;
        }

        // Items whose drawType matches none of the three constants are passed over by
        // drawGiftItem.
        for (GiftItem item : gifts) {
            drawGiftItem(framebuffer, surfaceWidth, surfaceHeight, faceArea, rotation, faceKeyPoints, isFront, item);
        }
    }

    public void drawGiftItem(int framebuffer, int surfaceWidth, int surfaceHeight,
                             Rect faceArea, int rotation, PointF[] faceKeyPoints, boolean isFront, GiftItem item) {

        if (item.getConfig().drawType == GiftSpot.DRAW_TYPE_NORMAL) {
            // 跟随人脸, 固定偏移位置
            drawOffsetGift(framebuffer, surfaceWidth, surfaceHeight, faceArea, rotation, faceKeyPoints, isFront, item);

        } else if (item.getConfig().drawType == GiftSpot.DRAW_TYPE_FACE) { // 跟随人脸
            drawFaceGift(framebuffer, surfaceWidth, surfaceHeight, faceArea, rotation, faceKeyPoints, isFront, item);
        } else if (item.getConfig().drawType == GiftSpot.DRAW_TYPE_FULL){ // 全屏大礼物
            drawFullGift(framebuffer, surfaceWidth, surfaceHeight, faceArea, rotation, faceKeyPoints, isFront, item);
        }
    }

    /**
     * 人脸上存在偏差（三维效果）
     */
    private void drawOffsetGift(int framebuffer, int surfaceWidth, int surfaceHeight, Rect faceArea,
                                int rotation, PointF[] faceKeyPoints, boolean isFront, GiftItem item) {

        GlTexture tex = item.getTexture();
        if (tex == null) {
            Logger.logError(TAG, " 未获取到纹理 !");
            return;
        }
        int iconWidth = tex.getWidth();
        int iconHeight = tex.getHeight();
        // The quad is centred on the face rectangle's centre and spans iconWidth/480 by
        // iconHeight/640 in clip space.
        float[] vertices = PositionUtils.buildFaceVertices(iconWidth, iconHeight, faceArea, debugEnabled);

        // 图标项的中心位置, 归一化
        float fIconWidth = (float) iconWidth / (float) PositionUtils.DESIGN_WIDTH;
        float fIconHeight = (float) iconHeight / (float) PositionUtils.DESIGN_HEIGHT;

        // These recover the quad centre, which is the face centre: vertices[0] is centre.x minus
        // half the width, and vertices[1] is centre.y plus half the height.
        float positionX = (fIconWidth / 2 + vertices[0]);
        float positionY = (vertices[1] - fIconHeight / 2);

        // Pre moves that centre to the origin and post moves it back, so scaling and rotation
        // pivot on the face centre rather than on the screen centre.
        float transX = 0.0f - positionX;
        float transY = 0.0f - positionY;


        // 将中点移到原点
        Matrix.setIdentityM(preOffsetMatrix, 0);
        Matrix.translateM(preOffsetMatrix, 0, transX, transY, 0.0f);

        Matrix.setIdentityM(postOffsetMatrix, 0);
        Matrix.translateM(postOffsetMatrix, 0, -transX, -transY, 0.0f);

        // 组装旋转缩放
        int faceHeight = faceArea.bottom - faceArea.top;
        // Scale tracks face size against REFERENCE_SIZE: a face 180 pixels high with a config
        // scale of 1.0 gives 0.5. Scaling z by 0 has no effect on this flat quad.
        float scale = ((float) faceHeight / (float) PositionUtils.REFERENCE_SIZE) * item.getConfig().scale;

        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.scaleM(scaleMatrix, 0, scale, scale, 0.0f);

        float angle = PositionUtils.toRotationAngle(rotation);
        Matrix.setIdentityM(rotateMatrix, 0);
        // setRotateM overwrites the matrix; turning about -z makes positive angles clockwise in
        // clip space.
        Matrix.setRotateM(rotateMatrix, 0, angle, 0.0f, 0.0f, -1f);

        // 平移至脸部或者头部指定位置
        int ytransLen = (int) (faceHeight * item.getConfig().offsetY);
        // Offsets are fractions of face height, truncated to whole pixels and then divided by
        // DESIGN_HEIGHT. A faceHeight of 200 and an offsetY of 0.5 give 100 pixels and 0.15625.
        // Offsets under one pixel collapse to 0.
        float yTrans = 0;
        if (ytransLen != 0) {
            yTrans = (float) ytransLen / (float) PositionUtils.DESIGN_HEIGHT;
        }

        // Like y, the x offset is divided by DESIGN_HEIGHT.
        int xTransLen = (int) (faceHeight * item.getConfig().offsetX);
        float  xTrans = 0;
        if(xTransLen != 0){
            xTrans = (float) xTransLen / (float) PositionUtils.DESIGN_HEIGHT;
        }
        if (debugEnabled) {
            Logger.logDebug(TAG, "==== 将帽子移到头部位置: ====  offsetYlen=" + ytransLen);
        }

        Matrix.setIdentityM(offsetMatrix, 0);
        Matrix.translateM(offsetMatrix, 0, xTrans, yTrans, 0.0f);

        // The post-offset shader applies pre, scale, offset, rotate, then post, so the configured
        // offset turns with the rotation about the face centre.
        renderQuad(item.getProgram(), framebuffer, tex.getTextureId(), vertices, TEX_COORDS,
                preOffsetMatrix, postOffsetMatrix,
                offsetMatrix, rotateMatrix, scaleMatrix,
                surfaceWidth, surfaceHeight);
    }

    // offsetMatrixPost * rotateMatrix * offsetMatrix * scaleMatrix * offsetMatrixPre
    private void renderQuad(ShaderProgram program,
                            int framebuffer,
                            int texId,
                            float[] targetVertices,
                            float[] texCoords,
                            float[] preMatrix,
                            float[] postMatrix,
                            float[] offsetMatrix,
                            float[] rotateMatrix,
                            float[] scaleMatrix,
                            int targetWidth, int targetHeight) {

        // Uploads the quad, the texture and five matrices, then draws into framebuffer with a
        // targetWidth by targetHeight viewport. The program and texture bindings are reset to 0
        // afterwards, while the framebuffer and viewport stay as set.
        GLES20.glUseProgram(program.getHandle());

        // 渲染矩形 (GL_TRIANGLE_STRIP)
        program.setFloatAttribute("a_position", 2, targetVertices);
        program.setFloatAttribute("a_texCoord", 2, texCoords);

        // bind texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // Texture unit 1 is used, so the sampler uniform set just below must stay 1 to match.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GlUtil.checkGlError("glBindTexture");
        program.setUniform("u_samplerTexture", 1);

        // 矩阵变换
        program.setUniformMatrix("scaleMatrix", scaleMatrix);
        program.setUniformMatrix("offsetMatrixPost", postMatrix);
        program.setUniformMatrix("rotateMatrix", rotateMatrix);
        program.setUniformMatrix("offsetMatrix", offsetMatrix);
        program.setUniformMatrix("offsetMatrixPre", preMatrix);

        // draw gift to framebuffer (more like post render)
        GLES20.glViewport(0, 0, targetWidth, targetHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GlUtil.checkGlError("glBindFramebuffer");

        // Four vertices in triangle-strip order form two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // unbind texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glUseProgram(0);
    }

    // offsetMatrix * rotateMatrix * scaleMatrix * offsetMatrixPre
    private void drawFaceGift(int framebuffer, int surfaceWidth, int surfaceHeight, Rect faceArea,
                              int rotation, PointF[] faceKeyPoints, boolean isFront, GiftItem item) {

        GlTexture tex = item.getTexture();
        if (tex == null) {
            Logger.logError(TAG, " 未获取到纹理 !");
            return;
        }
        int iconWidth = tex.getWidth();
        int iconHeight = tex.getHeight();
        float[] vertices = PositionUtils.buildFaceVertices(iconWidth, iconHeight, faceArea, debugEnabled);

        // 图标项的中心位置, 归一化
        float fIconWidth        = (float) iconWidth / (float) PositionUtils.DESIGN_WIDTH;
        float fIconHeight       = (float) iconHeight / (float) PositionUtils.DESIGN_HEIGHT;

        float positionX = (fIconWidth / 2 + vertices[0]);
        float positionY = (vertices[1] - fIconHeight / 2);

        float preXDiff = 0.0f - positionX;
        float preYDiff = 0.0f - positionY;

        // 将中点移到原点
        Matrix.setIdentityM(preOffsetMatrix, 0);
        Matrix.translateM(preOffsetMatrix, 0, preXDiff, preYDiff, 0.0f);

        // 组装旋转缩放
        int faceHeight = faceArea.bottom - faceArea.top;
        float scale = ((float) faceHeight / (float) PositionUtils.REFERENCE_SIZE) * item.getConfig().scale;

        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.scaleM(scaleMatrix, 0, scale, scale, 0.0f);

        float angle = PositionUtils.toRotationAngle(rotation);
        Matrix.setIdentityM(rotateMatrix, 0);
        Matrix.setRotateM(rotateMatrix, 0, angle, 0.0f, 0.0f, -1f);

        // 脸部中心加上配置的偏移
        int faceCenterX = faceArea.left + faceHeight / 2;
        int faceCenterY = faceArea.top + faceHeight / 2;

        // Target point in design pixels. A face with left 100, top 200 and height 160 gives a
        // centre of (180, 280). An offsetY of -0.5 moves fy to 200, and toNormalized maps (180,
        // 200) to (-0.25, 0.375).
        int fx = (int) (faceCenterX + item.getConfig().offsetX * faceHeight);
        int fy = (int) (faceCenterY + item.getConfig().offsetY * faceHeight);

        // 调试输出: 取第18个关键点作为鼻子位置
        if (debugEnabled) {
            // Debug only: this reads key point 18, so faceKeyPoints needs at least 19 entries
            // while debugEnabled is on. The values are only logged and change nothing that is
            // drawn.
            int x = (int) faceKeyPoints[18].x;
            int y = (int) faceKeyPoints[18].y - faceHeight / 10;
            if (isFront) {
                x = PositionUtils.DESIGN_WIDTH - x; // 翻转x
            }

            Logger.logDebug(TAG, "==== 鼻子的中点位置: ====  x=" + x + "  y=" + y);
            Logger.logDebug(TAG, "==== 脸的中点位置: ====  fx=" + fx + "  fy=" + fy);
        }

        PointF pickPoint = PositionUtils.toNormalized(fx, fy, PositionUtils.DESIGN_WIDTH,
                PositionUtils.DESIGN_HEIGHT);

        // 平移至目标位置
        Matrix.setIdentityM(offsetMatrix, 0);
        Matrix.translateM(offsetMatrix, 0, pickPoint.x, pickPoint.y, 0.0f);


        // The FACE shader applies pre, scale, rotate, then offset, so the quad ends up centred on
        // pickPoint. The post matrix argument is null because this shader declares no
        // offsetMatrixPost uniform.
        renderQuadNoPost(item.getProgram(), framebuffer, tex.getTextureId(), vertices, TEX_COORDS,
                preOffsetMatrix, null,  offsetMatrix, rotateMatrix, scaleMatrix,
                surfaceWidth, surfaceHeight);

    }

    // offsetMatrix * rotateMatrix * scaleMatrix * offsetMatrixPre
    private void renderQuadNoPost(ShaderProgram program,
                                           int framebuffer,
                                           int texId,
                                           float[] targetVertices,
                                           float[] texCoords,
                                           float[] preMatrix,
                                           float[] postMatrix,
                                           float[] offsetMatrix,
                                           float[] rotateMatrix,
                                           float[] scaleMatrix,
                                           int targetWidth, int targetHeight) {

        // Follows the same steps as renderQuad, minus the offsetMatrixPost upload that the rotate
        // shader does not declare.
        GLES20.glUseProgram(program.getHandle());

        // 渲染square(two tris) (GL_TRIANGLE_STRIP)
        program.setFloatAttribute("a_position", 2, targetVertices);
        program.setFloatAttribute("a_texCoord", 2, texCoords);

        // bind texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GlUtil.checkGlError("glBindTexture");
        program.setUniform("u_samplerTexture", 1);

        // 矩阵变换
        program.setUniformMatrix("scaleMatrix", scaleMatrix);
        program.setUniformMatrix("rotateMatrix", rotateMatrix);
        program.setUniformMatrix("offsetMatrix", offsetMatrix);
        program.setUniformMatrix("offsetMatrixPre", preMatrix);

        // draw gift to framebuffer (more like post render)
        GLES20.glViewport(0, 0, targetWidth, targetHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GlUtil.checkGlError("glBindFramebuffer");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // unbind texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glUseProgram(0);
    }


    /**
     * 按配置的位置和尺寸绘制大礼物
     */
    private void drawFullGift(int framebuffer, int surfaceWidth, int surfaceHeight, Rect faceArea,
                              int rotation, PointF[] faceKeyPoints, boolean isFront, GiftItem item){

        GlTexture tex = item.getTexture();
        if (tex == null) {
            Logger.logError(TAG, " 未获取到纹理 !");
            return;
        }
        GiftSpot config = item.getConfig();

        // offsetX and offsetY are truncated to whole design pixels and give the top-left corner;
        // with 0, 0, 480 and 640 the quad fills clip space from -1 to 1.
        float[] targetVertices = PositionUtils.buildVertices((int) config.offsetX, (int) config.offsetY,
                config.width, config.height);

        // The pass-through shader takes these vertices as clip coordinates, so no face data or
        // rotation applies.
        renderPlainQuad(item.getProgram(), framebuffer, tex.getTextureId(), targetVertices, TEX_COORDS,
                preOffsetMatrix, surfaceWidth, surfaceHeight);
    }

    private void renderPlainQuad(ShaderProgram program,
                            int framebuffer,
                            int texId,
                            float[] vertices,
                            float[] texCoords,
                            float[] preMatrix,
                            int targetWidth,
                            int targetHeight) {

        // Works like renderQuad but sets no matrix uniforms, because the pass-through shader
        // declares none.
        GLES20.glUseProgram(program.getHandle());

        // 渲染square(two tris) (GL_TRIANGLE_STRIP)
        program.setFloatAttribute("a_position", 2, vertices);
        program.setFloatAttribute("a_texCoord", 2, texCoords);

        // bind texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GlUtil.checkGlError("glBindTexture");
        program.setUniform("u_samplerTexture", 1);

        // draw gift to framebuffer (more like post render)
        GLES20.glViewport(0, 0, targetWidth, targetHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GlUtil.checkGlError("glBindFramebuffer");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // unbind texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glUseProgram(0);
    }

    @Override
    public void setVisible(boolean visible) {
        this.debugEnabled = visible;
    }

    private static String getRotateVertexShader() {
        // Applied right to left: centre at the origin, scale, rotate, then translate to the target
        // point.
        return "uniform mat4  offsetMatrixPre;" +
                "uniform mat4  offsetMatrix;" +
                "uniform mat4  rotateMatrix;" +
                "uniform mat4  scaleMatrix;" +
                "attribute vec4 a_position; " +
                "attribute vec2 a_texCoord;" +
                "varying vec2 v_texCoord; " +
                "void main() { " +
                "   gl_Position = offsetMatrix*rotateMatrix*scaleMatrix*offsetMatrixPre*a_position;  " +
                " v_texCoord  = a_texCoord; " +
                "}";
    }

    private static String getPostOffsetVertexShader() {
        // Applied right to left: centre at the origin, scale, offset, rotate, then move back to
        // the face centre.
        return "uniform mat4  offsetMatrixPre;" +
                "uniform mat4  offsetMatrixPost;" +
                "uniform mat4  offsetMatrix;" +
                "uniform mat4  rotateMatrix;" +
                "uniform mat4  scaleMatrix;" +
                "attribute vec4 a_position; " +
                "attribute vec2 a_texCoord;" +
                "varying vec2 v_texCoord; " +
                "void main() { " +
                "   gl_Position = offsetMatrixPost*rotateMatrix" +
                "*offsetMatrix*scaleMatrix*offsetMatrixPre*a_position;  " +
                " v_texCoord  = a_texCoord; " +
                "}";
    }

    private static String getPassThroughVertexShader(){
        // Vertices are already clip coordinates; only the texture coordinate is passed on.
        return "attribute vec4 a_position; " +
                "attribute vec2 a_texCoord;" +
                "varying vec2 v_texCoord; " +
                "void main() { " +
                "   gl_Position = a_position;  " +
                " v_texCoord  = a_texCoord; " +
                "}";
    }

    private String getFragmentShader() {

        // Shared by all three vertex shaders; it samples u_samplerTexture at the interpolated
        // coordinate, and the shader does no tinting or blending.
        final String fragmentShader =
                "precision mediump float; " +
                        "varying vec2 v_texCoord;  " +
                        "uniform sampler2D u_samplerTexture;  " +
                        "void main() {" +
                        "gl_FragColor = texture2D(u_samplerTexture, v_texCoord);" +
                        "}";

        return fragmentShader;
    }

}
