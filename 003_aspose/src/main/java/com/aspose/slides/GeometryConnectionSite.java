package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/// <summary>
/// Connection point(angle) of shape
/// </summary>
class GeometryConnectionSite {
	private GeometryPoint position;
	private long angle;

	/// <summary>
	/// Constructor
	/// </summary>
	public GeometryConnectionSite(String xExpr, String yExpr, String angle, Dictionary<String, Integer> adjMapping, List<GeometryFormula> calculatedValues) {
		position = new GeometryPoint(xExpr, yExpr, adjMapping, calculatedValues);
		// The angle may be a formula or a guide reference, resolved against the same adjust
		// mapping and calculated values as the position.
		this.angle = ShapeGeometry2.parseFormula(angle, adjMapping, calculatedValues);
	}

	/// <summary>
	/// Constructor.
	/// </summary>
	public GeometryConnectionSite(long xValue, long yValue, long ang) {
		// Raw values are stored as they are, so a negative value can act as a reference to a
		// formula rather than a coordinate.
		position = new GeometryPoint(xValue, yValue);
		angle = ang;
	}

	/// <summary>
	/// Position of connection site
	/// </summary>
	public GeometryPoint getPosition() {
		return position;
	}

	/// <summary>
	/// Angle of connection site
	/// </summary>
	public long getAngle() {
		return angle;
	}
	public void setAngle(long value) {
		angle = value;
	}
}
