package com.aspose.slides.internal.fontsystem;

import com.aspose.slides.internal.fonts.FontsSubsystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A font file installed on the system: a file with a font extension (.ttf, .otf, .ttc, .otc) in one
 * of the system font directories or below them.
 */
public final class FontFileEntry
{
    private final String fileName;

    private FontFileEntry(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * Gets the full path of the font file.
     */
    public final String getFileName()
    {
        return fileName;
    }

    /**
     * Lists the font files of every system font directory and its subdirectories, in directory
     * order. A directory that is missing or cannot be read is skipped.
     */
    public static FontFileEntry[] loadAll()
    {
        ArrayList<FontFileEntry> result = new ArrayList<FontFileEntry>();
        String[] directories;
        try
        {
            directories = FontsSubsystem.getInstance().getFontDirectories();
        }
        catch (RuntimeException e)
        {
            directories = new String[0];
        }

        for (String directory : directories)
        {
            if (directory != null && directory.length() > 0)
            {
                collect(new File(directory), result);
            }
        }

        return result.toArray(new FontFileEntry[0]);
    }

    private static void collect(File directory, ArrayList<FontFileEntry> result)
    {
        File[] files = directory.listFiles();
        if (files == null)
        {
            return;
        }

        for (File file : files)
        {
            if (file.isDirectory())
            {
                collect(file, result);
            }
            else if (isFontFile(file.getName()))
            {
                result.add(new FontFileEntry(file.getPath()));
            }
        }
    }

    private static boolean isFontFile(String name)
    {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".ttf") || lower.endsWith(".otf") || lower.endsWith(".ttc") || lower.endsWith(".otc");
    }
}
