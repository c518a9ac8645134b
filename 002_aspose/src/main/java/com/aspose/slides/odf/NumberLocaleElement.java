/*
 * Models a locale child element with number:language and number:country attributes plus free text,
 * reading it from an XmlReader and writing it back. readElement collects the two attributes, then
 * appends every text, whitespace and significant whitespace node up to the matching end tag into
 * text, skipping child elements. writeElement writes each of the three values only when it is
 * non-null, so an element with none of them is written as a bare start and end tag. The nested
 * delegate types run an action on, or produce, a NumberLocaleElement through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class NumberLocaleElement extends com.aspose.slides.odf.ElementBase2 {
	private String language;
	private String country;
	private String text;
	/**
	 * Index 0 is number:language and index 1 is number:country, matching the cases in
	 * readAttributes.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex attributeIndex = new com.aspose.slides.internal.conversion.NameIndex("number:language", "number:country");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The start tag's name marks where reading stops; an empty element has no content or end
		// tag, so only its attributes are read.
		java.lang.String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean canRead = false;
		// Node types: 1 element, 3 text, 13/14 whitespace, 15 end of element.
		while ((canRead && !reader.isEnd()) || (canRead = reader.read())) {
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.isSameName(reader.getName(), startName))
				break;
			canRead = false;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (attributeIndex.indexOf(reader.getName())) {
				default:
					reader.skip();
					canRead = true;
					break;
				}
			else if (reader.getNodeType() == XmlNodeType.Text || 
					reader.getNodeType() == XmlNodeType.Whitespace || 
					reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				text = com.aspose.slides.ms.convert.StringHelper.concat(text, reader.getValue());
		}
	}

	/**
	 * Plain xmlns declarations are passed over; other names go through getAttributeName, and only
	 * the two indexed names are stored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (attributeIndex.indexOf((getAttributeName(reader)))) {
			case 0:
				language = reader.getValue();
				break;
			case 1:
				country = reader.getValue();
				break;
			}
		}
		reader.skipElement();
	}

	public NumberLocaleElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
	}

	public NumberLocaleElement() {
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
	public void writeElement(java.lang.String namespace, com.aspose.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(namespace, localName, null);
		if (language != null)
			writer.writeAttribute("number:language", language);
		if (country != null)
			writer.writeAttribute("number:country", country);
		// The text is written after both attributes because attributes must come before content in
		// the writer.
		if (text != null)
			writer.writeText(text);
		writer.writeEndElement();
	}

	public java.lang.String getLanguage() {
		return language;
	}

	public void setLanguage(java.lang.String value) {
		language = value;
	}

	public java.lang.String getCountry() {
		return country;
	}

	public void setCountry(java.lang.String value) {
		country = value;
	}

	public java.lang.String getText() {
		return text;
	}

	public void setText(java.lang.String value) {
		text = value;
	}
	
    public static abstract class LocaleAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberLocaleElement data); 

        /**
         * Wraps apply(data) in an AsyncCall started by AsyncInvoker.beginInvoke; endApply takes
         * the returned AsyncResult.
         */
        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberLocaleElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        LocaleAction.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class LocaleCallback extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(com.aspose.slides.odf.NumberLocaleElement data); 

        public final AsyncResult beginApply(final com.aspose.slides.odf.NumberLocaleElement data, com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        LocaleCallback.this.apply(data);
                    }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class LocaleFunction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract com.aspose.slides.odf.NumberLocaleElement compute(); 

        /**
         * The computed element is kept on this delegate with pushResult and returned by endCompute
         * through peekResult once AsyncInvoker.endInvoke has been called.
         */
        public final AsyncResult beginCompute(com.aspose.slides.ms.convert.StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        LocaleFunction.this.pushResult(LocaleFunction.this.compute());
                    }
            });
        }

        public final com.aspose.slides.odf.NumberLocaleElement endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.NumberLocaleElement)(peekResult());
        }
    }
}
