/*
 * Draws a twinkling star sprite as a gift layer at a random point inside the rectangle given to
 * the constructor. Each draw call pulses its opacity and scale between 0.4 and about 1.0, and the
 * star jumps to a new random point whenever the fade bottoms out. If the star lies inside the
 * rectangle passed to draw, it is moved instead of drawn that frame. init must run before draw,
 * because it loads the texture and builds the shader program that draw uses.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dorvimex.catlive.beauty.gles.GlTexture;
import com.dorvimex.catlive.beauty.gles.GlUtil;
import com.dorvimex.catlive.beauty.gles.ShaderProgram;
import com.dorvimex.catlive.utils.Logger;

import java.util.Random;

public class GiftStar implements GiftLayer {
	private static final String TAG = GiftStar.class.getSimpleName();
	private static final float MIN_SCALE = 0.4f;
	private static final float MAX_SCALE = 1.0f;

	private Point position;
	private Rect bounds;
	private final float[] preMatrix = new float[16];
	private final float[] spareMatrix = new float[16];
	private final float[] offsetMatrix = new float[16];
	private final float[] scaleMatrix = new float[16];
	private float opacity;
	private float scale;
	/**
	 * Each step is negated once its value passes a bound. Starting from 0.4, the value climbs for
	 * about 16 frames to just above 1.0, then falls back.
	 */
	private float opacityStep = 0.04f;
	private float scaleStep = 0.04f;

	private FrameCycler frameCycler;
	private ShaderProgram program;
	
	public GiftStar(Rect rect) {
		bounds = rect;
		position = new Point();
		resetPosition();
	}
	
	public Point getPosition() {
		return position;
	}

	/**
	 * x falls in [left, right) and y in [top, bottom). Random.nextInt throws if the rectangle has
	 * zero or negative width or height.
	 */
	private void resetPosition() {
		// Default seeding differs per instance, so stars reset close together still spread out.
		Random rand = new Random();

		position.x = rand.nextInt(bounds.right - bounds.left);
		position.x += bounds.left;

		int posy = rand.nextInt(bounds.bottom - bounds.top);
		position.y = bounds.top + posy;

		if (position.y > 640) {
			Logger.logWarn(TAG, "*** mRt: " + bounds.toShortString() + " 随机数为: " + posy);
		}

		Logger.logWarn(TAG, " resetPoint x: " + position.x + " y: " + position.y);
	}

	@Override
	public boolean init(Context context, GiftConfig config) {
		frameCycler = new FrameCycler();
		// Loads one frame read from assets, since a context is passed. Duration 0 advances the
		// cycler on every call, which changes nothing with a single frame.
		frameCycler.loadFrames(context, "giftImg/crown/", "gift_star.png", 1, 0);

		opacity = MIN_SCALE;
		scale = MIN_SCALE;
		program = new ShaderProgram(vertexShader(), fragmentShader());

		return false;
	}
	
	@Override
	public void setVisible(boolean visible) {
	}
	
	@Override
	public void draw(int target, int targetWidth, int targetHeight,
			Rect bounds, int direction, PointF[] points, boolean mirror) {
		// The parameter shadows the field. This rectangle is the area the star must stay out of,
		// while the field only limits where resetPosition places it.
		Rect rt = bounds;

		// 判断位置是否在区域内， 如果在， 重新移动位置
		if (rt.contains(position.x, position.y)) {
			Logger.logDebug(TAG, "=== 星星被隐藏 === now pos: " + position.toString() + " rect: " + rt.toShortString());
			resetPosition();
		} else {
			// 贴图
			float handHRatio = targetWidth / 480.0f;
			float handVRatio = targetHeight / 640.0f;

			GlTexture texture = frameCycler.nextTexture();
			int textureWidth = (int)(texture.getWidth() * 2.0);
			int textureHeight = (int)(texture.getHeight() * 2.0);

			float[] vertex = PositionUtils.buildFaceVertices(textureWidth, textureHeight, rt, false);
			
			float deltaWidth = (float)textureWidth/480.0f;
			float deltaHeight = (float)textureHeight/640.0f;
			
			// These give the point offset from the first vertex by half the doubled texture size,
			// measured against 480 x 640. For example, a 32 x 32 texture doubles to 64 x 64,
			// giving offsets of 64/480/2 ≈ 0.067 in x and 64/640/2 = 0.05 in y.
			deltaWidth =  vertex[0] + deltaWidth / 2.0f;
			deltaHeight = vertex[1] - deltaHeight / 2.0f;


			// The shader applies preMatrix first, then scale, then offset. That point is moved to
			// the origin, the quad is scaled around it, and it is then moved to the star's
			// normalized position.
			Matrix.setIdentityM(preMatrix, 0);
			Matrix.translateM(preMatrix, 0, 0.0f-deltaWidth, 0.0f-deltaHeight, 0.0f);

			// 把星星位置转换到用户空间坐标范围
			PointF centerPoint = PositionUtils.toNormalized(position.x, position.y,
					PositionUtils.DESIGN_WIDTH, PositionUtils.DESIGN_HEIGHT);

			Matrix.setIdentityM(offsetMatrix, 0);
			Matrix.translateM(offsetMatrix, 0, centerPoint.x, centerPoint.y, 0.0f);

			Matrix.setIdentityM(scaleMatrix, 0);
			// 不透明度判断
			if (opacity < MIN_SCALE) {
				opacityStep *= -1.0f;
				resetPosition();
			} else if (opacity > MAX_SCALE) {
				opacityStep *= -1.0f;
			}
			opacity += opacityStep;

			if (scale > MAX_SCALE) {
				scaleStep *= -1.0f;
			} else if (scale < MIN_SCALE) {
				scaleStep *= -1.0f;
			}
			scale += scaleStep;

			Matrix.scaleM(scaleMatrix, 0, scale, scale, 0.0f);

			drawQuad(program, target, texture.getTextureId(), vertex, UV_COORDS, preMatrix, spareMatrix, offsetMatrix, scaleMatrix, opacity,
					targetWidth, targetHeight);
		}
	}
	
	private void drawQuad(ShaderProgram p,
			int target,
			int texture,
			float[] vertices,
			float[] uv,
			float[] preMatrix,
			float[] spareMatrix,
			float[] offsetMatrix,
			float[] scaleMatrix,
			float opacity,
			int targetWidth,
			int targetHeight) {

		GLES20.glUseProgram(p.getHandle());
		GlUtil.checkGlError("glUseProgram");
		
		p.setFloatAttribute("a_position", 2, vertices);
		p.setFloatAttribute("a_texCoord", 2, uv);
		
		// Texture unit 1 is used, so the sampler uniform is set to 1 to match. Uniform names such
		// as opaticy must match the shader strings exactly.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GlUtil.checkGlError("glBindTexture");

		p.setUniform("u_samplerTexture", 1);
		
		p.setUniformMatrix("offsetMatrixPre", preMatrix);
		p.setUniformMatrix("offsetMatrix", offsetMatrix);
		p.setUniformMatrix("scaleMatrix", scaleMatrix);
		p.setUniform1f("opaticy", opacity);

		// Viewport and framebuffer are set on every call, so the quad always lands on the given
		// target. The texture and program are unbound afterwards.
		GLES20.glViewport(0, 0, targetWidth, targetHeight);
		
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target);
		GlUtil.checkGlError("glBindFramebuffer");
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glUseProgram(0);
	}
	
	private static String vertexShader() {
		return "" +
			  "uniform mat4  offsetMatrixPre;" +
			  "uniform mat4  offsetMatrix;" +
			  "uniform mat4  scaleMatrix;" +
			  "attribute vec4 a_position; " +
			  "attribute vec2 a_texCoord;" +
			  "varying vec2 v_texCoord; " +
			  "void main() {" +
			  "    gl_Position = offsetMatrix*scaleMatrix*offsetMatrixPre*a_position; " +
			  "  v_texCoord  = a_texCoord; " +
			  "}";
	}

	/**
	 * All four channels, alpha included, are multiplied by the clamped opacity, so the whole
	 * sprite fades evenly.
	 */
	private String fragmentShader() {
		return "" +
			  "precision mediump float; " +
			  "varying vec2 v_texCoord;  " +
			  "uniform sampler2D u_samplerTexture;  " +
			  "uniform float opaticy;  " +
			  "void main() {" +
              "vec4 color = texture2D(u_samplerTexture, v_texCoord);" +
              "float fixedOpaticy=opaticy;" +
              "if(fixedOpaticy>1.0) fixedOpaticy=1.0;" +
              "if(fixedOpaticy<0.0) fixedOpaticy=0.0; " +
              "gl_FragColor=color*fixedOpaticy;" +
              "}";
	}
	
	/**
	 * This corner order must pair with the vertex order in the four-vertex triangle strip.
	 */
	public static final float[] UV_COORDS = { 0.0f, 0.0f,
											  1.0f, 0.0f,
											  0.0f, 1.0f,
											  1.0f, 1.0f };
}
