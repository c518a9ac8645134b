/*
 * Models one named custom slide show element. readElement takes the name and pages attributes from
 * the current XML element and skips every child element. writeElement emits the element back with
 * those two attributes. The values sit in two string fields that the accessors read and replace
 * directly. Each of the three nested delegate classes wraps a single invoke method so it can also
 * be started through AsyncInvoker with beginInvoke and completed with endInvoke.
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

public class CustomShow extends ElementBase2 {
    private String name;
    private String pages;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("presentation:name",
            "presentation:pages");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the end tag carrying this same name rather than at the end tag
        // of some child.
        String parentName = reader.getName();
        int depth = 0;
        readAttributes(reader);
        // An empty element has no children and no end tag to wait for, so reading stops after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Reads child nodes until the end element (node type 15) that matches this element's name.
        while ((depth != 0 && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), parentName)))
        {
            depth = 0;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, whatever its name,
                // sets depth to 1 and sends the next loop test through reader.skip() instead of
                // walking into that child.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        depth = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Index 0 maps to name and index 1 to pages; any other attribute matches no case and
            // is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    pages = reader.getValue();
                    break;

            }
        }

        // Returns the reader from the last attribute to the element itself, so the caller's
        // isEmptyElement check and child loop start from the element.
        reader.moveToElement();
    }

    public CustomShow(XmlReader reader) {
        super(reader);
    }

    public CustomShow() {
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
        writer.writeAttributeString("presentation:name", this.name);
        writer.writeAttributeString("presentation:pages", pages);
        writer.writeEndElement();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String value) {
        this.pages = value;
    }

    public static abstract class ShowAction extends MulticastDelegate {
        public abstract void invoke(CustomShow show);

        /**
         * Runs invoke(show) through AsyncInvoker; the returned AsyncResult is what endInvoke must
         * later be given.
         */
        public final AsyncResult beginInvoke(final CustomShow show, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    ShowAction.this.invoke(show);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class ShowCallback extends MulticastDelegate {
        public abstract void invoke(CustomShow item);

        public final AsyncResult beginInvoke(final CustomShow item, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    ShowCallback.this.invoke(item);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class ShowFactory extends MulticastDelegate {
        public abstract CustomShow invoke();

        public final AsyncResult beginInvoke(StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    // The created show is stored with pushResult so that endInvoke can hand it
                    // back through peekResult once the call has been ended.
                    ShowFactory.this.pushResult(ShowFactory.this.invoke());
                }
            });
        }

        public final CustomShow endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
            return (CustomShow) peekResult();
        }
    }
}
