/*
 * Holds one presentation page read from or written to ODF XML: nine page attributes, an optional
 * forms element, an ordered list of shapes, at most one animation element and optional notes.
 * readElement first pulls the attributes through readAttributes, then walks the child elements and
 * builds a typed object for each known name; writeElement emits the same parts back in a fixed
 * order: attributes, forms, shapes, animation, notes. Both directions and the create methods
 * dispatch through one shared StringSwitchMap, so a name's position in that table selects the case
 * everywhere. initCallbacks wraps the private create and set methods in delegate objects that
 * outside code gets through the getters. The nested delegate classes run a page action or a
 * page-producing function through AsyncInvoker in begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 *     A page element holding shapes, forms, an animation and notes, together with its page attributes. 
 */
public class PageElement extends ElementBase2
{
	/**
     *  Abstract call action for apm callback. 
     */
    public abstract static class ElementAction extends MulticastDelegate
    {
        /**
         * Work run by the AsyncCall built in begin, given the same page that was passed to begin.
         */
        public abstract void apply( PageElement p );

        /**
         * BeginInvoke to wrap an APM call
         */
        public final AsyncResult begin( PageElement p, StreamContext callback, Object state )
        {
            // Wraps apply in an AsyncCall bound to this delegate, the callback and the caller's
            // state, and hands it to AsyncInvoker.beginInvoke; the returned AsyncResult is what
            // end expects later.
            return AsyncInvoker.beginInvoke( new AsyncCall( this, callback, state )
            {
				@Override
				public void invoke()
				{
					// ElementAction.this is needed because inside the anonymous AsyncCall a plain
					// this would mean the call object, not the delegate that owns apply.
					ElementAction.this.apply( p ); 
				}
            });
        }

        /**
         * EndInvoke to wrap an APM call
         */
        public final void end( AsyncResult result )
        {
            // Completes the call through AsyncInvoker.endInvoke with this delegate and the
            // AsyncResult that begin returned; nothing is returned because apply has no result.
            AsyncInvoker.endInvoke( this, result );
        }
     }
	

    /**
     *  Abstract call function for apm callback. 
     */
    public abstract static class ElementFunction extends MulticastDelegate
    {
        /**
         * Produces the page that end later hands back to the caller.
         */
        public abstract PageElement invoke();

        /**
         *  Base BeginInvoke to wrap an APM call.
         */
        public final AsyncResult begin( StreamContext callback, Object state )
        {
            // Same wrapping as ElementAction.begin, but the work it runs produces a value instead
            // of taking a page.
            return AsyncInvoker.beginInvoke( new AsyncCall( this, callback, state )
            {
				@Override
				public void invoke()
				{
					// pushResult stores the produced page on this delegate, because the AsyncCall
					// body cannot return it; end reads it back with peekResult.
					ElementFunction.this.pushResult( ElementFunction.this.invoke() ); 
				}
            });
        }

        /**
         *  Base EndInvoke to wrap an APM call.
         */
        public final PageElement end( AsyncResult result )
        {
            // endInvoke has to come before peekResult, so the result pushed by the invoked body is
            // read only after the call has been completed.
            AsyncInvoker.endInvoke( this, result );
            // The stored result is typed as Object and cast back to PageElement here.
            return ( PageElement )peekResult();
        }
    }
	
     /**
     * Abstract call action for apm callback. 
     */
     public abstract static class ElementCallback extends MulticastDelegate
     {
    	 
         /**
          * Work run by the AsyncCall built in begin; it has the same shape as ElementAction.apply
          * and gets the page passed to begin.
          */
         public abstract void apply( PageElement p );
		
        /**
         * BeginInvoke to wrap an APM call
         */
        public final AsyncResult begin( PageElement p, StreamContext callback, Object state )
        {
            // Binds apply to this delegate, the callback and the state, and starts it through
            // AsyncInvoker.beginInvoke.
            return AsyncInvoker.beginInvoke( new AsyncCall( this, callback, state )
            {
				@Override
				public void invoke()
				{
					ElementCallback.this.apply( p ); 
				}
				
            });
        }

