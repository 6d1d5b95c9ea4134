package com.dorvimex.catlive;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
