/*
 * Builds a TextRun from an ODF run by passing each child element through a PortionItemConverter
 * that has no portion format and appending the results to the run's text body in iteration order.
 * The run's second properties, when present, are then mapped onto the new run's portion format.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartItemConverter {
    public static TextRun convertItems(com.aspose.slides.internal.odf.Run run, ResourceRegistry resourceRegistry) {
        TextRun textRun = new TextRun();
        PortionItemConverter portionItemConverter = new PortionItemConverter();
        Iterator iterator = run.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement namedElement = (com.aspose.slides.internal.odf.NamedElement) iterator.next();
                // An unsupported child makes toItem throw, which aborts the whole conversion; the
                // finally block still disposes the iterator.
                textRun.getTextBody().addItem(portionItemConverter.toItem(namedElement));
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator,
                    IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (run.getSecondRunProperties() != null)
            PortionPropertiesMapper.applyProperties(textRun.getPortionFormat(), run.getSecondRunProperties(),
                    resourceRegistry);
        return textRun;
    }
}
