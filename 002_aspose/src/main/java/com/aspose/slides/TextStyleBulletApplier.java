/*
 * Copies bullet and paragraph formatting between a text style and an ODF list style, in either
 * direction. Both methods handle the default paragraph format first and then nine outline levels,
 * pairing level index i with the list style's level i+1 getter. Importing goes through
 * BulletFormatUtil.importFormat with BulletOptions, and exporting goes through exportFormat with a
 * BulletOptionsBuilder.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ListStyle;
import com.aspose.slides.odf.TextParagraphProperties;

class TextStyleBulletApplier {

    /**
     * Imports from ls into ts. A null list style leaves ts untouched, but ts itself must be
     * non-null, and it must be a TextStyle once any level property exists, because the loop casts
     * it.
     */
    public static void applyParagraphBullets(final ITextStyle ts, final ListStyle ls, BulletOptions options) {
        if (ls == null) {
            return;
        }
        BulletFormatUtil.importFormat(ts.getDefaultParagraphFormat(), ls.getDefaultProperties(), options);
        // Properties for outline levels 1..9
        TextParagraphProperties[] pps = new TextParagraphProperties[]
                                              {
                                                  ls.getLevel1Properties(),
                                                  ls.getLevel2Properties(),
                                                  ls.getLevel3Properties(),
                                                  ls.getLevel4Properties(),
                                                  ls.getLevel5Properties(),
                                                  ls.getLevel6Properties(),
                                                  ls.getLevel7Properties(),
                                                  ls.getLevel8Properties(),
                                                  ls.getLevel9Properties()
                                              };
        for (int i = 0; i < pps.length; ++i) {
            // Levels the list style leaves null are skipped, so the text style keeps its existing
            // format for them; for example, if only level 2 is set, only getLevelFormat(1) is
            // updated.
            if (pps[i] != null) {
                BulletFormatUtil.importFormat(((TextStyle) ts).getLevelFormat(i), pps[i], options);
            }
        }
    }

    /**
     * Exports from ts into the factory's list style; a null text style returns before the factory
     * is touched.
     */
    public static void applyParagraphBulletsFromBuilder(final ITextStyle ts, final ListStyle.TextListStyleFactory factory, final BulletOptionsBuilder builder) {
        if (ts == null) {
            return;
        }
        ListStyle ls = factory.getListStyle();
        BulletFormatUtil.exportFormat(ts.getDefaultParagraphFormat(), ls.getDefaultPropertiesFunc(), builder);
        TextParagraphProperties.ParagraphPropertiesFunc[] pps = new TextParagraphProperties.ParagraphPropertiesFunc[]
                                              {
                                                  ls.getLevel1PropertiesFunc(),
                                                  ls.getLevel2PropertiesFunc(),
                                                  ls.getLevel3PropertiesFunc(),
                                                  ls.getLevel4PropertiesFunc(),
                                                  ls.getLevel5PropertiesFunc(),
                                                  ls.getLevel6PropertiesFunc(),
                                                  ls.getLevel7PropertiesFunc(),
                                                  ls.getLevel8PropertiesFunc(),
                                                  ls.getLevel9PropertiesFunc()
                                              };
        
        // The bound of 8 matches the nine getters in pps; levels for which ts returns null are not
        // exported.
        for (int i = 0; i <= 8; ++i)
        {
            IParagraphFormat formatLevel = ts.getLevel(i);
            if (formatLevel != null)
                BulletFormatUtil.exportFormat(formatLevel, pps[i], builder);
        }
    }
}
