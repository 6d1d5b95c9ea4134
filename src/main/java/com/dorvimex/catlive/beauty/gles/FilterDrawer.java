/*
 * Runs one pass of the filter chain: begin binds the target framebuffer, the program and the two
 * quad attributes; a draw method sets the viewport, its uniforms and samplers; end draws and
 * unbinds. drawCamera reads the external camera texture, and the other draw methods read 2D
 * textures written by earlier passes.
 */
package com.dorvimex.catlive.beauty.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws one filter pass as a textured quad into a framebuffer (0 is the screen).
 */
public class FilterDrawer {

    /**
     * Samples the OES texture from the camera, so its sampler target differs from every other
     * pass. u_size carries width and height in pixels as floats.
     */
    public static void drawCamera(ShaderProgram program, int frameBuffer, int cameraTexture,
            FloatBuffer vertices, FloatBuffer texCoords, float[] texMatrix, FloatBuffer crop, int width, int height) {
        begin(program, frameBuffer, vertices, texCoords);
        GLES20.glViewport(0, 0, width, height);
        program.setUniformMatrix("u_texMatrix", texMatrix);
        program.setUniform4("u_crop", crop);
        program.setUniform("u_size", (float) width, (float) height);
        bind(program, "u_texture", 0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        end(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /**
     * Keeps the viewport of the pass before, whose target has the same size.
     */
    public static void drawWithOffset(ShaderProgram program, int frameBuffer, int texture,
            FloatBuffer vertices, FloatBuffer texCoords, float offsetX, float offsetY) {
        begin(program, frameBuffer, vertices, texCoords);
        program.setUniform("u_offset", offsetX, offsetY);
        bind(program, "u_texture", 0, GLES20.GL_TEXTURE_2D, texture);
        end(GLES20.GL_TEXTURE_2D);
    }

    public static void drawBlend(ShaderProgram program, int frameBuffer, int texture, int blurTexture,
            int lookupTexture, FloatBuffer vertices, FloatBuffer texCoords, int width, int height) {
        begin(program, frameBuffer, vertices, texCoords);
        GLES20.glViewport(0, 0, width, height);
        bind(program, "u_texture", 0, GLES20.GL_TEXTURE_2D, texture);
        bind(program, "u_blurTexture", 1, GLES20.GL_TEXTURE_2D, blurTexture);
        bind(program, "u_lookup", 2, GLES20.GL_TEXTURE_2D, lookupTexture);
        end(GLES20.GL_TEXTURE_2D);
    }

    public static void draw(ShaderProgram program, int frameBuffer, int texture,
            FloatBuffer vertices, FloatBuffer texCoords, int width, int height) {
        begin(program, frameBuffer, vertices, texCoords);
        GLES20.glViewport(0, 0, width, height);
        // One texel in texture coordinates; for example, width 720 gives 1/720, about 0.00139.
        program.setUniform("u_texelSize", 1.0f / width, 1.0f / height);
        bind(program, "u_texture", 0, GLES20.GL_TEXTURE_2D, texture);
        end(GLES20.GL_TEXTURE_2D);
    }

    /**
     * Binds the framebuffer before any viewport is set, so the viewport calls in the draw methods
     * apply to this target.
     */
    private static void begin(ShaderProgram program, int frameBuffer, FloatBuffer vertices, FloatBuffer texCoords) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glUseProgram(program.getHandle());
        program.setFloatAttribute("a_position", 2, vertices);
        program.setFloatAttribute("a_texCoord", 2, texCoords);
    }

    private static void bind(ShaderProgram program, String sampler, int unit, int target, int texture) {
        // The same unit number selects GL_TEXTUREn and is written into the sampler uniform; for
        // example, unit 2 means GL_TEXTURE2 and a sampler value of 2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(target, texture);
        program.setUniform(sampler, unit);
    }

    /**
     * Draws the strip, then unbinds unit 0 and the program; the framebuffer stays bound.
     */
    private static void end(int target) {
        // Four vertices as a triangle strip make the quad, so vertices and texCoords each need at
        // least four pairs.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError("draw filter");
        // Only unit 0 is cleared, so in drawBlend units 1 and 2 keep their textures bound
        // afterwards.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
    }
}
