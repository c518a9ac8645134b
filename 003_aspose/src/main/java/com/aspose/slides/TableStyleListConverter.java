/*
 * Moves a table style list between a TableStyleCollection and its serialization model, with one
 * TableStyleConverter call per style plus the default style id.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TableStyleListConverter {
    public static void readStyleList(TableStyleCollection styles, com.aspose.slides.internal.odf.TableStyleList styleList, ResourceRegistry registry) {
        // Each style is created in the collection from a copy of its id and its name before its
        // content is read into it.
        for(com.aspose.slides.internal.odf.TableStyle3 style : styleList.getStyles())
            TableStyleConverter.readStyle(styles.createStyle(style.getStyleId().copy(), style.getStyleName()), style, registry);
        styles.getStyleList().setDefaultStyleId(styleList.getDefaultStyleId().copy());
    }

    public static void writeStyleList(TableStyleCollection styles, com.aspose.slides.internal.odf.TableStyleList styleList, ChartLoadContext registry) {
        styleList.copyDefaultStyleIdTo(styles.getStyleList().getDefaultStyleId().getValue());

        Iterator iterator = styles.iterator();
        try {
            while (iterator.hasNext())
                TableStyleConverter.writeStyle((PresentationComponentHolder) iterator.next(), styleList.addStyle(), registry);
        } finally {
            // Runs in finally, so the iterator is released even when a style conversion throws.
            if (Operators.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
