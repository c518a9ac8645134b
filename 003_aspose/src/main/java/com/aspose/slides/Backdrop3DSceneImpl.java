/*
 * Holds a 3D backdrop as three vectors (normal, anchor point and up) plus a version counter that
 * rises on every change. Each getter copies a vector's coordinates into a new three-element array.
 * Each setter, and copyFrom, replaces the whole vector from an array and then bumps the version.
 * The presentation ancestor is looked up on first request and cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.Vector3;

class Backdrop3DSceneImpl extends DomObject<ParentComponent> implements IBackdrop3DScene, IVersionedComponent {
	/**
	 * All three vectors start at (0,0,0). Backdrop3DSceneMapper and Backdrop3DSceneWriter treat a
	 * zero normal and a zero up vector as no backdrop.
	 */
	private Vector3 normalVector = new Vector3(0.0F, 0.0F, 0.0F);
    private Vector3 anchorPoint = new Vector3(0.0F, 0.0F, 0.0F);
    private Vector3 upVector = new Vector3(0.0F, 0.0F, 0.0F);

    /**
     * Each setter call adds one and so does each copyFrom, so setting all three vectors one by one
     * adds three while copyFrom adds only one.
     */
    private long version;
    
    private IPresentationComponent parent;
	
	Backdrop3DSceneImpl(ParentComponent parentComponent)
	{
		super(parentComponent);
	}

	@Override
    public final float[] getNormalVector()
    {
    	// A new array is built on each call, so a caller that changes it leaves the stored vector
    	// as it was.
    	float[] result = new float[3];
    	result[0] = normalVector.coordX;
    	result[1] = normalVector.coordY;
    	result[2] = normalVector.coordZ;
        return  result;
    }

    @Override
    public final void setNormalVector(float[] value)
    {
        // Only indices 0 to 2 are read: a shorter array throws ArrayIndexOutOfBoundsException, a
        // null one throws NullPointerException, and extra elements are ignored.
        normalVector = new Vector3(value[0], value[1], value[2]);
        
        //Code to normalize the vector
	    normalVector.normalize();
	
	    incrementVersion();
    }

    @Override
    public final float[] getAnchorPoint()
    {
        float[] result = new float[3];
        result[0] = anchorPoint.coordX;
        result[1] = anchorPoint.coordY;
        result[2] = anchorPoint.coordZ;
        return result;
    }

    @Override
    public final void setAnchorPoint(float[] value)
    {
        // Unlike the normal and up vectors, the anchor point is stored as given, with no
        // normalize() call.
        anchorPoint = new Vector3(value[0], value[1], value[2]);

	    incrementVersion();
    }

    @Override
    public final float[] getUpVector()
    {
        return new float[] {upVector.coordX, upVector.coordY, upVector.coordZ};
    }

    @Override
    public final void setUpVector(float[] value)
    {
        upVector = new Vector3(value[0], value[1], value[2]);

        upVector.normalize();
        incrementVersion();
    }
    
    final void copyFrom(IBackdrop3DScene backdrop)
    {
        this.anchorPoint = new Vector3(backdrop.getAnchorPoint()[0], backdrop.getAnchorPoint()[1], backdrop.getAnchorPoint()[2]);
        this.normalVector = new Vector3(backdrop.getNormalVector()[0], backdrop.getNormalVector()[1], backdrop.getNormalVector()[2]);
        this.upVector = new Vector3(backdrop.getUpVector()[0], backdrop.getUpVector()[1], backdrop.getUpVector()[2]);

        incrementVersion();
    }
    
    @Override
    public final long getVersion()
    {
        return version;
    }

    private void incrementVersion()
    {
        ++version;
    }

	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {
		// The lookup runs only while parent is null. findAncestor hands its result back through
		// the one-element array; if it finds nothing, parent stays null and the next call searches
		// again.
		if (parent == null) {
			IPresentationComponent[] temp = new IPresentationComponent[] { parent };
			ComponentLookup.findAncestor(IPresentationComponent.class, parentImmediate, temp);
			parent = temp[0];
		}
		return parent;
	}
}
