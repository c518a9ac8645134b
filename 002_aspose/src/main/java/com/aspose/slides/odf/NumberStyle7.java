/*
 * Holds one number style element, made of a format string, a three-state letter-sync flag and any
 * character content, and moves it between XML and fields. readElement takes the attributes through
 * readAttributes, then walks the body up to the matching end element, skipping child elements and
 * gathering text. writeElement writes out only what is set. Three nested delegate classes wrap a
 * callback on a NumberStyle7 so it can be scheduled through AsyncInvoker and later completed with
 * the handle that schedule returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;

public class NumberStyle7 extends ElementBase2
{
	private String numberFormat;
	/**
	 * UNSET (-1), 0 for false, or 1 for true. Java's default of 0 reads as false, so the field is
	 * UNSET only after reset has run.
	 */
	private byte letterSync;
	private String text;
	
	public static final byte UNSET = -1;
	/**
	 * Index 0 is style:num-format and index 1 is style:num-letter-sync; the switch in
	 * readAttributes keys on these positions.
	 */
	private static final AttributeLookup attributeLookup = new AttributeLookup("style:num-format",
			"style:num-letter-sync");
	
	@Override
	protected void readElement(XmlReader reader) {
		// Taken before the attributes are read, so the loop can stop at the end element that has
		// this same name.
		String endName = reader.getName();	
		readAttributes(reader);
		
		// An empty element has no body, so there is no text and no end element to look for.
		if (reader.isEmpty()) {
			return;
		}

		// read until the end element that matches this element
		boolean read = false;
		// read is true only on the pass right after skip, and on that test the loop checks isEof
		// instead of calling hasMore; it is cleared at the top of every pass.
		while ((read && !reader.isEof() || reader.hasMore())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), endName))) {
			read = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// The switch has only a default branch, so every child element is skipped whatever
				// its name, and none of it reaches text.
				switch (attributeLookup.indexOf(reader.getName())) {
				default:
					reader.skip();
					read = true;
					continue;
				}
			}
			if (reader.getNodeType() != XmlNodeType.Text && reader.getNodeType() != XmlNodeType.Whitespace &&
					reader.getNodeType() != XmlNodeType.SignificantWhitespace) {
				continue;
			}
			// append character data to the element text
			text = StringHelper.concatenate(text, reader.getValue());
		}
	}
	
	private void readAttributes(XmlReader reader) {			
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			// Attributes other than the two in attributeLookup fall through the switch and are
			// dropped.
			switch (attributeLookup.indexOf(getAttributeName(reader))) {
			case 0:
				numberFormat = reader.getValue();
				break;
			case 1:
				// The parsed flag is stored as 1 or 0, never UNSET, so an attribute that was read
				// is always written back.
				letterSync = NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
				break;
			}
		}
				
		reader.skipElement();
	}
	
	public NumberStyle7(XmlReader reader) {
		super(reader);
	}

	public NumberStyle7() {
	}
	
	@Override
	protected void reset() {
		// Marks the flag as absent, so writeElement leaves out style:num-letter-sync.
		letterSync = UNSET;
	}
	
	@Override
	protected void initCallbacks() {
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.startElement(prefix, name, null);
		
		if (numberFormat != null) {
			writer.writeAttribute("style:num-format", numberFormat);
		}
		
		// Any set value other than 1 is written as false; for example, a byte 5 from setLetterSync
		// gives "false".
		if (letterSync != UNSET) {
			writer.writeAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		
		// Text comes after the attributes, because attributes have to be written before element
		// content.
		if (text != null) {
			writer.writeText(text);
		}
		
		writer.endElement();
	}
	
	public String getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(String v) {
		numberFormat = v;
	}
	
	public byte getLetterSync() {
		return letterSync;
	}

	/**
	 * Accepts any byte; writeElement treats -1 as absent, 1 as true and every other value as
	 * false.
	 */
	public void setLetterSync(byte v) {
		letterSync = v;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String v) {
		text = v;
	}
	
    /**
     * schedule gives AsyncInvoker.beginInvoke an AsyncCall that calls apply on the given style and
     * returns its handle, and complete passes that handle to endInvoke. StyleUpdate below has the
     * same shape.
     */
    public static abstract class StyleAction extends MulticastDelegate {
        public abstract void apply(NumberStyle7 s);

	    /**
	     * style is final so that the anonymous AsyncCall can capture it; context and state go to
	     * the AsyncCall constructor unchanged.
	     */
	    public final AsyncResult schedule(final NumberStyle7 style, StreamContext context, Object state) {
	        return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
	    	        StyleAction.this.apply(style);
				}
			});
	    }

	    public final void complete(AsyncResult handle) {
	    	AsyncInvoker.endInvoke(this, handle);
	    }
    }
	
    public static abstract class StyleUpdate extends MulticastDelegate {
        public abstract void apply(NumberStyle7 s);

	    public final AsyncResult schedule(final NumberStyle7 style, StreamContext context, Object state) {
	        return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
	    	        StyleUpdate.this.apply(style);
				}
			});
	    }

	    public final void complete(AsyncResult handle) {
	    	AsyncInvoker.endInvoke(this, handle);
	    }
    }
    
    /**
     * invoke stores the result of produce with pushResult. complete calls endInvoke and then
     * returns peekResult cast to NumberStyle7.
     */
    public static abstract class StyleProducer extends MulticastDelegate {
        public abstract NumberStyle7 produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
	        return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
	    	        StyleProducer.this.pushResult(StyleProducer.this.produce());
				}
			});
        }

	    public final NumberStyle7 complete(AsyncResult handle) {
	        AsyncInvoker.endInvoke(this, handle);
	        return (NumberStyle7) peekResult();
	    }
    }
}
