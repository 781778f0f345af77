package com.valnelin.obapufight;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
