/*
 * Parses an XML color-style element into an optional "val" attribute and an ordered list of named
 * color transforms, and writes the same structure back out. The constructor reads attributes first
 * and then child elements. Each recognized child is parsed into its own object and appended to the
 * list as a NamedElement tagged with the child's local name. writeTo emits the element, the "val"
 * attribute and then each stored transform under the "a" prefix, choosing the cast from that
 * stored name. Both directions share one static name table, so a name's position in that table
 * ties a child name to its Java type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Holds one styled color: the raw "val" text and its transforms. The no-argument constructor
 * leaves the value null and the list empty.
 */
public class ColorTransforms3 extends ElementReader {
    /**
     * Raw "val" attribute text, kept unparsed. It is null when the attribute is absent, and
     * writeTo then omits it.
     */
    private String value;
    /**
     * Transform children in the order they were read. Duplicates are kept, so two "lumMod"
     * children give two entries. Both constructors create it through initTransforms, so it is not
     * null after construction.
     */
    private List<NamedElement> transforms;

    /**
     * Attributes are read before children. initTransforms must run before readChildren because the
     * child handler appends to the list.
     */
    public ColorTransforms3(XmlReader reader) {
        initTransforms();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only index 0 ("val") is handled as an attribute here. An attribute named for
                // example "tint" gets index 1, matches no case, and the handler returns false.
                switch (transformNameTable.getIndex(name)) {
                    case 0: {
                        ColorTransforms3.this.value = value;
                        return true;
                    }
                }
                // Any attribute other than "val" is reported as not handled and is stored nowhere.
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Dispatches on the current element's local name through the same table. For
                // example, "hueOff" has index 10 and is parsed as a MinuteDuration, while "hueMod"
                // at index 11 is parsed as a ScaleValue.
                switch (transformNameTable.getIndex(reader.getLocalName())) {
                    case 1: {
                        // Each case parses the child from the reader and stores the parsed object
                        // under the literal child name. writeTo later maps that name back to the
                        // same index to pick the cast.
                        ScaleValue tint = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("tint", tint));
                        break;
                    }
                    case 2: {
                        ScaleValue shade = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("shade", shade));
                        break;
                    }
                    case 3: {
                        ComplementTransform comp = new ComplementTransform(reader);
                        transforms.addItem(new NamedElement("comp", comp));
                        break;
                    }
                    case 4: {
                        InverseTransform inv = new InverseTransform(reader);
                        transforms.addItem(new NamedElement("inv", inv));
                        break;
                    }
                    case 5: {
                        GrayscaleTransform gray = new GrayscaleTransform(reader);
                        transforms.addItem(new NamedElement("gray", gray));
                        break;
                    }
                    case 6: {
                        // Alpha, its offset and its modulation all use the same ScaleValue reader,
                        // so only the stored name tells them apart on output.
                        ScaleValue alpha = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alpha", alpha));
                        break;
                    }
                    case 7: {
                        ScaleValue alphaOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaOff", alphaOff));
                        break;
                    }
                    case 8: {
                        ScaleValue alphaMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("alphaMod", alphaMod));
                        break;
                    }
                    case 9: {
                        // Hue and its offset are the only children read as MinuteDuration. hueMod
                        // uses ScaleValue like the other modulations.
                        MinuteDuration hue = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hue", hue));
                        break;
                    }
                    case 10: {
                        MinuteDuration hueOff = new MinuteDuration(reader);
                        transforms.addItem(new NamedElement("hueOff", hueOff));
                        break;
                    }
                    case 11: {
                        ScaleValue hueMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("hueMod", hueMod));
                        break;
                    }
                    case 12: {
                        ScaleValue sat = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("sat", sat));
                        break;
                    }
                    case 13: {
                        ScaleValue satOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satOff", satOff));
                        break;
                    }
                    case 14: {
                        ScaleValue satMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("satMod", satMod));
                        break;
                    }
                    case 15: {
                        ScaleValue lum = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lum", lum));
                        break;
                    }
                    case 16: {
                        ScaleValue lumOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumOff", lumOff));
                        break;
                    }
                    case 17: {
                        ScaleValue lumMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("lumMod", lumMod));
                        break;
                    }
                    case 18: {
                        // The red, green and blue channels each have a plain, an "Off" and a "Mod"
                        // form. These are cases 18 to 26, and all of them are stored as
                        // ScaleValue.
                        ScaleValue red = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("red", red));
                        break;
                    }
                    case 19: {
                        ScaleValue redOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redOff", redOff));
                        break;
                    }
                    case 20: {
                        ScaleValue redMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("redMod", redMod));
                        break;
                    }
                    case 21: {
                        ScaleValue green = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("green", green));
                        break;
                    }
                    case 22: {
                        ScaleValue greenOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenOff", greenOff));
                        break;
                    }
                    case 23: {
                        ScaleValue greenMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("greenMod", greenMod));
                        break;
                    }
                    case 24: {
                        ScaleValue blue = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blue", blue));
                        break;
                    }
                    case 25: {
                        ScaleValue blueOff = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueOff", blueOff));
                        break;
                    }
                    case 26: {
                        ScaleValue blueMod = new ScaleValue(reader);
                        transforms.addItem(new NamedElement("blueMod", blueMod));
                        break;
                    }
                    case 27: {
                        // The two gamma children use their own types rather than ScaleValue.
                        GammaModifier gamma = new GammaModifier(reader);
                        transforms.addItem(new NamedElement("gamma", gamma));
                        break;
                    }
                    case 28: {
                        InverseGammaTransform invGamma = new InverseGammaTransform(reader);
                        transforms.addItem(new NamedElement("invGamma", invGamma));
                        break;
                    }
                    // Any index other than 1 to 28 lands here, including 0 for a child named
                    // "val". Such a child is reported as not handled and nothing is added to the
                    // list.
                    default:
                        return false;
                }
                // Reached only after a transform was appended.
                return true;
            }
        });
    }

    /**
     * Empty instance for building output in code. value stays null, so writeTo writes no "val"
     * attribute, and with an empty list only the bare element is written.
     */
    public ColorTransforms3() {
        initTransforms();
    }

    /**
     * Shared by both constructors so the list exists before any child is read or written.
     */
    private void initTransforms() {
        transforms = new List<>();
    }

    /**
     * Index order matters: the case labels in the constructor and in writeTo are these positions,
     * so inserting or reordering a name here shifts every case. "val" sits at 0 and is handled as
     * an attribute, and the 28 transform names occupy positions 1 to 28.
     */
    private static final NameIndex transformNameTable = new NameIndex("val", "tint", "shade", "comp", "inv", "gray",
            "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
            "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod",
            "gamma", "invGamma");

    /**
     * Writes the element under the caller's prefix and local name. Every child transform is
     * written with the fixed prefix "a", whatever prefix was passed in.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Paired with the endElement call after the loop, so everything written in between belongs
        // to this element.
        writer.writeAttribute(prefix, localName, null);
        if (value != null)
            writer.writeUriAttribute("val", value);
        // Transforms are written in list order, so the output keeps the order in which they were
        // read or added.
        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement transform = (NamedElement) iterator.next();
                // The stored name is looked up again to choose the cast, and a name whose index
                // falls outside 1 to 28 matches no case, so that entry is skipped. The name must
                // match the stored type: an entry named "tint" holding a non-ScaleValue would fail
                // with a ClassCastException.
                switch (transformNameTable.getIndex(transform.getName())) {
                    case 1: {
                        ScaleValue tint = (ScaleValue) transform.getValue();
                        // Passes the stored name as the local name, so the output element keeps
                        // the name it was read under.
                        tint.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 2: {
                        ScaleValue shade = (ScaleValue) transform.getValue();
                        shade.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 3: {
                        ComplementTransform comp = (ComplementTransform) transform.getValue();
                        comp.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 4: {
                        InverseTransform inv = (InverseTransform) transform.getValue();
                        inv.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 5: {
                        GrayscaleTransform gray = (GrayscaleTransform) transform.getValue();
                        gray.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 6: {
                        ScaleValue alpha = (ScaleValue) transform.getValue();
                        alpha.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 7: {
                        ScaleValue alphaOff = (ScaleValue) transform.getValue();
                        alphaOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 8: {
                        ScaleValue alphaMod = (ScaleValue) transform.getValue();
                        alphaMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 9: {
                        // Cases 9 and 10 cast to MinuteDuration, matching how the constructor
                        // parsed them. An entry added under these names with a different type
                        // would fail here.
                        MinuteDuration hue = (MinuteDuration) transform.getValue();
                        hue.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 10: {
                        MinuteDuration hueOff = (MinuteDuration) transform.getValue();
                        hueOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 11: {
                        ScaleValue hueMod = (ScaleValue) transform.getValue();
                        hueMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 12: {
                        ScaleValue sat = (ScaleValue) transform.getValue();
                        sat.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 13: {
                        ScaleValue satOff = (ScaleValue) transform.getValue();
                        satOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 14: {
                        ScaleValue satMod = (ScaleValue) transform.getValue();
                        satMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 15: {
                        ScaleValue lum = (ScaleValue) transform.getValue();
                        lum.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 16: {
                        ScaleValue lumOff = (ScaleValue) transform.getValue();
                        lumOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 17: {
                        ScaleValue lumMod = (ScaleValue) transform.getValue();
                        lumMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 18: {
                        ScaleValue red = (ScaleValue) transform.getValue();
                        red.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 19: {
                        ScaleValue redOff = (ScaleValue) transform.getValue();
                        redOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 20: {
                        ScaleValue redMod = (ScaleValue) transform.getValue();
                        redMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 21: {
                        ScaleValue green = (ScaleValue) transform.getValue();
                        green.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 22: {
                        ScaleValue greenOff = (ScaleValue) transform.getValue();
                        greenOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 23: {
                        ScaleValue greenMod = (ScaleValue) transform.getValue();
                        greenMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 24: {
                        ScaleValue blue = (ScaleValue) transform.getValue();
                        blue.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 25: {
                        ScaleValue blueOff = (ScaleValue) transform.getValue();
                        blueOff.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 26: {
                        ScaleValue blueMod = (ScaleValue) transform.getValue();
                        blueMod.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 27: {
                        // Gamma entries are written through their own types, mirroring cases 27
                        // and 28 in the constructor.
                        GammaModifier gamma = (GammaModifier) transform.getValue();
                        gamma.writeTo("a", writer, transform.getName());
                        break;
                    }
                    case 28: {
                        InverseGammaTransform invGamma = (InverseGammaTransform) transform.getValue();
                        invGamma.writeTo("a", writer, transform.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs even if a transform's writeTo throws. The iterator is disposed only when it
            // implements IDisposable.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Comes after the loop so that every transform is nested inside this element.
        writer.endElement();
    }

    /**
     * Raw "val" text, or null when the attribute was absent.
     */
    public final String getValue() {
        return value;
    }

    /**
     * The transform children in document order.
     */
    public final List<NamedElement> getTransforms() {
        // Returns the field itself, so entries a caller adds change what writeTo emits. A new
        // entry is written only if its name is one of positions 1 to 28 in the table.
        return transforms;
    }
}
