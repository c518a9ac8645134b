/*
 * Models an sRGB color element: a numeric color value plus an ordered list of named modifier
 * children such as tint, shade, alpha, hue, saturation, luminance, per-channel values and gamma
 * flags, read from and written to XML. Reading enters through readElement, which first takes the
 * val attribute through readAttributes and then maps each child element, by its position in
 * ATTRIBUTE_NAMES, to a value type wrapped in a StyleAttribute and appended to children.
 * writeElement reverses this: it writes val as six hex digits, then each child in list order under
 * the "a" prefix. createChild, reached through the factory set in initCallbacks, and addChild
 * append to that same list, which reset creates. The nested delegate classes run an execute method
 * through AsyncInvoker begin and end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.NumberHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Overrides the reset, initCallbacks and finish hooks of ElementBase2; finish has an empty body
 * here, so nothing is done at that step for this element.
 */
public class SrgbColor extends ElementBase2
{
    /**
     * Color as parsed from the val attribute; 0 on a fresh instance until val is read or setValue
     * runs. Any long can be stored, but writeElement emits only the low 24 bits.
     */
    private long value;
    /**
     * Assigned only in reset, so reset must have run before any method here reads or appends to
     * it. Entries keep the order in which they were read or added, and writeElement emits them in
     * that order.
     */
    private List<StyleAttribute> children;
    /**
     * Set only in initCallbacks; getFactory returns null until that has run.
     */
    private StyleAttribute.StyleAttributeSource factory;
    
