/*
 * Returns GLSL text for each beauty pass; nothing is compiled here. The base pair reads the
 * camera's external OES texture using pixel positions, a crop and the SurfaceTexture matrix. The
 * smooth, contour, whiten and sharpen passes take clip-space positions and read ordinary 2D
 * textures, such as earlier passes' output. The smoothing sources bake level and scale into the
 * text, so each pair of values needs its own program.
 */
package com.dorvimex.catlive.beauty.gles;

/**
 * GLSL of the beauty passes: camera copy, smoothing, blend, whiten and sharpen.
 */
public class ShaderSources {

    /**
     * Pixel quad to clip space by u_size; camera coordinates go through the crop, then the
     * SurfaceTexture matrix.
     */
    public static String baseVertexShader() {
        // With u_size as the target size, pixel (0, 0) maps to clip (-1, -1) and (width, height)
        // maps to (1, 1). u_crop is (left, bottom, right, top) in texture space, so a_texCoord 0.5
        // across a crop from 0.25 to 0.75 gives 0.5 before the texture matrix.
        return "attribute vec2 a_position;\n"
                + "attribute vec2 a_texCoord;\n"
                + "uniform vec2 u_size;\n"
                + "uniform vec4 u_crop;\n"
                + "uniform mat4 u_texMatrix;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  gl_Position = vec4(a_position / u_size * 2.0 - 1.0, 0.0, 1.0);\n"
                + "  vec2 t = u_crop.xy + a_texCoord * (u_crop.zw - u_crop.xy);\n"
                + "  v_texCoord = (u_texMatrix * vec4(t, 0.0, 1.0)).xy;\n"
                + "}\n";
    }

    public static String baseFragmentShader() {
        // The extension line must come first, and u_texture has to be the camera texture bound as
        // GL_TEXTURE_EXTERNAL_OES, not a 2D texture.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES u_texture;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(u_texture, v_texCoord);\n"
                + "}\n";
    }

    /**
     * The sample step is the pass offset times scale.
     */
    public static String smoothVertexShader(int level, float scale) {
        // a_position is declared vec4 but fed two components, so GL fills z with 0 and w with 1.
        // scale is pasted in as Java float text, so 1.5 gives u_offset * 1.5.
        return "attribute vec4 a_position;\n"
                + "attribute vec2 a_texCoord;\n"
                + "uniform vec2 u_offset;\n"
                + "varying vec2 v_texCoord;\n"
                + "varying vec2 v_step;\n"
                + "void main() {\n"
                + "  gl_Position = a_position;\n"
                + "  v_texCoord = a_texCoord;\n"
                + "  v_step = u_offset * " + scale + ";\n"
                + "}\n";
    }

    /**
     * Gaussian-weighted mean of 2 * level + 1 samples along the step, sigma level / 2.
     */
    public static String smoothFragmentShader(int level, float scale) {
        // Sigma is never below 1: level 4 gives sigma 2 and divisor 8.0, so weights run from 1 at
        // i = 0 to exp(-2), about 0.135, at i = ±4. Level 0 takes one sample with weight 1, a
        // plain copy. Dividing by total keeps the weights summing to 1, and pasting level as
        // literals gives the loop the constant bounds GLSL ES requires.
        float sigma = Math.max(level / 2.0f, 1.0f);
        return "precision mediump float;\n"
                + "uniform sampler2D u_texture;\n"
                + "varying vec2 v_texCoord;\n"
                + "varying vec2 v_step;\n"
                + "void main() {\n"
                + "  vec4 sum = vec4(0.0);\n"
                + "  float total = 0.0;\n"
                + "  for (int i = -" + level + "; i <= " + level + "; i++) {\n"
                + "    float w = exp(-float(i * i) / " + (2 * sigma * sigma) + ");\n"
                + "    sum += texture2D(u_texture, v_texCoord + v_step * float(i)) * w;\n"
                + "    total += w;\n"
                + "  }\n"
                + "  gl_FragColor = sum / total;\n"
                + "}\n";
    }

    public static String contourVertexShader() {
        return filterVertexShader();
    }

    /**
     * Edges keep the original, flat skin takes the smoothed colour; then each channel goes through
     * the tone curve in the middle row of the lookup bitmap.
     */
    public static String contourFragmentShader() {
        // edge grows with the colour distance between original and smoothed: 0.1 gives 0.5, an
        // even mix, and 0.2 or more keeps the original. Each channel's value is the x coordinate
        // into u_lookup at row 0.5, and alpha is forced to 1.
        return "precision mediump float;\n"
                + "uniform sampler2D u_texture;\n"
                + "uniform sampler2D u_blurTexture;\n"
                + "uniform sampler2D u_lookup;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  vec4 o = texture2D(u_texture, v_texCoord);\n"
                + "  vec4 s = texture2D(u_blurTexture, v_texCoord);\n"
                + "  float edge = clamp(distance(o.rgb, s.rgb) * 5.0, 0.0, 1.0);\n"
                + "  vec3 c = mix(s.rgb, o.rgb, edge);\n"
                + "  gl_FragColor = vec4(texture2D(u_lookup, vec2(c.r, 0.5)).r,\n"
                + "      texture2D(u_lookup, vec2(c.g, 0.5)).g, texture2D(u_lookup, vec2(c.b, 0.5)).b, 1.0);\n"
                + "}\n";
    }

    /**
     * Positions pass through unchanged, so callers must supply clip-space vertices such as
     * DEFAULT_VERTEX_BUFFER.
     */
    public static String filterVertexShader() {
        return "attribute vec4 a_position;\n"
                + "attribute vec2 a_texCoord;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  gl_Position = a_position;\n"
                + "  v_texCoord = a_texCoord;\n"
                + "}\n";
    }

    /**
     * Log curve that lifts dark and middle tones.
     */
    public static String whitenFragmentShader() {
        // Black and white stay fixed while 0.5 rises to log 2 / log 3, about 0.63.
        return "precision mediump float;\n"
                + "uniform sampler2D u_texture;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  vec4 c = texture2D(u_texture, v_texCoord);\n"
                + "  gl_FragColor = vec4(log(c.rgb * 2.0 + 1.0) / log(3.0), 1.0);\n"
                + "}\n";
    }

    /**
     * Adds the difference from the mean of the four neighbours, one texel apart.
     */
    public static String sharpenFragmentShader() {
        // c * 2 - n * 0.25 equals c plus the difference between c and the neighbours' mean, so a
        // flat area, where n is 4c, is unchanged. u_texelSize must be one over the texture's width
        // and height.
        return "precision mediump float;\n"
                + "uniform sampler2D u_texture;\n"
                + "uniform vec2 u_texelSize;\n"
                + "varying vec2 v_texCoord;\n"
                + "void main() {\n"
                + "  vec3 c = texture2D(u_texture, v_texCoord).rgb;\n"
                + "  vec3 n = texture2D(u_texture, v_texCoord + vec2(u_texelSize.x, 0.0)).rgb\n"
                + "      + texture2D(u_texture, v_texCoord - vec2(u_texelSize.x, 0.0)).rgb\n"
                + "      + texture2D(u_texture, v_texCoord + vec2(0.0, u_texelSize.y)).rgb\n"
                + "      + texture2D(u_texture, v_texCoord - vec2(0.0, u_texelSize.y)).rgb;\n"
                + "  gl_FragColor = vec4(clamp(c * 2.0 - n * 0.25, 0.0, 1.0), 1.0);\n"
                + "}\n";
    }
}
