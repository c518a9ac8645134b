/*
 * Holds a color's integer "val" attribute plus an ordered list of named color transforms such as
 * tint, shade, alpha, hue, saturation, luminance, the red, green and blue components, and gamma.
 * The reading constructor takes "val" from the attributes and turns each recognized child into a
 * NamedElement that pairs the element name with a typed value. addTransform builds the same pairs
 * for lists made in code. writeTo emits "val" and then each transform under prefix "a" in list
 * order, picking the cast from the name, so each element's value type must match its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorTransformList extends ElementReader
{
    /**
     * The "val" attribute. reset sets it to 0, and writeTo always writes it, including when it is
     * 0.
     */
    private int value;
    /**
     * Transforms in document or insertion order. A name may occur several times, and each
     * occurrence is kept and written.
     */
    private List<NamedElement> transforms;
    /**
     * Position 0 is the "val" attribute and positions 1 to 28 are child transform names. The
     * reader, writeTo and addTransform all switch on these positions, so the table must stay in
     * step with all three switches.
     */
    private static final NameIndex
        transformNames = new NameIndex("val", "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff",
            "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red",
            "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma");

    /**
     * reset runs first, so value starts at 0 and the list exists before any child is appended.
     * Attributes are read before children.
     */
    public ColorTransformList(XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String wrappedArg1, String wrappedArg2)
            {
                // Only the "val" attribute is taken; any other attribute name returns false.
                switch (transformNames.indexOf(wrappedArg1))
                {
                    case 0: 
                        // IntCodec2.parse turns the attribute text into the stored int. If the
                        // attribute is absent, value keeps the 0 set by reset.
                        value = IntCodec2.parse(wrappedArg2);
                        return true;

                    default: 
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader wrappedArg1)
            {
                // Child names at positions 1 to 28 are accepted, while a child named "val"
                // (position 0) or any unknown name returns false. Example: a lumMod child has
                // position 17 and is stored as NamedElement("lumMod", ScaleValue).
                switch (transformNames.indexOf(reader.getLocalName()))
                {
                    // Most transforms carry a ScaleValue. The locals scale and minutes are reused
                    // in later cases because all cases of a switch share one scope.
                    case 1: 
                        ScaleValue scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("tint", scale));
                        break;

                    case 2: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("shade", scale));
                        break;

                    case 3: 
                        // comp, inv, gray, gamma and invGamma each carry their own dedicated type
                        // rather than a ScaleValue.
                        final ComplementTransform complement = new ComplementTransform(reader);
                        transforms.addItem(new NamedElement("comp", complement));
                        break;

                    case 4: 
                        final InverseTransform inverse = new InverseTransform(reader);
                        transforms.addItem(new NamedElement("inv", inverse));
                        break;

                    case 5: 
                        final GrayscaleTransform grayscale = new GrayscaleTransform(reader);
                        transforms.addItem(new NamedElement("gray", grayscale));
                        break;

                    case 6: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alpha", scale));
                        break;

                    case 7: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaOff", scale));
                        break;

                    case 8: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaMod", scale));
                        break;

                    // hue and hueOff carry MinuteDuration values, while hueMod (case 11) carries a
                    // ScaleValue. writeTo and addTransform must pick the same type for each name.
                    case 9: 
                        MinuteDuration minutes = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hue", minutes));
                        break;

                    case 10: 
                        minutes = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hueOff", minutes));
                        break;

                    case 11: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("hueMod", scale));
                        break;

                    case 12: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("sat", scale));
                        break;

                    case 13: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satOff", scale));
                        break;

                    case 14: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satMod", scale));
                        break;

                    case 15: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lum", scale));
                        break;

                    case 16: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumOff", scale));
                        break;

                    case 17: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumMod", scale));
                        break;

                    case 18: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("red", scale));
                        break;

                    case 19: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redOff", scale));
                        break;

                    case 20: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redMod", scale));
                        break;

                    case 21: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("green", scale));
                        break;

                    case 22: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenOff", scale));
                        break;

                    case 23: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenMod", scale));
                        break;

                    case 24: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blue", scale));
                        break;

                    case 25: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueOff", scale));
                        break;

                    case 26: 
                        scale = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueMod", scale));
                        break;

                    case 27: 
                        final GammaModifier gamma = new GammaModifier(reader);
                        transforms.addItem(new NamedElement("gamma", gamma));
                        break;

                    case 28: 
                        final InverseGammaTransform invGamma = new InverseGammaTransform(reader);
                        transforms.addItem(new NamedElement("invGamma", invGamma));
                        break;

                    default: 
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Starts with value 0 and an empty list, for building transforms through addTransform or
     * setValue.
     */
    public ColorTransformList()
    {
        reset();
    }

    /**
     * Shared by both constructors. Creating the list here lets the reader's cases and addTransform
     * append without null checks.
     */
    private void reset()
    {
        value = 0;
        transforms = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Called with the caller's prefix and name and paired with writeEndElement at the end; the
        // transforms written in between use prefix "a".
        writer.writeAttribute(prefix, localName, null);
        // val is formatted through IntCodec2 and written whatever its value.
        writer.writeUriAttribute("val", IntCodec2.format(value));

        // Walking the list in order keeps the written transforms in the order they were read or
        // added.
        Iterator<NamedElement> iterator = transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement element = iterator.next();
                // The cast is chosen from the name's table position, so an entry whose value type
                // does not match its name throws ClassCastException here. Names outside 1 to 28
                // match no case and are skipped; such entries can only come from adding to the
                // list returned by getTransforms.
                switch (transformNames.indexOf(element.getName()))
                {
                    case 1: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 2: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 3: 

                        ((ComplementTransform)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 4: 

                        ((InverseTransform)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 5: 

                        ((GrayscaleTransform)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 6: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 7: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 8: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    // hue and hueOff are written back as MinuteDuration, matching how they were
                    // read and created.
                    case 9: 

                        ((MinuteDuration)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 10: 

                        ((MinuteDuration)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 11: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 12: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 13: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 14: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 15: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 16: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 17: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 18: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 19: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 20: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 21: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 22: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 23: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 24: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 25: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 26: 

                        ((ScaleValue)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    // gamma and invGamma use their own modifier types, mirroring reader cases 27
                    // and 28.
                    case 27: 

                        ((GammaModifier)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                    case 28: 

                        ((InverseGammaTransform)element.getValue()).writeTo("a", writer, element.getName());
                        break;

                }
            }
        }
        finally
        {
            // Release the iterator if it holds resources.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty transform of the type tied to the name and appends it at the end, so it is
     * written last. Example: addTransform("satMod") finds position 14, appends
     * NamedElement("satMod", new ScaleValue()) and returns it for the caller to fill.
     */
    public final NamedElement addTransform(String name)
    {
        NamedElement element;
        switch (transformNames.indexOf(name))
        {
            case 1: 

                element = new NamedElement("tint", new ScaleValue());
                break;

            case 2: 

                element = new NamedElement("shade", new ScaleValue());
                break;

            case 3: 

                element = new NamedElement("comp", new ComplementTransform());
                break;

            case 4: 

                element = new NamedElement("inv", new InverseTransform());
                break;

            case 5: 

                element = new NamedElement("gray", new GrayscaleTransform());
                break;

            case 6: 

                element = new NamedElement("alpha", new ScaleValue());
                break;

            case 7: 

                element = new NamedElement("alphaOff", new ScaleValue());
                break;

            case 8: 

                element = new NamedElement("alphaMod", new ScaleValue());
                break;

            case 9: 

                element = new NamedElement("hue", new MinuteDuration());
                break;

            case 10: 

                element = new NamedElement("hueOff", new MinuteDuration());
                break;

            case 11: 

                element = new NamedElement("hueMod", new ScaleValue());
                break;

            case 12: 

                element = new NamedElement("sat", new ScaleValue());
                break;

            case 13: 

                element = new NamedElement("satOff", new ScaleValue());
                break;

            case 14: 

                element = new NamedElement("satMod", new ScaleValue());
                break;

            case 15: 

                element = new NamedElement("lum", new ScaleValue());
                break;

            case 16: 

                element = new NamedElement("lumOff", new ScaleValue());
                break;

            case 17: 

                element = new NamedElement("lumMod", new ScaleValue());
                break;

            case 18: 

                element = new NamedElement("red", new ScaleValue());
                break;

            case 19: 

                element = new NamedElement("redOff", new ScaleValue());
                break;

            case 20: 

                element = new NamedElement("redMod", new ScaleValue());
                break;

            case 21: 

                element = new NamedElement("green", new ScaleValue());
                break;

            case 22: 

                element = new NamedElement("greenOff", new ScaleValue());
                break;

            case 23: 

                element = new NamedElement("greenMod", new ScaleValue());
                break;

            case 24: 

                element = new NamedElement("blue", new ScaleValue());
                break;

            case 25: 

                element = new NamedElement("blueOff", new ScaleValue());
                break;

            case 26: 

                element = new NamedElement("blueMod", new ScaleValue());
                break;

            case 27: 

                element = new NamedElement("gamma", new GammaModifier());
                break;

            case 28: 

                element = new NamedElement("invGamma", new InverseGammaTransform());
                break;

            // "val" (position 0) is an attribute, not a transform, so it lands here together with
            // unknown names and throws "Wrong element: " followed by the name.
            default: 

                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat
                ("Wrong element: ", name));
        }

        // Reached only after a name matched, so a rejected name leaves the list unchanged.
        transforms.addItem(element);
        return element;
    }

    public final int getValue()
    {
        return value;
    }

    /**
     * No range check is made; any int is stored and later formatted by IntCodec2 in writeTo.
     */
    public final void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Returns the field itself, so changes made through it are seen by writeTo. Entries added this
     * way bypass the name-to-type pairing that addTransform sets up.
     */
    public final List<NamedElement> getTransforms()
    {
        return transforms;
    }
}
