/*
 * Reads and writes a diagram element that carries an optional lang attribute and a val attribute.
 * readAttributes stores both, and readElement skips every child element. writeElement emits val on
 * every call and lang only when it differs from the empty default that reset sets.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Represents a diagram element with an optional language and a value attribute.
 * 
 */
public class LanguageTag extends ElementBase2 {
	
	/**
	 * lang is "" after reset; any other value makes writeElement output a lang attribute.
	 */
	private String lang;
	private String val;
	
	public static final String DEFAULT_LANG = "";

	/**
	 * Built for attribute names, but readElement also looks children up in it, and its switch
	 * there has only a default case.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("lang", "val");

	@Override
	protected void readElement(XmlReader reader) {

		String startName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// isSkip records that reader.skip() just ran, so the following loop test uses isAtEnd in
		// place of hasNext.
		boolean isSkip = false;
		// Event type 15 is an end element; stops at the end tag of this element
		while ((isSkip && !reader.isAtEnd() || reader.hasNext()) && (reader.getEventType() != 15 || !Strings.isSameName(reader.getName(), startName))) {
			isSkip = false;
			if (reader.getEventType() == 1) { // Start element
				// Every child element, even one named lang or val, goes to default and is skipped,
				// so no child content is kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					default:
						reader.skip();
						isSkip = true;
						break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveNextAttribute()) {
			// xmlns declarations are passed over before the lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			// Attributes other than lang and val fall to default and are dropped.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					lang = reader.getAttributeValue();
					break;
				case 1:
					val = reader.getAttributeValue();
					break;
				default:
					break;
			}
		}

		reader.finishAttributes();
	}	
	
	public LanguageTag(XmlReader reader) {
		super(reader);
	}
	
	public LanguageTag() {
	}

	@Override
	protected void reset() {
		// val gets no default and stays null until it is read or set.
		lang = DEFAULT_LANG;
	}	
	
	@Override
	protected void initCallbacks() {
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String defaultNamespace) {
		writer.writeStartElement(prefix, defaultNamespace, null);
		
		// With lang at its default "" the attribute is left out; a lang of "en-US", for example,
		// is written before val.
		if (!DEFAULT_LANG.equals(lang)) {
			writer.writeAttribute("lang", lang);
		}
		// val is written on every call.
		writer.writeAttribute("val", val);
		
		writer.writeEndElement();
	}
	
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}

	/**
	 * Delegate types for a LanguageTag. start hands run or get to AsyncInvoker.beginInvoke and
	 * returns the AsyncResult; finish ends it with endInvoke, and LanguageTagSupplier's finish
	 * returns the pushed value cast to LanguageTag.
	 */
	public static abstract class LanguageTagHandler extends MulticastDelegate {
		public abstract void run(LanguageTag languageTag);
		public final AsyncResult start(final LanguageTag languageTag, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					LanguageTagHandler.this.run(languageTag);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	
	public static abstract class LanguageTagSupplier extends MulticastDelegate {
		public abstract LanguageTag get();
		public final AsyncResult start(final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					LanguageTagSupplier.this.pushResult(LanguageTagSupplier.this.get());
				}
			});
		}
		public final LanguageTag finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (LanguageTag)this.peekResult();
		}		
	}
	
	public static abstract class LanguageTagAction extends MulticastDelegate {
		public abstract void run(LanguageTag languageTag);
		public final AsyncResult start(final LanguageTag languageTag, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					LanguageTagAction.this.run(languageTag);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
