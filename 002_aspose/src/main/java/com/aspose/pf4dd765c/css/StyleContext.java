package com.aspose.pf4dd765c.css;

import com.aspose.css.Comparer;
import com.aspose.css.CssContext;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssScope;
import com.aspose.css.CssValueList2;
import com.aspose.css.mediaquery.CssErrorListener;
import com.aspose.css.mediaquery.CssParseHandler;
import com.aspose.css.prefix.FontFaceSource;
import com.aspose.css.prefix.JavaKeyword;
import com.aspose.css.prefix.PropertyId;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.style.css.values.DeclarationList;

/**
 * The style context of a document: parses its style sheets and declarations, cascades them and
 * applies the result to the document's styled elements.
 */
public interface StyleContext {
    CssScope getOwner();

    /**
     * Registers a property name with the context; the document's CssScope.addProperty lands here.
     */
    void addProperty(String name);

    /**
     * Drops a property name registered through addProperty.
     */
    void removeProperty(String name);

    /**
     * The listener that parse errors and warnings go to.
     */
    CssErrorListener getOptions();

    void setOptions(CssErrorListener value);

    CssParseHandler getEnvironment();

    void setEnvironment(CssParseHandler value);

    /**
     * Parses style sheet text.
     */
    CssEvaluator createEvaluator(String text);

    /**
     * Parses the style sheet held by a node.
     */
    CssEvaluator createEvaluator(Node2 node);

    /**
     * Parses a style sheet read from a stream.
     */
    CssEvaluator createEvaluator(FontSource contents);

    /**
     * Loads and parses the style sheet at an address for the node that links it; null when
     * nothing is loaded.
     */
    CssEvaluator createEvaluator(String url, Node2 owner);

    /**
     * Parses declaration text for a node.
     */
    CssValueList2 createValue(String text, Node2 node);

    CssValueList2 createContext(CssContext style);

    int lookupPropertyIndex(PropertyId id);

    void cascadeScope(CssScope owner);

    Dictionary<JavaKeyword, DeclarationList> getKeywordStyles();

    boolean matchesKeyword(JavaKeyword scope);

    /**
     * The CSS counters of a styled element.
     */
    Comparer createComparer(CssContext item);

    FontFaceSource getFaceSource();

    void setBeforeRule(String declaration);

    void setAfterRule(String declaration);

    void applyStyles(CssContext style);

    Resource getDocumentRoot();
}
