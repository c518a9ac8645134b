/*
 * Fills a Sequence from a parsed sequence time node by passing each child, which must be a par
 * element, to SequenceNodeParser.parseParallel in document order.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.SeqTimeNode;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SequenceParser
{

    /**
     * Both arguments are required, and the node must be of type 6; any other type throws
     * InvalidOperationException.
     */
    public static void addParallelNodes(Sequence sequence, SeqTimeNode seqElement, AnimDeserializationContext context)
    {
        if (sequence == null)
            throw new ArgumentNullException("sequence");
        if (seqElement == null)
            throw new ArgumentNullException("seqElement");
        if (seqElement.getNodeType() != 6)
            throw new InvalidOperationException();

        Iterator iterator = seqElement.getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement nodeElement = (NamedElement) iterator.next();
                // A single non-par child stops the whole pass, but children before it have already
                // been added.
                if (!"par".equals(nodeElement.getName()))
                    throw new InvalidOperationException("par node container expected");

                // The shared context is passed to each parallel node in turn.
                SequenceNodeParser.parseParallel(sequence, (ParTimeNode) nodeElement.getElement(), context);
            }
        }
        finally
        {
            // Disposal runs even when parsing throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
