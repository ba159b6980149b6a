package com.gardabex.extractor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
