/*
 * Maps a proxy element to four attribute fields and to an ordered list of ConnectorRef children.
 * readElement reads id, type, how and idref, then builds a ConnectorRef for each child named
 * "proxy" and skips all other children. writeElement writes the attributes, then each child as an
 * "o:proxy" element in list order. initCallbacks creates a factory and a consumer that add
 * children to the same list, so children added in code are written beside parsed ones. reset
 * creates that list, so it must run before readElement, writeElement or either callback.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// The ProxyElement class holds the attributes and the child "proxy" entries of a proxy element
/// </summary>
public class ProxyElement extends ElementBase2 {
    private String proxyId;
    private int type;
    private int how;
    private String idRef;
    /**
     * Created by reset; null until then. createChild, addChild and readElement all append to this
     * list, and writeElement writes it in insertion order.
     */
    private List<ConnectorRef> children;
    /**
     * Null until initCallbacks runs; getChildFactory and getChildConsumer return whatever these
     * fields hold at the time.
     */
    private ConnectorRef.RefFactory childFactory;
    private ConnectorRef.RefVisitor childConsumer;
    public static final int typeNone = 0;
    public static final int howNone = 0;
    /**
     * Position 0, "proxy", is the child element name that readElement accepts; positions 1 to 4
     * are the attributes handled by readAttributes. An attribute named "proxy" matches position 0,
     * which has no case there, so it is ignored.
     */
    private final static StringSwitchMap attrLookup = new StringSwitchMap("proxy", "id", "type", "how", "idref");

    public ProxyElement(XmlReader reader)
    {
        super(reader);
    }

    public ProxyElement()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // The end tag with this name ends the loop; nested end tags with other names do not.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so the list stays as reset left it.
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
                switch (attrLookup.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The child's reader constructor consumes the "proxy" element. skipElement
                        // stays false, so the next pass calls read().
                        ConnectorRef child = new ConnectorRef(reader);
                        children.addItem(child);
                        break;
                    default:
                        // skip() moves the reader past the unknown element to the next node;
                        // skipElement makes the loop test that node instead of reading past it.
                        reader.skip();
                        skipElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            // xmlns declarations are namespace bindings, not attributes of this element.
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attrLookup.indexOf(getAttributeName(reader)))
            {
                case 1:
                    proxyId = reader.getValue();
                    break;
                case 2:
                    type = ProxyTypeCodec.parse(reader.getValue());
                    break;
                case 3:
                    how = HowCodec.parse(reader.getValue());
                    break;
                case 4:
                    idRef = reader.getValue();
                    break;
            }
        }
        // Repositions to the element node so readElement's isEmptyElement check applies to the
        // element rather than to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        type = typeNone;
        how = howNone;
        // A fresh list drops any children held before the reset.
        children = new List<ConnectorRef>();
    }

    @Override
    protected void initCallbacks() 
    {
        // Gives outside code a RefFactory whose create both builds a child and links it into this
        // element.
        childFactory = new ConnectorRef.RefFactory()
        {
            @Override
            public ConnectorRef create()
            {
                return createChild();
            }
        };

        // Gives outside code a RefVisitor whose apply attaches an already built ConnectorRef to
        // this element.
        childConsumer = new ConnectorRef.RefVisitor()
        {
            @Override
            public void apply(ConnectorRef value)
            {
                addChild(value);
            }
        };
    }

    @Override
    protected void finish() 
    {
    }

    @Override
    public void writeElement(String opchPrefix, XmlWriter writer, String element)
    {
        writer.writeStartElement(opchPrefix, element, null);
        // id is written even when proxyId is null, unlike idref, which is written only when set.
        writer.writeAttributeString("id", proxyId);
        // type and how are written only when they differ from typeNone and howNone (0).
        if (type != typeNone)
        {
            writer.writeAttributeString("type", ProxyTypeCodec.format(type));
        }

        if (how != howNone)
        {
            writer.writeAttributeString("how", HowCodec.format(how));
        }
        if (idRef != null)
        {
            writer.writeAttributeString("idref", idRef);
        }
        for (ConnectorRef child : children)
        {
            // Every child is written with prefix "o" and name "proxy", the same name readElement
            // accepts when reading.
            child.writeElement("o", writer, "proxy");
        }
        writer.writeEndElement();
    }

    public ConnectorRef.RefFactory getChildFactory()
    {
        return childFactory;
    }



    public ConnectorRef.RefVisitor getChildConsumer()
    {
        return childConsumer;
    }



    private ConnectorRef createChild()
    {
        // Appending before returning means the factory's result is already part of the output,
        // with no separate add step.
        ConnectorRef value = new ConnectorRef();
        children.addItem(value);
        return value;
    }

    private void addChild(ConnectorRef value)
    {
        // Duplicates are not checked; adding one instance twice writes it twice.
        children.addItem(value);
    }

    /// <summary>
    /// Get the ProxyId
    /// </summary>
    public String getProxyId() {
        return proxyId;
    }

    /// <summary>
    /// Set the ProxyId string
    /// </summary>
    public void setProxyId(String value) {
        proxyId = value;
    }

    /// <summary>
    /// Get the Type
    /// </summary>
    public int getType() {
        return type;
    }

    /// <summary>
    /// Set the value for the type
    /// </summary>
    public void setType(int value) {
        type = value;
    }

    /// <summary>
    /// Get the how value
    /// </summary>
    public int getHow() {
        return how;
    }

    /// <summary>
    ///  Set the value for the how element
    /// </summary>
    public void setHow(int value) {
        how = value;
    }

    /// <summary>
    /// Get the idRef string value
    /// </summary>
    public String getIdRef() {
        return idRef;
    }

    /// <summary>
    ///  Set the value for the idRef
    /// </summary>
    public void setIdRef(String value) {
        idRef = value;
    }

    /// <summary>
    /// Get the children as an array
    /// </summary>
    public ConnectorRef[] getChildren() {
        // Each call returns a new array built from the list, in insertion order.
        return children.toArray(new ConnectorRef[0]);
    }

    /**
     * enqueue wraps apply(target) in an AsyncCall for AsyncInvoker.beginInvoke; waitFor ends that
     * call through endInvoke with the returned AsyncResult.
     */
    public static abstract class ProxyAction extends MulticastDelegate
    {
        public abstract void apply(ProxyElement proxy);

        public final AsyncResult enqueue(final ProxyElement target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    ProxyAction.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same structure as ProxyAction: apply runs on the given ProxyElement once the enqueued call
     * is invoked.
     */
    public static abstract class ProxyVisitor extends MulticastDelegate
    {
        public abstract void apply(ProxyElement proxy);

        public final AsyncResult enqueue(final ProxyElement target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    ProxyVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ProxyFactory extends MulticastDelegate
    {
        public abstract ProxyElement create();

        public final AsyncResult enqueue(StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    // pushResult keeps the created ProxyElement so that waitFor can hand it back.
                    ProxyFactory.this.pushResult(ProxyFactory.this.create());
                }
            });
        }

        public final ProxyElement waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Reads the value stored by pushResult once endInvoke has finished the given task.
            return (ProxyElement)peekResult();
        }
    }
}
