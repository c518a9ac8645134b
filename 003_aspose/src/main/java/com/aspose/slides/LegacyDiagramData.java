package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ObjectId;
import com.aspose.slides.internal.odf.RelationTableData;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.VmlShape3;

/**
 * What a legacy diagram keeps for its VML drawing: the VML group built for it, the diagram's
 * relation table, the binary text data of its shapes by text-data element, and the fills whose
 * picture (an image or a pattern tile) the drawing part still has to reference.
 */
class LegacyDiagramData
{
    private VmlGroup vmlGroup;
    private RelationTableData diagramData;
    private final Dictionary<ObjectId, byte[]> textParts = new Dictionary<ObjectId, byte[]>();
    private final Dictionary<VmlShape3, IFillFormat> pictureFills = new Dictionary<VmlShape3, IFillFormat>();

    /**
     * The VML group of the diagram, or null before it is built.
     */
    final VmlGroup getVmlGroup()
    {
        return vmlGroup;
    }

    final void setVmlGroup(VmlGroup value)
    {
        vmlGroup = value;
    }

    /**
     * The relation table of the diagram, or null when the diagram has none.
     */
    final RelationTableData getDiagramData()
    {
        return diagramData;
    }

    /**
     * The binary text data of the shapes, by the text-data element that refers to it.
     */
    final Dictionary<ObjectId, byte[]> getTextParts()
    {
        return textParts;
    }

    /**
     * The picture and pattern fills of the shapes, by the VML fill element that shows them.
     */
    final Dictionary<VmlShape3, IFillFormat> getPictureFills()
    {
        return pictureFills;
    }
}
