package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:radPr (Radical Object Properties)
 * This element specifies the exposed control properties to be associated with the Radical object.
 * This allows applications to specify how the Radical object should be treated when being interpreted by the math engine.
 */
public class RadicalProperties extends ElementReader{

    /**
     * This element specifies that the degree of the radical is to be hidden.
     * <br><b> Math: </b> (value: FlagValue)</br>
     */
    private FlagValue degHide;

    /**
     * This element specifies the exposed control properties to be associated with this Math object.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */

    private MathControlProperties controlProps;
    
    public RadicalProperties(final XmlReader reader)
    {
        // Local names are matched by their position in keys: 0 degHide, 1 ctrlPr. Anything else
        // returns false and is not consumed here.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated degHide or ctrlPr overwrites the previous value instead of
                        // raising an error.
                        degHide = new FlagValue(reader);
                        break;
                    case 1:
                        controlProps = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }
    
    /**
     * Both children start null, so an untouched instance writes an empty radPr element.
     */
    public RadicalProperties() {

    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is degHide then ctrlPr, each only if set. This order is independent of the
        // input order.
        writer.writeAttribute(uri, tag, null);

        if (degHide != null) {
            degHide.writeTo("m", writer, "degHide");
        }

        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * The positions of these names are the case numbers used in the parse handler, so keep them
     * aligned.
     */
    private static final NameIndex keys = new NameIndex(
            "degHide",
            "ctrlPr"
    );

    /**
     * Gets or Sets Degree Hide which specifies that the degree of the radical is to be hidden.
     */


    public final void setDegHide(FlagValue value) {
        // Null is allowed and removes degHide from the written output.
        degHide = value; 
    } 
     
    /**
     * Adds the Math Control Properties; only one <ctrlPr> element may be added.
     */

    public final MathControlProperties addControlProps() {
        // A second call throws rather than replacing the existing controls, so callers keep
        // editing the first instance.
        if (controlProps != null) {
            throw new Exception("Only one <ctrlPr> element can be added.");
        }

        controlProps = new MathControlProperties();
        return controlProps;
    }

    public final FlagValue getDegHide() {
        return degHide; 
    } 

    public final MathControlProperties getControlProps() {
        return controlProps; 
    }
}
