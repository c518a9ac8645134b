/*
 * Holds one number child element with an optional number:style code and number:calendar text,
 * reads it from an XmlReader and writes it back. readElement first collects the two attributes
 * through readAttributes, then walks forward to the matching end tag and skips every child element
 * on the way. writeElement emits only values that differ from their unset state, so a style equal
 * to DEFAULT_STYLE and a null calendar produce no attribute. The nested abstract delegate types
 * let callers run an action on, or produce, a NumberElement through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class NumberElement extends com.aspose.slides.odf.ElementBase2 {
	private int style;
	private java.lang.String calendar;
	/**
	 * Parsed code for "short"; writeElement treats it as the unset value, so reading
	 * number:style="short" does not write that attribute back.
	 */
	public static final int DEFAULT_STYLE = NumberStyleCodes.parse("short");
    /**
     * Index 0 is number:style and index 1 is number:calendar, matching the cases in
     * readAttributes.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeIndex = new com.aspose.slides.internal.conversion.NameIndex(
            "number:style",
            "number:calendar"
            );

    /**
     * The start tag's name is kept so the loop stops only at an end tag with that same name. An
     * empty element has no content or end tag, so the method returns once the attributes are read.
     */
    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }
        
        boolean canRead = false;
        
        // Node types: 1 element, 15 end of element.
        while ((canRead && !reader.isEnd()) || (canRead = reader.read())) {
            if (reader.getNodeType() == XmlNodeType.EndElement) {
                if (StringHelper.isSameName(reader.getName(), startName)) {
                    break;
                }
            }
 
            canRead = false;           

            if (reader.getNodeType() == XmlNodeType.Element) {    
                // No names have cases here, so every child element goes to default and is skipped
                // with its content, and canRead is set so the node after it is not missed.
                switch (attributeIndex.indexOf(reader.getName())) {
                
                default:
                    reader.skip();
                    canRead = true;
                    break;
                }
            }
        }
    }

    /**
     * Attributes named exactly xmlns are passed over; other names go through getAttributeName
     * before lookup, and names not in attributeIndex are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            
            switch (attributeIndex.indexOf(getAttributeName(reader))) {
            
            case 0:
                // Converts the attribute text to its numeric code; the same converter turns it
                // back into text in writeElement.
                style = NumberStyleCodes.parse(reader.getValue());
                break;
                
            case 1:
                calendar = reader.getValue();
                break;
            }
        }
        reader.skipElement();
    }

    public NumberElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }

	public NumberElement() {
	}

	@Override
	protected void reset() {
		// Restores the default that writeElement compares against, so number:style is omitted
		// unless a different code is set.
		style = com.aspose.slides.odf.NumberElement.DEFAULT_STYLE;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(java.lang.String namespace, com.aspose.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(namespace, localName, null);
		// Any code other than DEFAULT_STYLE is written as text through NumberStyleCodes.format;
		// the default is left out.
		if (style != DEFAULT_STYLE)
			writer.writeAttribute("number:style", NumberStyleCodes.format(style));
		if (calendar != null)
			writer.writeAttribute("number:calendar", calendar);
		writer.writeEndElement();
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int value) {
		style = value;
	}

	public java.lang.String getCalendar() {
		return calendar;
	}

	public void setCalendar(java.lang.String value) {
		calendar = value;
	}
	
    public static abstract class NumberAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberElement data); 

        /**
         * Wraps apply(data) in an AsyncCall and hands it to AsyncInvoker.beginInvoke; the returned
         * AsyncResult is what endApply takes.
         */
        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        NumberAction.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class NumberCallback extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberElement data); 

        /**
         * Same pattern as NumberAction: apply(data) runs inside the AsyncCall, and endApply
         * completes it through AsyncInvoker.endInvoke.
         */
        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        NumberCallback.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class NumberFunction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract com.aspose.slides.odf.NumberElement compute(); 

        /**
         * Inside the call, compute's return value is stored with pushResult. endCompute reads it
         * back with peekResult after AsyncInvoker.endInvoke, so the result lives on this delegate
         * instance.
         */
        public final AsyncResult beginCompute(com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        NumberFunction.this.pushResult(NumberFunction.this.compute());
                    }
            });
        }

        public final com.aspose.slides.odf.NumberElement endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.NumberElement)(peekResult());
        }
    }
}
