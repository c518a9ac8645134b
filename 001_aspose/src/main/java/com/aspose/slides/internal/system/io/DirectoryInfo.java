/*
 * Represents one directory path and answers questions about its name, parent, root, existence and
 * contents. The constructor validates the path, resolves it to the absolute fullPath, and splits
 * that once into name and parentPath. Later queries and operations work from fullPath, while
 * toString returns the path as it was given. Listing, creation, deletion and moves are delegated
 * to DirectoryHelper, and each listed path is wrapped in a new DirectoryInfo or FileInfo. Nothing
 * about the disk is cached, so each call sees the file system as it is at that moment.
 */
package com.aspose.slides.internal.system.io;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileInfo;
import com.aspose.slides.exceptions.DirectoryNotFoundException;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException2;
import com.aspose.slides.runtime.system.TypeMarker;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.ms.core.SystemInfo;
import com.aspose.slides.runtime.system.StringFormatter;

import java.io.File;

@TypeMarker
public final class DirectoryInfo extends FileSystemInfo {

    private String name;

    private String parentPath;

    /**
     * The public constructor keeps the given text unchanged as originalPath.
     */
    public DirectoryInfo(String path) {
        this(path, false);
    }

    DirectoryInfo(String path, boolean normalize) {
        validatePath(path);

        // fullPath must be set before parsePath runs, since parsing reads only fullPath.
        fullPath = PathHelper.getFullPath(path);
        if (normalize)
            originalPath = PathHelper.getNormalizedPath(path);
        else
            originalPath = path;

        parsePath();
    }

    private void parsePath() {
        int i = fullPath.length() - 1;
        // One trailing separator is skipped, so "/home/user/" is named user rather than an empty
        // string; the i > 1 guard leaves paths of one or two characters as they are. For
        // "/home/user/", i starts at 10 on the final separator and moves to 9. Then j is 5, so
        // name is the four characters from index 6, "user", and parentPath is "/home".
        if (i > 1 && fullPath.charAt(i) == PathHelper.SEPARATOR_CHAR)
            i--;

        int j = StringFormatter.lastIndexOf(fullPath, PathHelper.SEPARATOR_CHAR, i);
        // A path with no separator, or one that is only a separator such as "/", takes the whole
        // path as its name and has no parent.
        if (j == -1 || (j == 0 && i == 0)) {
            name = fullPath;
            parentPath = null;
        }
        else {
            name = StringFormatter.substring(fullPath, j + 1, i
                    - j);
            // On a non-Windows system a separator at index 0, as in "/tmp", makes the parent the
            // separator itself instead of an empty string.
            if (j == 0 && !SystemInfo.isWindows)
                parentPath = StringFormatter.valueOf(PathHelper.SEPARATOR_CHAR);
            else
                parentPath = StringFormatter.substring(fullPath, 0, j);
            // a bare drive such as "C:" gets a trailing separator
            if (SystemInfo.isWindows && parentPath.length() == 2 && parentPath.charAt(1) == ':' &&
                    Character.isLetter(parentPath.charAt(0)))
                parentPath = StringFormatter.concat(parentPath, PathHelper.SEPARATOR_CHAR);
        }
    }

    @Override
    public boolean exists2() {
        // File.exists is true for a plain file at this path as well, not only for a directory.
        File directory = new File(fullPath);
        return directory.exists();
    }

    @Override
    public String getName() {
        return name;
    }

    public DirectoryInfo getParent() {
        // Builds a new object on each call, and returns null when the path had no parent, such as
        // "/".
        if (parentPath == null || parentPath.length() == 0)
            return null;

        return new DirectoryInfo(parentPath);
    }

    public DirectoryInfo getRoot() {
        String path = PathHelper.getParentPath(fullPath);
        // The value comes from PathHelper.getParentPath of fullPath, and a null there gives a null
        // result.
        if (path == null)
            return null;

        return new DirectoryInfo(path);
    }

    public void create() {
        // An existing directory is accepted without error, and missing parents are created as
        // well.
        DirectoryHelper.createDirectory(fullPath);
    }

    public DirectoryInfo createSubdirectory(String path) {
        validatePath(path);
        // The argument is joined to fullPath before the directory is created, and the returned
        // object is built without normalization.
        String new_dir = PathHelper.combinePath(fullPath, path);
        DirectoryHelper.createDirectory(new_dir);
        return new DirectoryInfo(new_dir);
    }

    public FileInfo[] getFiles() {
        // The default pattern here is "*", not the "*.*" default of DirectoryHelper.listFiles.
        return getFiles("*");
    }

    public FileInfo[] getFiles(String searchPattern) {
        if (searchPattern == null)
            throw new NullArgumentException("searchPattern");
        // This check is needed because DirectoryHelper.listFiles returns an empty array for a
        // missing directory; without it, a missing directory would look empty instead of raising
        // DirectoryNotFoundException.
        if (!exists2())
            throw new DirectoryNotFoundException(fullPath);

        String[] names = DirectoryHelper.listFiles(fullPath, searchPattern);
        FileInfo[] files = new FileInfo[names.length];
        int j = 0;
        for (String string : names)
            files[j++] = new FileInfo(string);
        return files;
    }

