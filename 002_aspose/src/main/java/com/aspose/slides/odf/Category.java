/*
 * Models a category element that has a string type and a long priority, and moves it between XML
 * and memory through the ElementBase2 hooks. readElement records the start tag's name and lets
 * readAttributes fill type and priority from the "type" and "pri" attributes. It then walks the
 * child nodes, skipping each child element until it reaches the matching end tag. writeElement
 * writes one element that carries both attributes. The three nested delegate classes wrap a
 * producer or a consumer of a Category so that the call can be started through AsyncInvoker and
 * joined later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class Category extends ElementBase2 {

    /**
     * Produces a Category from compute(). runAsync starts that call through AsyncInvoker, and
     * awaitResult ends it. awaitResult must get the AsyncResult that runAsync returned on the same
     * delegate.
     */
    public abstract static class CategorySupplier extends MulticastDelegate {

        public abstract Category compute();

        public final AsyncResult runAsync(StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The computed Category goes to pushResult, so awaitResult can return it
                    // through peekResult once endInvoke has finished the call.
                    CategorySupplier.this.pushResult(CategorySupplier.this.compute());
                }
            });
        }

        public final Category awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Category) peekResult();
        }
    }

    /**
     * Consumes a Category. invokeAsync captures the target inside the AsyncCall, and waitFor only
     * joins the call without returning anything.
     */
    public abstract static class CategoryVisitor extends MulticastDelegate {
        public abstract void apply(Category target);

        public final AsyncResult invokeAsync(final Category target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CategoryVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same calls as CategoryVisitor, but the callback is accept. CategoryList builds one of these
     * so that callers can append children.
     */
    public abstract static class CategoryAction extends MulticastDelegate {
        public abstract void accept(Category target);

        public final AsyncResult invokeAsync(final Category target, StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    CategoryAction.this.accept(target);
                }
            });
        }

        public final void waitFor(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    private String type;

    /**
     * readAttributes fills this from the pri attribute, and writeElement formats it back with
     * ValueConverter.formatLong.
     */
    private long priority;

    /**
     * The index chooses the branch in readAttributes: 0 for type and 1 for pri. Names that map to
     * neither index leave both fields as they were.
     */
    private static final NameIndex attributeKeys = new NameIndex("type", "pri");

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getPriority() {
        return this.priority;
    }

    public void setPriority(long apr) {
        this.priority = apr;
    }

    public Category(XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public Category() {
    }

    @Override
    protected void readElement(XmlReader xmlReader) {
        String startName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing tag has no children, so its attributes are all there is to read.
        if (xmlReader.isEmptyElement()) return;
        // exit1 marks that skip() has already moved the reader. While exit1 is set and the reader
        // is not at end of element, the short-circuit || does not call hasNext(), so the loop
        // examines the node that skip() stopped on.
        boolean exit1 = false;
        // read child nodes until the end tag matching the start element
        while ((exit1 && !xmlReader.isEndOfElement() || xmlReader.hasNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(xmlReader.getName(), startName))) {
            exit1 = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped along
                // with its content. Only the attributes carry data into this object.
                switch (attributeKeys.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        exit1 = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are not data, so they are passed over before the
            // name lookup.
            if ("xmlns".equals(xmlReader.getAttributeName())) continue;
            switch (attributeKeys.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    this.type = xmlReader.getAttributeValue();
                    break;
                case 1:
                    // The attribute text is parsed with ValueConverter.parseUInt32 and then turned
                    // into a long with TypeConverter.toLong before it is stored.
                    this.priority = TypeConverter.toLong(ValueConverter.parseUInt32(xmlReader.getAttributeValue()), 11);
                    break;
            }
        }
        // Runs after the attribute loop and before readElement checks isEmptyElement and walks the
        // children.
        xmlReader.finishAttributes();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String strType) {
        // The element name comes from strType and the prefix from the caller, and the namespace
        // argument is null. Both attributes are written every time, whatever values they hold.
        xmlWriter.writeStartElement(prefix, strType, null);
        xmlWriter.writeAttribute("type", this.type);
        xmlWriter.writeAttribute("pri", ValueConverter.formatLong(this.priority));
        xmlWriter.writeEndElement();
    }
}
