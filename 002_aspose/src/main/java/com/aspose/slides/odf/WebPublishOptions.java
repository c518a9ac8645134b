/*
 * Reads and writes an element whose state is eight web publishing attributes: the css, thicket,
 * longFileNames, vml and allowPng flags, a target screen size, dpi and a code page. readElement
 * reads the attributes and skips any child element until the element's own end tag. reset sets
 * every field to its DEFAULT_ or UNSET_ constant, and writeElement leaves out each attribute that
 * equals that constant, so an instance left at its defaults writes a bare element. The screen size
 * is held as an index from ScreenSizes and converted back to its name on output. The nested
 * delegate classes run callbacks on an instance asynchronously through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.ScreenSizes;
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class WebPublishOptions extends ElementBase2 {
	/**
	 * Delegate that applies run to a WebPublishOptions target, either directly or through start
	 * and complete.
	 */
	public abstract static class OptionsAction extends MulticastDelegate {
		public abstract void run(WebPublishOptions target);

		/**
		 * Schedules run(target) with AsyncInvoker; keep the returned AsyncResult to pass to
		 * complete.
		 */
		public final AsyncResult start(final WebPublishOptions target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OptionsAction.this.run(target);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}
	public abstract static class OptionsConsumer extends MulticastDelegate {
		/// Accept item
		public abstract void accept(WebPublishOptions target);

		/**
		 * Same as OptionsAction.start, but calls accept on the target.
		 */
		public final AsyncResult start(final WebPublishOptions target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OptionsConsumer.this.accept(target);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}

	/// Get item
	public abstract static class OptionsSupplier extends MulticastDelegate {
		/// Get options
		public abstract WebPublishOptions produce();

		public final AsyncResult start(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// Stores the value from produce with pushResult so that complete can return it
					// through peekResult.
					OptionsSupplier.this.pushResult(produce());
				}
			});
		}

		/**
		 * Must receive the AsyncResult from start; endInvoke runs before the stored value is read.
		 */
		public final WebPublishOptions complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (WebPublishOptions) peekResult();
		}
	}

	public WebPublishOptions(XmlReader reader) {
		super(reader);
	}

	@Override
	protected void readElement(XmlReader reader) {
		// Used to stop at this element's own end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element carries only attributes, so there is nothing more to read.
		if (reader.isEmptyElement()) return;
		// node type 15 is an end element, 1 an element
		for (boolean status = false;
		     (status && !reader.isEof()) || reader.read();
		     ) {
			// status records that reader.skip() already moved to the next node, so the loop
			// condition tests that node rather than calling read(). Clearing it restores normal
			// reads.
			status = false;
			if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper
					.areEqual(reader.getName(), elementName)) {
				if (reader.getNodeType() == XmlNodeType.Element) {
					// No child name is handled, so every child element is skipped together with
					// its subtree.
					switch (attributeNames.indexOf(reader.getName())) {
						default: reader.skip(); status = true;
					}
				}
			}
			else break;
		}
	}

	/**
	 * Each non-xmlns attribute is matched by its position in attributeNames. continue jumps
	 * straight to the next attribute, and an unknown name matches no case and is ignored. Absent
	 * attributes leave their fields untouched.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				// The flags go through NumberParser.toBoolean; writeElement outputs them as "1" or
				// "0".
				case 0: css = NumberParser.toBoolean(reader.getValue());
					continue;
				case 1: thicket = NumberParser.toBoolean(reader.getValue());
					continue;
				case 2: longFileNames = NumberParser.toBoolean(reader.getValue());
					continue;
				case 3: vml = NumberParser.toBoolean(reader.getValue());
					continue;
				case 4: allowPng = NumberParser.toBoolean(reader.getValue());
					continue;
				// Stored as the index that ScreenSizes assigns to the name. For example, "800x600"
				// becomes DEFAULT_TARGET_SCREEN_SIZE.
				case 5: targetScreenSize = (ScreenSizes.getSizeIndex(reader.getValue()));
					continue;
				// dpi and codePage are parsed as unsigned 32-bit numbers. A codePage of 4294967295
				// equals UNSET_CODE_PAGE, so it is not written back.
				case 6: dpi = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
					continue;
				case 7: codePage = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
					continue;
			}
		}
		// Moves from the attributes back to the element before readElement checks isEmptyElement.
		reader.moveToElement();
	}

	public WebPublishOptions() { }

	@Override
	protected void reset() {
		// Each field gets the same constant that writeElement compares it with, so values left at
		// these defaults are not written.
		css = DEFAULT_CSS;
		thicket = DEFAULT_THICKET;
		longFileNames = DEFAULT_LONG_FILE_NAMES;
		vml = DEFAULT_VML;
		allowPng = DEFAULT_ALLOW_PNG;
		targetScreenSize = DEFAULT_TARGET_SCREEN_SIZE;
		dpi = DEFAULT_DPI;
		codePage = UNSET_CODE_PAGE;
	}

	@Override
	protected void initCallbacks() { }

	@Override
	protected void finish() { }

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// attributes are written only when they differ from their defaults
		// css attribute
		if (!this.css) writer.writeAttributeString("css", (this.css ? "1" : "0"));
		// thicket attribute
		if (!this.thicket) writer.writeAttributeString("thicket", (this.thicket ? "1" : "0"));
		// longFileNames attribute
		if (!this.longFileNames) writer.writeAttributeString("longFileNames", (this.longFileNames ? "1" : "0"));
		// vml attribute
		if (this.vml) writer.writeAttributeString("vml", (this.vml ? "1" : "0"));

		// allowPng attribute
		if (this.allowPng) writer.writeAttributeString("allowPng", (this.allowPng ? "1" : "0"));

		// targetScreenSize attribute
		if (this.targetScreenSize != DEFAULT_TARGET_SCREEN_SIZE)
			writer.writeAttributeString("targetScreenSize", (ScreenSizes.getSizeName(this.targetScreenSize)));
		// dpi attribute
		if (TypeConverter.changeType(this.dpi, 10) != TypeConverter.changeType(DEFAULT_DPI, 10)) {
			// dpi is written only when it is not 96. For example, a dpi of 120 gives dpi="120".
			writer.writeAttributeString("dpi", NumberParser.toString(this.dpi));
		}
		// codePage attribute
		if (TypeConverter.changeType(this.codePage, 10) != TypeConverter.changeType(UNSET_CODE_PAGE, 10))
			writer.writeAttributeString("codePage", NumberParser.toString(this.codePage));
		writer.writeEndElement();
	}

	/// <summary>
	/// Gets a value indicating whether [VML].
	/// </summary>
	public boolean isVml() {return vml;}

	/// <summary>
	/// Gets a value indicating whether [CSS].
	/// </summary>
	public boolean isCss() {return css;}
	public void setCss(boolean value) {css = value;}

	/// <summary>
	/// Gets a value indicating whether [thicket].
	/// </summary>
	public boolean isThicket() {return thicket;}
	public void setThicket(boolean value) {thicket = value;}

	/// <summary>
	/// Gets a value indicating whether [long file names].
	/// </summary>
	public boolean isLongFileNames() {return longFileNames;}
	public void setLongFileNames(boolean value) {longFileNames = value;}

	public void setVml(boolean value) {vml = value;}

	/// <summary>
	/// Gets a value indicating whether [allow PNG].
	/// </summary>
	public boolean isAllowPng() {return allowPng;}
	public void setAllowPng(boolean value) {allowPng = value;}

	/// <summary>
	/// Gets or sets the target screen size.
	/// </summary>
	public int getTargetScreenSize() {return targetScreenSize;}
	/**
	 * Takes a ScreenSizes index, not a name; writeElement passes it to getSizeName.
	 */
	public void setTargetScreenSize(int value) {targetScreenSize = value;}

	/// <summary>
	/// Gets or sets the DPI.
	/// </summary>
	public long getDpi() {return dpi;}
	public void setDpi(long value) {dpi = value;}

	/// <summary>
	/// Gets or sets the code page.
	/// </summary>
	public long getCodePage() {return codePage;}
	public void setCodePage(long value) {codePage = value;}

	/// <default>true</default>
	private boolean css;

	/// <default>true</default>
	private boolean thicket;

	/// <default>true</default>
	private boolean longFileNames;

	/// <default>false</default>
	private boolean vml;

	/// <default>false</default>
	private boolean allowPng;

	/**
	 * An index understood by ScreenSizes, not the attribute text; getSizeName turns it back into
	 * the name.
	 */
	private int targetScreenSize;

	/// <default>96</default>
	private long dpi;

	/// <default>4294967295</default>
	private long codePage;

	/**
	 * The order fixes the case numbers in readAttributes, from 0 for css through 7 for codePage.
	 */
	private static final NameIndex attributeNames = new NameIndex("css",
			"thicket", "longFileNames", "vml", "allowPng", "targetScreenSize", "dpi", "codePage");

	/// <default>true</default>
	public static final boolean DEFAULT_CSS = true;

	/// <default>true</default>
	public static final boolean DEFAULT_THICKET = true;

	/// <default>true</default>
	public static final boolean DEFAULT_LONG_FILE_NAMES = true;

	/// <default>false</default>
	public static final boolean DEFAULT_VML = false;

	/// <default>false</default>
	public static final boolean DEFAULT_ALLOW_PNG = false;

	/**
	 * Derived by name through ScreenSizes.getSizeIndex, the same lookup readAttributes uses. An
	 * attribute read as "800x600" is therefore compared with the default through one mapping.
	 */
	public static final int DEFAULT_TARGET_SCREEN_SIZE = ScreenSizes.getSizeIndex("800x600");

	/// <default>96</default>
	public static final long DEFAULT_DPI = 96;

	/// <default>4294967295</default>
	public static final long UNSET_CODE_PAGE = 4294967295L;
}
