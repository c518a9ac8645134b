/*
 * Static helpers format values as CSS-style text and derive output paths. Number formatting goes
 * through one shared en-US culture held in a static field. Path helpers build a sibling "_files"
 * folder name or create a file's parent directory.
 */
package com.aspose.html.markup;

import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

public class HtmlHelper
{
    static com.aspose.slides.ms.globalization.CultureInfo culture;

    private HtmlHelper()
    {

    }

    /**
     * The culture is created on the first call and the same instance is returned afterwards.
     */
    public static com.aspose.slides.ms.globalization.CultureInfo getCulture()
    {
        if (culture == null)
        {
            culture = new com.aspose.slides.ms.globalization.CultureInfo("en-US");
        }
        return culture;
    }

    public static String formatFontFamily(com.aspose.slides.ms.convert.drawing.ColorValue color)
    {
        return com.aspose.slides.ms.pbdb106a0.p6a2feef8.ColorTranslator.toHtml(color.copy());
    }

    /**
     * The value is formatted with the en-US culture and then gets a "pt" suffix, so 12.5 becomes
     * "12.5pt".
     */
    public static String formatPoints(float value)
    {
        return StringHelper.concat(FloatUtils.format(value, getCulture()), "pt");
    }

    /**
     * For "out\report.html" the directory "out" is combined with "report_files", giving
     * "out\report_files".
     */
    public static String getResourceFolder(String fileName)
    {
        String directory = PathUtil.getDirectoryName(fileName);
        String name = PathUtil.getFileNameWithoutExtension(fileName);
        return PathUtil.combine(directory, StringHelper.concat(name, "_files"));
    }

    /**
     * The cast truncates toward zero, so 3.9 gives "3" and -2.7 gives "-2".
     */
    public static String formatWholeNumber(float value)
    {
        return Int32Converter.toString((int) value);
    }

    /**
     * Creates the directory part only when DirectoryHelper.directoryExists reports it missing. fileName itself is returned
     * unchanged.
     */
    public static String ensureDirectory(String fileName)
    {
        String directory = PathUtil.getDirectoryName(fileName);
        if (!com.aspose.slides.internal.system.io.DirectoryHelper.directoryExists(directory))
            com.aspose.slides.internal.system.io.DirectoryHelper.createDirectory(directory);
        return fileName;
    }


}
