package com.aspose.slides.ms.convert.resources;

import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Paths;
import java.security.CodeSource;

/**
 * The code unit (jar file or class folder) a class was loaded from, in the role of the runtime's
 * Assembly.
 */
public final class Assembly {
    private final Class<?> type;

    private Assembly(Class<?> type) {
        this.type = type;
    }

    /**
     * The assembly that holds the given class.
     */
    public static Assembly of(Class<?> type) {
        return new Assembly(type);
    }

    /**
     * The full path of the jar file or class folder, or an empty string when the class was not
     * loaded from a file.
     */
    public String getLocation() {
        CodeSource source = type.getProtectionDomain().getCodeSource();
        URL url = source == null ? null : source.getLocation();
        if (url == null) {
            return "";
        }
        try {
            return Paths.get(url.toURI()).toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return url.getPath();
        }
    }
}
