// Stand-in for the Umeng social SDK: the share image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String imagePath) {
    }
}
