package com.valvatia.aidplugin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
