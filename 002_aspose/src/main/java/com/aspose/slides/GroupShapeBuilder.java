/*
 * Turns binary group-shape records into a GroupShape and then converts the finished children.
 * buildGroupShape fills the common shape data first and applies placeholder data only when the
 * container carries a placeholder atom and the context maps it. It then reads each child container
 * into the group's shape collection and finally stores the group data. convertShapes walks the
 * children after loading and picks a converter by runtime type. initGroupShape prepares a bare
 * group and reads a record list in the same way.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.records.ContainerRecord;
import com.aspose.slides.records.EscherRecord;
import com.aspose.slides.records.GroupContainer;

import java.util.Iterator;

class GroupShapeBuilder extends ShapeBuilderBase {
    static void buildGroupShape(GroupShape shape, GroupContainer cont, ShapeContext2 context) {
        ShapeBuilderBase.buildShape(shape, cont, context);

        if (cont.getShapeAtom() != null && cont.getClientData() != null && cont.getClientData().getPlaceholderAtom() != null) {
            PlaceholderData[] out = new PlaceholderData[1];
            if (context.getPlaceholders().tryGetValue(cont, out)) {
                PlaceholderData pholder = out[0];
                PlaceholderBuilder.applyPlaceholder(shape, pholder, context);
            }
        }

        // The loop starts at index 1, so the first child record is never read as a shape; every
        // later child is cast to ContainerRecord and read into shape.shapeCollection.
        for (int i = 1; i < cont.getChildren().size(); i++) {
            ShapeRecordReader.readShape(shape.shapeCollection, (ContainerRecord) cont.getChildren().get_Item(i), context);
        }

        shape.setGroupData(GroupRecordHelper.readGroupData(cont));
    }

    static void convertShapes(GroupShape shape, ShapeContext2 context, Dictionary<Long, IShape> geometryRefs) {
        Iterator iterator = shape.getShapes().iterator();
        while (iterator.hasNext()) {
            Shape childShape = (Shape) iterator.next();
            // Types are tested in this order, and a child matching none of them is left
            // unconverted.
            if (childShape instanceof AutoShape)
                AutoShapeConverter.convert((AutoShape)childShape);
            else if (childShape instanceof Table)
                TableConverter.convert((Table) childShape, context);
            else if (childShape instanceof VideoFrame)
                VideoFrameConverter.convert((VideoFrame) childShape);
            else if (childShape instanceof Connector) {
                // Only connectors receive geometryRefs, and nested groups pass the same dictionary
                // down through the recursive call.
                ConnectorConverter.convert((Connector) childShape, context, geometryRefs);
            }
            else if (childShape instanceof GroupShape)
                convertShapes((GroupShape) childShape, context, geometryRefs);
            else if (childShape instanceof AudioFrame)
                AudioFrameConverter.convert((AudioFrame) childShape);
        }
    }
    static void initGroupShape(GroupShape shape, List<EscherRecord> spgr, ShapeContext2 context) {
        shape.lineFormat = new LineFormat(shape);
        // The group registers id 1 on itself before any child is read.
        shape.registerShapeId(1L);
        // As in buildGroupShape, element 0 of spgr is skipped.
        for (int i = 1; i < spgr.size(); i++)
            ShapeRecordReader.readShape(shape.shapeCollection, (ContainerRecord) spgr.get_Item(i), context);
    }
}
