/*
 * Stand-in for the host framework's AppConfig: the game's channel settings, loaded from the
 * settings file that the game supplies (Java properties).
 */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private Properties values = new Properties();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces all settings with those read from the game's settings file. */
    public void load(InputStream settings) throws IOException {
        Properties loaded = new Properties();
        loaded.load(settings);
        values = loaded;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
