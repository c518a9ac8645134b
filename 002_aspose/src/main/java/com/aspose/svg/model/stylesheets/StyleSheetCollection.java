/*
 * Builds and holds the list of style sheets for a document. The constructor walks the document's
 * STYLE and LINK nodes in the order the node list gives them. It keeps each STYLE element's
 * evaluator, plus an evaluator built from the href of each LINK whose rel is stylesheet and whose
 * href is not empty. After construction the list can be read by index or enumeration and changed
 * with append and setStyleSheet, both of which reject null.
 */
package com.aspose.svg.model.stylesheets;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.html.elements.AnchorElement;
import com.aspose.css.CssDeclaration;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssEvaluatorProvider;
import com.aspose.css.CssScope;
import com.aspose.css.CssValueList;
import com.aspose.pf4dd765c.css.StyleContext;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StringHelper;

public class StyleSheetCollection implements CssValueList {
    private List<CssDeclaration> styleSheets;

    private static final String[] ELEMENT_NAMES = { "STYLE", "LINK" };

    /**
     * Maps "STYLE" to case 0 and "LINK" to case 1 in the switch below; any other name matches no
     * case and adds nothing.
     */
    private static final StringSwitchMap ELEMENT_INDEX = new StringSwitchMap("STYLE", "LINK");

    public StyleSheetCollection(DocumentImpl document)
    {
        // The document must also be a CssScope, or this cast throws ClassCastException; the style
        // context is used only to build evaluators for LINK elements.
        StyleContext styleContext = ((CssScope) document).getValues2();
        // The names in ELEMENT_NAMES are handed to the document to choose which nodes this loop
        // scans.
        NodeList2 nodes = document.createNodeListFromEnumerable(ArrayBase.asGenericList(ELEMENT_NAMES));
        styleSheets  = new List<CssDeclaration>();

        for (IGenericEnumerator en = nodes.iterator(); en.hasNext();) {
            AnchorElement linkNode;
            CssEvaluatorProvider styleNode;
            switch (ELEMENT_INDEX.getIndex((((XmlElement)en.next()).getNodeName()))) {
                case 0:
                    styleNode = (CssEvaluatorProvider)en.next();
                    // A STYLE element with no evaluator adds nothing to the list.
                    if (styleNode.getEvaluator() != null) {
                        styleSheets.addItem(styleNode.getEvaluator());
                    }
                    break;
                case 1:
                    linkNode = (AnchorElement)en.next();
                    // rel must be non-null and match "stylesheet"; links with any other rel are
                    // ignored.
                    if ((linkNode.getRel() != null && StringHelper.equalsWith(linkNode.getRel(), "stylesheet", (short) 5))) {
                        String href = linkNode.getHref();
                        if (StringHelper.isNullOrEmpty(href)) {
                            // Jumps straight to the next node, which here has the same effect as
                            // break because nothing follows the switch.
                            continue;
                        }
                        CssEvaluator definition = styleContext.createEvaluator(href, linkNode);
                        // An href the context cannot turn into an evaluator yields null and is
                        // left out.
                        if (definition != null) {
                            styleSheets.addItem(definition);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public IGenericEnumerator<CssDeclaration> iterator() {
        return styleSheets.iterator();
    }

    @Override
    public long getLength() {
        // Converts the int count to the long the interface requires.
        return TypeConverter.toLong(styleSheets.size(), 9);
    }

    @Override
    public CssEvaluator item(int index) {
        // Entries are stored as CssDeclaration and cast back to CssEvaluator when read.
        return (CssEvaluator) styleSheets.get_Item(index);
    }


    public IEnumerator getEnumerator() {
        // Returns the same enumerator as iterator, for callers that use the non-generic form.
        return iterator();
    }

    @Override
    public void append(CssEvaluator styleSheet) {
        // Keeps nulls out of the list, matching the constructor, which also skips null evaluators.
        if (styleSheet == null) {
            throw new ArgumentNullException("StyleSheet cannot be null.");
        }

        styleSheets.addItem(styleSheet);
    }

    public void setStyleSheet(int index, CssEvaluator value)
    {
        if (value == null) {
            throw new ArgumentNullException("StyleSheet cannot be null.");
        }

        // Replaces the entry at index in place rather than inserting, so the count stays the same.
        styleSheets.set_Item(index, value);
    }


}
