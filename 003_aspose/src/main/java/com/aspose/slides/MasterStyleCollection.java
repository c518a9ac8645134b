/*
 * Indexes the style definitions of an OpenDocument styles entry by name for later lookups,
 * collecting master pages in document order. The constructor starts every collection empty and
 * fills them from up to three optional sources: the named styles, the page layouts in the
 * automatic styles, and the master-styles section. Each reader walks its source's elements and
 * passes each one to CssValues helpers with an element name and a key selector that chooses the
 * key. The getters return the fields themselves, and some getter names differ from their fields:
 * getStyles returns the default styles, getNamedStyles the named styles, getSymbols the markers,
 * and getShapesByName the opacities.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * ODP master styles collection.
 */
class MasterStyleCollection {
    /**
     * Kept in document order. The serializer takes its slide and notes sizes from entry 0 and
     * groups masters and layouts in this order.
     */
    private final IGenericList<com.aspose.slides.internal.odf.MasterPage3> masterPages;
    /**
     * Filled only from the "page-layout" children of the automatic styles and keyed by style name.
     * This is the map getPageSize searches.
     */
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayoutElement> pageLayouts;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfStyle> styles;
    /**
     * Keyed by the ContentKind name of each default style's family, so the map holds one entry per
     * family.
     */
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.Style> defaultStyles;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.Symbol> markers;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfStrokeDash> strokeDashes;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.ImageObject> fillImages;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.GradientElement> gradients;
    /**
     * Holds "opacity" elements typed as ConnectorShape, keyed by name and exposed through
     * getShapesByName.
     */
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.ConnectorShape> opacities;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.Hatch> hatches;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout> presentationPageLayouts;
    /**
     * Keyed by layer name, and the first layer seen with a given name is the one kept.
     */
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.Layer> layerSets;
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.TableTemplate> tableTemplates;

    /**
     * Stays null until a "handout-master" element whose content casts to MasterPage2 is read. A
     * later valid one replaces an earlier one.
     */
    private com.aspose.slides.internal.odf.MasterPage2 handoutMaster;

