package com.aspose.slides.ms.System;

/**
 * Settings of the running program read by name: the Java system property of that name.
 */
public final class SystemProperties {

    private SystemProperties() {
    }

    /** The value of the system property, or null when it is not set. */
    public static String getProperty(String name) {
        return System.getProperty(name);
    }
}
