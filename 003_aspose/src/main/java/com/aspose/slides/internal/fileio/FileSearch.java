package com.aspose.slides.internal.fileio;

import com.aspose.slides.internal.system.io.DirectoryHelper;

import java.util.Arrays;

/**
 * Lists the files of a directory whose names match a wildcard pattern, in name order (the order
 * configuration directories such as fontconfig's conf.d are read in); none for a missing
 * directory.
 */
public final class FileSearch
{
    private FileSearch()
    {
    }

    public static String[] findFiles(String directory, String pattern)
    {
        String[] files = DirectoryHelper.listFiles(directory, pattern);
        Arrays.sort(files);
        return files;
    }
}
