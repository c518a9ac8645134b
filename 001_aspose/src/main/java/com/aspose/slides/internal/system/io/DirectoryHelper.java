/*
 * Creates, deletes, lists and moves directories on top of java.io.File and java.nio.file.Files,
 * checking arguments first and reporting failures as the library's own exceptions. Listing methods
 * filter names through WildcardFilter and return absolute paths built with PathHelper.combinePath.
 * The recursive variants reuse the single-level listing and gather results depth first into a
 * Vector. Deletion either removes one empty directory after checks, or walks the whole tree
 * without reporting failures. All methods are static and keep no state, and DirectoryInfo
 * delegates its disk operations to them.
 */
package com.aspose.slides.internal.system.io;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.exceptions.DirectoryNotFoundException;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.runtime.system.StringFormatter;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Vector;

public class DirectoryHelper {
    /**
     * Rejects null, empty and blank paths in that order, so a path of only spaces gets the blank
     * message rather than the empty one. The returned DirectoryInfo is built with normalization
     * on, so its toString shows the normalized form of the argument.
     */
    public static DirectoryInfo createDirectory(String path) {
        if (path == null)
            throw new NullArgumentException("path");
        if (path.length() == 0)
            throw new ArgumentException("Path is empty");
        if (StringFormatter.trim(path).length() == 0)
            throw new ArgumentException("Only blank characters in path");

        File directory = new File(path);
        // mkdirs returns false both when it fails and when the directory already exists, so the
        // second test lets an existing directory pass and throws only when no directory is there.
        // Missing parents are created too.
        if (!directory.mkdirs())
            if (!directory.isDirectory() || !directory.exists())
                throw new IoException("DirectoryInfo was not created");

        return new DirectoryInfo(path, true);
    }

    public static void deleteDirectory(String path) {
        // A blank path is reported here as a null argument, while createDirectory reports it with
        // ArgumentException.
        if (path == null || StringFormatter.trim(path).equals(StringFormatter.EMPTY))
            throw new NullArgumentException("path");

        File dir = new File(path);
        if (!dir.exists())
            throw new DirectoryNotFoundException("Directory was not found");

        if (!dir.isDirectory())
            throw new IoException("Target path is not directory");

        // File.delete removes only an empty directory, so a directory with entries makes it return
        // false and this throws.
        if (!dir.delete())
            throw new IoException("Directory was not deleted");
    }

    /**
     * The recursive branch skips every argument and existence check and never throws for a missing
     * directory, while the other branch applies all checks of deleteDirectory(String).
     */
    public static void deleteDirectory(String path, boolean recursive) {
        File dir = new File(path);
        if (recursive)
            deleteRecursive(dir);
        else
            deleteDirectory(path);
    }

    static void deleteRecursive(File dir) {
        // A symbolic link to a directory is not entered, so only the link is removed and its
        // target is kept. Return values of delete are ignored, so an entry that cannot be removed
        // does not stop the walk, and the final dir.delete then simply fails.
        if (dir.isDirectory() && !Files.isSymbolicLink(dir.toPath()))
            for (File file : dir.listFiles())
                if (file.isDirectory())
                    deleteRecursive(file);
                else
                    file.delete();

        dir.delete();
    }

    public static boolean directoryExists(String path) {
        if (path == null || path.length() == 0)
            return false;

        File fullpath = new File(path);
        // isDirectory is false both for a missing path and for a plain file, so both give false
        // without an exception.
        return fullpath.isDirectory();
    }

    public static String getCurrentDirectory() {
        // With a working directory of /home/app, the absolute path of "." is /home/app/., and its
        // parent drops the trailing dot to give /home/app.
        File temp = new File(".");
        File directory = new File(temp.getAbsolutePath());
        return directory.getParent();
    }

    public static String[] listDirectories(String path) {
        return listDirectories(path, "*");
    }

    public static String[] listDirectories(String path, String searchPattern) {
        if (path == null)
            throw new NullArgumentException("path");

        File dir = new File(path);
        // The second argument is false here and true in listFiles, and that is the only difference
        // between the two listings.
        WildcardFilter filter = new WildcardFilter(searchPattern, false);
        String[] result = new String[0];

        // File.list returns null when the path is not a readable directory, which leaves the empty
        // result, so a missing directory lists as nothing instead of failing. The returned names
        // are relative, so each is joined to the absolute directory path.
        String[] filter_result = dir.list(filter);
        if (filter_result != null) {
            result = new String[filter_result.length];
            for (int i = 0; i < result.length; ++i)
                result[i] = PathHelper.combinePath(dir.getAbsolutePath(), filter_result[i]);
        }

        return result;
    }

    // searchOption: 0 - top directory only, otherwise all directories
    public static String[] listDirectories(String path, String searchPattern, int searchOption) {
        if (path == null)
            throw new NullArgumentException("path");

        // Any nonzero option, not only 1, takes the recursive path.
        if (searchOption == 0)
            return listDirectories(path, searchPattern);

        Collection<String> paths = new Vector<String>();
        collectDirectories(path, searchPattern, paths);

        return paths.toArray(new String[paths.size()]);
    }

