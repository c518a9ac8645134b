/*
 * Models an XML element that holds an optional integer style code and at most one nested color
 * child, reading both from an XmlReader and writing them back with an XmlWriter. On read, the
 * style attribute is decoded through StyleCodec, a color start tag builds a ColorElement from the
 * same reader, and any other child subtree is skipped. On write, style is emitted only when it
 * differs from NONE_STYLE, and the color child only when present, under the "ssml" prefix.
 * Callback objects built in initCallbacks let other code create or replace the nested color
 * through createColor and setColor, and three nested delegate types wrap apply and create calls
 * for asynchronous invocation.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorStyleElement2 extends ElementBase2
{
    /**
     * Encoded style value; while it equals NONE_STYLE, no style attribute is written.
     */
    private int styleValue;
    /**
     * The single nested color child, or null when none has been read, created or set.
     */
    private ColorElement colorElement;

    private ColorElement.ColorItemFactory colorCreator;
    private ColorElement.ColorSetter colorSetter;

    /**
     * Sentinel style code used by reset and by writeElement to decide whether the style attribute
     * is written.
     */
    public static final int NONE_STYLE = StyleCodec.parseStyle("none");

    /**
     * One table serves two lookups: index 0 matches the color child tag in readElement and index 1
     * matches the style attribute in readAttributes, so an attribute named color is ignored and a
     * child named style is skipped.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("color", "style");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so that the loop stops at this element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, so the child loop is not run.
        if (reader.isEmpty())
            return;

        // After reader.skip() the reader already sits on the next node, so skip makes the loop
        // examine that node without calling read() again, which would pass over it; this happens
        // only while the reader is not at its end.
        boolean skip = false;
        while ((skip && !reader.isAtEnd()) || reader.read())
        {
            skip = false;
            // 15: end element
            if (reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), name))
                break;

            // 1: start element
            if (reader.getEventType() == 1)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0: // <color>
                        // The ColorElement constructor reads the color subtree from this reader; a
                        // second color child here replaces the first, unlike createColor, which
                        // throws.
                        colorElement = new ColorElement(reader);
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 1: // style=
                    styleValue = StyleCodec.parseStyle(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from its attributes to the element node, so that isEmpty and the
        // child loop in readElement act on the element itself.
        reader.moveToElement();
    }


    public ColorStyleElement2(XmlReader reader)
    {
        super(reader);
    }

    public ColorStyleElement2()
    {
    }

    @Override
    protected void reset()
    {
        styleValue = NONE_STYLE;
    }

    @Override
    protected void initCallbacks()
    {
        // These inner objects capture this element, so code holding them through getColorCreator
        // or getColorSetter adds or replaces this element's color.
        colorCreator = new ColorElement.ColorItemFactory()
        {
            @Override
            public ColorElement create()
            {
                return ColorStyleElement2.this.createColor();
            }
        };

        colorSetter = new ColorElement.ColorSetter()
        {
            @Override
            public void set(ColorElement element)
            {
                ColorStyleElement2.this.setColor(element);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsPrefix, name, null);
        // For example, right after reset the style equals NONE_STYLE and the element is written
        // without a style attribute.
        if (styleValue != NONE_STYLE)
            writer.writeAttribute("style", StyleCodec.formatStyle(styleValue));
        if (colorElement != null)
        {
            colorElement.writeElement("ssml", writer, "color");
        }
        writer.writeEndElement();
    }

    public ColorElement.ColorItemFactory getColorCreator()
    {
        return colorCreator;
    }

    public ColorElement.ColorSetter getColorSetter()
    {
        return colorSetter;
    }

    private ColorElement createColor()
    {
        // At most one color can be created: a second call throws instead of overwriting, whereas
        // setColor replaces the color without this check.
        if (colorElement != null)
            throw new SystemException("Only one <color> element can be added.");

        colorElement = new ColorElement();
        return colorElement;
    }

    private void setColor(ColorElement colorElement)
    {
        this.colorElement = colorElement;
    }

    public int getStyle()
    {
        return styleValue;
    }

    public void setStyle(int value)
    {
        styleValue = value;
    }

    public ColorElement getColor()
    {
        return colorElement;
    }

    /**
     * beginApply schedules apply on the given element through AsyncInvoker, and endApply completes
     * that call through endInvoke with the returned AsyncResult.
     */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        public abstract void apply(ColorStyleElement2 colorStyleElement2);

        public final AsyncResult beginApply(final ColorStyleElement2 colorStyleElement2,
                                            StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    ApplyAction.this.apply(colorStyleElement2);
                }
            });
        }

        public final void endApply(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class UpdateAction extends MulticastDelegate
    {
        public abstract void apply(ColorStyleElement2 colorStyleElement2);

        public final AsyncResult beginApply(final ColorStyleElement2 colorStyleElement2,
                                            StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    UpdateAction.this.apply(colorStyleElement2);
                }
            });
        }

        public final void endApply(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class CreateAction extends MulticastDelegate
    {
        public abstract ColorStyleElement2 create();

        public final AsyncResult beginCreate(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    // The created element is stored with pushResult so that endCreate can return
                    // it through peekResult once endInvoke completes.
                    CreateAction.this.pushResult(CreateAction.this.create());
                }
            });
        }

        public final ColorStyleElement2 endCreate(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ColorStyleElement2)peekResult();
        }
    }
}
