/*
 * Models one color element as a 24-bit RGB value plus an ordered list of named color transforms,
 * and moves it between XML and objects in both directions. The reading constructor takes the hex
 * color from the "val" attribute, then turns each recognised child element into a typed transform
 * object wrapped in a NamedElement. It appends these to the shared transforms list in document
 * order. writeTo walks the same list in order and emits each entry under the "a" prefix. Code can
 * also build the list with createTransform or addTransform. The transforms list is created before
 * any reading or adding, because every path appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int64Extensions;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * An RGB color value with a list of color transforms applied to it.
 */
public class ColorTransforms extends ElementReader {
    /**
     * Raw color value; only the low 24 bits are written out, so higher bits set through setRgb are
     * dropped on output.
     */
    private long rgb;

    /**
     * Ordered, duplicates allowed: entries are kept and written in the order they were read or
     * added, and each NamedElement's name chooses the cast used in writeTo.
     */
    private List<NamedElement> transforms;

    /**
     * Position in this index is the case number used by the three switches in this class (reading
     * children, writing, creating). Index 0 is the "val" attribute; 1 to 28 are transform element
     * names. Inserting or reordering names here would shift every case and pair names with the
     * wrong value types.
     */
    private static final NameIndex TRANSFORM_NAMES = new NameIndex("val",
            "tint", "shade",
            "comp", "inv", "gray",
            "alpha", "alphaOff", "alphaMod",
            "hue", "hueOff", "hueMod",
            "sat", "satOff", "satMod",
            "lum", "lumOff", "lumMod",
            "red", "redOff", "redMod",
            "green", "greenOff", "greenMod",
            "blue", "blueOff", "blueMod",
            "gamma", "invGamma");

