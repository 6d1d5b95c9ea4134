// Stand-in for the Tencent AV SDK: which video of an endpoint is asked for, and at what size.
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
    public int viewSizeType;
}
