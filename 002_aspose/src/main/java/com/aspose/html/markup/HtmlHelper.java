package com.aspose.html.markup;

import com.aspose.slides.ms.convert.ck;
import com.aspose.slides.ms.convert.dy;
import com.aspose.slides.ms.convert.ec;
import com.aspose.slides.ms.pbdb106a0.fileio.ah;

public class HtmlHelper
{
    /**
     * Built from "en-US" on the first getCulture call and reused after that.
     */
    static com.aspose.slides.ms.pbdb106a0.pa5e0ff62.i culture;

    private HtmlHelper()
    {

    }

    public static com.aspose.slides.ms.pbdb106a0.pa5e0ff62.i getCulture()
    {
        if (culture == null)
        {
            culture = new com.aspose.slides.ms.pbdb106a0.pa5e0ff62.i("en-US");
        }
        return culture;
    }

    public static String formatFontFamily(com.aspose.slides.ms.pbdb106a0.p6a2feef8.f color)
    {
        return com.aspose.slides.ms.pbdb106a0.p6a2feef8.i.do__4(color.bf());
    }

    public static String formatPoints(float value)
    {
        return ec.do__53(dy.do__10(value, getCulture()), "pt");
    }

    /**
     * Joins the directory part of fileName with its name part followed by "_files".
     */
    public static String getResourceFolder(String fileName)
    {
        String directory = ah.try_(fileName);
        String name = ah.if__2(fileName);
        return ah.if__3(directory, ec.do__53(name, "_files"));
    }

    /**
     * The cast truncates toward zero before formatting: 2.9 gives 2 and -2.9 gives -2.
     */
    public static String formatWholeNumber(float value)
    {
        return ck.if__4((int) value);
    }

    /**
     * Creates the directory part only when d.for_ reports it missing. fileName itself is returned
     * unchanged.
     */
    public static String ensureDirectory(String fileName)
    {
        String directory = ah.try_(fileName);
        if (!com.aspose.slides.ms.pbdb106a0.p7cce53cf.d.for_(directory))
            com.aspose.slides.ms.pbdb106a0.p7cce53cf.d.do__2(directory);
        return fileName;
    }


}
