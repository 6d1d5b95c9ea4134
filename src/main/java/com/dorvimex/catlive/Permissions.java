/*
 * Holds permission name strings as compile-time constants, grouped under a nested Names class.
 */
package com.dorvimex.catlive;

public final class Permissions {

    public final static class Names {

        public final static String FLASHLIGHT_PERMISSION = "android.permission.FLASHLIGHT";

        public final static String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.com.yifan.catlive";
    }
}
