/*
 * Reads an XML element whose hue, sat and lum attributes become three float fields, and whose
 * child elements become an ordered list of named color modifiers. The same modifiers can also be
 * built in code through createModifier, the factory from initCallbacks, or addModifier. One name
 * table drives reading, writing and creation: its index picks the attribute to set, the value type
 * to build for a child, and the type to cast back to when writing. writeElement emits the three
 * attributes and then each modifier in list order. The nested abstract classes wrap a callback so
 * it can be started through AsyncInvoker and later awaited.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.internal.conversion.NameSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Element with hue, saturation and luminance attributes and a list of color modifier child elements.
 */
public class ColorTransformGroup extends ElementBase2 {

	/**
	 * Hue value. The attribute holds it multiplied by 60000.
	 */
	private float DEFAULT_HUE;

	/**
	 * Saturation value. The attribute holds it multiplied by 1000, or as a value ending with '%'.
	 */
	private float DEFAULT_SAT;

	/**
	 * Luminance value. The attribute holds it multiplied by 1000, or as a value ending with '%'.
	 */
	private float DEFAULT_LUM;

	/**
	 * Sets the three HSL values to NaN and creates an empty modifiers list. Every method that
	 * touches modifiers depends on this having run. NaN marks a value that no attribute or setter
	 * has supplied yet.
	 */
	@Override
	protected void reset() {
		DEFAULT_HUE = Float.NaN;
		DEFAULT_SAT = Float.NaN;
		DEFAULT_LUM = Float.NaN;
		modifiers = new List<StyleAttribute>();

	}

	/**
	 * Each entry pairs an element name with the value object whose type that name selects in
	 * readElement and createModifier. writeElement relies on this pairing when it casts.
	 */
	private List<StyleAttribute> modifiers;
	private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource modifierFactory;
	/**
	 * Serves two kinds of lookup: child element names in readElement, writeElement and
	 * createModifier, and attribute names in readValues, where indexes 8, 11 and 14 ("hue", "sat",
	 * "lum") stand for the attributes. Reordering the table shifts every case number in all four
	 * switches.
	 */
	private static final NameSwitch ELEMENT_NAMES = new NameSwitch("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma");

