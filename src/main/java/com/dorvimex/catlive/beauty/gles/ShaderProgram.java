package com.dorvimex.catlive.beauty.gles;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.dorvimex.catlive.beauty.BeautyDrawer;
import com.dorvimex.catlive.utils.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A linked vertex + fragment program, with setters for its attributes and uniforms by name, and
 * the quad buffers the filters draw with (triangle strip: bottom-left, bottom-right, top-left,
 * top-right).
 */
public class ShaderProgram {

    private static final String TAG = ShaderProgram.class.getSimpleName();

    /** The whole target in clip space. */
    public static final FloatBuffer DEFAULT_VERTEX_BUFFER = toBuffer(new float[]{
            -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
    /** The whole texture. */
    public static final FloatBuffer DEFAULT_TEXTURE_BUFFER = toBuffer(new float[]{
            0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});

    private final int handle;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        handle = GLES20.glCreateProgram();
        GLES20.glAttachShader(handle, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(handle, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(handle);
        int[] status = new int[1];
        GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Logger.logError(TAG, "link failed: " + GLES20.glGetProgramInfoLog(handle));
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Logger.logError(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Quad of a width x height image in pixels, from the target's bottom-left corner; the base
     * vertex shader maps pixels to the target by its size.
     */
    public static FloatBuffer createVertexBuffer(int width, int height) {
        return toBuffer(new float[]{0, 0, width, 0, 0, height, width, height});
    }

    /**
     * Texture-space bounds (left, bottom, right, top) of a crop of the default frame, whose rows
     * run top down.
     */
    public static FloatBuffer createCropBuffer(Rect crop) {
        float w = BeautyDrawer.DEFAULT_WIDTH;
        float h = BeautyDrawer.DEFAULT_HEIGHT;
        return toBuffer(new float[]{crop.left / w, 1 - crop.bottom / h, crop.right / w, 1 - crop.top / h});
    }

    public int getHandle() {
        return handle;
    }

    public void setFloatAttribute(String name, int size, FloatBuffer values) {
        int location = GLES20.glGetAttribLocation(handle, name);
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, values);
    }

    public void setFloatAttribute(String name, int size, float[] values) {
        setFloatAttribute(name, size, toBuffer(values));
    }

    public void setUniform(String name, int value) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(handle, name), value);
    }

    public void setUniform1f(String name, float value) {
        GLES20.glUniform1f(GLES20.glGetUniformLocation(handle, name), value);
    }

    public void setUniform(String name, float x, float y) {
        GLES20.glUniform2f(GLES20.glGetUniformLocation(handle, name), x, y);
    }

    public void setUniform4(String name, FloatBuffer values) {
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(handle, name), 1, values);
    }

    public void setUniformMatrix(String name, float[] matrix) {
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(handle, name), 1, false, matrix, 0);
    }
}
