package com.miritro.pointblankclass;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
