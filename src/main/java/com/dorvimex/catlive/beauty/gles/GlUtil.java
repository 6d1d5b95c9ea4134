/*
 * Logs every queued GL error under the given call name, calling glGetError until it reports none;
 * it never throws.
 */
package com.dorvimex.catlive.beauty.gles;

import android.opengl.GLES20;

import com.dorvimex.catlive.utils.Logger;

/**
 * GL error check after a named call.
 */
public class GlUtil {

    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Logger.logError("GlUtil", op + ": glError " + error);
        }
    }
}
