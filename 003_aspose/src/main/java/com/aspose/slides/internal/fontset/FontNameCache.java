package com.aspose.slides.internal.fontset;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.ms.System.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fonts installed in the Windows fonts folder (%WINDIR%\Fonts), read once: the name of each
 * font file (without its extension) with the path of the file. Elsewhere the cache is empty.
 */
public final class FontNameCache {
    private static final FontNameCache instance = new FontNameCache();

    private final Map<String, String> paths = new LinkedHashMap<String, String>();

    private FontNameCache() {
        try {
            String windows = Environment.getEnvironmentVariable("WINDIR");
            if (windows == null) {
                return;
            }
            String folder = new File(windows, "Fonts").getPath();
            if (!DirectoryHelper.directoryExists(folder)) {
                return;
            }
            for (String path : DirectoryHelper.listFiles(folder)) {
                String name = new File(path).getName();
                int dot = name.lastIndexOf('.');
                paths.put(dot > 0 ? name.substring(0, dot) : name, path);
            }
        } catch (RuntimeException e) {
            // A folder that cannot be listed leaves the cache empty.
        }
    }

    public static FontNameCache getInstance() {
        return instance;
    }

    /**
     * The names of the installed fonts.
     */
    public Iterable<String> getNames() {
        return new ArrayList<String>(paths.keySet());
    }

    /**
     * Adds the path of every installed font to the dictionary, keyed by the path itself.
     */
    public void addNamesTo(IGenericDictionary<String, String> fontPaths) {
        for (String path : paths.values()) {
            fontPaths.set_Item(path, path);
        }
    }
}
