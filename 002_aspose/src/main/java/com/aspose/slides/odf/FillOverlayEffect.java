package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A fill overlay effect (fillOverlay): the blend mode, kept as written, and the fill laid over
 * the shape (noFill, solidFill, gradFill, blipFill, pattFill or grpFill), kept under its element
 * name. A later fill replaces an earlier one; other child elements are skipped.
 */
public class FillOverlayEffect extends ElementBase2 {
    private String blend;
    private StyleAttribute fill;

    private static final StringSwitchMap FILL_NAMES = new StringSwitchMap("noFill", "solidFill", "gradFill",
            "blipFill", "pattFill", "grpFill");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix()) && "blend".equals(getAttributeName(reader)))
                blend = reader.getValue();
        }
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                String name = reader.getLocalName();
                switch (FILL_NAMES.indexOf(name)) {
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

    public FillOverlayEffect(XmlReader reader) {
        super(reader);
    }

    public FillOverlayEffect() {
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
        // blend is required; it is written whenever it is set.
        if (blend != null)
            writer.writeAttributeString("blend", blend);
        if (fill != null)
            fill.getElement().writeElement("a", writer, fill.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new fill overlay for its owner, which allows one.
     */
    public static abstract class Producer extends MulticastDelegate {
        public abstract FillOverlayEffect produce();
    }

    /**
     * Sets a fill overlay on its owner, replacing the one there.
     */
    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(FillOverlayEffect value);
    }
}
