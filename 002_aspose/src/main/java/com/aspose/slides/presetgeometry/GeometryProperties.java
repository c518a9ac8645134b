/*
 * Holds a path list, a 3D scene and an optional 3D orientation, and each setter stores
 * value.copy() rather than the caller's object. The path list and scene start as new instances and
 * reject null. The orientation starts null and accepts null. copy() runs the private constructor,
 * which feeds the source's three fields through those same setters.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class GeometryProperties implements IGenericCloneable
{
	private PathList pathList = new PathList();
	private Scene3D scene = new Scene3D();
	private Orientation3D orientation;

	public PathList getPathList()
	{
		return pathList;
	}

	public void setPathList(PathList value)
	{
		if (null == value)
			throw new ArgumentNullException("value"); 
		// The identity test comes after the null test, so passing the current instance returns
		// without re-copying.
		if (this.pathList == value)
			return; 
		this.pathList = value.copy();
	}

	public Scene3D getScene()
	{
		return scene;
	}

	public void setScene(Scene3D value)
	{
		if (null == value)
			throw new ArgumentNullException("value"); 
		if (this.scene == value)
			return; 
		this.scene = value.copy();
	}

	public Orientation3D getOrientation()
	{
		return orientation;
	}

	public void setOrientation(Orientation3D value)
	{
		// Null is accepted here and clears the orientation.
		if (this.orientation != value)
			this.orientation =  null != value ? value.copy() : null; 
	}

	public GeometryProperties()
	{
	}

	public GeometryProperties copy()
	{
		return new GeometryProperties(this);
	}

	private GeometryProperties(GeometryProperties other)
	{
		setPathList(other.pathList);
		setScene(other.scene);
		setOrientation(other.orientation);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

}
