package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.LinkProperties;
import com.aspose.slides.internal.encryption.LinkRecord;

/**
 * Last step of reading one slide of a binary presentation, run once its shapes are read and
 * their ids settled: the OLE links that the shapes of the slide registered from their client
 * data are applied to the OLE frames and then taken off the presentation's list.
 */
class SlidePostProcessor {
    static void process(DeserializedSlide ss) {
        Dictionary<Shape, LinkRecord> oleLinks = ss.getDeserializationContext().getOleLinks();
        List<Shape> done = new List<Shape>();
        for (Shape shape : oleLinks.getKeys()) {
            if (shape.getSlide() != ss.getSlide())
                continue;

            done.addItem(shape);
            LinkProperties linkAtom = oleLinks.get_Item(shape).getLinkAtom();
            OleObjectFrame frame = shape instanceof OleObjectFrame ? (OleObjectFrame) shape : null;
            // Update mode 1 updates the link automatically, 3 on request.
            if (frame != null && linkAtom != null)
                frame.updateAutomatic = linkAtom.getUpdateOptions() == 1;
        }

        for (Shape shape : done) {
            oleLinks.removeItemByKey(shape);
        }
    }
}
