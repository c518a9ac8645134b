/*
 * Indexes the named styles and list styles of one style collection element, and keeps per-slide
 * lookup tables for shapes and paragraphs by name alongside the shape index of the slide being
 * handled. The constructor stores the host context and the element, then fills the style and
 * list-style dictionaries provided by OdpStyleWriterBase. The master style sheet is read through
 * the host on each call rather than copied.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.StyleCollectionElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideStyleCache extends OdpStyleWriterBase {
    private final OdpContext host;
    private final StyleCollectionElement styleContext;

    public final OdpContext getHost() {
        return host;
    }

    public final MasterStyleCollection getStyleSheet() {
        return host.getMasterStyles();
    }

    public final SlideShapeIndex getSlideInfo() {
        return slideInfo;
    }

    public final void setSlideInfo(SlideShapeIndex value) {
        slideInfo = value;
    }

    /**
     * Not set by the constructor; it stays null until setSlideInfo is called.
     */
    private SlideShapeIndex slideInfo;

    public final Dictionary<String, Shape> getShapesByName() {
        return shapesByName;
    }

    private final Dictionary<String, Shape> shapesByName = new Dictionary<String, Shape>();

    public final Dictionary<String, Paragraph> getParagraphsByName() {
        return paragraphsByName;
    }

    private final Dictionary<String, Paragraph> paragraphsByName = new Dictionary<String, Paragraph>();

    /**
     * Fields are assigned before collectStyles runs, because it reads styleContext.
     */
    public SlideStyleCache(OdpContext host, StyleCollectionElement styleContext) {
        this.host = host;
        this.styleContext = styleContext;

        // A document without automatic styles has no style element; nothing is indexed then.
        if (styleContext != null)
            collectStyles();
    }

    /**
     * Each child element is passed to both addNamedToDictionary calls: one for OdfStyle under
     * "style" into getStyles(), and one for ListStyle under "list-style" into getListStyles(),
     * each keyed by the style's name.
     */
    private void collectStyles() {
        Iterator<NamedElement> iteratorStyleContext_getChildren = styleContext.getChildren().iterator();
        try {
            while (iteratorStyleContext_getChildren.hasNext()) {
                NamedElement elem = iteratorStyleContext_getChildren.next();
                CssValues.addNamedToDictionary(OdfStyle.class, getStyles(), "style", elem, new CssValues.KeySelector<OdfStyle>() {
                    public String selectKey(OdfStyle s) {
                        return s.getName();
                    }
                });
                CssValues.addNamedToDictionary(ListStyle.class, getListStyles(), "list-style", elem, new CssValues.KeySelector<ListStyle>() {
                    public String selectKey(ListStyle s) {
                        return s.getName();
                    }
                });
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iteratorStyleContext_getChildren, IDisposable.class))
                ((IDisposable) iteratorStyleContext_getChildren).dispose();
        }
    }
}