    public DirectoryInfo[] getDirectories() {
        return getDirectories("*");
    }

    public DirectoryInfo[] getDirectories(String searchPattern) {
        if (searchPattern == null)
            throw new NullArgumentException("searchPattern");
        if (!exists2())
            throw new DirectoryNotFoundException(fullPath);

        String[] names = DirectoryHelper.listDirectories(fullPath, searchPattern);
        DirectoryInfo[] directories = new DirectoryInfo[names.length];
        int j = 0;
        for (String string : names)
            directories[j++] = new DirectoryInfo(string);
        return directories;
    }

    public FileSystemInfo[] getFileSystemInfos() {
        return getFileSystemInfos("*");
    }

    public FileSystemInfo[] getFileSystemInfos(String searchPattern) {
        return getFileSystemInfos(searchPattern, 0);
    }

    // searchOption: 0 - top directory only, 1 - all directories
    private FileSystemInfo[] getFileSystemInfos(String searchPattern,
                                                int searchOption) {
        if (searchPattern == null)
            throw new NullArgumentException("searchPattern");
        if (searchOption != 0
                && searchOption != 1)
            throw new ArgumentOutOfRangeException2("searchOption", "Must be TopDirectoryOnly or AllDirectories");
        // This check requires a directory, and a failure raises IoException rather than the
        // DirectoryNotFoundException thrown by getFiles and getDirectories.
        if (!DirectoryHelper.directoryExists(fullPath))
            throw new IoException("Invalid directory");

        List<FileSystemInfo> list = new List<FileSystemInfo>();
        collectEntries(searchPattern, searchOption, list);

        return list.toArray(new FileSystemInfo[0]);
    }

    private void collectEntries(String searchPattern,
                                int searchOption, List<FileSystemInfo> list) {
        // At each level, directories are added to the list before files. With option 1, recursion
        // enters only directories whose names matched the pattern, because it reuses the filtered
        // dirs array.
        String[] dirs = DirectoryHelper.listDirectories(fullPath, searchPattern);
        String[] files = DirectoryHelper.listFiles(fullPath, searchPattern);
        // add current entries
        for (String string : dirs)
            list.addItem(new DirectoryInfo(string));
        for (String string : files)
            list.addItem(new FileInfo(string));
        if (searchOption == 1)
            // add subdirectories entries
            for (String string : dirs)
                new DirectoryInfo(string).collectEntries(searchPattern, searchOption, list);
    }

    @Override
    public void delete() {
        // The delete is non-recursive, so a directory that still has entries makes this throw
        // IoException.
        delete(false);
    }

    public void delete(boolean recursive) {
        DirectoryHelper.deleteDirectory(fullPath, recursive);
    }

    public void moveTo(String destDirName) {
        if (destDirName == null)
            throw new NullArgumentException("destDirName");
        if (StringFormatter.trim(destDirName).length() == 0)
            throw new ArgumentException("An empty file name is not valid.");

        // The destination is resolved to an absolute path before the move, and a blank name is
        // rejected here with its own message.
        DirectoryHelper.moveDirectory(fullPath, PathHelper.getFullPath(destDirName));
    }

    @Override
    public String toString() {
        // Returns the path as supplied, in normalized form only when the object was built with
        // normalization on, and never fullPath.
        return originalPath;
    }

    public DirectoryInfo[] getDirectories(String searchPattern, int searchOption) {
        switch (searchOption) {
            case 0: return getDirectories(searchPattern);
            case 1:
                // Option 1 skips the existence check made on the option 0 path, so a missing
                // directory gives an empty array, because DirectoryHelper lists nothing for it.
                String[] names = DirectoryHelper.listDirectories(fullPath, searchPattern, 1);
                DirectoryInfo[] directories = new DirectoryInfo[names.length];

                int j = 0;
                for (String string : names)
                    directories[j++] = new DirectoryInfo(string);

                return directories;
            default:
                // With the placeholders filled in, searchOption 2 gives: Invalid enum value '2'
                // for 'SearchOption'.
                String message = StringFormatter.format("Invalid enum value '{0}' for '{1}'.", searchOption, "SearchOption");
                throw new ArgumentOutOfRangeException2("searchOption", message);
        }
    }

    public FileInfo[] getFiles(String searchPattern, int searchOption) {
        switch (searchOption) {
            case 0: return getFiles(searchPattern);
            case 1:
                // Searches every subdirectory depth first, putting each level's matches ahead of
                // those of its subdirectories.
                String[] names = DirectoryHelper.listFiles(fullPath, searchPattern, 1);
                FileInfo[] files = new FileInfo[names.length];

                int j = 0;
                for (String string : names)
                    files[j++] = new FileInfo(string);

                return files;
            default:
                String message = StringFormatter.format("Invalid enum value '{0}' for '{1}'.", searchOption, "SearchOption");
                throw new ArgumentOutOfRangeException2("searchOption", message);
        }
    }
}
