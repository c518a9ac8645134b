/*
 * Reads and writes a two-axis scale element whose sx and sy children each become a ScaleAxis.
 * readElement walks the children with the same skip-aware loop as RgbColor, keeping sx and sy and
 * skipping the rest; the element reads no attributes of its own. writeElement always emits both
 * axes, sx before sy, in the a namespace, and needs both fields to be non-null. The nested
 * delegates run a callback over a Scale2D, or produce one, through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class Scale2D extends ElementBase2 {
    private ScaleAxis scaleX;
    private ScaleAxis scaleY;

    @Override
    protected void readElement(XmlReader xmlReader)
    {
        // Taken before readAttributes, which reads nothing here, so the matching end tag can be
        // recognised by name.
        final String endElement = xmlReader.getName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean emptyRead = false;

        // After a skip that leaves isEndOfElement false, hasNext is not called and the current
        // node is examined directly; otherwise hasNext runs first.
        while (emptyRead && !xmlReader.isEndOfElement() || xmlReader.hasNext())
        {
            // node type 15: end element
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(xmlReader.getName(), endElement)) {
                break;
            }

            emptyRead = false;
            // node type 1: element
            if (xmlReader.getNodeType() != XmlNodeType.Element)
            {
                continue;
            }

            // A repeated sx or sy child replaces the axis read earlier, so only the last one of
            // each is kept.
            switch (Scale2D.axisNames.indexOf(xmlReader.getName()))
            {
                case 0:
                    scaleX = new ScaleAxis(xmlReader);
                    break;
                case 1:
                    scaleY = new ScaleAxis(xmlReader);
                    break;
                // Any other child is skipped whole, and emptyRead steers the loop condition.
                default:
                    xmlReader.skip();
                    emptyRead = true;
                    break;
            }
        }
    }

    private static final NameIndex axisNames = new NameIndex(
        "sx", "sy"
    );

    /**
     * Reads nothing, so the reader never leaves the element node and no moveToElement is needed
     * before the isEmptyElement check.
     */
    private void readAttributes(XmlReader xmlReader)
    {
    }

    public Scale2D(XmlReader xmlReader)
    {
        super(xmlReader);
    }

    public Scale2D()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
        // Gives both fields new ScaleAxis objects, which writeElement needs because it calls
        // writeElement on each without a null check.
        scaleX = new ScaleAxis();
        scaleY = new ScaleAxis();

    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);


        // Both axes are written on every call, whichever children were read.
        scaleX.writeElement("a", xmlWriter, "sx");
        scaleY.writeElement("a", xmlWriter, "sy");

        xmlWriter.writeEndElement();
    }

    /**
     * Null until readElement reads an sx child or finish runs; getScaleY follows the same rule for
     * sy.
     */
    public ScaleAxis getScaleX()
    {
        return scaleX;
    }

    public ScaleAxis getScaleY()
    {
        return scaleY;
    }

    /**
     * ScaleTask and ScaleAction each run apply over one Scale2D through AsyncInvoker; ScaleFunc
     * produces a Scale2D and passes it from invoke to complete through pushResult and peekResult.
     */
    public static abstract class ScaleTask extends MulticastDelegate
    {
        public abstract void apply(Scale2D scale2D);

        public final AsyncResult schedule(final Scale2D scale2D, StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    ScaleTask.this.apply(scale2D);
                }
            });
        }

        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ScaleAction extends MulticastDelegate
    {
        public abstract void apply(Scale2D scale2D);

        public final AsyncResult schedule(final Scale2D scale2D, StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    ScaleAction.this.apply(scale2D);
                }
            });
        }

        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ScaleFunc extends MulticastDelegate
    {
        public abstract Scale2D compute();

        public final AsyncResult schedule(StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    ScaleFunc.this.pushResult(ScaleFunc.this.compute());
                }
            });
        }

        public final Scale2D complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Scale2D) peekResult();
        }
    }
}
