/*
 * Models an element whose only data is an r:id attribute, held in relationId. readElement first
 * pulls r:id from the start tag's attributes. Unless the tag is self-closing, it then walks to the
 * matching end tag and skips each child subtree. writeElement emits the element with the r:id
 * attribute and no content, and the nested delegate types wrap apply or produce calls for
 * asynchronous execution via AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class RelationshipElement extends ElementBase2 {
    /**
     * Stays null until an r:id attribute is read or setRelationId is called; the no-argument
     * constructor does not set it.
     */
    private String relationId;
    /**
     * Used for two lookups: in readAttributes index 0 means the r:id attribute. In readElement no
     * case exists, so child elements always go to default and are skipped.
     */
    private static final NameIndex relIdAttribute = new NameIndex("r:id");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();

        // Attributes are read before isEmptyElement is checked, so a self-closing tag still yields
        // its r:id.
        readAttributes(reader);

        // Return right away in case of empty element
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // skip holds true right after reader.skip() so the node it moved to is examined without a
        // further read().
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            // Stop at the matching end element (node type 15); child elements have node type 1
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (relIdAttribute.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
                continue;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declarations
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The name comes from the base class's getAttributeName rather than reader.getName(),
            // so the match against r:id depends on how that method forms the name. Any attribute
            // that does not match leaves relationId unchanged, and a repeated r:id keeps the last
            // value.
            switch (relIdAttribute.indexOf(getAttributeName(reader))) {
                case 0:
                    relationId = reader.getValue();
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node so that isEmptyElement
        // and the following read() in readElement act on the element itself.
        reader.moveToElement();
    }

    public RelationshipElement(XmlReader reader) {
        super(reader);
    }

    public RelationshipElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // The attribute is written whether or not relationId was set; what appears for a null
        // value depends on the XmlWriter.
        writer.writeAttributeString("r:id", relationId);
        writer.writeEndElement();
    }

    public String getRelationId() {
        return this.relationId;
    }

    public void setRelationId(String value) {
        this.relationId = value;
    }

    public abstract static class RelationshipAction extends MulticastDelegate {
        public abstract void apply(RelationshipElement item);

        /**
         * Captures element for the asynchronous call; apply is run when the invoker calls invoke.
         */
        public final AsyncResult schedule(RelationshipElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RelationshipAction.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class RelationshipFunction extends MulticastDelegate {
        public abstract RelationshipElement produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RelationshipFunction.this.pushResult(RelationshipFunction.this.produce());
                }
            });
        }

        /**
         * Reads the result only after endInvoke for the given task, then casts what produce pushed
         * to RelationshipElement.
         */
        public final RelationshipElement awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (RelationshipElement) peekResult();
        }
    }

    public abstract static class RelationshipCallback extends MulticastDelegate {
        public abstract void apply(RelationshipElement item);

        /**
         * Same mechanics as RelationshipAction.schedule, under a separate delegate type.
         */
        public final AsyncResult schedule(RelationshipElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RelationshipCallback.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
