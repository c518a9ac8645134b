package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The customer data list (custDataLst): custData references in document order and at most one
 * tags reference, each held as its r:id. Other child elements are skipped.
 */
public class CustomDataList extends ElementBase2 {
    private List<RelIdElement> customData;
    private RelIdElement tags;

    private static final StringSwitchMap childNames = new StringSwitchMap("custData", "tags");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        customData.addItem(new RelIdElement(reader));
                        break;
                    case 1:
                        // A second tags element replaces the first.
                        tags = new RelIdElement(reader);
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

    public CustomDataList(XmlReader reader) {
        super(reader);
    }

    public CustomDataList() {
    }

    @Override
    protected void reset() {
        customData = new List<RelIdElement>();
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
        // The custData references come first and tags last, as the list requires.
        for (RelIdElement item : customData) {
            item.writeElement("p", writer, "custData");
        }
        if (tags != null) {
            tags.writeElement("p", writer, "tags");
        }
        writer.writeEndElement();
    }

    /**
     * Makes a new list for its owner, which allows one.
     */
    public static abstract class CustomDataListFactory extends MulticastDelegate {
        public abstract CustomDataList create();
    }

    /**
     * Sets a list on its owner, replacing the one there.
     */
    public static abstract class CustomDataListSetter extends MulticastDelegate {
        public abstract void apply(CustomDataList value);
    }
}
