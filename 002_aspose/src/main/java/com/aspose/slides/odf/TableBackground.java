package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The background of a table style (tblBg): at most one fill (noFill, solidFill, gradFill,
 * blipFill, pattFill, grpFill or a fillRef to the theme) and at most one effect (effectLst,
 * effectDag or an effectRef), each kept under its element name. A later fill or effect replaces
 * an earlier one; other child elements are skipped.
 */
public class TableBackground extends ElementBase2 {
    private StyleAttribute fill;
    private StyleAttribute effect;

    /**
     * Indices 0 to 6 are the fills, 7 to 9 the effects.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("noFill", "solidFill", "gradFill",
            "blipFill", "pattFill", "grpFill", "fillRef", "effectLst", "effectDag", "effectRef");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                String name = reader.getLocalName();
                switch (CHILD_NAMES.indexOf(name)) {
                    case 0:
                        fill = StyleAttribute.ofElement(name, new EmptyEffect(reader));
                        break;
                    case 1:
                        fill = StyleAttribute.ofElement(name, new ColorChoice4(reader));
                        break;
                    case 2:
                        fill = StyleAttribute.ofElement(name, new GradientFill(reader));
                        break;
                    case 3:
                        fill = StyleAttribute.ofElement(name, new BlipFill(reader));
                        break;
                    case 4:
                        fill = StyleAttribute.ofElement(name, new PatternFill(reader));
                        break;
                    case 5:
                        fill = StyleAttribute.ofElement(name, new Picture(reader));
                        break;
                    case 6:
                        fill = StyleAttribute.ofElement(name, new ColorChoice5(reader));
                        break;
                    case 7:
                        effect = StyleAttribute.ofElement(name, new EffectListProperties(reader));
                        break;
                    case 8:
                        effect = StyleAttribute.ofElement(name, new EffectContainer(reader));
                        break;
                    case 9:
                        effect = StyleAttribute.ofElement(name, new ColorChoice5(reader));
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public TableBackground(XmlReader reader) {
        super(reader);
    }

    public TableBackground() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The fill comes before the effect.
        if (fill != null)
            fill.getElement().writeElement("a", writer, fill.getName());
        if (effect != null)
            effect.getElement().writeElement("a", writer, effect.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new background for its owner, which allows one.
     */
    public static abstract class TableBackgroundFactory extends MulticastDelegate {
        public abstract TableBackground create();
    }

    /**
     * Sets a background on its owner, replacing the one there.
     */
    public static abstract class TableBackgroundAction extends MulticastDelegate {
        public abstract void apply(TableBackground value);
    }
}
