/*
 * Moves the twelve theme colors, the scheme name and the extension list between an IColorScheme
 * and an ODF ColorScheme, one direction per method. copyThemeColors fills the IColorScheme from
 * the ODF data through ColorTransformHelper.applyColorElement. extractThemeColors writes the other
 * way through applyColorData. Both cast the IColorScheme to ColorScheme to reach the name and
 * extensions, so they require that concrete type.
 */
package com.aspose.slides;

// Copies theme color data between ColorScheme and ODF ColorScheme.
class ColorSchemeCopier
{
    /**
     * Colors are paired by role: Dk1/Dk2 to Dark1/Dark2, Lt1/Lt2 to Light1/Light2, and Hlink and
     * FolHlink to the two hyperlink colors.
     */
    public static void copyThemeColors(IColorScheme dstScheme, com.aspose.slides.internal.odf.ColorScheme odfScheme)
    {
        // A null ODF scheme leaves the destination untouched.
        if (odfScheme == null)
            return;

        ColorTransformHelper.applyColorElement(dstScheme.getAccent1(), odfScheme.getAccent1());
        ColorTransformHelper.applyColorElement(dstScheme.getAccent2(), odfScheme.getAccent2());
        ColorTransformHelper.applyColorElement(dstScheme.getAccent3(), odfScheme.getAccent3());
        ColorTransformHelper.applyColorElement(dstScheme.getAccent4(), odfScheme.getAccent4());
        ColorTransformHelper.applyColorElement(dstScheme.getAccent5(), odfScheme.getAccent5());
        ColorTransformHelper.applyColorElement(dstScheme.getAccent6(), odfScheme.getAccent6());
        ColorTransformHelper.applyColorElement(dstScheme.getDark1(), odfScheme.getDk1());
        ColorTransformHelper.applyColorElement(dstScheme.getDark2(), odfScheme.getDk2());
        ColorTransformHelper.applyColorElement(dstScheme.getFollowedHyperlink(), odfScheme.getFolHlink());
        ColorTransformHelper.applyColorElement(dstScheme.getHyperlink(), odfScheme.getHlink());
        ColorTransformHelper.applyColorElement(dstScheme.getLight1(), odfScheme.getLt1());
        ColorTransformHelper.applyColorElement(dstScheme.getLight2(), odfScheme.getLt2());
        ((ColorScheme)dstScheme).setName(odfScheme.getName());
        ((ColorScheme)dstScheme).getExtensions().setExtLst(odfScheme.getExtLst());
    }

    /**
     * Has no null check, unlike copyThemeColors, so odfScheme must be non-null; the name is read
     * from getSchemeName() on the source.
     */
    public static void extractThemeColors(IColorScheme srcScheme, com.aspose.slides.internal.odf.ColorScheme odfScheme)
    {
        ColorTransformHelper.applyColorData(srcScheme.getAccent1(), odfScheme.getAccent1());
        ColorTransformHelper.applyColorData(srcScheme.getAccent2(), odfScheme.getAccent2());
        ColorTransformHelper.applyColorData(srcScheme.getAccent3(), odfScheme.getAccent3());
        ColorTransformHelper.applyColorData(srcScheme.getAccent4(), odfScheme.getAccent4());
        ColorTransformHelper.applyColorData(srcScheme.getAccent5(), odfScheme.getAccent5());
        ColorTransformHelper.applyColorData(srcScheme.getAccent6(), odfScheme.getAccent6());
        ColorTransformHelper.applyColorData(srcScheme.getDark1(), odfScheme.getDk1());
        ColorTransformHelper.applyColorData(srcScheme.getDark2(), odfScheme.getDk2());
        ColorTransformHelper.applyColorData(srcScheme.getFollowedHyperlink(), odfScheme.getFolHlink());
        ColorTransformHelper.applyColorData(srcScheme.getHyperlink(), odfScheme.getHlink());
        ColorTransformHelper.applyColorData(srcScheme.getLight1(), odfScheme.getLt1());
        ColorTransformHelper.applyColorData(srcScheme.getLight2(), odfScheme.getLt2());
        odfScheme.setName(((ColorScheme)srcScheme).getSchemeName());
        odfScheme.setExtLst(((ColorScheme)srcScheme).getExtensions().getExtLst());
    }
}
