/*
 * Models an HTML form element whose controls are found through a fixed list of eight uppercase tag
 * names. That list is built lazily once and shared by all instances. getElements and getLength
 * each run the getNamedElements lookup afresh, so neither keeps state between calls. The other
 * accessors map straight onto string attributes and return an empty string when the attribute is
 * absent.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.wrappers.ReadOnlyList;

public class HtmlFormElement extends HtmlElement {
    /**
     * Built once and then only read. Marking it volatile lets a thread that skips the lock still
     * see the finished list, never a half-built one.
     */
    private static volatile ReadOnlyList<String> elementNames;
    private static final Object lock = new Object();

    private static IGenericEnumerable<String> getControlNames() {
        // Double-checked locking: the outer test avoids taking the lock after the first build, and
        // the inner test stops two threads that both saw null from each building a list.
        if (elementNames == null) {
            synchronized (lock) {
                if (elementNames == null) {
                    List<String> l = new List<String>(8);
                    l.addItem("BUTTON");
                    l.addItem("FIELDSET");
                    l.addItem("KEYGEN");
                    l.addItem("OUTPUT");
                    l.addItem("SELECT");
                    l.addItem("TEXTAREA");
                    l.addItem("INPUT");
                    l.addItem("OBJECT");
                    elementNames = new ReadOnlyList<String>(l);
                }
            }
        }
        return elementNames;
    }

    public HtmlFormElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    /**
     * A new wrapper is created on every call around a fresh lookup.
     */
    public NamedItemCollection2 getElements() {
        return new ElementListWrapper(this.getNamedElements(getControlNames()));
    }

    /**
     * Runs the lookup again instead of reusing a wrapper from getElements, so the count reflects
     * the tree at the moment of the call.
     */
    public int getLength() {
        return this.getNamedElements(getControlNames()).getCount();
    }

    public String getName() {
        return this.getAttribute("name", "");
    }

    public void setName(String value) {
        this.setAttribute("name", value);
    }

    public String getAcceptCharset() {
        return this.getAttribute("accept-charset", "");
    }

    public void setAcceptCharset(String value) {
        this.setAttribute("accept-charset", value);
    }

    public String getAction() {
        return this.getAttribute("action", "");
    }

    public void setAction(String value) {
        this.setAttribute("action", value);
    }

    public String getEnctype() {
        return this.getAttribute("enctype", "");
    }

    public void setEnctype(String value) {
        this.setAttribute("enctype", value);
    }

    public String getMethod() {
        return this.getAttribute("method", "");
    }

    public void setMethod(String value) {
        this.setAttribute("method", value);
    }

    public String getTarget() {
        return this.getAttribute("target", "");
    }

    public void setTarget(String value) {
        this.setAttribute("target", value);
    }

    public void submit() {
    }

    public void reset() {
    }

    /**
     * The order is visit, then children, then leave, so the visitor sees everything inside the
     * form between its two form callbacks.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitFormElement(this);
        this.acceptChildren(visitor);
        visitor.leaveFormElement(this);
    }
}
