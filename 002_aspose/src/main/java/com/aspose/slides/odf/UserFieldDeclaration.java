/*
 * Carries a field name and a value type read from the text:name and office:value-type attributes
 * of one XML element, and writes them back as an element with no children. readElement records the
 * tag name, fills both strings through readAttributes, then skips every child element until the
 * matching end tag. reset, initCallbacks and finish do nothing here, so there are no defaults and
 * no callbacks. The nested delegates schedule apply or create through AsyncInvoker and finish them
 * with complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class UserFieldDeclaration extends ElementBase2 {
    /**
     * Null until text:name is read or setFieldName is called, since reset assigns nothing.
     */
    private String fieldName;
    private String valueType;
    /**
     * Indices 0 and 1 are the only cases readAttributes handles. readElement also looks child
     * names up here, but any index leads to a skip.
     */
    private static final NameIndex attributeNames =
        new NameIndex("text:name", "office:value-type");

    @Override
    protected void readElement(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        // Returning here keeps the loop from running for a self-closing tag, which has no end tag
        // to look for.
        if (reader.isEmptyElement())
            return;
        boolean processChildNode = false;
        // Walk the child nodes until the end tag of this element (node type 15).
        while (((processChildNode && !reader.isEof())
            || reader.hasMoreChildren())
                    && ((reader.getNodeType() != XmlNodeType.EndElement)
            || !StringHelper.isSameName(reader.getName(), name))) {
            processChildNode = false;
            if (reader.getNodeType()
                == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        processChildNode = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skipping the xmlns prefix keeps namespace declarations out of the two string fields.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    fieldName = reader.getAttributeValue();
                    break;
                case 1:
                    // Kept as raw text; the value type is neither parsed nor checked.
                    valueType = reader.getAttributeValue();
                    break;
            }
        }
        reader.finishAttributes();
    }

    public UserFieldDeclaration(XmlReader reader) {
        super(reader);
    }

    public UserFieldDeclaration() {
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
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written on every call, in this order and with no default test,
        // because neither field has a default to compare against.
        writer.writeAttribute("text:name", fieldName);
        writer.writeAttribute("office:value-type", valueType);
        writer.writeEndElement();
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getValueType() {
        return this.valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(UserFieldDeclaration element);

        /**
         * Hands the element to apply inside an AsyncCall built from this delegate, the context and
         * the state, and returns the AsyncResult that complete later needs.
         */
        public final AsyncResult schedule(UserFieldDeclaration element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementAction.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(UserFieldDeclaration element);

        public final AsyncResult schedule(UserFieldDeclaration element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementCallback.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract UserFieldDeclaration create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementFactory.this.pushResult(
                            ElementFactory.this.create());
                    }
                });
        }

        /**
         * The object returned is whatever invoke pushed with pushResult, read after endInvoke for
         * the task and cast to UserFieldDeclaration.
         */
        public final UserFieldDeclaration complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (UserFieldDeclaration) peekResult();
        }
    }
}
