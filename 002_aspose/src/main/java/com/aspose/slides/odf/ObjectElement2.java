package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.LinkShowConverter;

/**
 <p>Represents attributes, child elements of an Object element.</p>
 */
public class ObjectElement2 extends ElementBase2 {
    /**
     * Matched against PARAM_ATTRIBUTES entries 1 to 5. Entry 0 is the param child name and has no
     * case here, so an attribute named "param" is ignored like any other unknown one. Unrecognised
     * attributes are dropped and are not written back.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations are passed over before the name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (PARAM_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 1: {
                    mimeType = reader.getValue();
                    break;
                }
                case 2: {
                    href = reader.getValue();
                    break;
                }
                case 3: {
                    linkType = LinkTypeConverter.parse(reader.getValue());
                    break;
                }
                case 4: {
                    showMode = LinkShowConverter.parse(reader.getValue());
                    break;
                }
                case 5: {
                    actuateMode = ActuateCodes.parse(reader.getValue());
                    break;
                }
            }
        }
        // Moves back to the element node, which parseContent's isEmptyElement check and read loop
        // depend on.
        reader.moveToElement();
    }

    /**
     <p>Parses object element from an XML reader.</p>
     @param reader XML reader which is used to read the attributes and child
     elements of ObjectElement instance
     */
    public ObjectElement2(XmlReader reader) {
        super(reader);
    }

    /**
     <p>Creates an unparsed Object element.</p>
     */
    public ObjectElement2() {
    }

    /**
     * linkType starts at its default rather than at an unset marker, while show and actuate start
     * at their 0 unset markers. params starts empty, not null, because the add methods, getParams
     * and writeTo use it without a check.
     */
    @Override
    protected void reset() {
        linkType = DEFAULT_LINK_TYPE;
        showMode = UNSET_SHOW_MODE;
        actuateMode = UNSET_ACTUATE_MODE;
        params = new List<ShapeParameter>();
    }

    @Override
    protected void initCallbacks() {
        paramFactory = new ShapeParameter.ShapeParameterFunction() {
            @Override
            public ShapeParameter invoke() {
                return createParam();
            }
        };
        paramSetter = new ShapeParameter.ShapeParameterHandler() {
            @Override
            public void execute(ShapeParameter aParam) {
                addParam(aParam);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     <p>Writes this object element to an XML writer.</p>
     @param prefix XML prefix
     @param w Xml writer which is used to write the attributes and the child
     elements of the root object element
     @param name name
     */
    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        // draw:mime-type is optional. xlink:href is passed to the writer whether or not it was
        // set. The three enumerated xlink attributes are written only when they differ from their
        // default or unset value. Parameters follow in insertion order.
        w.writeStartElement(prefix, name, null);
        if (mimeType != null) {
            w.writeAttributeString("draw:mime-type", mimeType);
        }
        w.writeAttributeString("xlink:href", href);
        // A link type equal to DEFAULT_LINK_TYPE is omitted. An element read with
        // xlink:type="simple" is therefore written back without an xlink:type attribute.
        if (linkType != DEFAULT_LINK_TYPE) {
            w.writeAttributeString("xlink:type", LinkTypeConverter.format(linkType));
        }
        if (showMode != UNSET_SHOW_MODE) {
            w.writeAttributeString("xlink:show", LinkShowConverter.format(showMode));
        }
        if (actuateMode != UNSET_ACTUATE_MODE) {
            w.writeAttributeString("xlink:actuate", ActuateCodes.format(actuateMode));
        }
        // The iterator is disposed in finally whenever it implements Disposable, including when a
        // parameter's writeTo throws.
        Iterator iterator = params.iterator();
        try {
            while (iterator.hasNext()) {
                ((ShapeParameter) iterator.next()).writeElement("draw", w, "param");
            }
        } finally {
            if (iterator instanceof IDisposable) {
                ((IDisposable) iterator).dispose();
            }
        }
        w.writeEndElement();
    }

    private ShapeParameter.ShapeParameterFunction paramFactory;

    /**
     <p>Gets a factory which is used by the ObjectElement instance to create
     a <see cref="ShapeParameter"/>.</p>
     */
    public ShapeParameter.ShapeParameterFunction getParamFactory() {
        return paramFactory;
    }

    private ShapeParameter.ShapeParameterHandler paramSetter;

    /**
     <p>Gets a setter which is used by the ObjectElement instance to add a
     <see cref="ShapeParameter"/>.</p>
     */
    public ShapeParameter.ShapeParameterHandler getParamSetter() {
        return paramSetter;
    }

    private List<ShapeParameter> params;

    /**
     * The parameter is added before it is returned, so the caller fills in one that already
     * belongs to this object.
     */
    private ShapeParameter createParam() {
        ShapeParameter shapeParameter = new ShapeParameter();
        params.addItem(shapeParameter);
        return shapeParameter;
    }

    private void addParam(ShapeParameter aParam) {
        params.addItem(aParam);
    }

    /**
     <p>Gets the <em>param</em> child elements of this object.</p>
     */
    public ShapeParameter[] getParams() {
        return params.toArray(new ShapeParameter[0]);
    }

    /**
     <p>Provides a visitor object to visit a <see cref="ObjectElement2"/>.</p>
     */
    public abstract static class ObjectVisitor extends MulticastDelegate {
        /**
         <p>Visits an object.</p>
         @param anObject An object
         */
        public abstract void visit(ObjectElement2 anObject);

        public final AsyncResult beginVisit(final ObjectElement2 anObject, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ObjectVisitor.this.visit(anObject);
                }
            });
        }

