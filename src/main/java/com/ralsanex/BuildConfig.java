package com.ralsanex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
