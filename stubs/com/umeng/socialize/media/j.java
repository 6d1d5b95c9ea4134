// Stand-in for the Umeng social SDK: the share image, under the obfuscated name the app imports.
package com.umeng.socialize.media;

import android.content.Context;

public class j {
    public j(Context context, String imagePath) {
    }
}
