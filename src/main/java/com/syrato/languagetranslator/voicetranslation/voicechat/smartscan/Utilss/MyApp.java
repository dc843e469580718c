/*
 * Application entry point that runs the base application's setup, then passes itself to
 * AppInitializer.init.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Utilss;

import base.AppInitializer;
import base.BaseApplication;

public final class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
    }
}
