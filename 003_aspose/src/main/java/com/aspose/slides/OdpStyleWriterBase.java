package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.PageLayoutElement;

/**
 * Base for the style lookups of one ODP styles element: its named styles, list styles and page
 * layouts, each keyed by style name. A reader fills them from the element; a writer adds each
 * style it creates.
 */
abstract class OdpStyleWriterBase {
    private final IGenericDictionary<String, OdfStyle> styles = new DictionaryWrapper<String, OdfStyle>(new Dictionary<String, OdfStyle>());
    private final IGenericDictionary<String, ListStyle> listStyles = new DictionaryWrapper<String, ListStyle>(new Dictionary<String, ListStyle>());
    private final IGenericDictionary<String, PageLayoutElement> pageLayoutsByName = new DictionaryWrapper<String, PageLayoutElement>(new Dictionary<String, PageLayoutElement>());

    public final IGenericDictionary<String, OdfStyle> getStyles() {
        return styles;
    }

    public final IGenericDictionary<String, ListStyle> getListStyles() {
        return listStyles;
    }

    public final IGenericDictionary<String, PageLayoutElement> getPageLayoutsByName() {
        return pageLayoutsByName;
    }
}
