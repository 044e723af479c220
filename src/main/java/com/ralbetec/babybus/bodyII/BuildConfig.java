package com.ralbetec.babybus.bodyII;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
