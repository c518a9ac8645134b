/*
 * Supplies a CSS evaluator for a style element, built lazily on the first getEvaluator call or
 * whenever a text node is appended. The build goes through the owner document cast to CssScope. It
 * is skipped when the checks in ensureSheet fail, in which case getEvaluator returns null. The
 * scoped flag is a plain field, and style visiting does nothing here.
 */
package com.aspose.html.elements;

import com.aspose.css.CssEvaluator;
import com.aspose.css.CssEvaluatorProvider;
import com.aspose.css.CssScope;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom.XmlTextNode;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The HTMLStyleElement represents &lt;style&gt; element
 */
public class HtmlStyleElement extends HtmlElement implements CssEvaluatorProvider {
    private boolean scoped = false;
    /**
     * Stays null until a build succeeds, and getEvaluator retries the build on each call until
     * then.
     */
    private CssEvaluator sheet;

    public HtmlStyleElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public boolean isScoped() {
        return scoped;
    }

    public void setScoped(boolean scoped) {
        this.scoped = scoped;
    }

    public String getMedia() {
        return getAttribute("media", "");
    }

    public void setMedia(String value) {
        setAttribute("media", value);
    }

    public String getType() {
        return getAttribute("type", "");
    }

    public void setType(String value) {
        setAttribute("type", value);
    }


    @Override
    public void accept(StyleVisitor visitor) {

    }

    @Override
    public CssEvaluator getEvaluator() {
        if (sheet == null)
            ensureSheet();
        return sheet;
    }

    // Builds the style sheet for non-empty content when the media is empty, "all" or "screen".
    private void ensureSheet() {
        if (StringHelper.isNullOrEmpty(this.getNodeName())) return;

        // An empty media, or "all" or "screen" compared in StringHelper mode 5, allows the build;
        // any other media, such as "print", leaves the field as it was.
        if (StringHelper.isNullOrEmpty(getMedia())
                || StringHelper.equals(getMedia(), "all", (short) 5)
                || StringHelper.equals(getMedia(), "screen", (short) 5))
            sheet = ((CssScope) getOwnerDocument2()).getValues2().createEvaluator(this);
    }

    @Override
    public Node2 appendNode(Node2 child) {
        Node2 node = super.appendNode(child);
        // Each appended text node rebuilds the sheet, replacing any evaluator built earlier.
        if (Operators.is(child, XmlTextNode.class)) {
            ensureSheet();
        }
        return node;
    }
}
