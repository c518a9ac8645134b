package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPoint2;
import com.aspose.slides.internal.odf.DataModel;
import com.aspose.slides.internal.odf.DiagramRoot;
import com.aspose.slides.internal.odf.DiagramRoot2;
import com.aspose.slides.internal.odf.LayoutDefinition;
import com.aspose.slides.internal.odf.StyleDefinition;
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
    
    private DataPoint2 drawingData;
    
    public DataPoint2 getDrawingData() {
        return drawingData;
    }
    
    public void setDrawingData(DataPoint2 value) {
        drawingData = value;
    }
}
