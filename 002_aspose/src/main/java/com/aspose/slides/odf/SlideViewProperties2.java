/*
 * Holds a cSldViewPr child of type SlideViewProperties and an optional extension list, reads them
 * from an XmlReader and writes them in that order. readElement builds each child by name from the
 * reader and skips others, and the element has no attributes. initCallbacks provides a factory
 * that creates the extension list at most once and a setter that replaces it. finish assigns a new
 * SlideViewProperties to cSldViewPr, and writeElement writes that field without a null check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * CT_SlideViewProperties2
 */
public class SlideViewProperties2 extends ElementBase2{

    @Override
    protected void readElement(XmlReader reader) {
        // Identifies the end tag at which the child loop stops.
        final String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already moves past the unknown subtree, so the next loop test
        // checks the current node instead of reading past it.
        boolean unknown = false;

        // Reads the child nodes up to the end tag of this element.
        while (((unknown && !reader.isEof()) || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement)
                || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Index 0 builds cSldViewPr and index 1 builds extLst from the reader; a repeated
                // child of either name replaces the earlier object.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        cSldViewPr = new SlideViewProperties(reader);
                        break;
                    case 1:
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }

    }

    /**
     * Empty: no attributes are taken from this element.
     */
    private void readAttributes(XmlReader reader) {
    }

    public  SlideViewProperties2(XmlReader reader) {
        super(reader);
    }

    public  SlideViewProperties2() {
        super();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory and setter share the extLst field with readElement and writeElement; the
        // getters return null until this method runs.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
        cSldViewPr = new SlideViewProperties();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Written unconditionally, so cSldViewPr must be non-null here or a NullPointerException
        // is thrown; it comes before extLst in the output.
        cSldViewPr.writeElement("p", writer, "cSldViewPr");

        // The list is written only when present. Both children use the p prefix regardless of this
        // element's prefix.
        if (extLst != null) {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private ExtensionBase.ExtensionFactory extLstFactory;
    /**
     * Gets a factory that creates the &lt;extLst&gt; child element.
     * @return ExtensionBase.ExtensionFactory
     */
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return this.extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;
    /**
     * Gets a delegate that sets the &lt;extLst&gt; child element.
     * @return ExtensionBase.ExtensionSetter
     */
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Throws SystemException if a list already exists. Otherwise it creates, stores and returns
     * the list, so the caller fills the same object that will be written.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList3();
        return extLst;
    }

    /**
     * There is no one-only check here. A value of another ExtensionBase type fails the cast, and
     * null removes the list.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList3)value;
    }

    private SlideViewProperties cSldViewPr;
    /**
     * Returns the common views' properties
     * @return SlideViewProperties
     */
    public SlideViewProperties getCSldViewPr() {
        return this.cSldViewPr;
    }

    private ExtensionList3 extLst;
    /**
     * Returns the &lt;extLst&gt; child element.
     * @return ExtensionBase
     */
    public ExtensionBase getExtLst() {
        return this.extLst;
    }

    /**
     * cSldViewPr is index 0 and extLst is index 1, matching the cases in readElement.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "cSldViewPr",
            "extLst");

    /**
     * beginVisit starts visit through AsyncInvoker, and endInvoke returns the AsyncResult to it.
     */
    public static abstract class SlideViewProperties2Visitor extends MulticastDelegate
    {
        public abstract void visit(SlideViewProperties2 target);

        public final AsyncResult beginVisit(final SlideViewProperties2 target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    SlideViewProperties2Visitor.this.visit(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    public static abstract class SlideViewProperties2Handler extends MulticastDelegate
    {
        public abstract void handle(SlideViewProperties2 target);

        public final AsyncResult beginHandle(final SlideViewProperties2 target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    SlideViewProperties2Handler.this.handle(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * The started call pushes the result of create(); endInvoke returns it through peekResult
     * after AsyncInvoker.endInvoke, cast to SlideViewProperties2.
     */
    public static abstract class SlideViewProperties2Factory extends MulticastDelegate
    {

        public abstract SlideViewProperties2 create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    SlideViewProperties2Factory.this.pushResult(SlideViewProperties2Factory.this.create());
                }
            });
        }

        public final SlideViewProperties2 endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            return (SlideViewProperties2) peekResult();
        }
    }
}
