/*
 * Maps one XML element to two fields: the "i" attribute becomes an InfoElement built from the
 * reader, and the "annotation" attribute becomes an int parsed by BoolValue2. readElement reads
 * the attributes, then walks any content up to the matching end tag and skips each child element.
 * writeElement emits the element again, leaving out attributes that hold no value. The three
 * nested delegates wrap a callback in an AsyncCall for AsyncInvoker, and each pairs enqueue with
 * waitFor.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BoolValue2;

/// <summary>
/// The AnnotationExt class holds the "i" and "annotation" attributes of an annotation extension element
/// </summary>
public class AnnotationExt extends ElementBase2 {
    private InfoElement infoElement;
    /**
     * Parsed by BoolValue2; annotationNone (0) counts as unset and keeps the attribute out of
     * writeElement's output.
     */
    private int annotation;
    public static final int annotationNone = 0;
    /**
     * Position 0 is "i" and position 1 is "annotation"; readAttributes switches on these
     * positions.
     */
    private final static StringSwitchMap extLookup = new StringSwitchMap("i", "annotation");

    @Override
    protected void readElement(XmlReader reader) 
    {
        // Kept so the loop stops only at the end tag carrying this element's own name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag, so reading on would consume nodes that
        // follow it.
        if (reader.isEmptyElement()) return;

        boolean skipElement = false;
        // Node type 15 is an end element, 1 a start element
        while ((skipElement && !reader.isEof()) || reader.read())
        {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                if (StringHelper.areEqual(reader.getLocalName(), name)) break;
            }
            else if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (extLookup.indexOf(reader.getLocalName()))
                {
                }
                // No case matches, so every child is skipped whole. skip() leaves the reader on
                // the next node, and skipElement makes the next pass examine that node instead of
                // calling read() past it. For example, in <x><a/><b/></x>, skipping a lands on b,
                // which is then skipped in turn.
                reader.skip();
                skipElement = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (extLookup.indexOf(getAttributeName(reader)))
            {
                case 0:
                    infoElement = new InfoElement(reader);
                    break;
                case 1:
                    annotation = BoolValue2.parse(reader.getValue());
                    break;
            }
        }
        // Returns from the last attribute to the element node, so isEmptyElement and read() in
        // readElement act on the element.
        reader.moveToElement();
    }

    public AnnotationExt(XmlReader reader) {
        super(reader);
    }

    public AnnotationExt() {
    }

    @Override
    protected void reset() 
    {
        annotation = annotationNone;
    }

    @Override
    protected void initCallbacks() 
    {
    }

    @Override
    protected void finish() 
    {
    }

    @Override
    public void writeElement(String opchPrefix, XmlWriter writer, String element)
    {
        writer.writeStartElement(opchPrefix, element, null);

        if (infoElement != null)
        {
            writer.writeAttributeString("i", infoElement.getValue());
        }
        // A value of 0, whether parsed or set, is treated like absence and is not written back.
        if (annotation != annotationNone)
        {
            writer.writeAttributeString("annotation", BoolValue2.format(annotation));
        }
        writer.writeEndElement();
    }

    /// <summary>
    /// Get the InfoElement associated with the current object
    /// </summary>
    public InfoElement getInfoElement() {
        return infoElement;
    }

    /// <summary>
    /// Get the Annotation state associated with the current object
    /// </summary>
    public int getAnnotation() {
        return annotation;
    }

    /// <summary>
    /// Set Annotation state for the current object
    /// </summary>
    public void setAnnotation(int value) {
        annotation = value;
    }

    /**
     * enqueue hands apply(target) to AsyncInvoker and returns the AsyncResult that waitFor must
     * later receive to end the call.
     */
    public static abstract class ExtAction extends MulticastDelegate
    {
        public abstract void apply(AnnotationExt ext);

        public final AsyncResult enqueue(final AnnotationExt target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    ExtAction.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ExtVisitor extends MulticastDelegate
    {
        public abstract void apply(AnnotationExt ext);

        public final AsyncResult enqueue(final AnnotationExt target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    ExtVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ExtFactory extends MulticastDelegate
    {
        public abstract AnnotationExt create();

        public final AsyncResult enqueue(StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    // The created object is stored with pushResult so waitFor can read it back
                    // with peekResult.
                    ExtFactory.this.pushResult(ExtFactory.this.create());
                }
            });
        }

        public final AnnotationExt waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Pass only the task this factory's enqueue returned; the cast assumes the stored
            // result is an AnnotationExt.
            return (AnnotationExt)peekResult();
        }
    }
}
