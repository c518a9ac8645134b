/*
 * Holds an ordered list of Layer objects read from layer child elements and writes them back as
 * draw-prefixed layer elements. readElement builds a Layer from the reader for each layer child
 * and skips all other children. initCallbacks creates two Layer delegates for code that builds the
 * list outside parsing: a factory that makes and appends an empty Layer, and an adder that appends
 * a given one. The nested abstract classes wrap a factory, a callback and an action over LayerList
 * for AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class LayerList extends ElementBase2
{
    /**
     * Created only in reset. Every reading, adding and writing path uses this list, so reset must
     * run first.
     */
    private List<Layer> layers;
    private Layer.LayerFactory layerFactory;
    private Layer.LayerCallback layerAdder;

    private static final StringSwitchMap LAYER_NAMES = new StringSwitchMap("layer");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Lets the loop stop at this element's own end tag and not at the end tag of a nested
        // layer.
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
            // A node reached through skip() is handled without another advance unless at end of
            // input. The loop ends when advance returns false.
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
                    switch (LAYER_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // Each layer is built from the reader at its start tag and appended,
                            // so the layers keep document order.
                            Layer layer = new Layer(reader);
                            layers.addItem(layer);
                            break;
                        default:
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
     * Reads no attributes, so any attributes on this element are dropped when it is written.
     */
    private void parseAttributes(XmlReader reader)
    {}

    public LayerList(XmlReader reader)
    {
        super(reader);
    }

    public LayerList()
    {
    }

    @Override
    protected void reset()
    {
        this.layers = new List<Layer>();
    }

    @Override
    protected void initCallbacks()
    {
        // Returns a new Layer that createLayer has already appended to layers.
        layerFactory = new Layer.LayerFactory()
        {
            @Override
            public Layer invoke()
            {
                return createLayer();
            }
        };

        // Appends the Layer it is given. A layer made by layerFactory is already in the list and
        // should not also be passed here.
        layerAdder = new Layer.LayerCallback()
        {
            @Override
            public void invoke(Layer instance)
            {
                addLayer(instance);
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
        for (Layer layer : layers)
        {
            // Every layer is written with the fixed element name layer and the draw prefix,
            // whatever name it was read under.
            layer.writeElement("draw", writer, "layer");
        }
        writer.endElement();
    }

    public Layer.LayerFactory getLayerFactory()
    {
        return layerFactory;
    }

    public Layer.LayerCallback getLayerAdder()
    {
        return layerAdder;
    }

    private Layer createLayer()
    {
        Layer layer = new Layer();
        // The layer is appended before it is returned, so the caller fills an object that is
        // already part of the list.
        layers.addItem(layer);
        return layer;
    }

    private void addLayer(Layer layer)
    {
        this.layers.addItem(layer);
    }

    public Layer[] getLayers()
    {
        // Returns the layers in list order: reading order first, then any added through the
        // factory or the adder.
        return layers.toArray(new Layer[0]);
    }

    public abstract static class LayerListFactory extends MulticastDelegate
    {
        public abstract LayerList invoke();

        public final AsyncResult begin(final StreamContext streamContext,
            final Object state)
        {
            // When the call runs, it pushes the LayerList returned by invoke. end reads that
            // result with peekResult after calling endInvoke with the ticket from here.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    LayerListFactory.this.pushResult(LayerListFactory.this.invoke());
                }
            });
        }

        public final LayerList end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
            return (LayerList) peekResult();
        }
    }

    public abstract static class LayerListCallback extends MulticastDelegate
    {
        public abstract void invoke(LayerList instance);

        public final AsyncResult begin(final LayerList layerList,
            final StreamContext streamContext, final Object state)
        {
            // The captured layerList is handed to invoke when the call runs; no result is pushed,
            // so end returns nothing.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    LayerListCallback.this.invoke(layerList);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }

    public abstract static class LayerListAction extends MulticastDelegate
    {
        public abstract void invoke(LayerList instance);

        public final AsyncResult begin(final LayerList layerList,
            final StreamContext streamContext, final Object state)
        {
            // Same pattern as LayerListCallback.begin: the captured layerList is passed to invoke
            // when the call runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    LayerListAction.this.invoke(layerList);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }
}
