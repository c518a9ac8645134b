package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.internal.drawing2d.Matrix;

/** Pairs an index with a transform matrix. */
public class Bounds
{
	private int index;
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		index = value;
	}

	private Matrix matrix;
    
    public Matrix getMatrix() 
    {
        return matrix;
    }
    
    /** Copies the given matrix into this one. */
    public void applyMatrix( Matrix matrix )
    {
    	// Writes into the existing matrix, so the object returned by getMatrix stays the same
    	// object.
    	matrix.copyTo(this.matrix);
    }

    public Bounds(  )
    {
    	// A matrix must exist before applyMatrix can copy into it.
    	this.matrix = new Matrix();
    }
	
}