    static void collectDirectories(String path, String searchPattern, Collection<String> paths) {
        // Matches at this level are added before recursing, so a parent's matches come ahead of
        // its subdirectories' matches. Recursion follows every subdirectory from the unfiltered
        // "*" listing, so a match nested under a non-matching directory is still found.
        String[] directories = listDirectories(path, searchPattern);
        for (String dir : directories)
            paths.add(dir);

        directories = listDirectories(path);
        for (String dir : directories)
            collectDirectories(dir, searchPattern, paths);
    }

    public static String[] listFiles(String path) {
        if (path == null)
            throw new NullArgumentException("path");

        // The default pattern here is "*.*", while the directory listing defaults to "*".
        return listFiles(path, "*.*");
    }

    public static String[] listFiles(String path, String searchPattern) {
        if (path == null)
            throw new NullArgumentException("path");

        File dir = new File(path);
        WildcardFilter filter = new WildcardFilter(searchPattern, true);
        String[] result = new String[0];

        String[] filter_result = dir.list(filter);
        if (filter_result != null) {
            result = new String[filter_result.length];
            for (int i = 0; i < result.length; ++i)
                result[i] = PathHelper.combinePath(dir.getAbsolutePath(), filter_result[i]);
        }

        return result;
    }

    // searchOption: 0 - top directory only, otherwise all directories
    public static String[] listFiles(String path, String searchPattern, int searchOption) {
        if (path == null)
            throw new NullArgumentException("path");

        if (searchOption == 0)
            return listFiles(path, searchPattern);

        Collection<String> paths = new Vector<String>();
        collectFiles(path, searchPattern, paths);

        return paths.toArray(new String[paths.size()]);
    }

    static void collectFiles(String path, String searchPattern, Collection<String> paths) {
        // Walks the tree the same way as collectDirectories: files matching at this level come
        // first, then every subdirectory is searched whatever the pattern.
        String[] files = listFiles(path, searchPattern);
        for (String file : files)
            paths.add(file);

        String[] directories = listDirectories(path);
        for (String dir : directories)
            collectFiles(dir, searchPattern, paths);
    }

    public static String[] listNames(String path) {
        if (path == null)
            throw new NullArgumentException("path");

        File dir = new File(path);
        // Returns bare names, not full paths, with no filter applied. File.list gives null rather
        // than an empty array when the path is not a readable directory.
        return dir.list();
    }

    public static String[] listNames(String path, String searchPattern) {
        if (path == null)
            throw new NullArgumentException("path");

        // the search pattern is not applied
        return listNames(path);
    }

    /**
     * Matches "/" exactly, and otherwise only three-character strings that pass the startsWith
     * test. Callers check for null first, because a null path would fail on length().
     */
    static boolean isRoot(String path) {
        if ("/".equals(path))
            return true;

        if (path.length() == 3 && StringFormatter.startsWith(path, ":\\"))
            return true;

        return false;
    }

    public static DirectoryInfo getParentDirectory(String path) {
        if (path == null)
            throw new NullArgumentException("path");

        if (isRoot(path))
            return null;

        // When PathHelper.getRootPath gives null or an empty string, the current directory is used
        // as the parent.
        String parent = PathHelper.getRootPath(path);
        if (parent == null || parent.length() == 0)
            parent = getCurrentDirectory();

        return new DirectoryInfo(parent);
    }

    public static void moveDirectory(String sourceDirName, String destDirName) {
        if (sourceDirName == null)
            throw new NullArgumentException("sourceDirName");
        if (StringFormatter.trim(sourceDirName).equals(StringFormatter.EMPTY))
            throw new ArgumentException("sourceDirName is empty", "sourceDirName");
        if (destDirName == null)
            throw new NullArgumentException("destDirName");
        if (StringFormatter.trim(destDirName).equals(StringFormatter.EMPTY))
            throw new ArgumentException("destDirName is empty", "destDirName");
        // The checks run in this order, so a missing source with an existing destination is
        // reported as an existing destination. The source may be either a directory or a file.
        if (StringFormatter.areEqual(sourceDirName, destDirName))
            throw new IoException("Source and destination path must be different.");
        if (new File(destDirName).exists())
            throw new IoException(StringFormatter.concat(destDirName, " already exists."));
        if (!DirectoryHelper.directoryExists(sourceDirName)
                && !FileUtil.exists(sourceDirName))
            throw new DirectoryNotFoundException(StringFormatter.concat(sourceDirName,
                    " does not exist"));

        // renameTo reports failure by returning false rather than throwing, so that result is
        // turned into an IoException here.
        if (!new File(sourceDirName).renameTo(new File(destDirName))) {
            throw new IoException("File can't be moved");
        }
    }

}
