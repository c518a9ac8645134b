/*
 * Models an XML element with an r:link attribute and an optional extLst child, read from an
 * XmlReader and written back through an XmlWriter. readElement stores attributes through
 * readAttributes, then walks the children up to the matching end tag, building an ExtensionList
 * for extLst and skipping any other child. The extLst slot is shared by the parse, by the factory
 * and setter callbacks built in initCallbacks, and by writeElement. The three nested delegate
 * classes run an apply or compute callback through AsyncInvoker as a begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LinkedExtension extends ElementBase2 {
    
    /**
     * Callback that takes a LinkedExtension. beginApply wraps apply(target) in an AsyncCall handed
     * to AsyncInvoker, and endApply passes the returned handle to AsyncInvoker.endInvoke, so each
     * beginApply pairs with an endApply on its own handle.
     */
    public abstract static class LinkedExtensionApplier extends MulticastDelegate {
        public abstract void apply(LinkedExtension target);
        
        public final AsyncResult beginApply(final LinkedExtension target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    LinkedExtensionApplier.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    /**
     * Same begin/end pairing as LinkedExtensionApplier, as a separate delegate type.
     */
    public abstract static class LinkedExtensionUpdater extends MulticastDelegate {
        public abstract void apply(LinkedExtension target);
        
        public final AsyncResult beginApply(final LinkedExtension target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    LinkedExtensionUpdater.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    public abstract static class LinkedExtensionComputer extends MulticastDelegate {
        public abstract LinkedExtension compute();
        
        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    // The computed value is stored with pushResult inside the call, and endCompute
                    // reads it back with peekResult after endInvoke, so endCompute only yields it
                    // for the handle that beginCompute returned.
                    LinkedExtensionComputer.this.pushResult(LinkedExtensionComputer.this.compute());
                }
            });
        }
        public final LinkedExtension endCompute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (LinkedExtension)(peekResult());
        }
    }
    

    private String link;
    private ExtensionList extLst;
    
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;
    
    
    /**
     * One name table serves both passes. Index 0 is matched against child element names and index
     * 1 against attribute names, so the switch cases depend on this order.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("extLst", "r:link");
    
    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can stop at the end tag with this element's local name.
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needSkip = false;
        // Evaluates as (needSkip && !skip()) || read(). After an unrecognised child, skip() is
        // tried first. If it returns false, the body runs again on the current node; if it returns
        // true, read() then advances.
        while (needSkip && !reader.skip() || reader.read()) {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElementName)) break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second extLst child replaces the first here; only createExtLst rejects
                        // a second list.
                        this.extLst = new ExtensionList(reader); 
                        break;
                    default:
                        needSkip = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        // Namespace declarations are passed over, and unknown attributes fall through the switch
        // with no effect.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    this.link = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read() in readElement start from the element.
        reader.moveToElement();
    }
    
    public LinkedExtension(XmlReader reader) {
        super(reader);
    }
    
    public LinkedExtension() {
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void initCallbacks() {
        // The factory and setter let outside code fill the private extLst slot. The factory
        // refuses a second list, while the setter overwrites whatever is there; a value that is
        // not an ExtensionList fails the cast with ClassCastException.
        this.extLstFactory = new ExtensionBase.ExtensionFactory() { @Override public ExtensionBase create() {
            return createExtLst();
        } };
        this.extLstSetter = new ExtensionBase.ExtensionSetter() { @Override public void apply(ExtensionBase value) {
            assignExtLst(value);
        } };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String ns_a_name, XmlWriter w, String localName) {
        w.writeStartElement(ns_a_name, localName, null);
        // r:link is written on every call, whatever link holds; reset leaves link untouched, so it
        // stays null until an attribute or setLink sets it.
        w.writeAttributeString("r:link", this.link);
        if (this.extLst != null) {
            // The child always uses prefix "a" and local name extLst, independent of the ns_a_name
            // and localName used for this element.
            this.extLst.writeElement("a", w, "extLst");        }
        w.writeEndElement();
    }
    
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }
    
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }
    
    private ExtensionBase createExtLst() {
        if (this.extLst != null) {
            // Keeps the one-list rule for callers going through the factory: a second call throws
            // SystemException instead of replacing the existing list.
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added."); 
        }        this.extLst = new ExtensionList();
        return this.extLst;
    }
    
    private void assignExtLst(ExtensionBase value) {
        this.extLst = (ExtensionList)value;
    }
    
    public String getLink() {
        return link;
    }
    
    public void setLink(String value) {
        link = value;
    }
    
    /**
     * Typed as ExtensionBase; null when no extLst was read, created or assigned.
     */
    public ExtensionBase getExtLst() {
        return this.extLst;
    }
}
