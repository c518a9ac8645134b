/*
 * Holds one colour child chosen from six element names and stores it as a StyleAttribute that
 * pairs the element name with its parsed object. readElement reads each recognised child into the
 * matching type and skips others, so a later colour child replaces an earlier one. writeElement
 * uses the stored name to pick the type to cast back to and writes it under prefix "a". The
 * factory built in initCallbacks lets other code create an empty colour of a named kind through
 * createColor, which allows one only while none is held.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexMap;

/**
 * <a:scrgbClr>
 * <a:srgbClr>
 * <a:hslClr>
 * <a:sysClr>
 * <a:schemeClr>
 * <a:prstClr>
 * 
 */
public class ColorChoice4 extends ElementBase2 {
	//region Fields

	private StyleAttribute color;

	/**
	 * Built by initCallbacks; createStyle(name) goes to createColor and so shares its
	 * single-colour rule and its exception for unknown names.
	 */
	private StyleAttribute.StyleAttributeSource colorFactory;

	//endregion

	//region Constants

	private static final StringIndexMap colorNames;

	static { //Static Constructor
		// The order here fixes the case numbers in readElement, writeElement and createColor; for
		// example index 1 is srgbClr in all three, so adding or moving a name means updating every
		// switch.
		colorNames = new StringIndexMap("scrgbClr", "srgbClr", "hslClr", "sysClr",
				"schemeClr", "prstClr");
	}

	//endregion

	//region Methods

	@Override
	protected void readElement(XmlReader reader) {
		// Saved before the loop so only the end tag with this element's own local name ends it.
		String name = reader.getLocalName();
		skipContent(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// skipRead keeps the reader on the current node for the next pass
		boolean skipRead = false;
		// After a skip the reader already sits on an unread node, so read is not called again
		// unless the reader has reached the end of input.
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getLocalName(), name)) {
				break;
			}

			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (colorNames.indexOf(reader.getLocalName())) {
					case 0:
						// Each branch tags the parsed object with the name it was read from;
						// writeElement uses that name to choose the cast, so the two must match.
						color = StyleAttribute.ofElement("scrgbClr",
								new RgbColor(reader));
						break;
					case 1:
						color = StyleAttribute.ofElement("srgbClr",
								new SrgbColor(reader));
						break;
					case 2:
						color = StyleAttribute.ofElement("hslClr",
								new ColorTransformGroup(reader));
						break;
					case 3:
						color = StyleAttribute.ofElement("sysClr",
								new SystemColor(reader));
						break;
					case 4:
						color = StyleAttribute.ofElement("schemeClr",
								new SchemeColor(reader));
						break;
					case 5:
						color = StyleAttribute.ofElement("prstClr",
								new ColorTransforms(reader));
						break;
					// Unrecognised elements are skipped whole, leaving color as it was.
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void skipContent(XmlReader reader) {
	}

	public ColorChoice4(XmlReader reader) {
		super(reader);
	}

	public ColorChoice4() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		colorFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return ColorChoice4.this.createColor(name);
			}

		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (color != null) {
			// A color whose name is not one of the six, for example one set through setColor,
			// matches no case and the element is written with no child.
			switch (colorNames.indexOf(color.getName())) {
				case 0:
					((RgbColor) color.readValue()).writeElement("a", writer,
							color.getName());
					break;
				case 1:
					((SrgbColor) color.readValue()).writeElement("a", writer,
							color.getName());
					break;
				case 2:
					((ColorTransformGroup) color.readValue()).writeElement(
							"a", writer, color.getName());
					break;
				// sysClr and schemeClr are written through writeTo, the other four through
				// writeElement.
				case 3:
					((SystemColor) color.readValue()).writeTo("a", writer,
							color.getName());
					break;
				case 4:
					((SchemeColor) color.readValue()).writeTo("a", writer,
							color.getName());
					break;
				case 5:
					((ColorTransforms) color.readValue()).writeElement("a", writer,
							color.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getColorFactory() {
		return colorFactory;
	}

	private StyleAttribute createColor(String name) {
		// Unlike readElement, which overwrites, this rejects a second colour.
		if (color != null) {
			throw new SystemException("Color already is initialized.");
		}

		switch (colorNames.indexOf(name)) {
			case 0:
				color = StyleAttribute.ofElement("scrgbClr",
						new RgbColor());
				break;
			case 1:
				color = StyleAttribute.ofElement("srgbClr",
						new SrgbColor());
				break;
			case 2:
				color = StyleAttribute.ofElement("hslClr",
						new ColorTransformGroup());
				break;
			case 3:
				color = StyleAttribute.ofElement("sysClr",
						new SystemColor());
				break;
			case 4:
				color = StyleAttribute.ofElement("schemeClr",
						new SchemeColor());
				break;
			case 5:
				color = StyleAttribute.ofElement("prstClr",
						new ColorTransforms());
				break;
			// An unknown name such as "rgbClr" throws before color is assigned, so the held value
			// stays null.
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		// Returns the same StyleAttribute that is stored, so the caller fills the object that
		// writeElement later writes out.
		return color;
	}

	//endregion

	//region Properties

	public StyleAttribute getColor() {
		return color;
	}

	public void setColor(StyleAttribute value) {
		color = value;
	}

	//endregion

	//region NestedTypes

	public static abstract class ColorApplyCallback extends MulticastDelegate {
		// function(colorChoice)
		public abstract void apply(ColorChoice4 colorChoice);

		public final AsyncResult beginApply(final ColorChoice4 colorChoice,
				StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ColorApplyCallback.this.apply(colorChoice);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ColorResetCallback extends MulticastDelegate {
		// function(colorChoice)
		public abstract void apply(ColorChoice4 colorChoice);

		public final AsyncResult beginApply(final ColorChoice4 colorChoice,
				StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ColorResetCallback.this.apply(colorChoice);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ColorValueCallback extends MulticastDelegate {
		// function()
		public abstract ColorChoice4 compute();

		/**
		 * compute runs inside the queued call and its result is pushed for endCompute to return.
		 */
		public final AsyncResult beginCompute(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ColorValueCallback.this.pushResult(ColorValueCallback.this.compute());
				}

			});
		}

		public final ColorChoice4 endCompute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ColorChoice4) peekResult();
		}
	}

	//endregion
}
