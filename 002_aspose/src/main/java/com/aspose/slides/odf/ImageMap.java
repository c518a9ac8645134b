/*
 * Reads and writes an ODF image-map element, a container of areas: rectangles, circles and
 * polygons. Each area is stored as a StyleAttribute that pairs the area's element name with its
 * area object. readElement builds an AreaRectangle, AreaCircle or AreaPolygon from the reader for
 * each matching child and skips the rest. writeElement writes the areas back in list order with
 * the draw prefix. Code can also add areas through the factory from initCallbacks, which calls
 * createArea, or through addArea. The nested abstract classes wrap a factory, a callback and an
 * action over ImageMap for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ImageMap
    extends ElementBase2
{
    /**
     * Created only in reset. readElement, createArea, addArea, writeElement and getAreas all use
     * this list, so reset must run before any of them.
     */
    private List<StyleAttribute> areas;
    private StyleAttribute.StyleAttributeSource areaFactory;

    /**
     * Indices 0, 1 and 2 select rectangle, circle and polygon in readElement, writeElement and
     * createArea alike, so this order must match all three switches.
     */
    private static final StringSwitchMap AREA_NAMES = new StringSwitchMap("area-rectangle",
        "area-circle", "area-polygon");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops at this element's own end tag rather than at the end tag of an
        // area.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Event type 1 starts a child element, 15 ends one.
        boolean advanced = false;
        for (;;)
        {
            // After a skip the reader is already on the next node, so the loop uses that node
            // unless at end of input. Otherwise it advances, and it stops when advance returns
            // false.
            if (advanced && !reader.isEof() || reader.advance())
            {}
            else
            {
                break;
            }

            advanced = false;
            switch (reader.getEventType())
            {
                case 15:
                    if (StringHelper.areEqual(reader.getLocalName(), startName))
                    {
                        return;
                    }
                    break;
                case 1:
                    switch (AREA_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // Built from the reader at its start tag and stored under the same
                            // name that writeElement switches on to cast it back to AreaRectangle.
                            AreaRectangle area = new AreaRectangle(
                                reader);
                            areas.addItem(StyleAttribute.ofElement("area-rectangle",
                                area));
                            break;
                        }
                        case 1:
                        {
                            // Stored under "area-circle", which writeElement maps back to
                            // AreaCircle.
                            AreaCircle area = new AreaCircle(reader);
                            areas.addItem(StyleAttribute.ofElement("area-circle",
                                area));
                            break;
                        }
                        case 2:
                        {
                            // Stored under "area-polygon", which writeElement maps back to
                            // AreaPolygon.
                            AreaPolygon area = new AreaPolygon(reader);
                            areas.addItem(StyleAttribute.ofElement("area-polygon",
                                area));
                            break;
                        }
                        default:
                            // Children other than the three area names are skipped whole.
                            reader.skip();
                            advanced = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads no attributes, so attributes on the image-map element itself are neither stored nor
     * written back.
     */
    private void parseAttributes(XmlReader reader)
    {}

    public ImageMap(XmlReader reader)
    {
        super(reader);
    }

    public ImageMap()
    {
    }

    @Override
    protected void reset()
    {
        this.areas = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        areaFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String qName)
            {
                return createArea(qName);
            }
        };
    }

    @Override
    protected void finish()
    {}

    @Override
    public void writeElement(String prefix, XmlWriter writer, String qName)
    {
        writer.startElement(prefix, qName, null);
        for (StyleAttribute area : areas)
        {
            // Each entry's name chooses the cast applied to readValue, so an entry whose name and
            // value type disagree fails with a ClassCastException. Entries with any other name are
            // not written.
            switch (AREA_NAMES.indexOf(area.getName()))
            {
                case 0:
                    ((AreaRectangle) area.readValue()).writeElement("draw",
                        writer, area.getName());
                    break;
                case 1:
                    ((AreaCircle) area.readValue()).writeElement("draw",
                        writer, area.getName());
                    break;
                case 2:
                    ((AreaPolygon) area.readValue()).writeElement("draw",
                        writer, area.getName());
                    break;
                default:
                    break;
            }
        }
        writer.endElement();
    }

    public StyleAttribute.StyleAttributeSource getAreaFactory()
    {
        return areaFactory;
    }

    private StyleAttribute createArea(String qName)
    {
        StyleAttribute attribute;
        // Example: createArea("area-circle") gives index 1 and stores a new, empty AreaCircle
        // under "area-circle". A name outside the three, such as "area-ellipse", throws a
        // SystemException with "Wrong element: " followed by the name.
        switch (AREA_NAMES.indexOf(qName))
        {
            case 0:
                attribute = StyleAttribute.ofElement("area-rectangle",
                    new AreaRectangle());
                break;
            case 1:
                attribute = StyleAttribute.ofElement("area-circle",
                    new AreaCircle());
                break;
            case 2:
                attribute = StyleAttribute.ofElement("area-polygon",
                    new AreaPolygon());
                break;
            default:
                throw new SystemException(StringHelper.concatValues("Wrong element: ", qName));
        }
        // The new entry is already in areas when it is returned, so the caller must not add it
        // again through addArea.
        areas.addItem(attribute);
        return attribute;
    }

    public void addArea(StyleAttribute area)
    {
        // Appends the entry without checking its name; writeElement writes it only if the name is
        // one of the three area names.
        areas.addItem(area);
    }

    public StyleAttribute[] getAreas()
    {
        // Returns the areas in the order they were added, whether by reading, createArea or
        // addArea.
        return areas.toArray(new StyleAttribute[0]);
    }

    public abstract static class AreaFactory extends MulticastDelegate
    {
        /**
         * Despite the class name, invoke returns an ImageMap, not an area. begin pushes that
         * ImageMap as the result, and end returns it through peekResult after endInvoke.
         */
        public abstract ImageMap invoke();

        public final AsyncResult begin(final StreamContext streamContext,
            final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AreaFactory.this.pushResult(AreaFactory.this.invoke());
                }
            });
        }

        public final ImageMap end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
            return (ImageMap) peekResult();
        }
    }

    public abstract static class AreaCallback extends MulticastDelegate
    {
        public abstract void invoke(ImageMap instance);

        public final AsyncResult begin(final ImageMap imageMap,
            final StreamContext streamContext, final Object state)
        {
            // The captured imageMap is passed to invoke when the call runs; nothing is pushed as a
            // result.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AreaCallback.this.invoke(imageMap);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }

    public abstract static class AreaAction extends MulticastDelegate
    {
        public abstract void invoke(ImageMap instance);

        public final AsyncResult begin(final ImageMap imageMap,
            final StreamContext streamContext, final Object state)
        {
            // Same as AreaCallback.begin: the captured imageMap is handed to invoke when the call
            // runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    AreaAction.this.invoke(imageMap);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }
}
