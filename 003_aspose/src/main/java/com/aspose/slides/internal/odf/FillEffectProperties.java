/*
 * Holds fill and effect settings: a shadeToTitle flag, at most one fill choice (noFill, solidFill,
 * gradFill, blipFill, pattFill, grpFill), at most one effect choice (effectLst, effectDag) and an
 * optional extension list. Each choice is a NamedElement whose name selects the concrete type when
 * writing. The XmlReader constructor reads these from markup. The no-argument constructor with
 * addFillProperties, addEffectProperties and setExtensionList builds them in code. writeTo always
 * emits fill, then effect, then extLst, whatever order they were read or added in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillEffectProperties extends ElementReader {
    /**
     * Defaults to false and is written only when true.
     */
    private boolean shadeToTitle;
    /**
     * One of six fill kinds, keyed by FILL_NAMES positions 1 to 6. Null means no fill child is
     * written.
     */
    private NamedElement fillProperties;
    /**
     * One of two effect kinds, keyed by FILL_NAMES positions 7 and 8.
     */
    private NamedElement effectProperties;
    private ExtensionList extensionList;

    public FillEffectProperties(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String str1, String str2) {
                // Only position 0, shadeToTitle, is an attribute. The flag text goes through
                // NumberParser.parseBoolean.
                switch (FILL_NAMES.indexOf(str1)) {
                    case 0:
                        shadeToTitle = NumberParser.parseBoolean(str2);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader subReader) {
                // Each fill child overwrites fillProperties, so with two fill children, e.g.
                // solidFill then gradFill, only the gradFill survives. Effect children replace
                // each other the same way.
                switch (FILL_NAMES.indexOf(reader.getLocalName())) {
                    case 1:
                        fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
                        break;
                    case 2:
                        fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
                        break;
                    case 3:
                        fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
                        break;
                    case 4:
                        fillProperties = new NamedElement("blipFill", new BlipFill(reader));
                        break;
                    case 5:
                        fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
                        break;
                    case 6:
                        fillProperties = new NamedElement("grpFill", new GroupFill(reader));
                        break;
                    case 7:
                        effectProperties = new NamedElement("effectLst", new EffectList(reader));
                        break;
                    case 8:
                        effectProperties = new NamedElement("effectDag", new EffectContainer2(reader));
                        break;
                    case 9:
                        extensionList = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public FillEffectProperties() {
        initFields();
    }

    private void initFields() {
        shadeToTitle = false;
    }

    @Override
    public void writeTo(String str, UriMappingXmlReader writer, String str2) {
        writer.writeAttribute(str, str2, null);
        if (shadeToTitle)
            writer.writeUriAttribute("shadeToTitle", shadeToTitle ? "1" : "0");

        // Fill and effect children use the "a" prefix, while the extension list below uses "p".
        if (fillProperties != null) {
            // Each cast must match the type stored under that name. addFillProperties and the
            // reader constructor guarantee this pairing, and an unlisted name is written as
            // nothing.
            switch (FILL_NAMES.indexOf(fillProperties.getName())) {
                case 1:
                    ((DrawingMlElement) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((ColorChoice4) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((GradientFill2) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((BlipFill) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((PatternFill4) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
                case 6:
                    ((GroupFill) fillProperties.getElement()).writeTo("a", writer, fillProperties.getName());
                    break;
            }
        }

        if (effectProperties != null) {
            switch (FILL_NAMES.indexOf(effectProperties.getName())) {
                case 7:
                    ((EffectList) effectProperties.getElement()).writeTo("a", writer, effectProperties.getName());
                    break;
                case 8:
                    ((EffectContainer2) effectProperties.getElement()).writeTo("a", writer, effectProperties.getName());
                    break;
            }
        }

        if (extensionList != null)
            extensionList.writeTo("p", writer, "extLst");

        writer.endElement();
    }

    /**
     * The argument must be an ExtensionList, or the cast throws ClassCastException.
     */
    public final void setExtensionList(Extension extension) {
        extensionList = (ExtensionList) extension;
    }

    /**
     * Creates an empty effect element and returns it for the caller to fill. It throws if an
     * effect already exists, or if the name is not effectLst or effectDag:
     * addEffectProperties("solidFill") gives index 2 and raises "Wrong element: solidFill".
     */
    public final NamedElement addEffectProperties(String str) {
        if (effectProperties != null)
            throw new Exception("EffectProperties already is initialized.");

        switch (FILL_NAMES.indexOf(str)) {
            case 7:
                effectProperties = new NamedElement("effectLst", new EffectList());
                break;
            case 8:
                effectProperties = new NamedElement("effectDag", new EffectContainer2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", str));
        }

        return effectProperties;
    }

    /**
     * Same pattern for fills: only positions 1 to 6 are accepted. addFillProperties("effectLst")
     * reaches index 7, falls to default and throws, and a second call throws even for a valid
     * name.
     */
    public final NamedElement addFillProperties(String str) {
        if (fillProperties != null)
            throw new Exception("FillProperties already is initialized.");

        switch (FILL_NAMES.indexOf(str)) {
            case 1:
                fillProperties = new NamedElement("noFill", new DrawingMlElement());
                break;
            case 2:
                fillProperties = new NamedElement("solidFill", new ColorChoice4());
                break;
            case 3:
                fillProperties = new NamedElement("gradFill", new GradientFill2());
                break;
            case 4:
                fillProperties = new NamedElement("blipFill", new BlipFill());
                break;
            case 5:
                fillProperties = new NamedElement("pattFill", new PatternFill4());
                break;
            case 6:
                fillProperties = new NamedElement("grpFill", new GroupFill());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", str));

        }

        return fillProperties;
    }

    public final boolean isShadeToTitle() {
        return shadeToTitle;
    }

    public final void setShadeToTitle(boolean shadeToTitle) {
        this.shadeToTitle = shadeToTitle;
    }

    public final NamedElement getFillProperties() {
        return fillProperties;
    }

    public final NamedElement getEffectProperties() {
        return effectProperties;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }

    /**
     * The positions in this list are the case numbers in every switch here. Inserting a name
     * shifts them all.
     */
    private static final NameIndex FILL_NAMES = new NameIndex("shadeToTitle", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "extLst");
}