	/**
	 * The factory routes each requested name to createModifier, so every object it creates is also
	 * appended to this group's modifiers list.
	 */
	@Override
	protected void initCallbacks() {
		modifierFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return ColorTransformGroup.this.createModifier(name);
			}
		};
	}

	@Override
	protected void readElement(XmlReader reader) {
		_Parse_Attributes:
		{
			// The name is captured before readValues moves onto the attributes, so the loop can
			// recognise this element's own closing tag later.
			String name = reader.getName();
			readValues(reader);
			// A self-closing element has no children, so no modifiers are read and the list keeps
			// only what it already held.
			if (reader.isEmptyElement())
				return;
			boolean skipRead = false;
			// After reader.skip() the reader already sits on the node that follows the skipped
			// subtree. skipRead lets the condition test that node without calling read() again.
			// The isEof check ends the loop if the skip reached the end of input.
			while ((skipRead && !reader.isEof()) || reader.read()) {
				// node type 15 is the end of an element
				if (reader.getNodeType() == XmlNodeType.EndElement)
					if (StringHelper.areEqual(reader.getName(), name))
						break _Parse_Attributes;
				// Cleared here so that only a skip in this very pass suppresses the next read().
				skipRead = false;
				// node type 1 is the start of an element
				if (reader.getNodeType() == XmlNodeType.Element) {
					// Each known child is parsed by constructing its value type from the reader
					// positioned at the child's start tag, then appended in document order.
					// Repeated names are kept as separate entries. The loop's next read()
					// continues from wherever that constructor left the reader.
					switch (ColorTransformGroup.ELEMENT_NAMES.indexOf(reader.getName())) {
						case 0:
							StyleAttribute ac = StyleAttribute.ofElement("tint", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 1:
							ac = StyleAttribute.ofElement("shade", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 2:
							ac = StyleAttribute.ofElement("comp", new ThemeExtension(reader));
							modifiers.addItem(ac);
							break;
						case 3:
							ac = StyleAttribute.ofElement("inv", new FlagElement(reader));
							modifiers.addItem(ac);
							break;
						case 4:
							ac = StyleAttribute.ofElement("gray", new Transform(reader));
							modifiers.addItem(ac);
							break;
						case 5:
							ac = StyleAttribute.ofElement("alpha", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 6:
							ac = StyleAttribute.ofElement("alphaOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 7:
							ac = StyleAttribute.ofElement("alphaMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 8:
							ac = StyleAttribute.ofElement("hue", new HueModifier(reader));
							modifiers.addItem(ac);
							break;
						case 9:
							ac = StyleAttribute.ofElement("hueOff", new HueModifier(reader));
							modifiers.addItem(ac);
							break;
						case 10:
							ac = StyleAttribute.ofElement("hueMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 11:
							ac = StyleAttribute.ofElement("sat", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 12:
							ac = StyleAttribute.ofElement("satOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 13:
							ac = StyleAttribute.ofElement("satMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 14:
							ac = StyleAttribute.ofElement("lum", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 15:
							ac = StyleAttribute.ofElement("lumOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 16:
							ac = StyleAttribute.ofElement("lumMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 17:
							ac = StyleAttribute.ofElement("red", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 18:
							ac = StyleAttribute.ofElement("redOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 19:
							ac = StyleAttribute.ofElement("redMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 20:
							ac = StyleAttribute.ofElement("green", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 21:
							ac = StyleAttribute.ofElement("greenOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 22:
							ac = StyleAttribute.ofElement("greenMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 23:
							ac = StyleAttribute.ofElement("blue", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 24:
							ac = StyleAttribute.ofElement("blueOff", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 25:
							ac = StyleAttribute.ofElement("blueMod", new FloatValue(reader));
							modifiers.addItem(ac);
							break;
						case 26:
							ac = StyleAttribute.ofElement("gamma", new EmptyElement2(reader));
							modifiers.addItem(ac);
							break;
						case 27:
							ac = StyleAttribute.ofElement("invGamma", new MarkerElement(reader));
							modifiers.addItem(ac);
							break;
						// Unknown children are skipped along with their whole subtree and are not
						// recorded, so writeElement never emits them.
						default:
							reader.skip();
							skipRead = true;
							break;
					}
				}
			}
		}

	}

	private void readValues(XmlReader reader) {
		// Walks every attribute of the current element. Namespace declarations, those with the
		// xmlns prefix, are skipped so they are never matched against the name table.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (ColorTransformGroup.ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
				case 8:
					// For example, hue="5400000" stores 5400000 / 60000 = 90.
					DEFAULT_HUE = XmlValueConvert.toFloat(reader.getValue()) / 60000.0F;
					break;
				case 11:
					// With a trailing '%' the sign is stripped and the number is stored unscaled;
					// otherwise the value is divided by 1000. So "50%" and "50000" both store 50.
					DEFAULT_SAT = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.toSingle(Double.valueOf(XmlValueConvert.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (XmlValueConvert.toFloat(reader.getValue()) / 1000.0F);
					break;
				case 14:
					// Uses the same two forms as sat: "25%" and "25000" both store 25.
					DEFAULT_LUM = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.toSingle(Double.valueOf(XmlValueConvert.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (XmlValueConvert.toFloat(reader.getValue()) / 1000.0F);
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node. readElement's
		// isEmptyElement check and its child loop both expect the reader to be there.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the ColorTransformGroup class.
	 * 
	 * @param reader The input XML reader.
	 */
	public ColorTransformGroup(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the ColorTransformGroup class.
	 */
	public ColorTransformGroup() {
	}

	/**
	 * No work is needed once reading ends; all state is filled in during readElement.
	 */
	@Override
	protected void finish() {

	}

	/**
	 * Writes the start tag with the caller's prefix and name, the three attributes, each modifier
	 * as an "a"-prefixed child, and then the end tag.
	 */
	@Override
	public void writeElement(String qualifierName, XmlWriter xmlWriter, String elemName) {
		xmlWriter.writeStartElement(qualifierName, elemName, null);
		// The value is scaled back by 60000 and rounded, so hue 90 is written as 5400000. The
		// attribute is written even when the value was never read or set.
		xmlWriter.writeAttribute("hue", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(DEFAULT_HUE * 60000.0F), 14)));
		// Saturation 50 is written as 50000. A value that was read as "50%" therefore comes back
		// out in the thousandths form, not with '%'.
		xmlWriter.writeAttribute("sat", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(DEFAULT_SAT * 1000.0F), 14)));
		xmlWriter.writeAttribute("lum", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(DEFAULT_LUM * 1000.0F), 14)));
		// Modifiers are written in list order, each under its stored name. A name missing from the
		// table matches no case and writes nothing. A value whose type differs from the one the
		// table assigns to its name fails at the cast.
		for (StyleAttribute modifier : modifiers) {
			switch (ELEMENT_NAMES.indexOf(modifier.getName())) {
				case 0:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 1:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 2:
					((ThemeExtension) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 3:
					((FlagElement) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 4:
					((Transform) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 5:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 6:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 7:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 8:
					((HueModifier) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 9:
					((HueModifier) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 10:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 11:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 12:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 13:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 14:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 15:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 16:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 17:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 18:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 19:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 20:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 21:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 22:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 23:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 24:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 25:
					((FloatValue) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 26:
					((EmptyElement2) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
				case 27:
					((MarkerElement) modifier.readValue()).writeElement("a", xmlWriter, modifier.getName());
					break;
			}
		}
		// Closes the start tag written at the top of this method, after all modifier children.
		xmlWriter.writeEndElement();
	}

	/**
	 * Returns the factory created in initCallbacks; before that method has run, the field is still
	 * null.
	 */
	public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getModifierFactory() {
		return modifierFactory;
	}

	/**
	 * Builds a modifier with a default value object of the type the table assigns to name. It
	 * appends the modifier to the list and returns it, so callers can fill it in while it already
	 * takes its place in write order.
	 */
	private StyleAttribute createModifier(String name) {
		StyleAttribute result;
		switch (com.aspose.slides.odf.ColorTransformGroup.ELEMENT_NAMES.indexOf(name)) {
			case 0:
				result = StyleAttribute.ofElement("tint", new FloatValue());
				break;
			case 1:
				result = StyleAttribute.ofElement("shade", new FloatValue());
				break;
			case 2:
				result = StyleAttribute.ofElement("comp", new ThemeExtension());
				break;
			case 3:
				result = StyleAttribute.ofElement("inv", new FlagElement());
				break;
			case 4:
				result = StyleAttribute.ofElement("gray", new Transform());
				break;
			case 5:
				result = StyleAttribute.ofElement("alpha", new FloatValue());
				break;
			case 6:
				result = StyleAttribute.ofElement("alphaOff", new FloatValue());
				break;
			case 7:
				result = StyleAttribute.ofElement("alphaMod", new FloatValue());
				break;
			case 8:
				result = StyleAttribute.ofElement("hue", new HueModifier());
				break;
			case 9:
				result = StyleAttribute.ofElement("hueOff", new HueModifier());
				break;
			case 10:
				result = StyleAttribute.ofElement("hueMod", new FloatValue());
				break;
			case 11:
				result = StyleAttribute.ofElement("sat", new FloatValue());
				break;
			case 12:
				result = StyleAttribute.ofElement("satOff", new FloatValue());
				break;
			case 13:
				result = StyleAttribute.ofElement("satMod", new FloatValue());
				break;
			case 14:
				result = StyleAttribute.ofElement("lum", new FloatValue());
				break;
			case 15:
				result = StyleAttribute.ofElement("lumOff", new FloatValue());
				break;
			case 16:
				result = StyleAttribute.ofElement("lumMod", new FloatValue());
				break;
			case 17:
				result = StyleAttribute.ofElement("red", new FloatValue());
				break;
			case 18:
				result = StyleAttribute.ofElement("redOff", new FloatValue());
				break;
			case 19:
				result = StyleAttribute.ofElement("redMod", new FloatValue());
				break;
			case 20:
				result = StyleAttribute.ofElement("green", new FloatValue());
				break;
			case 21:
				result = StyleAttribute.ofElement("greenOff", new FloatValue());
				break;
			case 22:
				result = StyleAttribute.ofElement("greenMod", new FloatValue());
				break;
			case 23:
				result = StyleAttribute.ofElement("blue", new FloatValue());
				break;
			case 24:
				result = StyleAttribute.ofElement("blueOff", new FloatValue());
				break;
			case 25:
				result = StyleAttribute.ofElement("blueMod", new FloatValue());
				break;
			case 26:
				result = StyleAttribute.ofElement("gamma", new EmptyElement2());
				break;
			case 27:
				result = StyleAttribute.ofElement("invGamma", new MarkerElement());
				break;
			default:
				// An unknown name throws before anything is appended, so the list is left
				// unchanged.
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		// Every successful call appends, so requesting the same name twice yields two separate
		// entries.
		modifiers.addItem(result);
		return result;
	}

	/**
	 * Appends as given, without a duplicate check. The name must be one from the table and the
	 * value must be of the matching type, or writeElement will skip or fail on it.
	 */
	public void addModifier(StyleAttribute modifier) {
		modifiers.addItem(modifier);
	}


	/**
	 * Gets the hue value.
	 * 
	 * @return The hue value.
	 */
	public float getHue() {
		// Returns NaN until an attribute has been read or setHue has been called.
		return DEFAULT_HUE;
	}

	/**
	 * Sets the hue value.
	 * 
	 * @param value The hue value.
	 */
	public void setHue(float value) {
		// Stores the value unscaled; writeElement multiplies it by 60000 on output.
		DEFAULT_HUE = value;
	}

	/**
	 * Gets the saturation value.
	 * 
	 * @return The saturation value.
	 */
	public float getSat() {
		// Returns NaN until a sat attribute has been read or setSat has been called.
		return DEFAULT_SAT;
	}

	/**
	 * Sets the saturation value.
	 * 
	 * @param value The saturation value.
	 */
	public void setSat(float value) {
		// Stores the value unscaled; writeElement multiplies it by 1000 on output.
		DEFAULT_SAT = value;
	}

	/**
	 * Gets the luminance value.
	 * 
	 * @return The luminance value.
	 */
	public float getLum() {
		// Returns NaN until a lum attribute has been read or setLum has been called.
		return DEFAULT_LUM;
	}

	/**
	 * Sets the luminance value.
	 * 
	 * @param value The luminance value.
	 */
	public void setLum(float value) {
		// Stores the value unscaled; writeElement multiplies it by 1000 on output.
		DEFAULT_LUM = value;
	}

	/**
	 * Returns the current modifiers as an array, in the same order writeElement uses.
	 */
	public StyleAttribute [] getModifiers() {
		return (modifiers.toArray(new StyleAttribute[] {}));
	}


	/**
	 * Callback taking a ColorTransformGroup that can be invoked asynchronously.
	 */
	public abstract static class ColorAction extends MulticastDelegate {

		/**
		 * Subclasses supply the callback body that schedule runs.
		 */
		public abstract void apply(ColorTransformGroup mod);

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param modifier The argument passed to the callback.
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(final ColorTransformGroup modifier, StreamContext sync, Object state) {
			// Wraps the apply call in an AsyncCall and hands it to AsyncInvoker.beginInvoke. The
			// argument is captured as final so the deferred call sees it.
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					ColorAction.this.apply(modifier);
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 */
		public final void execute(AsyncResult task) {
			// Pass the AsyncResult returned by schedule; this blocks through
			// AsyncInvoker.endInvoke until that call has finished.
			AsyncInvoker.endInvoke(this, task);
		}
	}


	/**
	 * Callback taking a ColorTransformGroup that can be invoked asynchronously.
	 */
	public abstract static class ColorHandler extends MulticastDelegate {

		/**
		 * Subclasses supply the callback body that schedule runs.
		 */
		public abstract void apply(ColorTransformGroup mod);

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param modifier The argument passed to the callback.
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(final ColorTransformGroup modifier, StreamContext sync, Object state) {
			// Works the same way as ColorAction.schedule: apply runs later through beginInvoke
			// with the captured argument.
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					ColorHandler.this.apply(modifier);
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 */
		public final void execute(AsyncResult task) {
			// Pass the AsyncResult returned by schedule; this waits for that invocation to end.
			AsyncInvoker.endInvoke(this, task);
		}
	}


	/**
	 * Callback returning a ColorTransformGroup that can be invoked asynchronously.
	 */
	public abstract static class ColorResultAction extends MulticastDelegate {

		/**
		 * Subclasses supply the callback body; its return value becomes the result that execute
		 * hands back.
		 */
		public abstract ColorTransformGroup apply();

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(StreamContext sync, Object state) {
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					// The return value is stored with pushResult so that execute can fetch it with
					// peekResult after the call completes.
					ColorResultAction.this.pushResult(ColorResultAction.this.apply());
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 * 
		 * @return The value returned by the callback.
		 */
		public final ColorTransformGroup execute(AsyncResult task) {
			// Waiting must come first: the result is only pushed once the invocation has run, so
			// peeking earlier would not see it.
			AsyncInvoker.endInvoke(this, task);
			return (ColorTransformGroup) peekResult();
		}
	}
}
