/*
 * Bundles one GiftSpot with the shader program chosen for it and a FrameCycler filled from the
 * spot's image path, prefix, image count and frames; init must run first, after which each
 * getTexture call hands the renderer a texture from the cycler.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;

import com.dorvimex.catlive.beauty.gles.GlTexture;
import com.dorvimex.catlive.beauty.gles.ShaderProgram;

/**
 *
 * 礼物项
 */
public class GiftItem {

    private GiftSpot        config;         // 礼物配置
    private FrameCycler     loader;         // 帧缓冲
    private ShaderProgram   program;        // shader程序


    public boolean init(Context context, GiftSpot item, ShaderProgram program){
        this.config = item;
        this.program = program;
        loader = new FrameCycler();
        return loader.loadFrames(context, item.imagePath, item.imagePrefix, item.imageCount, item.frames);
    }

    public GlTexture getTexture(){
        return loader.nextTexture();
    }

    public GiftSpot getConfig(){

        return config;
    }


    public ShaderProgram getProgram(){
        return program;
    }
}