        /**
         * EndInvoke to wrap an APM call
         */
        public final void end( AsyncResult result )
        {
            // Completes the call that began with begin by passing the AsyncResult it returned to
            // AsyncInvoker.endInvoke.
            AsyncInvoker.endInvoke( this, result );
        }
     }


    /**
     * Index table shared by all dispatch in this class: 0 is forms, 1 to 17 are shape elements, 18
     * to 29 are animation elements, 30 is notes, and 31 to 39 are the qualified attribute names.
     * Every case label below depends on this order, so inserting a name shifts all later cases.
     * For example, indexOf("circle") gives 7, which selects CircleShape when reading, writing and
     * creating.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(
            "forms",
            "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g",
            "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape",
            "animations",
            "animate", "set",
            "animateMotion", "animateColor", "animateTransform", "transitionFilter",
            "par", "seq", "iterate",
            "audio", "command",
            "notes",
            "presentation:use-header-name",
            "presentation:use-footer-name",
            "presentation:use-date-time-name",
            "draw:name",
            "draw:style-name",
            "draw:master-page-name",
            "presentation:presentation-page-layout-name",
            "draw:id",
            "draw:nav-order");

	/**
	 * Each page attribute field is filled only by its setter or by readAttributes, and stays null
	 * when the attribute is absent; writeElement emits each one only when it is not null, except
	 * the master page name.
	 */
	private java.lang.String headerName;

	public java.lang.String getHeaderName()
	{
		return headerName;
	}

	public void setHeaderName(java.lang.String value)
	{
		headerName = value;
	}
	
	private java.lang.String footerName;

	public java.lang.String getFooterName()
	{
		return footerName;
	}

	public void setFooterName(java.lang.String value)
	{
		footerName = value;
	}
	
	private java.lang.String dateTimeName;

	public java.lang.String getDateTimeName()
	{
		return dateTimeName;
	}

	public void setDateTimeName(java.lang.String value)
	{
		dateTimeName = value;
	}
	
	private java.lang.String name;

	public java.lang.String getName()
	{
		return name;
	}

	public void setName(java.lang.String value)
	{
		name = value;
	}
	
	private java.lang.String styleName;

	public java.lang.String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(java.lang.String value)
	{
		styleName = value;
	}
	
	private java.lang.String masterPageName;

	public java.lang.String getMasterPageName()
	{
		return masterPageName;
	}

	public void setMasterPageName(java.lang.String value)
	{
		masterPageName = value;
	}
	
	private java.lang.String pageLayoutName;

	public java.lang.String getPageLayoutName()
	{
		return pageLayoutName;
	}

	public void setPageLayoutName(java.lang.String value)
	{
		pageLayoutName = value;
	}
	
	private java.lang.String id;

	public java.lang.String getId()
	{
		return id;
	}

	public void setId(java.lang.String value)
	{
		id = value;
	}
	
	private java.lang.String navOrder;

	public java.lang.String getNavOrder()
	{
		return navOrder;
	}

	public void setNavOrder(java.lang.String value)
	{
		navOrder = value;
	}

    /**
     * Set by a forms child in readElement, by createForms, or through formsSetter; createForms
     * refuses to run while it is already set.
     */
    private OfficeForms forms;

    public OfficeForms getForms()
    {
        return forms;
    }

    /**
     * Ordered shapes. Each is wrapped with its element name so that writeElement can pick the cast
     * and the prefix. The list is only created in reset, so getShapes, addShape, createShape and
     * readElement need reset to have run first.
     */
    private List<StyleAttribute> shapes;

    public StyleAttribute[] getShapes()
    {
        // Returns the shapes as an array in list order, or an empty array when the list has no
        // items.
        return shapes.toArray(new StyleAttribute[0]);
    }

    /**
     * The single animation child, tagged with a name from table entries 18 to 29; writeElement
     * uses that name to choose the cast and the prefix.
     */
    private StyleAttribute animation;

    public StyleAttribute getAnimation()
    {
        return animation;
    }

    public void setAnimation(StyleAttribute value)
    {
        animation = value;
    }

    /**
     * Notes page, set from a notes child, by createNotes, or through notesSetter.
     */
    private DrawPage notes;

    public DrawPage getNotes()
    {
        return notes;
    }

