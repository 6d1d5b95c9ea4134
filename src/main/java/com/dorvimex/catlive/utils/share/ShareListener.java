/*
 * Receives Umeng share results for ShareManager, shows a short toast on the manager's stored
 * activity and forwards the outcome to its stored callback. Both are read when the result arrives,
 * so the values of the most recent share apply.
 */
package com.dorvimex.catlive.utils.share;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareListener implements UMShareListener {
    final ShareManager manager;

    ShareListener( ShareManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText( manager.activity, "分享成功", Toast.LENGTH_SHORT ).show();
        if( manager.callback != null ) {
            manager.callback.onShareResult( true );
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null throwable message is concatenated as the text "null".
        Toast.makeText( manager.activity, "分享失败" + " [" + t.getMessage() + "]",
                Toast.LENGTH_SHORT).show();
        if( manager.callback != null ) {
            // Error and cancel both report false, so the boolean alone does not tell them apart.
            manager.callback.onShareResult( false );
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(manager.activity, "分享取消", Toast.LENGTH_SHORT).show();
        if( manager.callback != null ) {
            manager.callback.onShareResult( false );
        }
    }
}