    /**
     * Initializes new instance of ColorTransforms class.
     */
    public ColorTransforms(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Must run before readChildren, whose handler appends to the list; without it the first
        // child would hit a null list.
        initTransforms();
        // The handler returns true for attributes it consumed and false for the rest; only "val"
        // (index 0) is taken here.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only index 0 is accepted, so a child name such as "tint" appearing as an
                // attribute falls through to the default and is reported as not handled.
                switch (TRANSFORM_NAMES.indexOf(name)) {
                    case 0: {
                        // parseHexColorValue is inherited; the parsed value is stored as is,
                        // without masking to 24 bits.
                        rgb = parseHexColorValue(value);
                        return true;
                    }
                    // Any attribute other than "val" returns false, leaving its handling to
                    // readAttributes.
                    default:
                        return false;
                }
            }
        });
        // Called once per child element; returning true marks the child as consumed, false leaves
        // it to readChildren's own handling.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {

                // Dispatch uses the local name and value of the outer reader, positioned on the
                // current child, and builds each value object from that reader. Case 0 ("val") is
                // not a child element here and goes to the default.
                switch (TRANSFORM_NAMES.indexOf(reader.getLocalName())) {
                    case 1: {
                        // tint, shade, the alpha group, hueMod and the sat, lum, red, green and
                        // blue groups all read their value as a ScaleValue; the comp, inv, gray,
                        // gamma and invGamma cases use their own types.
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("tint", val));
                        break;
                    }
                    case 2: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("shade", val));
                        break;
                    }
                    case 3: {
                        ComplementTransform val = new ComplementTransform(reader);
                        transforms.addItem(new NamedElement("comp", val));
                        break;
                    }
                    case 4: {
                        InverseTransform val = new InverseTransform(reader);
                        transforms.addItem(new NamedElement("inv", val));
                        break;
                    }
                    case 5: {
                        GrayscaleTransform val = new GrayscaleTransform(reader);
                        transforms.addItem(new NamedElement("gray", val));
                        break;
                    }
                    case 6: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alpha", val));
                        break;
                    }
                    case 7: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaOff", val));
                        break;
                    }
                    case 8: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaMod", val));
                        break;
                    }
                    case 9: {
                        // hue and hueOff are the only transforms read as MinuteDuration rather
                        // than ScaleValue; writeTo and createTransform keep the same pairing.
                        MinuteDuration val = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hue", val));
                        break;
                    }
                    case 10: {
                        MinuteDuration val = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hueOff", val));
                        break;
                    }
                    case 11: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("hueMod", val));
                        break;
                    }
                    case 12: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("sat", val));
                        break;
                    }
                    case 13: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satOff", val));
                        break;
                    }
                    case 14: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satMod", val));
                        break;
                    }
                    case 15: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lum", val));
                        break;
                    }
                    case 16: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumOff", val));
                        break;
                    }
                    case 17: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumMod", val));
                        break;
                    }
                    case 18: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("red", val));
                        break;
                    }
                    case 19: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redOff", val));
                        break;
                    }
                    case 20: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redMod", val));
                        break;
                    }
                    case 21: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("green", val));
                        break;
                    }
                    case 22: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenOff", val));
                        break;
                    }
                    case 23: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenMod", val));
                        break;
                    }
                    case 24: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blue", val));
                        break;
                    }
                    case 25: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueOff", val));
                        break;
                    }
                    case 26: {
                        ScaleValue val = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueMod", val));
                        break;
                    }
                    case 27: {
                        GammaModifier val = new GammaModifier(reader);
                        transforms.addItem(new NamedElement("gamma", val));
                        break;
                    }
                    case 28: {
                        InverseGammaTransform val = new InverseGammaTransform(reader);
                        transforms.addItem(new NamedElement("invGamma", val));
                        break;
                    }
                    // An unknown child name, or "val", is not added to the list and is reported as
                    // not handled.
                    default:
                        return false;
                }
                // Reached only after one of cases 1 to 28 has appended its transform.
                return true;
            }
        });
    }

    /**
     * Builds an empty color with rgb 0 and no transforms, to be filled through setRgb,
     * createTransform or addTransform.
     */
    public ColorTransforms() {
        initTransforms();
    }

    private void initTransforms()
    {
        // The only place the list is created; both constructors call this first.
        transforms = new List<NamedElement > ();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
	{
		// Opens the element under the given namespace and name. It is paired with writeEndElement
		// at the end of this method, so the "val" attribute and each transform are written inside
		// it.
		writer.writeAttribute(ns, name, null);
		// The masks reduce to rgb & 0xFFFFFF, and "X6" gives uppercase hex padded to at least six
		// digits. For example, 0x1FF8000 masks to 0xFF8000 and prints "FF8000", and 0xAB prints
		// "0000AB".
		writer.writeUriAttribute("val", Int64Extensions.format(rgb & 0xFFFFFFFFL & 0xFFFFFFL & 0xFFFFFFFFL, "X6"));
		// Iteration follows list order, so transforms are written in the order they were read or
		// added.
		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement) iterator.next();
				// The stored name picks both the cast and the element name written. An entry whose
				// name matches no case from 1 to 28 is skipped without output. An entry whose
				// object type does not match its name, for example "hue" holding a ScaleValue,
				// throws ClassCastException here.
				switch (TRANSFORM_NAMES.indexOf(element.getName()))
				{
					// Every transform is written with the fixed prefix "a" and its own stored
					// name.
					case 1:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 2:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 3:
						((ComplementTransform)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 4:
						((InverseTransform)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 5:
						((GrayscaleTransform)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 6:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 7:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 8:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					// hue and hueOff are cast to MinuteDuration, matching how they are read and
					// created.
					case 9:
						((MinuteDuration)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 10:
						((MinuteDuration)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 11:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 12:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 13:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 14:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 15:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 16:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 17:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 18:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 19:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 20:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 21:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 22:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 23:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 24:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 25:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 26:
						((ScaleValue)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 27:
						((GammaModifier)element.getElement()).writeTo("a", writer, element.getName());
						break;
					case 28:
						((InverseGammaTransform)element.getElement()).writeTo("a", writer, element.getName());
						break;
				}
			}
		}
		finally
		{
			// Release the iterator if it holds resources
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// Runs after the finally block, so every transform has been written before the element is
		// closed.
		writer.writeEndElement();
	}

    /**
     * Creates and adds new element to collection of transforms.
     */
    public final NamedElement createTransform(String name) {
        // Only names at indices 1 to 28 produce an element. Each one is paired with a
        // default-constructed value of the same type the reader uses for that name, so writeTo's
        // casts succeed.
        NamedElement elem;
        // Repeated calls with the same name each add a new entry; nothing replaces an existing
        // transform.
        switch (TRANSFORM_NAMES.indexOf(name)) {
            case 1:
                elem = new NamedElement("tint", new ScaleValue());
                break;
            case 2:
                elem = new NamedElement("shade", new ScaleValue());
                break;
            case 3:
                elem = new NamedElement("comp", new ComplementTransform());
                break;
            case 4:
                elem = new NamedElement("inv", new InverseTransform());
                break;
            case 5:
                elem = new NamedElement("gray", new GrayscaleTransform());
                break;
            case 6:
                elem = new NamedElement("alpha", new ScaleValue());
                break;
            case 7:
                elem = new NamedElement("alphaOff", new ScaleValue());
                break;
            case 8:
                elem = new NamedElement("alphaMod", new ScaleValue());
                break;
            case 9:
                elem = new NamedElement("hue", new MinuteDuration());
                break;
            case 10:
                elem = new NamedElement("hueOff", new MinuteDuration());
                break;
            case 11:
                elem = new NamedElement("hueMod", new ScaleValue());
                break;
            case 12:
                elem = new NamedElement("sat", new ScaleValue());
                break;
            case 13:
                elem = new NamedElement("satOff", new ScaleValue());
                break;
            case 14:
                elem = new NamedElement("satMod", new ScaleValue());
                break;
            case 15:
                elem = new NamedElement("lum", new ScaleValue());
                break;
            case 16:
                elem = new NamedElement("lumOff", new ScaleValue());
                break;
            case 17:
                elem = new NamedElement("lumMod", new ScaleValue());
                break;
            case 18:
                elem = new NamedElement("red", new ScaleValue());
                break;
            case 19:
                elem = new NamedElement("redOff", new ScaleValue());
                break;
            case 20:
                elem = new NamedElement("redMod", new ScaleValue());
                break;
            case 21:
                elem = new NamedElement("green", new ScaleValue());
                break;
            case 22:
                elem = new NamedElement("greenOff", new ScaleValue());
                break;
            case 23:
                elem = new NamedElement("greenMod", new ScaleValue());
                break;
            case 24:
                elem = new NamedElement("blue", new ScaleValue());
                break;
            case 25:
                elem = new NamedElement("blueOff", new ScaleValue());
                break;
            case 26:
                elem = new NamedElement("blueMod", new ScaleValue());
                break;
            case 27:
                elem = new NamedElement("gamma", new GammaModifier());
                break;
            case 28:
                elem = new NamedElement("invGamma", new InverseGammaTransform());
                break;
            default:
                // Covers unknown names and "val" (index 0). Nothing is added to the list when this
                // is thrown.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // Appended last, so the new transform is written after all transforms already in the list.
        transforms.addItem(elem);
        // Returned so the caller can set the value on the same object that is now in the list.
        return elem;
    }

    /**
     * Adds new transform to collection of transforms.
     */
    public final void addTransform(NamedElement elem) {
        // No check is made on the name or the object type. The name must be one of the 28
        // transform names, or writeTo skips it, and the object must be of the type createTransform
        // pairs with that name, or writeTo throws when casting.
        transforms.addItem(elem);
    }


    // Gets the RGB color value; it is written out as a "RRGGBB" hex string.
    public final long getRgb() {
        return rgb;
    }

    /**
     * Stored unmasked; getRgb returns exactly this value, while writeTo uses only its low 24 bits.
     */
    public final void setRgb(long value) {
        rgb = value;
    }

    // Gets the color transforms applied to this color.
    public final List<NamedElement> getTransforms() {
        // Returns the field itself, so items added or removed through it change what writeTo
        // emits.
        return transforms;
    }
}
