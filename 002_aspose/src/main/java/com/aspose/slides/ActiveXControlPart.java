/*
 * Reads and writes a control's ActiveX "ocx" element through the reader and writer inherited from
 * BinaryRecordHandler. The control's state lives in the ParameterHolder of its Control. Loading
 * copies level, class id, label and any related binary part's bytes into the holder, and copies
 * properties into the control. Saving builds a ControlAttributes from the holder, stores a
 * non-null payload in a new numbered .bin part linked by a relationship, then writes one "ocx"
 * element. Each pass is bracketed by beginRead/endRead or by beginWrite/endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.odf.ControlAttributes;
import com.aspose.slides.odf.ControlProperty;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.ActiveXContentType;

class ActiveXControlPart
    extends BinaryRecordHandler
{
    /**
     * Scans the whole part, and every matching element overwrites the holder's level, mode and
     * label, so with several "ocx" elements the last one wins. Properties accumulate instead, and
     * a payload set by an earlier element stays if a later element has no binary id.
     */
    void readControls(IControl control)
    {
        beginRead();
        while (getReader().read())
        {
            // only the ActiveX "ocx" element nodes (node type 1) are handled
            if ((getReader().getNodeType() != 1)
                || !"http://schemas.microsoft.com/office/2006/activeX".equals(getReader().getNamespaceURI())
                || !getReader().getLocalName()
                     .equals("ocx"))
                continue;

            ControlAttributes va;

            va = new ControlAttributes(getReader());

            // The cast means the control must be a Control instance; any other IControl
            // implementation fails here with ClassCastException.
            final ParameterHolder holder = ((Control) control).getParameterHolder();
            holder.setLevel(va.getLevel());
            holder.setMode(new Guid(va.getClassId()));
            // Properties are copied only at level 1; at any other level the control's property
            // collection is left as it was.
            if (va.getLevel() == 1)
                for (ControlProperty property : va.getProperties())
                    control.getProperties().add(property.getName(), property.getValue());

            holder.setLabel(va.getLabel());

            // The binary id is a relationship id of this part. The related binary part's bytes
            // become the holder's payload.
            if (va.getBinaryId() != null)
            {
                final Part auxPart = getPart().getRelationships().getById(va.getBinaryId()).getTargetPart();
                holder.setPayload(auxPart.getData());
                auxPart.setLoaded(true);
            }
        }

        endRead();
    }

    /**
     * Writes exactly one "ocx" element per call, the same local name readControls looks for.
     */
    void writeControls(IControl control)
    {
        beginWrite();

        ControlAttributes va = new ControlAttributes();
        // Holder fields go into va before the property loop, so a payload part is created even
        // when the control has no properties.
        fillControlData(control, va);

        // A null property collection just skips the loop; level, label, class id and any binary id
        // are still written.
        if (control.getProperties() != null)
            for (String name : control.getProperties().getNamesOfProperties())
            {
                ControlProperty property = va.properties.addProperty();
                property.setName(name);
                property.setValue(control.getProperties().get_Item(name));
            }

        va.writeTo(null, getWriter(), "ocx");

        endWrite();
    }

    /**
     * A non-null payload goes to a new part whose path carries the save context's next ActiveX
     * number. For example, if nextActiveXPartNumber returns 3, the path is
     * "/ppt/activeX/activeX3.bin". The new relationship's id is stored as the binary id, the
     * attribute readControls treats as a relationship id.
     */
    private void fillControlData(IControl control, ControlAttributes va)
    {
        final ParameterHolder holder = ((Control) control).getParameterHolder();

        va.setLevel(holder.getLevel());
        va.setLabel(holder.getLabel());

        if (holder.getPayload() != null)
        {
            final Part auxPart =
                getSaveContext().getPackage()
                    .createPart(
                        StringHelper.concat("/ppt/activeX/activeX",
                                                   getSaveContext().nextActiveXPartNumber(),
                                                   ".bin"),
                        null, new ActiveXContentType());

            auxPart.setContent(holder.getPayload());

            va.setBinaryId(getSaveContext().getPartRelationships().addRelationship(auxPart).getId());
        }

        // The class id is the holder's mode text wrapped in braces, so a mode printing as X
        // becomes "{X}".
        String prefix = "{";
        va.setClassId(StringHelper.concat(prefix,
                                                 holder.getMode(),
                                                 "}"));
    }

    /**
     * Both constructors only pass the part and the options on to BinaryRecordHandler.
     */
    public ActiveXControlPart(Part part, BulletOptions options)
    {
        super(part, options);
    }

    public ActiveXControlPart(Part part, BulletOptionsBuilder options)
    {
        super(part, options);
    }
}