    @Override
    protected void reset()
    {
        // Starts with an empty shape list; any shapes already held are dropped when this runs.
        shapes = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // Wraps each private create and set method in a delegate object so that callers reach them
        // through the public getters. Until this runs, those getters return null.
        formsFactory = new OfficeForms.Factory() {
            @Override
            public OfficeForms create() { return createForms(); }
        };
        formsSetter = new OfficeForms.Writer() {
            @Override
            public void apply(OfficeForms p) { setForms(p); }
        };
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) { return createShape(elementName); }
        };
        animationFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) { return createAnimation(elementName); }
        };
        notesFactory = new DrawPage.DrawPageProducer() {
            @Override
            public DrawPage produce() { return createNotes(); }
        };
        notesSetter = new DrawPage.DrawPageAction() {
            @Override
            public void apply(DrawPage p) { setNotes(p); }
        };
    }

    /**
     * No work is needed after reading: every child is stored as soon as it is parsed.
     */
    @Override
    protected void finish()
    {
    }
	
    /**
     *  Default ctor  
     */
    public PageElement()
    {
    }
    
    /**
     *  Ctor
     */
    public PageElement(XmlReader reader)
    {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader)
    {        
        // The start element's local name is kept so the loop below can stop at the matching end
        // tag. It is read before readAttributes moves the reader onto the attributes.
        String startName = reader.getLocalName();
        // readAttributes ends with moveToElement, so isEmptyElement below is asked of the element
        // itself and not of its last attribute.
        readAttributes(reader);

        // A self-closing page has no children and no end tag; reading on would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after an unknown child element the next pass does not call read()
        boolean skipRead = false;
        // The loop advances with read() unless the previous pass used skip(), which has already
        // moved to the next node; in that case it only checks for end of file. It stops at the end
        // tag whose local name equals startName. For example, after an unknown child the next pass
        // tests that node directly instead of reading past it.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            // The flag is cleared each pass so that only the pass right after a skip() avoids
            // read().
            skipRead = false;
            // Text, whitespace, comments and end tags of children are passed over; only element
            // nodes are dispatched.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Dispatch uses the local name only, so the element's prefix does not affect which
                // case is chosen.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0: // "forms"
                        // A second forms child replaces the first here. Unlike createForms, this
                        // path does not throw.
                        forms = new OfficeForms(reader);
                        break;
                    case 1: // "rect"
                    {
                        ShapeElement3 p = new ShapeElement3(reader);
                        // Each shape case builds its object from the reader and appends it in
                        // document order, so writeElement emits shapes in the order they were
                        // read.
                        shapes.addItem(StyleAttribute.ofElement("rect", p));
                        break;
                    }
                    case 2: // "line"
                    {
                        LineShape p = new LineShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("line", p));
                        break;
                    }
                    case 3: // "polyline"
                    {
                        Polyline p = new Polyline(reader);
                        shapes.addItem(StyleAttribute.ofElement("polyline", p));
                        break;
                    }
                    case 4: // "polygon"
                    {
                        OdfPolyShape p = new OdfPolyShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("polygon", p));
                        break;
                    }
                    case 5: // "regular-polygon"
                    {
                        CustomShape p = new CustomShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("regular-polygon", p));
                        break;
                    }
                    case 6: // "path"
                    {
                        PathElement p = new PathElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("path", p));
                        break;
                    }
                    case 7: // "circle"
                    {
                        CircleShape p = new CircleShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("circle", p));
                        break;
                    }
                    case 8: // "ellipse"
                    {
                        DrawShape2 p = new DrawShape2(reader);
                        shapes.addItem(StyleAttribute.ofElement("ellipse", p));
                        break;
                    }
                    case 9: // "g"
                    {
                        GroupShape3 p = new GroupShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("g", p));
                        break;
                    }
                    case 10: // "page-thumbnail"
                    {
                        ShapeAttributes p = new ShapeAttributes(reader);
                        shapes.addItem(StyleAttribute.ofElement("page-thumbnail", p));
                        break;
                    }
                    case 11: // "frame"
                    {
                        DrawFrame3 p = new DrawFrame3(reader);
                        shapes.addItem(StyleAttribute.ofElement("frame", p));
                        break;
                    }
                    case 12: // "measure"
                    {
                        DrawShape3 p = new DrawShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("measure", p));
                        break;
                    }
                    case 13: // "caption"
                    {
                        CaptionShape p = new CaptionShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("caption", p));
                        break;
                    }
                    case 14: // "connector"
                    {
                        ShapeElement2 p = new ShapeElement2(reader);
                        shapes.addItem(StyleAttribute.ofElement("connector", p));
                        break;
                    }
                    case 15: // "control"
                    {
                        ControlElement p = new ControlElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("control", p));
                        break;
                    }
                    case 16: // "scene"
                    {
                        Scene3D2 p = new Scene3D2(reader);
                        shapes.addItem(StyleAttribute.ofElement("scene", p));
                        break;
                    }
                    case 17: // "custom-shape"
                    {
                        DrawFrame2 p = new DrawFrame2(reader);
                        shapes.addItem(StyleAttribute.ofElement("custom-shape", p));
                        break;
                    }
                    case 18: // "animations"
                        // Every animation case from 18 to 29 overwrites the same field, so when
                        // several animation children appear, the last one read is kept.
                        animation = StyleAttribute.ofElement("animations", new Animations(reader));
                        break;

                    case 19: // "animate"
                    {
                        AnimateElement v = new AnimateElement(reader);
                        animation = StyleAttribute.ofElement("animate", v);
                        break;
                    }
                    case 20: // "set"
                    {
                        SetElement v = new SetElement(reader);
                        animation = StyleAttribute.ofElement("set", v);
                        break;
                    }
                    case 21: // "animateMotion"
                    {
                        AnimateMotionElement v = new AnimateMotionElement(reader);
                        animation = StyleAttribute.ofElement("animateMotion", v);
                        break;
                    }
                    case 22: // "animateColor"
                    {
                        AnimationAttributes v = new AnimationAttributes(reader);
                        animation = StyleAttribute.ofElement("animateColor", v);
                        break;
                    }
                    case 23: // "animateTransform"
                    {
                        AnimateElement2 v = new AnimateElement2(reader);
                        animation = StyleAttribute.ofElement("animateTransform", v);
                        break;
                    }
                    case 24: // "transitionFilter"
                    {
                        AnimateElement3 v = new AnimateElement3(reader);
                        animation = StyleAttribute.ofElement("transitionFilter", v);
                        break;
                    }
                    case 25: // "par"
                    {
                        ParallelTimeNode v = new ParallelTimeNode(reader);
                        animation = StyleAttribute.ofElement("par", v);
                        break;
                    }
                    case 26: // "seq"
                    {
                        AnimationContainer v = new AnimationContainer(reader);
                        animation = StyleAttribute.ofElement("seq", v);
                        break;
                    }
                    case 27: // "iterate"
                    {
                        AnimationNode v = new AnimationNode(reader);
                        animation = StyleAttribute.ofElement("iterate", v);
                        break;
                    }
                    case 28: // "audio"
                    {
                        AudioElement v = new AudioElement(reader);
                        animation = StyleAttribute.ofElement("audio", v);
                        break;
                    }
                    case 29: // "command"
                    {
                        PresetAnimation v = new PresetAnimation(reader);
                        animation = StyleAttribute.ofElement("command", v);
                        break;
                    }
                    case 30: // "notes"
                        // A later notes child replaces an earlier one.
                        notes = new DrawPage(reader);
                        break;
                    default:
                        // Unknown children, and anything that is not a shape, animation, forms or
                        // notes, are skipped without being stored, so they are not written back.
                        reader.skip();
                        // skip() has already positioned the reader on the next node, so the loop
                        // must not call read() again or one node would be lost.
                        skipRead = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {        
        // Visits each attribute of the current element in turn; only the names in table entries 31
        // to 39 are kept.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:draw are not page attributes and are ignored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The attribute name is matched against qualified forms such as draw:name, which is
            // index 34. Any name that lands outside 31 to 39 matches no case and is dropped.
            switch (elementNames.indexOf(getAttributeName(reader)))
            {
                case 31:    // "presentation:use-header-name"
                    headerName = reader.getValue();
                    break;
                case 32:    // "presentation:use-footer-name"
                    footerName = reader.getValue();
                    break;
                case 33:    // "presentation:use-date-time-name"
                    dateTimeName = reader.getValue();
                    break;
                case 34:    // "draw:name"
                    name = reader.getValue();
                    break;
                case 35:    // "draw:style-name"
                    styleName = reader.getValue();
                    break;
                case 36:    // "draw:master-page-name"
                    masterPageName = reader.getValue();
                    break;
                case 37:    // "presentation:presentation-page-layout-name"
                    pageLayoutName = reader.getValue();
                    break;
                case 38:    // "draw:id"
                    id = reader.getValue();
                    break;
                case 39:    // "draw:nav-order"
                    navOrder = reader.getValue();
                    break;
            }
        }
        // Moves back from the last attribute to the element node, so the caller's isEmptyElement
        // and read calls act on the element.
        reader.moveToElement();
    }

    @Override
    public void writeElement(java.lang.String prefix, XmlWriter writer, java.lang.String elementName)
    {
        // Opens the page element with the caller's prefix and name; passing null as the namespace
        // leaves the namespace to the writer.
        writer.writeStartElement(prefix, elementName, null);
        if (headerName != null)
        {
            writer.writeAttributeString(
                    "presentation:use-header-name",
                    headerName);
        }
        if (footerName != null)
        {
            writer.writeAttributeString(
                    "presentation:use-footer-name",
                    footerName);
        }
        if (dateTimeName != null)
        {
            writer.writeAttributeString(
                    "presentation:use-date-time-name",
                    dateTimeName);
        }
        if (name != null)
        {
            writer.writeAttributeString(
                    "draw:name",
                    name);
        }
        if (styleName != null)
        {
            writer.writeAttributeString(
                    "draw:style-name",
                    styleName);
        }
        // Unlike the other attributes, the master page name is passed to the writer on every call,
        // whether or not it is null.
        writer.writeAttributeString(
            "draw:master-page-name" ,
            masterPageName);
        if (pageLayoutName != null)
        {
            writer.writeAttributeString(
                    "presentation:presentation-page-layout-name",
                    pageLayoutName);
        }
        if (id != null)
        {
            writer.writeAttributeString(
                    "draw:id",
                    id);
        }
        if (navOrder != null)
        {
            writer.writeAttributeString(
                    "draw:nav-order",
                    navOrder);
        }

        // Forms are written first among the children, always as office:forms.
        if (forms != null)
        {
            forms.writeElement("office", writer, "forms");
        }

        // Shapes are written in list order after forms and before the animation.
        for (StyleAttribute item : shapes)
        {
            // The stored name selects the cast. A name outside 1 to 17, for example from addShape,
            // matches no case and nothing is written for that item.
            switch (elementNames.indexOf(item.getName()))
            {
                case 1: // "rect"
                    ((ShapeElement3) item.readValue()).writeElement("draw", writer, item.getName());
                    break;

                case 2: // "line"
                    ((LineShape) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 3: // "polyline"
                    ((Polyline) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 4: // "polygon"
                    ((OdfPolyShape) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 5: // "regular-polygon"
                    ((CustomShape) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 6: // "path"
                    ((PathElement) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 7: // "circle"
                    ((CircleShape) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 8: // "ellipse"
                    ((DrawShape2) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 9: // "g"
                    ((GroupShape3) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 10: // "page-thumbnail"
                    ((ShapeAttributes) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 11: // "frame"
                    ((DrawFrame3) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 12: // "measure"
                    ((DrawShape3) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 13: // "caption"
                    ((CaptionShape) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 14: // "connector";
                    ((ShapeElement2) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 15: // "control"
                    ((ControlElement) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
    
                case 16: // "scene"
                    ((Scene3D2) item.readValue()).writeElement("dr3d", writer, item.getName());
                    break;
    
                case 17: // "custom-shape"
                    ((DrawFrame2) item.readValue()).writeElement("draw", writer, item.getName());
                    break;
            }
        }

        // With no animation set, nothing is written between the shapes and the notes.
        if (animation != null)
        {
        	// The wrapped object is read once and then cast in the case chosen by the animation's
        	// name.
        	java.lang.Object value = animation.readValue();
            switch (elementNames.indexOf(animation.getName()))
            {
                case 18: // "animations"
                    ((Animations)value).writeElement("presentation" , writer, animation.getName());
                    break;
    
                case 19: // "animate"
                    ((AnimateElement)value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 20: // "set"
                    ((SetElement) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 21: // "animateMotion"
                    ((AnimateMotionElement)value).writeElement("anim" , writer, animation.getName());
                    break;
    
                case 22: // "animateColor":
                    ((AnimationAttributes) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 23: // "animateTransform":
                    ((AnimateElement2) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 24: // "transitionFilter":
                    ((AnimateElement3) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 25: // "par"
                    ((ParallelTimeNode) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 26: // "seq"
                    ((AnimationContainer) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 27: // "iterate"
                    ((AnimationNode) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 28: // "audio"
                    ((AudioElement) value).writeElement("anim", writer, animation.getName());
                    break;
    
                case 29: // "command"
                    ((PresetAnimation) value).writeElement("anim", writer, animation.getName());
                    break;
    
            }
        }
        // Notes come last, always written as presentation:notes.
        if (notes != null)
        {
            notes.writeElement("presentation", writer, "notes");
        }
        // Closes the element opened at the start of this method, after all its attributes and
        // children.
        writer.writeEndElement();
    }

    /**
     * Delegate created in initCallbacks that calls createForms.
     */
    private OfficeForms.Factory formsFactory;

	public OfficeForms.Factory getFormsFactory()
	{
		return formsFactory;
	}

	/**
	 * Delegate created in initCallbacks that calls setForms.
	 */
	private OfficeForms.Writer formsSetter;

	public OfficeForms.Writer getFormsSetter()
	{
		return formsSetter;
	}

	/**
	 * Creates an empty forms object, stores it and returns it, so the caller fills the same object
	 * that writeElement will emit.
	 */
	private OfficeForms createForms()
	{
		if (forms != null)
		{
            // Only one forms object is allowed per page through this path; a second call fails
            // without changing the existing one.
            throw new SystemException("Only one <forms> element can be added.");
		}
		forms = new OfficeForms();
		return forms;
	}

	/**
	 * Replaces forms without the one-only check that createForms applies; null clears it, so
	 * writeElement then skips forms.
	 */
	private void setForms(OfficeForms p)
	{
        forms = p;
	}

	/**
	 * Delegate created in initCallbacks that calls createNotes.
	 */
	private DrawPage.DrawPageProducer notesFactory;
	
	public DrawPage.DrawPageProducer getNotesFactory()
	{
		return notesFactory;
	}

	/**
	 * Delegate created in initCallbacks that calls setNotes.
	 */
	private DrawPage.DrawPageAction notesSetter;

	public DrawPage.DrawPageAction getNotesSetter()
	{
		return notesSetter;
	}

	/**
	 * Creates, stores and returns an empty notes page, and throws if one already exists.
	 */
	private DrawPage createNotes()
	{
		if (notes != null)
		{
			throw new SystemException("Only one <notes> element can be added.");
		}
		notes = new DrawPage();
		return notes;
	}

	/**
	 * Replaces notes without a check; null removes the notes from the output.
	 */
	private void setNotes(DrawPage p)
	{
		notes = p;
	}

	/**
	 * Delegate created in initCallbacks that calls createAnimation with the element name it is
	 * given.
	 */
	private StyleAttribute.StyleAttributeSource animationFactory;
	
	public StyleAttribute.StyleAttributeSource getAnimationFactory()
	{
		return animationFactory;
	}

	/**
	 * Builds an empty animation object for one of the names at indexes 18 to 29, stores it as the
	 * page's only animation and returns it. For example, "par" maps to 25 and gives a
	 * ParallelTimeNode.
	 */
	private StyleAttribute createAnimation(java.lang.String elementName)
	{
		if (animation != null)
		{
			// Only one animation per page: once one is set, any further call throws, whatever name
			// it is given.
			throw new SystemException("Animation already is initialized.");
		}

        switch (elementNames.indexOf(elementName))
        {
            case 18: // "animations"
                animation = StyleAttribute.ofElement("animations", new Animations());
                break;

            case 19: // "animate"
                animation = StyleAttribute.ofElement("animate", new AnimateElement());
                break;

            case 20: // "set"
                animation = StyleAttribute.ofElement("set", new SetElement());
                break;

            case 21: // "animateMotion"
                animation = StyleAttribute.ofElement("animateMotion", new AnimateMotionElement());
                break;

            case 22: // "animateColor":
                animation = StyleAttribute.ofElement("animateColor", new AnimationAttributes());
                break;

            case 23: // "animateTransform":
                animation = StyleAttribute.ofElement("animateTransform", new AnimateElement2());
                break;

            case 24: // "transitionFilter":
                animation = StyleAttribute.ofElement("transitionFilter", new AnimateElement3());
                break;

            case 25: // "par"
                animation = StyleAttribute.ofElement("par", new ParallelTimeNode());
                break;

            case 26: // "seq"
                animation = StyleAttribute.ofElement("seq", new AnimationContainer());
                break;

            case 27: // "iterate"
                animation = StyleAttribute.ofElement("iterate", new AnimationNode());
                break;

            case 28: // "audio"
                animation = StyleAttribute.ofElement("audio", new AudioElement());
                break;

            case 29: // "command"
                animation = StyleAttribute.ofElement("command", new PresetAnimation());
                break;

            // A name outside 18 to 29, including any shape name, throws and leaves animation null.
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
            
        }
        return animation;
	}

	/**
	 * Delegate created in initCallbacks that calls createShape with the element name it is given.
	 */
	private StyleAttribute.StyleAttributeSource shapeFactory;

	public StyleAttribute.StyleAttributeSource getShapeFactory()
	{
		return shapeFactory;
	}

	/**
	 * Builds an empty shape for one of the names at indexes 1 to 17, appends it to the list and
	 * returns it so the caller can fill it. For example, "frame" maps to 11 and gives a
	 * DrawFrame3.
	 */
	private StyleAttribute createShape(java.lang.String elementName)
	{
        StyleAttribute item;

        switch (elementNames.indexOf(elementName))
        {
            case 1: // "rect"
                item = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;

            case 2: // "line"
            	item = StyleAttribute.ofElement("line", new LineShape());
                break;

            case 3: // "polyline"
            	item = StyleAttribute.ofElement("polyline", new Polyline());
                break;

            case 4: // "polygon"
            	item = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;

            case 5: // "regular-polygon"
            	item = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;

            case 6: // "path"
            	item = StyleAttribute.ofElement("path", new PathElement());
                break;

            case 7: // "circle"
            	item = StyleAttribute.ofElement("circle", new CircleShape());
                break;

            case 8: // "ellipse"
            	item = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;

            case 9: // "g"
            	item = StyleAttribute.ofElement("g", new GroupShape3());
                break;

            case 10: // "page-thumbnail"
            	item = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;

            case 11: // "frame"
            	item = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;

            case 12: // "measure"
            	item = StyleAttribute.ofElement("measure", new DrawShape3());
                break;

            case 13: // "caption"
            	item = StyleAttribute.ofElement("caption", new CaptionShape());
                break;

            case 14: // "connector";
            	item = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;

            case 15: // "control"
            	item = StyleAttribute.ofElement("control", new ControlElement());
                break;

            case 16: // "scene"
            	item = StyleAttribute.ofElement("scene", new Scene3D2());
                break;

            case 17: // "custom-shape"
            	item = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            default:
                // Unknown names throw before anything is appended, so the list stays unchanged.
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }
        // Repeated calls add more shapes; there is no limit on count and no check for duplicates.
        shapes.addItem(item);
        return item;
	}

	/**
	 * Appends the given item as it is, with no check on its name or value type. writeElement casts
	 * by name, so the value must match the type that name selects.
	 */
	public void addShape(StyleAttribute p)
	{
		shapes.addItem(p);
	}
	

	/**
	 * Makes a new PageElement for its owner.
	 */
	public abstract static class PageFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Returns the page that the delegate creates for its owner.
		 */
		public abstract PageElement invoke();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class PageConsumer extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Receives the page handed over by the owner.
		 */
		public abstract void apply(PageElement value);
	}
}
