package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.ResourceLookup;
import com.aspose.slides.ms.convert.drawing.Dimension2;

/// <summary>
/// Contains element states.
/// </summary>
public class ElementState {

public  ResourceLookup getParent(){return parent;}
    public void setParent(ResourceLookup value ){ parent = value;}
     private ResourceLookup parent = null;


public  Dimension2 getBuffer(){return buffer;}

/**
 * The buffer object is never replaced; value is written into it, so a reference from getBuffer
 * keeps pointing at it. A null value throws.
 */
public  void attachBuffer( Dimension2 value  ){ value.copyTo(buffer); }
    private Dimension2 buffer = new Dimension2();


    /// <summary>
    /// Initializes a new instance of the ElementState class.
    /// </summary>
    /// <param name="size">Default layout size.</param>
    public ElementState(Dimension2 size) {
        size.copyTo(buffer);
    }
}
