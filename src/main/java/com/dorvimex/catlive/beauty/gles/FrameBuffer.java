/*
 * Wraps a GL framebuffer object whose first colour attachment is the given 2D texture, so drawing
 * while getFrameBufferId is bound renders into that texture. It needs a current GL context on the
 * calling thread.
 */
package com.dorvimex.catlive.beauty.gles;

import android.opengl.GLES20;

/**
 * A framebuffer that renders into a 2D texture.
 */
public class FrameBuffer {

    private final int frameBufferId;

    public FrameBuffer(int textureId) {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GlUtil.checkGlError("glFramebufferTexture2D");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getFrameBufferId() {
        return frameBufferId;
    }
}
