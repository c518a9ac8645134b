/*
 * Reads and writes an element whose only data is the ref attribute, kept as a String in value.
 * readElement stores ref through readAttributes, then walks past every child until the end tag of
 * the element it started on, since no child element is recognised. writeElement emits the element
 * with ref and no children, so any child content met while reading is not written back. reset,
 * initCallbacks and finish do nothing here, because there is no list or callback to prepare.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Element carrying a ref attribute.
*/
public class Reference extends ElementBase2
{
    /**
     Value of the ref attribute.
     */
    private String value;

    private static final NameIndex tagNames;
    static {
        // Single entry used for attribute lookup; readElement's switch has no case for it, so even
        // a child element named ref is skipped.
        tagNames = new NameIndex("ref");
    }

    @Override
    protected void readElement(XmlReader xmlReader) {
        final String outerElement = xmlReader.getLocalName();
        String localName;
        boolean isUnknownParsingState = false;

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        for (;;) {
            // When a skip has just run and the reader is not on an end tag, hasNext is not called,
            // so the node the skip reached is tested directly.
            if ((!isUnknownParsingState || xmlReader.isEndElement()) && !xmlReader.hasNext()) break;
            // stop at the end tag of the outer element
            if ((xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.sameText(xmlReader.getLocalName(), outerElement)))
            {
                isUnknownParsingState = false;
                if (xmlReader.getNodeType() != XmlNodeType.Element) {
                    continue;
                }

                localName = xmlReader.getLocalName();
                switch(tagNames.indexOf(localName)) {
                    default:
                        // Every child element, with its subtree, is passed over, since the switch
                        // has only the default branch.
                        xmlReader.skip();
                        isUnknownParsingState = true;
                        continue;
                }
            } else break;
        }
    }


    private void readAttributes(XmlReader xmlReader) {
        String localName;

        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            localName = getAttributeName(xmlReader);
            switch(tagNames.indexOf(localName)) {
                case 0:
                    // Overwrites value for each ref attribute met, so the last one wins; every
                    // other attribute is ignored.
                    value = xmlReader.readValue();
                    continue;
                default:
                    continue;
            }
        }

        // Returns the reader to the element node so isEmptyElement in readElement checks the
        // element rather than its last attribute.
        xmlReader.moveToElement();
    }

    public Reference(XmlReader xmlReader) {
        super(xmlReader);
    }

    public Reference() {
        super();
    }

    /**
     * Nothing to clear: value keeps whatever readAttributes or setValue gave it and stays null
     * until one of them runs.
     */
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
    public void writeElement(String prefix, XmlWriter xmlWriter, String outerTag) {
        xmlWriter.writeStartElement(prefix, outerTag, null);

        // ref is written without a null check, so value is expected to be set by readAttributes or
        // setValue before writing.
        xmlWriter.writeAttributeString("ref", value);

        xmlWriter.writeEndElement();
    }

    /**
     Getter for the value of the ref attribute.
    */
    public String getValue() {
        return value;
    }

    /**
     Setter for the value of the ref attribute.
    */
    public void setValue(String value) {
        this.value = value;
    }

    public static abstract class ReferenceFactoryAction extends MulticastDelegate {
        public abstract Reference produce();

        /**
         * Runs produce through AsyncInvoker and stores the Reference with pushResult; end must get
         * the AsyncResult returned here, calls endInvoke, and reads the stored result back with
         * peekResult.
         */
        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ReferenceFactoryAction.this.pushResult(ReferenceFactoryAction.this.produce());
                }
            }
            );
        }

        public final Reference end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return ((Reference)peekResult());
        }
    }

    public static abstract class ReferenceConsumerAction extends MulticastDelegate {
        public abstract void execute(Reference reference);

        /**
         * reference is final so the anonymous AsyncCall can pass it to execute; end takes the
         * returned AsyncResult.
         */
        public final AsyncResult begin(final Reference reference, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ReferenceConsumerAction.this.execute(reference);
                }
            }
            );
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ReferenceAction extends MulticastDelegate {
        public abstract void execute(Reference reference);

        /**
         * Same begin and end pairing as ReferenceConsumerAction.
         */
        public final AsyncResult begin(final Reference reference, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ReferenceAction.this.execute(reference);
                }
            }
            );
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

}
