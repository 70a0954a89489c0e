package com.ZALTADEX.mh4u;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
