/*
 * Recognizes a layout block by passing it to a table layout writer built around the child
 * strategy. The block's computed node tree is tried first, and if that fails, a cluster made from
 * the block is tried.
 */
package com.aspose.recognition;

import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LayoutNode;
import com.aspose.apsrender.routing.RouteFinalizer;
import com.aspose.slides.ms.lang.TypeConverter;

/** Recognizes layout blocks through a table layout writer. */
public class ChildRecognitionStrategy extends RecognitionStrategy {

    private RecognitionStrategy child;
    private TableLayoutWriter matcher;

    public ChildRecognitionStrategy(RecognitionContext c) {
        super(null, c);
    }

    public ChildRecognitionStrategy(RecognitionStrategy p, RecognitionContext c) {
        super(p, c);
    }

    @Override
    public boolean tryRecognize(Element2 element) {
        boolean loadOffset = false;
        // A new writer is made on every call, so a child set through setChild takes effect on the
        // next recognition.
        matcher = new TableLayoutWriter(child, context);
        // Anything that is not a LayoutBlock is never recognized, and the method returns false.
        LayoutBlock block = TypeConverter.asType(element, LayoutBlock.class);
        if (block != null) {

            LayoutNode tree = block.compute();
            tree.compute().setSelected(false);
            loadOffset = matcher.tryRecognize(tree);
			// The cluster built by RouteFinalizer is only a fallback, used when the node tree is
			// rejected.
			if (!loadOffset) {
				Cluster cluster = RouteFinalizer.toCluster(block);
				loadOffset = matcher.tryRecognize(cluster);
			}
        }
        return loadOffset;
    }

    public void setChild(RecognitionStrategy child) {
        this.child = child;
    }
}
