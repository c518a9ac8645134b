/*
 * Holds the state used while reading one ODP slide or master: the parent import context, the
 * styles element the slide's styles came from, the slide being filled, its layout id, and shapes
 * keyed by integer id. The constructor indexes the styles element's named styles and list styles
 * into the base-class dictionaries. getStyles delegates to the parent's shared style collection.
 * One context can be reused across slides, because setSlide resets the shape map.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.odf.ListStyle2;
import com.aspose.slides.odf.StyleAttribute;
import com.aspose.slides.odf.StyleCollection;
import com.aspose.slides.odf.Style;

class OdpSlideContext extends StylesContextBase {
    private final OdpImportContext parentDocument;
    private final StyleCollection stylesElementData;
    private long layoutId;
    private BaseSlide slide;
    /**
     * Cleared whenever the slide changes, so ids resolve only to shapes of the current slide.
     */
    private final Dictionary<Integer, Shape> shapesById = new Dictionary<>();

    /**
     * stylesElementData must not be null, because loadStyles reads its children right away.
     */
    public OdpSlideContext(OdpImportContext parentDocument, StyleCollection stylesElementData) {
        this.parentDocument = parentDocument;
        this.stylesElementData = stylesElementData;
        this.loadStyles();
    }

    public OdpImportContext getParentDocument() {
        return this.parentDocument;
    }

    public OdpStyleCollection getStyles() {
        return this.parentDocument.getStyles();
    }

    protected StyleCollection getStylesElement() {
        return this.stylesElementData;
    }

    public BaseSlide getSlide() {
        return this.slide;
    }

    /**
     * Clearing the map here keeps a reused context from resolving an id to a shape on the previous
     * slide.
     */
    public void setSlide(BaseSlide value) {
        this.slide = value;
        this.getShapesById().clear();
    }

    public long getLayoutId() {
        return this.layoutId;
    }

    public void setLayoutId(long value) {
        this.layoutId = value;
    }

    public Dictionary<Integer, Shape> getShapesById() {
        return this.shapesById;
    }

    private void loadStyles() {
        StyleAttribute[] children = this.stylesElementData.getChildren();
        int count = children.length;

        for (int i = 0; i < count; ++i) {
            StyleAttribute attribute = children[i];
            // Each child is offered twice, under the style tag and under the list-style tag. The
            // tag and class passed select which dictionary takes it, and the delegate supplies the
            // name used as the key.
            OdpHelpers.addToDictionary(this.getNamedStyles(), "style", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(Style obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((Style) arg);
                }
            }, Style.class);
            OdpHelpers.addToDictionary(this.getListStyles(), "list-style", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(ListStyle2 obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((ListStyle2) arg);
                }
            }, ListStyle2.class);
        }

    }
}