    /**
     * Each dictionary wraps a fresh Dictionary in a DictionaryWrapper. A null argument skips its
     * reader, so the matching collections stay empty while the others are still filled.
     */
    public MasterStyleCollection(com.aspose.slides.internal.odf.StyleContainer styleContainer, com.aspose.slides.internal.odf.StyleCollectionElement styleCollection,
                                 com.aspose.slides.internal.odf.ElementLookup masterStylesElementData) {
        this.masterPages = new List<com.aspose.slides.internal.odf.MasterPage3>();
        this.pageLayouts = new DictionaryWrapper<String, com.aspose.slides.internal.odf.PageLayoutElement>(new Dictionary<String, com.aspose.slides.internal.odf.PageLayoutElement>());
        this.styles = new DictionaryWrapper<String, com.aspose.slides.internal.odf.OdfStyle>(new Dictionary<String, com.aspose.slides.internal.odf.OdfStyle>());
        this.defaultStyles = new DictionaryWrapper<String, com.aspose.slides.internal.odf.Style>(new Dictionary<String, com.aspose.slides.internal.odf.Style>());
        this.markers = new DictionaryWrapper<String, com.aspose.slides.internal.odf.Symbol>(new Dictionary<String, com.aspose.slides.internal.odf.Symbol>());
        this.strokeDashes = new DictionaryWrapper<String, com.aspose.slides.internal.odf.OdfStrokeDash>(new Dictionary<String, com.aspose.slides.internal.odf.OdfStrokeDash>());
        this.fillImages = new DictionaryWrapper<String, com.aspose.slides.internal.odf.ImageObject>(new Dictionary<String, com.aspose.slides.internal.odf.ImageObject>());
        this.gradients = new DictionaryWrapper<String, com.aspose.slides.internal.odf.GradientElement>(new Dictionary<String, com.aspose.slides.internal.odf.GradientElement>());
        this.opacities = new DictionaryWrapper<String, com.aspose.slides.internal.odf.ConnectorShape>(new Dictionary<String, com.aspose.slides.internal.odf.ConnectorShape>());
        this.hatches = new DictionaryWrapper<String, com.aspose.slides.internal.odf.Hatch>(new Dictionary<String, com.aspose.slides.internal.odf.Hatch>());
        this.presentationPageLayouts = new DictionaryWrapper<String, com.aspose.slides.internal.odf.PresentationPageLayout>(new Dictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout>());
        this.layerSets = new DictionaryWrapper<String, com.aspose.slides.internal.odf.Layer>(new Dictionary<String, com.aspose.slides.internal.odf.Layer>());
        this.tableTemplates = new DictionaryWrapper<String, com.aspose.slides.internal.odf.TableTemplate>(new Dictionary<String, com.aspose.slides.internal.odf.TableTemplate>());

        if (styleContainer != null) {
            readStyles(styleContainer);
        }
        if (styleCollection != null) {
            readPageLayouts(styleCollection);
        }
        if (masterStylesElementData != null) {
            readMasterStyles(masterStylesElementData);
        }
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayoutElement> getPageLayouts() {
        return pageLayouts;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.Symbol> getSymbols() {
        return markers;
    }

    /**
     * Returns the default-style map, not the map of named "style" entries, which comes from
     * getNamedStyles.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.Style> getStyles() {
        return defaultStyles;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfStrokeDash> getDashes() {
        return strokeDashes;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.ImageObject> getImageObjects() {
        return fillImages;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.GradientElement> getGradientStyles() {
        return gradients;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.ConnectorShape> getShapesByName() {
        return opacities;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.Hatch> getHatches() {
        return hatches;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfStyle> getNamedStyles() {
        return styles;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout> getPresentationPageLayouts() {
        return presentationPageLayouts;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.Layer> getLayers() {
        return layerSets;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.TableTemplate> getTableTemplates() {
        return tableTemplates;
    }

    public final IGenericList<com.aspose.slides.internal.odf.MasterPage3> getMasterPages() {
        return masterPages;
    }

    public final com.aspose.slides.internal.odf.MasterPage2 getHandoutMaster() {
        return handoutMaster;
    }

    /**
     * Every master-styles element is checked separately as a master page, a layer set and a
     * handout master. Master pages are appended to the list with their style name as the key.
     */
    private void readMasterStyles(com.aspose.slides.internal.odf.ElementLookup masterStylesElementData) {
        if (masterStylesElementData == null)
            throw new ArgumentNullException("masterStylesElementData");

        Iterator iterator = masterStylesElementData.getMasters().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement element = (com.aspose.slides.internal.odf.NamedElement) iterator.next();
                CssValues.addNamedToList(com.aspose.slides.internal.odf.MasterPage3.class, masterPages, "master-page", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.MasterPage3>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.MasterPage3 e) {
                        return e.getStyleName();
                    }
                });
                // A layer is added only if its name is not yet present, which keeps the first
                // definition when layer sets repeat a name.
                if ("layer-set".equals(element.getName())) {
                    com.aspose.slides.internal.odf.Layers layers = com.aspose.slides.internal.conversion.ValueConverter.castTo(element.getContent(), com.aspose.slides.internal.odf.Layers.class);
                    if (layers != null) {
                        for (com.aspose.slides.internal.odf.Layer layer : layers.getLayers()) {
                            if (!layerSets.containsKey(layer.getName())) {
                                layerSets.addItem(layer.getName(), layer);
                            }
                        }
                    }
                }
                // If the content does not cast to MasterPage2, the handout master found earlier,
                // or null, stays in place.
                if ("handout-master".equals(element.getName())) {
                    com.aspose.slides.internal.odf.MasterPage2 handoutMaster2 = com.aspose.slides.internal.conversion.ValueConverter.castTo(element.getContent(), com.aspose.slides.internal.odf.MasterPage2.class);
                    if (handoutMaster2 != null) {
                        handoutMaster = handoutMaster2;
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Each item is offered to ten helper calls, each tied to one element name and one target
     * dictionary. Keys come from each element's name except where a selector below picks another
     * value.
     */
    private void readStyles(com.aspose.slides.internal.odf.StyleContainer styleContainer) {
        Iterator iterator = styleContainer.getItems().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement element = (com.aspose.slides.internal.odf.NamedElement) iterator.next();
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.OdfStyle.class, styles, "style", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.OdfStyle>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.OdfStyle e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.Style.class, defaultStyles, "default-style", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.Style>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.Style e) {
                        // The key is the name of the ContentKind value equal to the style's family
                        // number, so two default styles of the same family share a key.
                        return com.aspose.slides.ms.System.EnumBase.getName(com.aspose.slides.internal.conversion.ValueConverter.typeOf(com.aspose.slides.internal.odf.ContentKind.class), Integer.valueOf(e.getFamily()));
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.Symbol.class, markers, "marker", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.Symbol>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.Symbol e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.OdfStrokeDash.class, strokeDashes, "stroke-dash", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.OdfStrokeDash>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.OdfStrokeDash e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.ImageObject.class, fillImages, "fill-image", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.ImageObject>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.ImageObject e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.GradientElement.class, gradients, "gradient", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.GradientElement>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.GradientElement e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.ConnectorShape.class, opacities, "opacity", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.ConnectorShape>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.ConnectorShape e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.Hatch.class, hatches, "hatch", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.Hatch>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.Hatch e) {
                        return e.getName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.PresentationPageLayout.class, presentationPageLayouts, "presentation-page-layout", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.PresentationPageLayout>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.PresentationPageLayout e) {
                        // Presentation page layouts are keyed by style name rather than by name.
                        return e.getStyleName();
                    }
                });
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.TableTemplate.class, tableTemplates, "table-template", element, new CssValues.KeySelector<com.aspose.slides.internal.odf.TableTemplate>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.TableTemplate e) {
                        // Table templates are keyed by name, falling back to style name when the
                        // name is null.
                        String tableName = e.getName();
                        if (tableName == null)
                            tableName = e.getStyleName();
                        return tableName;
                    }
                });
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Only "page-layout" children are collected, keyed by style name, which is the value master
     * pages refer to through their page layout name.
     */
    private void readPageLayouts(com.aspose.slides.internal.odf.StyleCollectionElement styleCollection) {
        Iterator iterator = styleCollection.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedElement child = (com.aspose.slides.internal.odf.NamedElement) iterator.next();
                CssValues.addNamedToDictionary(com.aspose.slides.internal.odf.PageLayoutElement.class, pageLayouts, "page-layout", child, new CssValues.KeySelector<com.aspose.slides.internal.odf.PageLayoutElement>() {
                    @Override
                    public String selectKey(com.aspose.slides.internal.odf.PageLayoutElement e) {
                        return e.getStyleName();
                    }
                });
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

}
