/*
 * Indexes the parts of an ODF styles document for lookup during import. Named styles, markers,
 * stroke dashes, fill images, gradients, hatches and page layouts are kept by name, and master
 * pages are kept as a list. The constructor takes the styles element, the automatic-styles
 * collection and the master styles, and loads each one that is not null; otherwise the matching
 * collections stay empty. DocumentStylesImporter builds one from a parsed DocumentStyles and
 * stores it in the import context, where slide readers reach it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.odf.DrawObjectElement;
import com.aspose.slides.odf.GradientElement;
import com.aspose.slides.odf.DrawStyle;
import com.aspose.slides.odf.MarkerElement2;
import com.aspose.slides.odf.StrokeDash;
import com.aspose.slides.odf.StyleCollection;
import com.aspose.slides.odf.MasterStyles;
import com.aspose.slides.odf.StyleElements;
import com.aspose.slides.odf.MasterPage;
import com.aspose.slides.odf.MasterPageStyle;
import com.aspose.slides.odf.StyleAttribute;
import com.aspose.slides.odf.Style;

class OdpStyleCollection {
    /**
     * Ordered list: DocumentStylesImporter reads master page i into master slide i and takes the
     * page layout name from entry 0.
     */
    private final IGenericList<MasterPage> masterPages = new List<>();
    /**
     * Filled from the automatic-styles collection, not from the styles element.
     * DocumentStylesImporter searches its values for the first master page's layout name.
     */
    private final IGenericDictionary<String, MasterPageStyle> pageLayouts = new DictionaryWrapper<>(new Dictionary<>());
    /**
     * This and the five dictionaries below are filled from the styles element only. Each is a
     * DictionaryWrapper over a new Dictionary, exposed through IGenericDictionary.
     */
    private final IGenericDictionary<String, Style> styles = new DictionaryWrapper<>(new Dictionary<>());
    private final IGenericDictionary<String, MarkerElement2> markers = new DictionaryWrapper<>(new Dictionary<>());
    private final IGenericDictionary<String, StrokeDash> strokeDashes = new DictionaryWrapper<>(new Dictionary<>());
    private final IGenericDictionary<String, DrawObjectElement> fillImages = new DictionaryWrapper<>(new Dictionary<>());
    private final IGenericDictionary<String, GradientElement> gradients = new DictionaryWrapper<>(new Dictionary<>());
    private final IGenericDictionary<String, DrawStyle> hatches = new DictionaryWrapper<>(new Dictionary<>());

    public IGenericDictionary<String, MasterPageStyle> getPageLayouts() {
        return this.pageLayouts;
    }

    public IGenericDictionary<String, MarkerElement2> getMarkers() {
        return this.markers;
    }

    public IGenericDictionary<String, StrokeDash> getStrokeDashes() {
        return this.strokeDashes;
    }

    public IGenericDictionary<String, DrawObjectElement> getFillImages() {
        return this.fillImages;
    }

    public IGenericDictionary<String, GradientElement> getGradients() {
        return this.gradients;
    }

    public IGenericDictionary<String, DrawStyle> getHatches() {
        return this.hatches;
    }

    public IGenericDictionary<String, Style> getStyles() {
        return this.styles;
    }

    public IGenericList<MasterPage> getMasterPages() {
        return this.masterPages;
    }

    /**
     * Any argument may be null; that part is then skipped and its collections stay empty. For
     * example, a document with no master styles gives an empty master page list.
     */
    public OdpStyleCollection(StyleElements styleElements, StyleCollection styleCollection, MasterStyles masterStyles) {
        if (styleElements != null) {
            this.loadStyles(styleElements);
        }

        if (styleCollection != null) {
            this.loadPageLayouts(styleCollection);
        }

        if (masterStyles != null) {
            this.loadMasterStyles(masterStyles);
        }

    }

    private void loadMasterStyles(MasterStyles masterStyles) {
        if (masterStyles == null) {
            throw new ArgumentNullException("masterStylesElementData");
        } else {
            StyleAttribute[] elements = masterStyles.getElementArray();
            int count = elements.length;

            for (int i = 0; i < count; ++i) {
                StyleAttribute attribute = elements[i];
                // The tag and class passed select which elements join the list, and the delegate
                // returns the name of each.
                OdpHelpers.addToList(this.masterPages, "master-page", attribute, new OdpHelpers.GetPropertyDelegate() {
                    public String nameOf(MasterPage obj) {
                        return obj.getName();
                    }

                    public String invoke(Object arg) {
                        return this.nameOf((MasterPage) arg);
                    }
                }, MasterPage.class);
            }

        }
    }

    /**
     * Each element is offered to all six dictionaries in turn. The tag and class given to each
     * addToDictionary call select which one takes it, keyed by the name the delegate returns.
     */
    private void loadStyles(StyleElements styleElements) {
        StyleAttribute[] elements = styleElements.getElements();
        int count = elements.length;

        for (int i = 0; i < count; ++i) {
            StyleAttribute attribute = elements[i];
            OdpHelpers.addToDictionary(this.styles, "style", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(Style obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((Style) arg);
                }
            }, Style.class);
            OdpHelpers.addToDictionary(this.markers, "marker", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(MarkerElement2 obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((MarkerElement2) arg);
                }
            }, MarkerElement2.class);
            OdpHelpers.addToDictionary(this.strokeDashes, "stroke-dash", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(StrokeDash obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((StrokeDash) arg);
                }
            }, StrokeDash.class);
            // Fill images are held as DrawObjectElement.
            OdpHelpers.addToDictionary(this.fillImages, "fill-image", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(DrawObjectElement obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((DrawObjectElement) arg);
                }
            }, DrawObjectElement.class);
            OdpHelpers.addToDictionary(this.gradients, "gradient", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(GradientElement obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((GradientElement) arg);
                }
            }, GradientElement.class);
            // Hatch elements are held as DrawStyle.
            OdpHelpers.addToDictionary(this.hatches, "hatch", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(DrawStyle obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((DrawStyle) arg);
                }
            }, DrawStyle.class);
        }

    }

    private void loadPageLayouts(StyleCollection styleCollection) {
        StyleAttribute[] children = styleCollection.getChildren();
        int count = children.length;

        for (int i = 0; i < count; ++i) {
            StyleAttribute attribute = children[i];
            // Children are offered under the page-layout tag as MasterPageStyle, keyed by the name
            // the delegate returns.
            OdpHelpers.addToDictionary(this.pageLayouts, "page-layout", attribute, new OdpHelpers.GetPropertyDelegate() {
                public String nameOf(MasterPageStyle obj) {
                    return obj.getName();
                }

                public String invoke(Object arg) {
                    return this.nameOf((MasterPageStyle) arg);
                }
            }, MasterPageStyle.class);
        }

    }
}