        public final void endVisit(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     <p>Provides a handler object that handles a <see cref="ObjectElement2"/>.</p>
     */
    public abstract static class ObjectHandler extends MulticastDelegate {
        /**
         <p>Handles an object.</p>
         @param anObject An object
         */
        public abstract void handle(ObjectElement2 anObject);

        public final AsyncResult beginHandle(final ObjectElement2 anObject, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ObjectHandler.this.handle(anObject);
                }
            });
        }

        public final void endHandle(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     <p>Provides a factory object that creates a <see cref="ObjectElement2"/> object.</p>
     */
    public abstract static class ObjectCreator extends MulticastDelegate {
        /**
         <p>Creates an object.</p>
         @return A <see cref="ObjectElement2"/> object
         */
        public abstract ObjectElement2 create();

        public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ObjectCreator.this.pushResult(ObjectCreator.this.create());
                }
            });
        }

        /**
         * end runs before peekResult, so the value pushed in invoke is read only after end has
         * returned.
         */
        public final ObjectElement2 endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ObjectElement2) peekResult();
        }
    }

    private String mimeType;

    /**
     <p>Gets the <em>draw:mime-type</em> attribute of this object.</p>
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     <p>Sets the <em>draw:mime-type</em> attribute of this object.</p>
     */
    public void setMimeType(String value) {
        mimeType = value;
    }

    private String href;

    /**
     <p>Gets the <em>xlink:href</em> attribute of this object.</p>
     */
    public String getHref() {
        return href;
    }

    /**
     <p>Sets the <em>xlink:href</em> attribute of this object.</p>
     */
    public void setHref(String value) {
        href = value;
    }

    /**
     * <p>The default for the <code>ObjectElement2.LinkType</code> property. The text value
     * is "simple".</p>
     */
    public static final int DEFAULT_LINK_TYPE = LinkTypeConverter.parse("simple");

    /**
     * DEFAULT_LINK_TYPE is computed once, when the class initialises, by parsing "simple".
     */
    private int linkType;

    /**
     <p>Gets the <em>xlink:type</em> attribute of this object.</p>
     */
    public int getLinkType() {
        return linkType;
    }

    /**
     <p>Sets the <em>xlink:type</em> attribute of this object. Use
     <see cref="DEFAULT_LINK_TYPE"/> to reset to the default value.</p>
     */
    public void setLinkType(int value) {
        linkType = value;
    }

    /**
     * <p>This value of <code>ObjectElement2.ShowMode</code> property indicates that the
     * attribute is not set. It does not correspond to an <code>xlink:show</code>
     * attribute value.
     * </p>
     */
    public static final int UNSET_SHOW_MODE = 0;

    private int showMode;

    /**
     <p>Gets the <em>xlink:show</em> attribute of this object.</p>
     */
    public int getShowMode() {
        return showMode;
    }

    /**
     <p>Sets the <em>xlink:show</em> attribute of this object. Use
     <see cref="UNSET_SHOW_MODE"/> to reset to the default value.</p>
     */
    public void setShowMode(int value) {
        showMode = value;
    }

    /**
     * <p>This value of <code>ObjectElement2.ActuateMode</code> property indicates that the
     * attribute is not set. It does not correspond to an <code>xlink:actuate</code>
     * attribute value.
     * </p>
     */
    public static final int UNSET_ACTUATE_MODE = 0;

    private int actuateMode;

    /**
     <p>Gets the <em>xlink:actuate</em> attribute of this object.</p>
     */
    public int getActuateMode() {
        return actuateMode;
    }

    /**
     <p>Sets the <em>xlink:actuate</em> attribute of this object. Use
     <see cref="UNSET_ACTUATE_MODE"/> to reset to the default value.</p>
     */
    public void setActuateMode(int value) {
        actuateMode = value;
    }

    /**
     * The order matters. Index 0 is the child local name used by parseContent, and 1 to 5 are the
     * attribute names used by readAttributes. Moving an entry shifts the case numbers in both.
     */
    private static final StringSwitchMap PARAM_ATTRIBUTES = new StringSwitchMap("param", "draw:mime-type", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before the attributes are read, so the loop can recognise this element's own
        // closing tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing object has no param children, so the read loop is not entered.
        if (reader.isEmptyElement()) {
            return;
        }
        // an unknown child element is skipped instead of read past
        boolean forceForward = false;
        while ((forceForward && !reader.skip() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equal(reader.getLocalName(), name))) {
            forceForward = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Only param children are kept, matched by local name. Every other child is skipped
            // and is not written back by writeTo.
            switch (PARAM_ATTRIBUTES.indexOf(reader.getLocalName())) {
                case 0: {
                    ShapeParameter aParam = new ShapeParameter(reader);
                    params.addItem(aParam);
                    break;
                }
                default: {
                    forceForward = true;
                }
            }
        }
    }
}