    @Override
    protected void readElement(final XmlReader reader) {
        // The element's own name is kept so the loop stops only at the end tag with this name; an
        // end tag with another name does not end the read.
        final String elementName = reader.getName();
        // Attributes are read before the empty-element test, so a self-closing element still gets
        // its val.
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so the method returns with the
        // children list unchanged.
        if (reader.isEmptyElement()) return;
        boolean unexpectedElement = false;
        // Because && binds tighter than ||, the loop runs while the reader has more input, or
        // while the previous pass skipped a child and the reader is not on an end element.
        while (unexpectedElement && !reader.isEndElement() || reader.hasMore()) {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName)) {
                return;
            }
            // Cleared on each pass so that only a child skipped on the immediately preceding pass
            // can extend the loop condition.
            unexpectedElement = false;
            // node type 1: element
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // Only the first 28 names of ATTRIBUTE_NAMES have cases here; "val" at index 28 and
            // any name missing from the table reach the default branch and are skipped.
            int index = SrgbColor.ATTRIBUTE_NAMES.indexOf(reader.getName());
            // Each case builds its value from the reader positioned on the child element and wraps
            // it under the same name, so the cast in writeElement later gets back this same type.
            // Most names use FloatValue; hue and hueOff use HueModifier.
            switch (index) {
                case 0: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("tint", fva1));
                    break;
                }
                case 1: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("shade", fva1));
                    break;
                }
                // The names whose type is not FloatValue (comp, inv, gray, hue, hueOff, gamma,
                // invGamma) map to the same types here, in createChild and in writeElement;
                // changing one of the three switches alone makes the writeElement cast throw.
                case 2: {
                    final ThemeExtension themeExtension1 = new ThemeExtension(reader);
                    this.children.addItem(StyleAttribute.ofElement("comp", themeExtension1));
                    break;
                }
                case 3: {
                    final FlagElement flagElement1 = new FlagElement(reader);
                    this.children.addItem(StyleAttribute.ofElement("inv", flagElement1));
                    break;
                }
                case 4: {
                    final Transform transform1 = new Transform(reader);
                    this.children.addItem(StyleAttribute.ofElement("gray", transform1));
                    break;
                }
                case 5: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("alpha", fva1));
                    break;
                }
                case 6: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("alphaOff", fva1));
                    break;
                }
                case 7: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("alphaMod", fva1));
                    break;
                }
                case 8: {
                    final HueModifier hueModifier1 = new HueModifier(reader);
                    this.children.addItem(StyleAttribute.ofElement("hue", hueModifier1));
                    break;
                }
                case 9: {
                    final HueModifier hueModifier1 = new HueModifier(reader);
                    this.children.addItem(StyleAttribute.ofElement("hueOff", hueModifier1));
                    break;
                }
                case 10: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("hueMod", fva1));
                    break;
                }
                case 11: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("sat", fva1));
                    break;
                }
                case 12: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("satOff", fva1));
                    break;
                }
                case 13: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("satMod", fva1));
                    break;
                }
                case 14: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("lum", fva1));
                    break;
                }
                case 15: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("lumOff", fva1));
                    break;
                }
                case 16: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("lumMod", fva1));
                    break;
                }
                case 17: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("red", fva1));
                    break;
                }
                case 18: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("redOff", fva1));
                    break;
                }
                case 19: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("redMod", fva1));
                    break;
                }
                case 20: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("green", fva1));
                    break;
                }
                case 21: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("greenOff", fva1));
                    break;
                }
                case 22: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("greenMod", fva1));
                    break;
                }
                case 23: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("blue", fva1));
                    break;
                }
                case 24: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("blueOff", fva1));
                    break;
                }
                case 25: {
                    final FloatValue fva1 = new FloatValue(reader);
                    this.children.addItem(StyleAttribute.ofElement("blueMod", fva1));
                    break;
                }
                case 26: {
                    final EmptyElement2 emptyElement2 = new EmptyElement2(reader);
                    this.children.addItem(StyleAttribute.ofElement("gamma", emptyElement2));
                    break;
                }
                case 27: {
                    final MarkerElement markerElement = new MarkerElement(reader);
                    this.children.addItem(StyleAttribute.ofElement("invGamma", markerElement));
                    break;
                }
                // An unknown child is skipped rather than kept, so it is lost on write. The flag
                // lets the loop make one more pass even when hasMore is false, provided the reader
                // is not on an end element.
                default: {
                    reader.skip();
                    unexpectedElement = true;
                    break;
                }
            }
        }
    }
    
    /**
     * Stores only val (index 28); an attribute that has the name of a child element, or any other
     * name, matches no case and is ignored. If val is absent, value keeps its previous contents.
     */
    private void readAttributes(final XmlReader reader) {
        int index;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are filtered by comparing reader.getAttributeName() directly,
            // before the name lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            // The lookup goes through this class's getAttributeName(reader), not the reader's raw
            // attribute name used in the xmlns test above.
            index = SrgbColor.ATTRIBUTE_NAMES.indexOf(this.getAttributeName(reader));
            switch (index) {
                case 28: {
                    // 515: hexadecimal number style
                    this.value = NumberHelper.parseLong(reader.getAttributeValue(), 515);
                    break;
                }
            }
        }
        reader.skipElement();
    }
    
    public SrgbColor(final XmlReader reader) {
        super(reader);
    }
    
    public SrgbColor() {
    }
    
    @Override
    protected void reset() {
        // Replaces the list with a new empty one, dropping every child read or added before.
        this.children = new List<StyleAttribute>();
    }
    
    @Override
    protected void initCallbacks() {
        // The anonymous source forwards to the enclosing instance's createChild, so each style
        // made through it is also appended to this color's children.
        this.factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(final String name) {
                return SrgbColor.this.createChild(name);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String name) {
        // The caller's prefix and name apply only to this color element; children use a fixed
        // prefix below.
        writer.writeStartElement(prefix, name, null);
        // Masks to the low 24 bits and formats them as six uppercase, zero-padded hex digits.
        // Example: 0x1FF8800 gives "FF8800" and 255 gives "0000FF". Bits above 24 are dropped, so
        // a larger value from setValue does not survive a write and re-read.
        writer.writeAttributeString("val", NumberHelper.format(TypeConverter.toInt64(TypeConverter.toInt64(this.value, 10) & 0xFFFFFFL, 10), "X6"));
        final Iterator<StyleAttribute> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            final StyleAttribute child = iterator.next();
            // A child whose name is outside indexes 0 to 27, such as one added through addChild
            // under "val" or an unknown name, matches no case and is silently not written.
            int index = SrgbColor.ATTRIBUTE_NAMES.indexOf(child.getName());
            switch (index) {
                case 0: {
                    // The cast requires the stored value to match the name; a child added through
                    // addChild with another type makes this line throw ClassCastException.
                    final FloatValue value = (FloatValue)child.readValue();
                    // Children are always written with the "a" prefix, whatever prefix was passed
                    // for the color element.
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 1: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 2: {
                    final ThemeExtension value2 = (ThemeExtension)child.readValue();
                    value2.writeElement("a", writer, child.getName());
                    break;
                }
                case 3: {
                    final FlagElement value3 = (FlagElement)child.readValue();
                    value3.writeElement("a", writer, child.getName());
                    break;
                }
                case 4: {
                    final Transform value4 = (Transform)child.readValue();
                    value4.writeElement("a", writer, child.getName());
                    break;
                }
                case 5: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 6: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 7: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 8: {
                    final HueModifier value5 = (HueModifier)child.readValue();
                    value5.writeElement("a", writer, child.getName());
                    break;
                }
                case 9: {
                    final HueModifier value5 = (HueModifier)child.readValue();
                    value5.writeElement("a", writer, child.getName());
                    break;
                }
                case 10: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 11: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 12: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 13: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 14: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 15: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 16: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 17: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 18: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 19: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 20: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 21: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 22: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 23: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 24: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 25: {
                    final FloatValue value = (FloatValue)child.readValue();
                    value.writeElement("a", writer, child.getName());
                    break;
                }
                case 26: {
                    final EmptyElement2 value6 = (EmptyElement2)child.readValue();
                    value6.writeElement("a", writer, child.getName());
                    break;
                }
                case 27: {
                    final MarkerElement value7 = (MarkerElement)child.readValue();
                    value7.writeElement("a", writer, child.getName());
                    break;
                }
            }
        }
        // Closes the element opened at the start only after every child has been written inside
        // it.
        writer.writeEndElement();
    }
    
    public StyleAttribute.StyleAttributeSource getFactory() {
        return this.factory;
    }
    
    /**
     * Builds a StyleAttribute holding a new default value of the type readElement uses for the
     * same name, appends it and returns it for the caller to fill in. Repeated names are allowed;
     * each call appends another entry.
     */
    private StyleAttribute createChild(final String name) {
        StyleAttribute eventListenerElement = null;
        switch (SrgbColor.ATTRIBUTE_NAMES.indexOf(name)) {
            case 0: {
                eventListenerElement = StyleAttribute.ofElement("tint", new FloatValue());
                break;
            }
            case 1: {
                eventListenerElement = StyleAttribute.ofElement("shade", new FloatValue());
                break;
            }
            case 2: {
                eventListenerElement = StyleAttribute.ofElement("comp", new ThemeExtension());
                break;
            }
            case 3: {
                eventListenerElement = StyleAttribute.ofElement("inv", new FlagElement());
                break;
            }
            case 4: {
                eventListenerElement = StyleAttribute.ofElement("gray", new Transform());
                break;
            }
            case 5: {
                eventListenerElement = StyleAttribute.ofElement("alpha", new FloatValue());
                break;
            }
            case 6: {
                eventListenerElement = StyleAttribute.ofElement("alphaOff", new FloatValue());
                break;
            }
            case 7: {
                eventListenerElement = StyleAttribute.ofElement("alphaMod", new FloatValue());
                break;
            }
            case 8: {
                eventListenerElement = StyleAttribute.ofElement("hue", new HueModifier());
                break;
            }
            case 9: {
                eventListenerElement = StyleAttribute.ofElement("hueOff", new HueModifier());
                break;
            }
            case 10: {
                eventListenerElement = StyleAttribute.ofElement("hueMod", new FloatValue());
                break;
            }
            case 11: {
                eventListenerElement = StyleAttribute.ofElement("sat", new FloatValue());
                break;
            }
            case 12: {
                eventListenerElement = StyleAttribute.ofElement("satOff", new FloatValue());
                break;
            }
            case 13: {
                eventListenerElement = StyleAttribute.ofElement("satMod", new FloatValue());
                break;
            }
            case 14: {
                eventListenerElement = StyleAttribute.ofElement("lum", new FloatValue());
                break;
            }
            case 15: {
                eventListenerElement = StyleAttribute.ofElement("lumOff", new FloatValue());
                break;
            }
            case 16: {
                eventListenerElement = StyleAttribute.ofElement("lumMod", new FloatValue());
                break;
            }
            case 17: {
                eventListenerElement = StyleAttribute.ofElement("red", new FloatValue());
                break;
            }
            case 18: {
                eventListenerElement = StyleAttribute.ofElement("redOff", new FloatValue());
                break;
            }
            case 19: {
                eventListenerElement = StyleAttribute.ofElement("redMod", new FloatValue());
                break;
            }
            case 20: {
                eventListenerElement = StyleAttribute.ofElement("green", new FloatValue());
                break;
            }
            case 21: {
                eventListenerElement = StyleAttribute.ofElement("greenOff", new FloatValue());
                break;
            }
            case 22: {
                eventListenerElement = StyleAttribute.ofElement("greenMod", new FloatValue());
                break;
            }
            case 23: {
                eventListenerElement = StyleAttribute.ofElement("blue", new FloatValue());
                break;
            }
            case 24: {
                eventListenerElement = StyleAttribute.ofElement("blueOff", new FloatValue());
                break;
            }
            case 25: {
                eventListenerElement = StyleAttribute.ofElement("blueMod", new FloatValue());
                break;
            }
            case 26: {
                eventListenerElement = StyleAttribute.ofElement("gamma", new EmptyElement2());
                break;
            }
            case 27: {
                eventListenerElement = StyleAttribute.ofElement("invGamma", new MarkerElement());
                break;
            }
            default: {
                // Unknown names, including "val", throw before anything is appended, so the list
                // is unchanged on failure.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
            }
        }
        // Appended before returning so that later changes the caller makes to the returned style
        // are seen by writeElement.
        this.children.addItem(eventListenerElement);
        return eventListenerElement;
    }
    
    /**
     * Appends without checking the name or the value type; a mismatch surfaces only in
     * writeElement, as a skipped child or a failed cast.
     */
    public void addChild(final StyleAttribute child) {
        this.children.addItem(child);
    }
    
    /**
     * Returns the full stored long, including any bits above 24 that writeElement drops.
     */
    public long getValue() {
        return this.value;
    }
    
    public void setValue(final long value) {
        this.value = value;
    }
    
    /**
     * An empty children list gives a zero-length array.
     */
    public StyleAttribute[] getChildren() {
        return this.children.toArray(new StyleAttribute[0]);
    }
    
    /**
     * The order is fixed: indexes 0 to 27 are child element names and 28 is the val attribute.
     * Every switch in the class keys on these positions, so inserting or reordering names shifts
     * every case label.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "val");
    
    /**
     * Delegate taking a color and returning nothing. begin captures the argument in an AsyncCall
     * whose invoke runs execute, then hands it with callback and state to
     * AsyncInvoker.beginInvoke; end must get the AsyncResult returned by that begin.
     */
    public abstract static class ColorAction extends MulticastDelegate
    {
        public abstract void execute(final SrgbColor p0);
        
        public final AsyncResult begin(final SrgbColor value, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ColorAction.this.execute(value);
                }
            });
        }
        
        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * Same shape and flow as ColorAction, but a separate type, so the two are not interchangeable
     * where one is required.
     */
    public abstract static class ColorCallback extends MulticastDelegate
    {
        public abstract void execute(final SrgbColor p0);
        
        public final AsyncResult begin(final SrgbColor value, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ColorCallback.this.execute(value);
                }
            });
        }
        
        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * Delegate that produces a color. invoke stores the return value with pushResult, and end
     * reads it back with peekResult only after endInvoke, so the result is reached only by calling
     * end with the AsyncResult from begin.
     */
    public abstract static class ColorFunction extends MulticastDelegate
    {
        public abstract SrgbColor execute();
        
        public final AsyncResult begin(final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ColorFunction.this.pushResult(ColorFunction.this.execute());
                }
            });
        }
        
        public final SrgbColor end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The stored result is cast without a check; if execute returned null, end returns
            // null.
            return (SrgbColor)this.peekResult();
        }
    }
}
