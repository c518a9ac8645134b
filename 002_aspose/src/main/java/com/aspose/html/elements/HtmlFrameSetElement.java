/*
 * Models a frameset element with cols and rows as plain string attributes, plus three getters that
 * collect elements by tag name into fresh lists. accept wraps the traversal of the children in
 * visitFrameSet and leaveFrameSet.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

public class HtmlFrameSetElement extends HtmlElement {
    public HtmlFrameSetElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getCols() {
        return this.getAttribute("cols", "");
    }

    public void setCols(String value) {
        this.setAttribute("cols", value);
    }

    public String getRows() {
        return this.getAttribute("rows", "");
    }

    public void setRows(String value) {
        this.setAttribute("rows", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitFrameSet(this);
        this.acceptChildren(visitor);
        visitor.leaveFrameSet(this);
    }

    /**
     * Each call builds a new list, so adding or removing items changes nothing in the document. A
     * FRAME match that is not an HtmlFrameElement fails the cast with ClassCastException.
     */
    public IGenericList<HtmlFrameElement> getFrames() {
        IGenericList<HtmlFrameElement> frames = new List<HtmlFrameElement>();
        for (Node2 e : this.getElementsByTagName("FRAME")) {
            frames.addItem((HtmlFrameElement) e);
        }
        return frames;
    }

    /**
     * Same pattern and cast rule as getFrames, applied to FRAMESET matches.
     */
    public IGenericList<HtmlFrameSetElement> getFrameSets() {
        IGenericList<HtmlFrameSetElement> frames = new List<HtmlFrameSetElement>();
        for (Node2 e : this.getElementsByTagName("FRAMESET")) {
            frames.addItem((HtmlFrameSetElement) e);
        }
        return frames;
    }

    /**
     * The cast is only to HtmlElement, so any HtmlElement subclass created for NOFRAMES passes.
     */
    public IGenericList<HtmlElement> getNoFrames() {
        IGenericList<HtmlElement> frames = new List<HtmlElement>();
        for (Node2 e : this.getElementsByTagName("NOFRAMES")) {
            frames.addItem((HtmlElement) e);
        }
        return frames;
    }
}
