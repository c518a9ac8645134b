/*
 * Reads and writes a control's ActiveX description as a top-level "ocx" XML element. Loading
 * copies persistence, class id and license text onto the control, and copies named properties only
 * when persistence is 0. It then resolves an optional relationship id to a part and records that
 * part's index. Saving fills a new ActiveXControl from the control, adds one property per name and
 * writes the element. When the control holds binary data, a new .bin part and a relationship to it
 * are created first. Reads are bracketed by beginRead/endRead and writes by beginSave/endSave.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ActiveXControl;
import com.aspose.slides.internal.odf.OcxProperty;
import com.aspose.slides.internal.packaging2.ActiveXContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ActiveXControlHandler extends ChartElementBase {

    /**
     * Only root elements in the ActiveX namespace ("ocx") are read; all other elements are
     * passed over. Each match overwrites persistence, class id and name, so if there are several,
     * the last one wins.
     */
    final void loadActiveXControls(IControl control)
    {
        // Opens the read that getReader() walks; endRead closes it once moveNext returns false.
        beginRead();
        while (getReader().moveNext())
        {
            if (getReader().getDepth() == 0)
            {
                if ("http://schemas.microsoft.com/office/2006/activeX".equals(getReader().getNamespaceUri()))
                {
                    if ("ocx".equals(getReader().getLocalName()))
                    {
                        ActiveXControl ocx = new ActiveXControl(getReader());

                        ControlProperties props = ((Control) control).getControlProperties();

                        ((Control) control).setPersistence(ocx.getPersistence());
                        ((Control) control).setClassId(new Guid(ocx.getClassId()));

                        // Named properties are copied only for persistence 0; for any other value
                        // the control's property list is left as it was.
                        if (ocx.getPersistence() == 0)
                        {
                            for (OcxProperty prop : ocx.getOcxProperties())
                            {
                                control.getProperties().add(prop.getName(), prop.getValue());
                            }
                        }

                        props.setName(ocx.getLicense());

                        // Without a relationship id the control gets no part index and no part is
                        // marked loaded.
                        if (ocx.getRelId() != null)
                        {
                            Part part = getPart().getRelationships().getById(ocx.getRelId()).getTargetPart();

                            ((Control) control).setPartIndex(part.getIndex());
                            part.setLoaded(true);
                        }
                    }
                }
            }
        }

        endRead();
    }

    final void saveActiveXControls(IControl control)
    {
        beginSave();

        ActiveXControl ocx = new ActiveXControl();

        writeActiveXControlState(control, ocx);

        // A null property collection writes an ocx element with no property children.
        if (control.getProperties() != null)
        {
            Iterator iterator = control.getProperties().getNamesOfProperties().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    String propName = (String) iterator.next();
                    // One OcxProperty per name, with the value looked up by that name, so the
                    // output order follows getNamesOfProperties().
                    OcxProperty prop = ocx.addOcxProperty();

                    prop.setName(propName);
                    prop.setValue(control.getProperties().get_Item(propName));
                }
            }
            finally
            {
                // The iterator is disposed only when it implements IDisposable, and the finally
                // block does this even if reading a property throws.
                if (TypeConverter.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Runs after the state and properties are on the ocx object, so the element carries both;
        // endSave then closes the write.
        ocx.writeTo(null, getWriter(), "ocx");
        endSave();
    }

    /**
     * Each call with binary data present creates a new part and a new relationship from this part.
     */
    private void writeActiveXControlState(IControl control, ActiveXControl ocx) {
        ControlProperties props = ((Control) control).getControlProperties();

        ocx.setPersistence(((Control) control).getPersistence());
        ocx.setLicense(props.getName());

        // The part name uses the package's current part count: with 12 parts the binary goes to
        // /ppt/activeX/activeX12.bin. Its relationship id is stored on the ocx so that a later
        // load can resolve the part.
        if (((Control) control).getActiveXControlBinary() != null) {
            Part binaryPart = getPart().getPackage().createPart(
                    StringExtensions.concat("/ppt/activeX/activeX", IntegerParser.toText(getPart().getPackage().getParts().length), ".bin"), null,
                    new ActiveXContentType());
            binaryPart.setContent(((Control) control).getActiveXControlBinary());

            ocx.setRelId(getPart().getRelationships().addRelationshipTo(binaryPart).getId());
        }

        // Braces are placed around the class id string, so an id is written as {id}.
        ocx.setClassId(StringExtensions.wrap("{", control.getClassId(), "}"));
    }

    public ActiveXControlHandler(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public ActiveXControlHandler(Part part, ChartLoadContext context)
    {
        super(part, context);
    }
}
