/*
 * Lays out recognized PDF content. After the base passes, each layout item not yet in the
 * collection is either attached as a Run to the context's current node, for GroupArea items, or
 * handed to a recognizer from RecognizerFactory. Pictures from the layout's density list are then
 * laid out as paragraphs.
 */
package com.aspose.recognition;

import com.aspose.layout.text.GroupArea;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.document.nodes.Run;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class PdfRecognitionStrategy extends LineLayouter
{
    private RecognitionStrategy recognizer;

    public PdfRecognitionStrategy(RecognitionContext c)
	{
        super(c);
        recognizer = RecognizerFactory.create(c);
    }

    @Override
    protected boolean applyLayout(LayoutBlock layout, StreamContext collection)
	{
        boolean result = true;
        runPasses(layout, collection);

        Iterator<LinePosition> it = layout.iterator();
        while (it.hasNext())
        {
            LinePosition position = it.next();	
            // Items already collected by the passes are skipped. Recognized items are added so
            // they are not handled twice, but GroupArea items are not added.
            if (!collection.containsRun(position))
			{
        		GroupArea gArea = TypeConverter.asType(position.getItem(), GroupArea.class);
        		if (gArea != null){
        			addPendingLayer(gArea);
        			continue;
        		}

                // A single unrecognized item aborts the whole layout with ImageOutputException.
                if (!recognizer.tryRecognize(position.getItem()))
                    throw new ImageOutputException("Can not recognize pdf document");
                
                collection.addRun(position);
			}
        }
        
        // Parse images
        if (layout.computeDensity() != null) {
            it = layout.computeDensity().iterator();
            while (it.hasNext()){
                LinePosition line = it.next();
                PictureNode image = TypeConverter.asType(line.getItem(), PictureNode.class);
                if (image != null)
                    layoutParagraph(image);
            }
        }
        return result;
    }

    private void addPendingLayer(GroupArea item) {
        context.getCurrent().addChild(new Run(item)); 
    }
}
