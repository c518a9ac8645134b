package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPoint2;
import com.aspose.slides.internal.odf.DataModel;
import com.aspose.slides.internal.odf.DiagramRoot;
import com.aspose.slides.internal.odf.DiagramRoot2;
import com.aspose.slides.internal.odf.LayoutDefinition;
import com.aspose.slides.internal.odf.StyleDefinition;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipCollection;

/**
 * Holds the parsed pieces of one SmartArt diagram. The readers in SmartArtLoader fill it during
 * load, and the writers read it back on save.
 */
class SmartArtParts {
    
    private LayoutDefinition layoutInfo;
    
    public LayoutDefinition getLayoutInfo() {
        return layoutInfo;
    }
    
    public void setLayoutInfo(LayoutDefinition value) {
        layoutInfo = value;
    }
    
    /**
     * The loader reads the extension list, background fill, effects and whole-diagram line from
     * this data model.
     */
    private DataModel drawingBody;
    
    public DataModel getDrawingBody() {
        return drawingBody;
    }
    
    public void setDrawingBody(DataModel value) {
        drawingBody = value;
    }
    
    /**
     * On save, this collection becomes the relationships of the registry built for the SmartArt.
     */
    private RelationshipCollection partData;
    
    public RelationshipCollection getPartData() {
        return partData;
    }
    
    public void setPartData(RelationshipCollection value) {
        partData = value;
    }
    
    private DiagramRoot styleInfo;
    
    public DiagramRoot getStyleInfo() {
        return styleInfo;
    }
    
    public void setStyleInfo(DiagramRoot value) {
        styleInfo = value;
    }
    
    private StyleDefinition styleDef;
    
    public StyleDefinition getStyleDef() {
        return styleDef;
    }
    
    public void setStyleDef(StyleDefinition value) {
        styleDef = value;
    }
    
    /**
     * When this is null on save, no drawing part is written.
     */
    private DiagramRoot2 colorDef;
    
    public DiagramRoot2 getColorDef() {
        return colorDef;
    }
    
    public void setColorDef(DiagramRoot2 value) {
        colorDef = value;
    }
    
    /**
     * When a drawing extension is found, the loader marks this group's shape collection with its
     * parent SmartArt.
     */
    private IGroupShape groupShape;
    
    public IGroupShape getGroupShape() {
        return groupShape;
    }
    
    public void setGroupShape(IGroupShape value) {
        groupShape = value;
    }
    
    /**
     * The drawing part the group was read from and the read context of its slide; null when the
     * group was not read from a drawing part (a new diagram, or one laid out again).
     */
    private Part drawingPart;
    private ControlContext2 drawingContext;
    private boolean drawingBuilt;
    
    final void setDrawingPart(Part part, ControlContext2 context) {
        drawingPart = part;
        drawingContext = context;
        drawingBuilt = part != null;
    }
    
    /**
     * Marks the group as no longer built from the drawing part, so that refresh builds it again.
     */
    final void clearCache() {
        drawingBuilt = false;
    }
    
    /**
     * Builds the group again from the drawing part as read, when the group was read from one and
     * the cache was cleared; a group that was not read from a drawing part is kept as it is.
     */
    final void refresh() {
        if (!drawingBuilt && drawingPart != null) {
            new DrawingSerializer(drawingPart, drawingContext.getContext()).readDrawing(this, drawingContext);
        }
        drawingBuilt = drawingPart != null;
    }
    
    private DataPoint2 drawingData;
    
    public DataPoint2 getDrawingData() {
        return drawingData;
    }
    
    public void setDrawingData(DataPoint2 value) {
        drawingData = value;
    }
}
