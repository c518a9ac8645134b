/*
 * Lists the directories where the operating system keeps font files, and tests whether a measured
 * font was loaded from one of them. getFontDirectories branches on Platform.getPlatformId. On
 * Windows it returns the WINDIR-based Fonts folder. On Linux it reads dir entries from fontconfig
 * files and falls back to fixed lists. On OS X it returns the fixed Mac list. matchesFont calls
 * getFontDirectories on every check, so on Linux each check parses the config files again. The
 * private constructor leaves getInstance as the only way to get an instance, and it is created
 * lazily and then shared.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.internal.io.DocumentPasswordInfo;
import com.aspose.slides.internal.io.StreamFactory;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.ByteSource;
import com.aspose.slides.internal.util.Platform;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.io.File;
import java.util.Iterator;

/**
 Class to work with file system resources.
 */

@SuppressWarnings("squid:S1192")
public class FontsSubsystem implements ByteSource
{

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static ByteSource instance;

    /// The font directories on *nix
    protected static final String[] LINUX_FONT_DIRS = new String[]
    {
        "/system/fonts",
        "/usr/share/fonts",
        DocumentPasswordInfo.combinePath(Environment.getFolderPath(5), ".fonts"),
        "/usr/local/share/fonts",
        "/usr/X11R6/lib/X11/fonts",
        "/usr/openwin/lib/X11/fonts",
        "/opt/kde3/share/fonts",
        "/usr/share/X11/fonts",
        "/run/current-system/sw/share/X11-fonts"
    };

    /// The font directories on OS X
    protected static final String[] MAC_FONT_DIRS = new String[]
    {
        DocumentPasswordInfo.combinePath(Environment.getFolderPath(5), "Library/Fonts/"),
        "/Library/Fonts/",
        "/Network/Library/Fonts/",
        "/System/Library/Fonts/",
        "/System Folder/Fonts/"
    };

    /// Prevents a default instance of the <see cref="FontsSubsystem" /> class from being created.
    private FontsSubsystem()
    {
    }

    public static ByteSource getInstance()
    {
        if (instance == null)
            instance = new FontsSubsystem();
        return instance;
    }

    /**
     Gets the font directories for the current operating system.

     @return A list of font directories.
     */
    @Override
    public final String[] getFontDirectories()
    {
        // Any platform id other than 0, 1 or 2 falls past the switch to the exception.
        switch (Platform.getPlatformId())
        {
            // Windows
            case 0:
                return new String[] { getWindowsFontDirectory() };

            // Linux
            case 1:
                // Nothing is cached, so every call reads and parses the fontconfig files again.
                return readFontConfigDirectories();

            // OS X
            case 2:
                // Returns the shared static array itself, not a copy, so a caller that writes into
                // it changes the list for all later calls.
                return MAC_FONT_DIRS;
        }

        throw new InvalidOperationException("Unknown operating system.");
    }

