package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/** Layout view of a template element: its position, its transform and its presence. */
public class Element2
{
	final private Nameable element;

    /** Whether the element's "presence" attribute is visible or hidden. */
    public boolean isPresent(  )
    {
        // The element must be an ObjectNode or this cast throws. A missing presence attribute, or
        // any value other than visible or hidden, reads as not present.
        NodeAttribute  presence  =  ( (ObjectNode)element ).addMethod("presence" );
        if ( presence == null ) 
        	return false;
        else 
        	return ( presence.getValue().equals(ElementType2.Presence.VISIBLE) || presence.getValue().equals(ElementType2.Presence.HIDDEN) );
    }

 	public Nameable getElement() {
		return element;
	}

    /** Position of the element. */
    private Point2 state;
 	 
    /**
     * Returns the stored point itself; changing it changes this element's position.
     */
    public Point2 getState()
    {
        return state;
    }
    
    /** Copies the given position into this element's state. */
    public void applyState(Point2 state)
    {
    	// The state object is never replaced here, so a point obtained earlier from getState sees
    	// the copied values.
    	state.copyTo(this.state);
    }
    
    /** Get style. */
    public ElementType2.TextAlignValue getStyle() 
    {
     StyleSource styleSource = TypeConverter.asType(getElement(), StyleSource.class);
     // Elements that are not a StyleSource are rejected with ArgumentException.
     if (styleSource == null) throw new ArgumentException();
     return styleSource.getAnchorType();
    }

   private Dimension2 transform;
   
    protected Dimension2 getTransform()
    {
        return transform;
    }

    public Dimension2 getCurrentTransform()
    {
        return getTransform();
    }

    /** Copies the given transform into this element's transform. */
    public  void applyTransform(Dimension2 transform)
    {
        transform.copyTo(this.transform);
    }
    
    /** Elements are not locked by default. */
    public boolean isLocked()
    {
        return false;
    }
    
    /** Default split: both portions are this element. */
    public Element2[] split(float heightOfFirstPortion, PageArea formalArea)
    {
    	// Both arguments are ignored and the same instance fills both slots.
    	return new Element2[] { this, this };
    }    

    public Element2( Nameable element )
    {
		this.element = element;
        this.state = Point2.EMPTY.copy();
        // The transform must exist before the element's style is copied into it below.
        this.transform = Dimension2.EMPTY.copy();

        // initialise position and transform from the element
        StyleSource styleCarrier = this.getElement();
        // Replaces the empty point created above with the element's X and Y.
        this.state = new Point2( styleCarrier.getX(), styleCarrier.getY());
        this.getElement().getGeometry().copyTo( this.transform );
     }
   
}
