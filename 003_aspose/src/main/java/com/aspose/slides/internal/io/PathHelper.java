package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

import java.io.File;

/**
 * The runtime's Path under the name this part of the code gives it; the behaviour is in
 * {@link PathUtil}. The file system classes of the first part also call it by the names kept here.
 */
public final class PathHelper extends PathUtil {

    /** The platform's directory separator, the same as DIRECTORY_SEPARATOR. */
    public static final char SEPARATOR_CHAR = DIRECTORY_SEPARATOR;

    private PathHelper() {
    }

    /**
     * Joins two paths; the same as combine.
     */
    public static String combinePath(String path1, String path2) {
        return combine(path1, path2);
    }

    /**
     * Gets the path with every separator made the platform's one and repeated separators made
     * one, without a trailing separator unless the path is a root.
     */
    public static String getNormalizedPath(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        String unified = path.replace(ALT_DIRECTORY_SEPARATOR, SEPARATOR_CHAR);
        if (SEPARATOR_CHAR == '/') {
            unified = unified.replace('\\', SEPARATOR_CHAR);
        }
        StringBuilder result = new StringBuilder(unified.length());
        for (int i = 0; i < unified.length(); i++) {
            char c = unified.charAt(i);
            // A leading double separator (a network share on Windows) stays as it is.
            if (c == SEPARATOR_CHAR && (i > 1 || SEPARATOR_CHAR == '/') && result.length() > 0
                    && result.charAt(result.length() - 1) == SEPARATOR_CHAR) {
                continue;
            }
            result.append(c);
        }
        while (result.length() > 1 && result.charAt(result.length() - 1) == SEPARATOR_CHAR
                && !isRoot(result.toString())) {
            result.setLength(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * Gets the root of the path: "/" (or "C:\" on Windows) for a rooted path, "" for a relative
     * one, null for null. DirectoryInfo.getRoot takes its root from here.
     */
    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        if (!isPathRooted(path)) {
            return "";
        }
        File file = new File(path).getAbsoluteFile();
        File root = file;
        while (root.getParentFile() != null) {
            root = root.getParentFile();
        }
        return root.getPath();
    }

    /**
     * Gets the directory that holds the path, taken from its full form; null when the path is a
     * root. Directory lookups of a parent take it from here.
     */
    public static String getRootPath(String path) {
        return getDirectoryName(getFullPath(path));
    }

    private static boolean isRoot(String path) {
        return path.length() == 1 && path.charAt(0) == SEPARATOR_CHAR
                || path.length() == 3 && path.charAt(1) == ':' && path.charAt(2) == SEPARATOR_CHAR;
    }
}
