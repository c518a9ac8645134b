/*
 * Reads an element whose "variable-decl" children become UserFieldDeclaration objects kept in one
 * list, and writes that list back out as a start tag, one "variable-decl" child per entry and an
 * end tag. Child elements with any other name are skipped, and text is ignored. Children can also
 * be added from outside through the factory and listener set up in initCallbacks. Every path that
 * adds a child uses the list made in reset, so reset must run before readElement, createChild or
 * addChild. Each nested handler class runs its abstract method through AsyncInvoker: schedule
 * starts the call, and await or awaitResult ends it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Represents an XML element holding <dfn>text:variable-decl</dfn> children in the OpenDocument file.
/// </summary>
public class VariableDeclsElement extends ElementBase2 {
    /**
     * Filled in the order children are read or added, and writeElement emits them in that same
     * order.
     */
    private List<UserFieldDeclaration> children;
    private UserFieldDeclaration.ElementFactory childFactory;
    private UserFieldDeclaration.ElementCallback childListener;

    /**
     * Index 0 is the only case readElement handles, so any name this map does not match goes to
     * the skip branch.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("variable-decl");

    @Override
    protected void readElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        // After skip() the reader already sits on the next node, so readNext makes the loop test
        // that node instead of calling read() and passing over it; the isEof check ends the loop
        // at end of input.
        while ((readNext && !xmlReader.isEof()) || xmlReader.read()) {
            // Stop at the end tag of this element.
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getName(), elementName)) {
                return;
            }
            readNext = false;
            if (xmlReader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            switch (VariableDeclsElement.ELEMENT_NAMES.indexOf(xmlReader.getName())) {
                case 0: {
                    // The child is built from the reader at its current position and then
                    // appended; readNext stays false, so the next pass calls read().
                    UserFieldDeclaration child = new UserFieldDeclaration(xmlReader);
                    children.addItem(child);
                    break;
                }
                default: {
                    xmlReader.skip();
                    readNext = true;
                    break;
                }
            }
        }
    }

    /**
     * No attributes of this element are kept.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    public VariableDeclsElement(XmlReader xmlReader) {
        super(xmlReader);
    }

    public VariableDeclsElement() {
    }

    @Override
    protected void reset() {
        // A fresh list replaces any earlier one, so children added before a reset are dropped.
        children = new List<UserFieldDeclaration>();
    }

    @Override
    protected void initCallbacks() {
        // The factory returns a new empty child that is already in the list, so the caller fills
        // it in place.
        childFactory = new UserFieldDeclaration.ElementFactory() {
            @Override
            public UserFieldDeclaration create() {
                return createChild();
            }
        };
        // The listener appends with no duplicate check, so passing the same child twice lists it
        // twice.
        childListener = new UserFieldDeclaration.ElementCallback() {
            @Override
            public void apply(UserFieldDeclaration child) {
                addChild(child);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(ns, elementName, null);
        for (UserFieldDeclaration child : children) {
            // Every child is written with prefix "text" and name "variable-decl", whatever name it
            // was read under.
            child.writeElement("text", xmlWriter, "variable-decl");
        }
        xmlWriter.writeEndElement();
    }

    public UserFieldDeclaration.ElementFactory getChildFactory() {
        return childFactory;
    }

    public UserFieldDeclaration.ElementCallback getChildListener() {
        return childListener;
    }

    private UserFieldDeclaration createChild() {
        UserFieldDeclaration child = new UserFieldDeclaration();
        children.addItem(child);
        return child;
    }

    private void addChild(UserFieldDeclaration child) {
        children.addItem(child);
    }

    public UserFieldDeclaration[] getChildren() {
        return children.toArray(new UserFieldDeclaration[0]);
    }

    public static abstract class ProducerHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract VariableDeclsElement produce();

        public final AsyncResult schedule(final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            // The produced element is stored with pushResult so that awaitResult can return it
            // later.
            return AsyncInvoker.beginInvoke(new AsyncCall(ProducerHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ProducerHandler.this.pushResult(ProducerHandler.this.produce());
                }
            });
        }

        public final VariableDeclsElement awaitResult(AsyncResult _task) {
            // endInvoke waits for the scheduled call to finish, and only then is peekResult read.
            AsyncInvoker.endInvoke(ProducerHandler.this, _task);
            return (VariableDeclsElement) peekResult();
        }
    }

    public static abstract class ApplyHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(VariableDeclsElement element);

        public final AsyncResult schedule(final VariableDeclsElement element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ApplyHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ApplyHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(ApplyHandler.this, _task);
        }
    }

    public static abstract class FinishHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(VariableDeclsElement element);

        public final AsyncResult schedule(final VariableDeclsElement element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(FinishHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    FinishHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(FinishHandler.this, _task);
        }
    }
}