    /**
     * Collects font directories from the existing fontconfig files, in the order listed. Entries
     * from every readable file accumulate, and duplicates are kept. A file that throws while being
     * checked or parsed is logged and skipped.
     */
    private String[] readFontConfigDirectories()
    {
        String[] fileNames = new String[]
        {
            "/etc/fonts/fonts.conf",
            DocumentPasswordInfo.combinePath(Environment.getFolderPath(5), ".fonts.conf"),
            DocumentPasswordInfo.combinePath(Environment.getFolderPath(5), ".config/fontconfig/fonts.conf"),
        };
        List<String> result = new List<String>();
        for (String file : fileNames)
        {
            try
            {
                if (StreamFactory.fileExists(file))
                {
                    result.addRange(ArrayBase.asGenericList(parseFontConfig(file)));
                }
            }
            catch (RuntimeException e)
            {
                Diagnostics.log(StringExtensions.format("Error occurs on reading file: '{0}'.{1}", file, e.getMessage()));
            }
            // After each config file, if no directory has been found yet, every existing entry of
            // LINUX_FONT_DIRS is added. For example, if the first file is absent, the fixed list
            // is probed right away, and the later files add to it.
            if (result.size() == 0)
            {
                for (String fontDirectory : LINUX_FONT_DIRS)
                {
                    try
                    {
                        if (DirectoryHelper.directoryExists(fontDirectory))
                            result.addItem(fontDirectory);
                    }
                    catch (RuntimeException e)
                    {
                        Diagnostics.log(StringExtensions.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", fontDirectory, e.getMessage()));
                    }
                }
            }
            // This runs only when neither the config files so far nor the Linux list yielded any
            // existing directory.
            if (result.size() == 0)
            {
                for (String fontDirectory : MAC_FONT_DIRS)
                {
                    try
                    {
                        if (DirectoryHelper.directoryExists(fontDirectory))
                            result.addItem(fontDirectory);
                    }
                    catch (RuntimeException e)
                    {
                        Diagnostics.log(StringExtensions.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", fontDirectory, e.getMessage()));
                    }
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Returns the inner text of every dir element anywhere in the document, in document order. It
     * does not check whether the directories exist.
     */
    private String[] parseFontConfig(String file)
    {
        List<String> result = new List<String>();
        XmlDocument xml = new XmlDocument();
        //// To prevent XXE vulnerability
        xml.setXmlResolver(null);
        xml.load(file);

        Iterator iterator = xml.getElementsByTagName("dir").iterator();
        try
        {
            while (iterator.hasNext())
            {
                String dir = ((XmlNode) iterator.next()).getInnerText();

                // A leading tilde is replaced by combining the folder path with the text after its
                // first two characters. For example, "~/.fonts" becomes that folder combined with
                // ".fonts".
                if (StringExtensions.startsWith(dir, "~"))
                {
                    dir = DocumentPasswordInfo.combinePath(Environment.getFolderPath(5), dir.substring(2));
                }
                result.addItem(dir);
            }
        }
        finally
        {
            // The iterator is disposed even when reading a node throws, but only if it implements
            // IDisposable.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return result.toArray(new String[0]);
    }

    /**
     Determines whether the file font matches the specified metrics.

     @param fontMetrics The font metrics.

     @return true if the font metrics matches; otherwise, false.
     */
    @Override
    public final boolean matchesFont(Object fontMetrics)
    {
        // Only a TextMeasurer whose font is a FontFace with a non-empty file path can match. Any
        // other input returns false.
        TextMeasurer iTextMeasurer = ValueConverter.castTo(fontMetrics, TextMeasurer.class);
        String dir = null;

        if (iTextMeasurer != null && ValueConverter.isInstanceOf(iTextMeasurer.getFont(), FontFace.class))
        {
            String path = iTextMeasurer.getFont().getFilePath();

            if (BinaryUtils.isNonEmpty(path))
                dir = DocumentPasswordInfo.getDirectoryName(path);

            if (BinaryUtils.isNonEmpty(dir))
            {
                // The font file's own directory must equal a listed directory, ignoring case. For
                // example, a font at "/usr/share/fonts/truetype/a.ttf" gives
                // "/usr/share/fonts/truetype", which does not match the "/usr/share/fonts" entry.
                for (String fontDir : getFontDirectories())
                {
                    if (BinaryUtils.equalsIgnoreCase(dir, fontDir))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Adds no substitutions; the dictionary is left unchanged.
     */
    @Override
    public final void addFontSubstitutions(IGenericDictionary<String, String> dictionary)
    {
    }

    private String getWindowsFontDirectory()

    {
        try
        {
            // Any exception while reading WINDIR or combining the path switches to the fixed
            // folder below.
            return DocumentPasswordInfo.combinePath(Environment.getEnvironmentVariable("WINDIR"), "Fonts");
        }
        catch (Exception exception)
        {
            try
            {
                String fontsFolder = "C:\\Windows\\Fonts";
                if ((new File(fontsFolder)).exists())
                    return fontsFolder;
                // When the fixed folder is absent, getFontDirectories still returns a one-element
                // array holding this empty string.
                return StringExtensions.EMPTY;
            }
            catch (Exception innerException)
            {
                return StringExtensions.EMPTY;
            }
        }
    }
}
