/*
 * Represents an OLE control element with a persistence kind, a relationship id and a list of ocxPr
 * property children. readAttributes parses ax:persistence through PersistenceType and stores r:id.
 * readElement appends one OcxProperty per ocxPr child in document order, and writeElement emits
 * the attributes that are set followed by every stored property. reset supplies the list and the
 * zero persistence; readElement, both callbacks and writeElement all use that list, so reset must
 * have run before any of them.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.PersistenceType;

public class OleControl extends ElementBase2 {
    
    /**
     * Apply callback. beginApply runs apply(target) through AsyncInvoker, and endApply passes the
     * handle to AsyncInvoker.endInvoke.
     */
    public abstract static class OleControlApplier extends MulticastDelegate {
        public abstract void apply(OleControl target);
        
        public final AsyncResult beginApply(final OleControl target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    OleControlApplier.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    /**
     * Same begin/end shape as OleControlApplier, as its own delegate type.
     */
    public abstract static class OleControlUpdater extends MulticastDelegate {
        public abstract void apply(OleControl target);
        
        public final AsyncResult beginApply(final OleControl target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    OleControlUpdater.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    public abstract static class OleControlComputer extends MulticastDelegate {
        public abstract OleControl compute();
        
        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    // The computed control is kept with pushResult, and endCompute returns it
                    // through peekResult once endInvoke has taken the handle.
                    OleControlComputer.this.pushResult(OleControlComputer.this.compute());
                }
            });
        }
        public final OleControl endCompute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (OleControl)(peekResult());
        }
    }
    

    
    /**
     * Value meaning not set: reset assigns it, and writeElement omits ax:persistence while
     * persistence equals it.
     */
    public static final int PERSISTENCE_NONE = 0;
    
    private int persistence;
    private String relationId;
    private List<OcxProperty> controlProperties;
    
    private OcxProperty.Factory propertiesGetter;
    private OcxProperty.Setter propertiesSetter;
    
    
    /**
     * Index 0 is a child element name; indexes 1 and 2 are attribute names used by readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("ocxPr", "ax:persistence", "r:id");
    
    @Override
    protected void readElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needSkip = false;
        // Evaluates as (needSkip && !skip()) || read(). After an unknown child, skip() is tried
        // first; if it returns false, the body sees the current node again without read().
        while (needSkip && !reader.skip() || reader.read()) {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElementName)) break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        // Each ocxPr child becomes its own OcxProperty and is appended, so
                        // repeated children are all kept in the order read.
                        OcxProperty property = new OcxProperty(reader);
                        this.controlProperties.addItem(property); 
                        break;
                    }
                    default:
                        needSkip = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    // PersistenceType.parse turns the text into an int that is stored as is; a
                    // result of 0 is then treated as absent by writeElement.
                    this.persistence = PersistenceType.parse(reader.getValue());
                    break;
                case 2:
                    this.relationId = reader.getValue();
                    break;
            }
        }
        // Puts the reader back on the element so readElement can test isEmptyElement and read its
        // children.
        reader.moveToElement();
    }
    
    public OleControl(XmlReader reader) {
        super(reader);
    }
    
    public OleControl() {
    }
    
    @Override
    protected void reset() {
        this.persistence = 0;
        // Creates the list that every other member appends to or iterates. Without it,
        // readElement, the callbacks and writeElement would fail with NullPointerException.
        this.controlProperties = new List<OcxProperty>();
    }
    
    @Override
    protected void initCallbacks() {
        // Both callbacks append to the list. The factory adds a fresh empty OcxProperty and
        // returns it for the caller to fill; the setter adds the given one, with no check for
        // duplicates or null.
        this.propertiesGetter = new OcxProperty.Factory() { @Override public OcxProperty create() {
            return createProperty();
        } };
        this.propertiesSetter = new OcxProperty.Setter() { @Override public void set(OcxProperty value) {
            addPropertyItem(value);
        } };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String ns_a_name, XmlWriter w, String localName) {
        w.writeStartElement(ns_a_name, localName, null);
        if (this.persistence != PERSISTENCE_NONE) {
            w.writeAttributeString("ax:persistence", PersistenceType.format(this.persistence));
        }
        if (this.relationId != null) {
            w.writeAttributeString("r:id", this.relationId);
        }
        // Properties are written in list order, each as ax:ocxPr regardless of the prefix passed
        // for this element.
        for (OcxProperty item : this.controlProperties) {
            item.writeElement("ax", w, "ocxPr");        }
        w.writeEndElement();
    }
    
    public OcxProperty.Factory getPropertiesGetter() {
        return propertiesGetter;
    }
    
    public OcxProperty.Setter getPropertiesSetter() {
        return propertiesSetter;
    }
    
    private OcxProperty createProperty() {
        OcxProperty property = new OcxProperty();
        this.controlProperties.addItem(property);
        return property;
    }
    
    private void addPropertyItem(OcxProperty value) {
        this.controlProperties.addItem(value);
    }
    
    public int getPersistence() {
        return persistence;
    }
    
    /**
     * Any value other than PERSISTENCE_NONE makes writeElement format it with
     * PersistenceType.format.
     */
    public void setPersistence(int value) {
        persistence = value;
    }
    
    public String getRelationId() {
        return relationId;
    }
    
    public void setRelationId(String value) {
        relationId = value;
    }
    
    /**
     * Returns the properties as an array in list order; an element with no ocxPr children gives an
     * empty array.
     */
    public OcxProperty[] getControlProperties() {
        return this.controlProperties.toArray(new OcxProperty[0]);
    }
}
