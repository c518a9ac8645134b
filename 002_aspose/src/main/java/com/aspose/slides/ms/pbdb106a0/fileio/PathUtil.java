package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentException;

import java.io.File;

/**
 * Operations on path strings (the runtime's Path): joining, and taking out the file name,
 * extension and directory. Both '/' and the platform's separator count as separators.
 */
public class PathUtil {

    /** The platform's directory separator. */
    public static final char DIRECTORY_SEPARATOR = File.separatorChar;
    /** The other character accepted as a directory separator. */
    public static final char ALT_DIRECTORY_SEPARATOR = '/';

    protected PathUtil() {
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\' && File.separatorChar == '\\' || c == DIRECTORY_SEPARATOR;
    }

    private static boolean isVolumeSeparator(String path, int index) {
        return File.separatorChar == '\\' && index == 1 && path.charAt(1) == ':' && Character.isLetter(path.charAt(0));
    }

    private static void check(String path) {
        if (path.indexOf('\0') >= 0) {
            throw new ArgumentException("Illegal characters in path.");
        }
    }

    /**
     * Joins paths: a rooted part starts the result afresh, and a separator goes between parts that
     * lack one. Empty parts are skipped.
     */
    public static String combine(String... paths) {
        if (paths == null) {
            throw new ArgumentNullException("paths");
        }
        StringBuilder result = new StringBuilder();
        for (String part : paths) {
            if (part == null) {
                throw new ArgumentNullException("paths");
            }
            check(part);
            if (part.length() == 0) {
                continue;
            }
            if (isPathRooted(part)) {
                result.setLength(0);
            } else if (result.length() > 0) {
                char last = result.charAt(result.length() - 1);
                if (!isSeparator(last) && !(last == ':' && File.separatorChar == '\\')) {
                    result.append(DIRECTORY_SEPARATOR);
                }
            }
            result.append(part);
        }
        return result.toString();
    }

    /**
     * Whether the path starts at a root: a separator, or a drive letter on Windows.
     */
    public static boolean isPathRooted(String path) {
        if (path == null) {
            return false;
        }
        check(path);
        int length = path.length();
        return length >= 1 && isSeparator(path.charAt(0)) || length >= 2 && isVolumeSeparator(path, 1);
    }

    /**
     * Gets the part after the last separator; null for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        check(path);
        for (int i = path.length() - 1; i >= 0; i--) {
            if (isSeparator(path.charAt(i)) || isVolumeSeparator(path, i)) {
                return path.substring(i + 1);
            }
        }
        return path;
    }

    /**
     * Gets the file name without its extension; null for null.
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * Gets the extension with its dot, or "" when the file name has none; null for null.
     */
    public static String getExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /**
     * Gets the directory part, without the last separator; null for null, for "" and for a root.
     */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        check(path);
        if (path.trim().length() == 0) {
            throw new ArgumentException("The path is not of a legal form.");
        }
        int root = isPathRooted(path) ? (isVolumeSeparator(path, 1) ? (path.length() > 2 && isSeparator(path.charAt(2)) ? 3 : 2) : 1) : 0;
        int i = path.length() - 1;
        while (i >= root && !isSeparator(path.charAt(i))) {
            i--;
        }
        if (i < root) {
            return path.length() > root && root > 0 ? path.substring(0, root) : (root > 0 ? null : "");
        }
        int end = i;
        while (end > root && isSeparator(path.charAt(end - 1))) {
            end--;
        }
        return path.substring(0, Math.max(end, root));
    }

    /**
     * Gets the absolute form of the path, with "." and ".." resolved.
     */
    public static String getFullPath(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        check(path);
        if (path.trim().length() == 0) {
            throw new ArgumentException("The path is not of a legal form.");
        }
        return new File(path).toPath().toAbsolutePath().normalize().toString();
    }

    /**
     * Checks that the path is of a legal form, as getFullPath does, and throws when it is not.
     *
     * @exception ArgumentNullException the path is null.
     * @exception ArgumentException the path is empty, blank or holds an illegal character.
     */
    public static void checkPath(String path) {
        getFullPath(path);
    }

    /**
     * Gets one form of the path for comparing and keying: the platform's separator throughout,
     * repeated separators and "." parts dropped, and ".." parts taken back against the part before
     * them. Nothing is looked up on disk. A path with a URL scheme ("http://...") comes back as
     * it is; null gives null.
     */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        if (isUrl(path)) {
            return path;
        }
        String unified = path.replace(ALT_DIRECTORY_SEPARATOR, DIRECTORY_SEPARATOR);
        if (File.separatorChar == '/') {
            unified = unified.replace('\\', DIRECTORY_SEPARATOR);
        }
        String sep = String.valueOf(DIRECTORY_SEPARATOR);
        String prefix = "";
        String rest = unified;
        if (unified.startsWith(sep + sep) && File.separatorChar == '\\') {
            prefix = sep + sep;
            rest = unified.substring(2);
        } else if (isVolumeSeparatorAt(unified)) {
            prefix = unified.substring(0, 2);
            rest = unified.substring(2);
        }
        boolean rooted = rest.startsWith(sep);
        if (rooted) {
            prefix += sep;
        }
        java.util.ArrayList<String> parts = new java.util.ArrayList<String>();
        for (String part : rest.split(java.util.regex.Pattern.quote(sep))) {
            if (part.length() == 0 || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (!parts.isEmpty() && !parts.get(parts.size() - 1).equals("..")) {
                    parts.remove(parts.size() - 1);
                    continue;
                }
                if (rooted) {
                    continue;
                }
            }
            parts.add(part);
        }
        return prefix + String.join(sep, parts);
    }

    /**
     * Gets the long form of a path whose parts may be in the short 8.3 form ("PROGRA~1"): the
     * canonical path of the file or directory when it exists and the path has a short part;
     * otherwise the path as it is. Null gives null.
     */
    public static String toLongPath(String path) {
        if (path == null || path.indexOf('~') < 0) {
            return path;
        }
        check(path);
        File file = new File(path);
        if (!file.exists()) {
            return path;
        }
        try {
            return file.getCanonicalPath();
        } catch (java.io.IOException e) {
            return path;
        }
    }

    private static boolean isVolumeSeparatorAt(String path) {
        return path.length() >= 2 && isVolumeSeparator(path, 1);
    }

    /**
     * Whether the string is a URL: a scheme of two or more characters (a letter first, then
     * letters, digits, '+', '-' or '.') followed by "://", such as "http://host/a.png". A path such
     * as "C:\a" or "a/b" is not; null is not.
     */
    public static boolean isUrl(String path) {
        if (path == null) {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon < 2 || !path.startsWith("//", colon + 1)) {
            return false;
        }
        for (int i = 0; i < colon; i++) {
            char c = path.charAt(i);
            if (!(Character.isLetter(c) || i > 0 && (Character.isDigit(c) || c == '+' || c == '-' || c == '.'))) {
                return false;
            }
        }
        return true;
    }
}
