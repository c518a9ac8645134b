/*
 * Holds platform flags and path helpers. resolveFilePath turns a possibly partial path into an
 * existing file by trying the candidates from splitPathCandidates in order, and on Unix also tries
 * a prefix match inside each candidate's directory. Most other path calls pass straight through to
 * PathUtil, and the resolution getters fall back to 96 when an image reports a near-zero value.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.RuntimeType;

import java.util.Iterator;

public class PathHelper
{
    /**
     * Computed once at class load; each flag compares the same platform id with a different value.
     */
    public static final boolean IS_WINDOWS = Platform.getPlatformId() == 0;
    public static final boolean IS_UNIX = Platform.getPlatformId() == 1;
    public static final boolean IS_MACOS = Platform.getPlatformId() == 2;
    /**
     * True when the runtime type lookup for Mono.Runtime finds a type.
     */
    public static final boolean IS_MONO = RuntimeType.getType("Mono.Runtime") != null;

    /** The platform's directory separator, as the runtime's Path gives it. */
    public static final char DIRECTORY_SEPARATOR = PathUtil.DIRECTORY_SEPARATOR;

    /**
     * Whether the string is a URL: a scheme of two or more characters (letters first, then
     * letters, digits, '+', '-' or '.') followed by "://", such as "http://host/a.png". A path
     * such as "C:\a" or "a/b" is not.
     */
    public static boolean isUrl(String path)
    {
        return PathUtil.isUrl(path);
    }

    /**
     * Gets the directory part of the path, as the runtime's Path does.
     */
    public static String getDirectoryName(String path)
    {
        return PathUtil.getDirectoryName(path);
    }

    /**
     * Joins two paths, as the runtime's Path.combine does.
     */
    public static String combinePath(String path1, String path2)
    {
        return PathUtil.combine(path1, path2);
    }

    public static float getHorizontalResolution(ImageBase graphics)
    {
        float rx = graphics.getHorizontalResolution();
        // Values under 0.01, including zero and negatives, become 96.
        if (rx < 0.01)
        { // handle abnormal resolution
            rx = 96.0f;
        }
        return rx;
    }

    public static float getVerticalResolution(ImageBase graphics)
    {
        float ry = graphics.getVerticalResolution();
        if (ry < 0.01)
        { // handle abnormal resolution
            ry = 96.0f;
        }
        return ry;
    }

    private static IGenericEnumerable<String> splitPathCandidates(String str)
    {
        String[] list = new String[] { StringExtensions.START_PATH };
        List<String> result = new List<String>();
        String suffix = PathUtil.getFileName(str);
        for (String prefix : list)
        {
            String curr = prefix;
            // Walks from the prefix up through its parent directories until getDirectoryName
            // yields null or empty, adding one candidate per level, each made by combining str
            // with that level joined to str's file name; deeper levels come first.
            while (!StringExtensions.isNullOrEmpty(curr))
            {
                result.addItem(PathUtil.combine(str, StringExtensions.join(curr, suffix)));
                curr = PathUtil.getDirectoryName(curr);
            }
        }
        // The unchanged path is the last candidate, tried after every prefixed one.
        result.addItem(str);
        return result;
    }

    public static String resolveFilePath(String str)
    {
        if (IS_UNIX)
        {
            // On Unix, backslashes become forward slashes so Windows-style paths split there too;
            // the fallback result is this converted string.
            str = StringExtensions.replace(str, '\\', '/');
        }
        Iterator iterator = splitPathCandidates(str).iterator();
        try
        {
            while (iterator.hasNext())
            {
                String item = (String) iterator.next();
                if (FileHelper.exists(item))
                {
                    return item;
                }

                String[] candidate = { null };
                // tryResolveCandidate runs only on Unix, and only after the exact candidate was
                // not found.
                if (IS_UNIX && tryResolveCandidate(item, candidate))
                {
                    return candidate[0];
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, whether the loop
            // returns early or throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // No candidate matched, so the input path (slash-converted on Unix) is returned even
        // though it may not exist.
        return str;
    }

    private static boolean tryResolveCandidate(String str, String[] candidate)
    {
        if (!StringExtensions.isNullOrEmpty(str) && !FileHelper.exists(str))
        {
            String dir = PathUtil.getDirectoryName(str);
            if (DirectoryHelper.directoryExists(dir))
            {
                for (String item : DirectoryHelper.listFiles(dir))
                {
                    // Takes the first listed entry that matchesPrefix accepts against str; entries
                    // are tried in the order listFiles returns them.
                    if (!StringExtensions.matchesPrefix(item, str, (short) 5))
                    {
                        continue;
                    }
                    candidate[0] = item;
                    return true;
                }
            }
        }
        candidate[0] = str;
        return false;
    }
}
