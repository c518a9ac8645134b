/*
 * Holds a mutable point with x, y and z coordinates. Each setter throws
 * ArgumentOutOfRangeException for a non-finite value, while the constructor stores its arguments
 * without that check. copy and cloneT return a new instance with the same coordinates. writeTo
 * hands the three coordinates to a Point3DWriter after dividing each one by 60000.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class Point3D implements IGenericCloneable {
	private double posY;
	private double posX;
	private double posZ;

	public double getY() {
		return posY;
	}

	public void setY(double value) {
		if (!FloatUtil.isFinite(value)) {
			throw new ArgumentOutOfRangeException("value");
		}

		posY = value;
	}

	public double getX() {
		return posX;
	}

	public void setX(double value) {
		if (!FloatUtil.isFinite(value)) {
			throw new ArgumentOutOfRangeException("value");
		}

		posX = value;
	}

	public double getZ() {
		return posZ;
	}

	public void setZ(double value) {
		if (!FloatUtil.isFinite(value)) {
			throw new ArgumentOutOfRangeException("value");
		}

		posZ = value;
	}

	public Point3D(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public Point3D copy() {
		return new Point3D(posX, posY, posZ);
	}

	/**
	 * zero builds a new instance on every call. A caller that changes the result through a setter
	 * therefore does not affect any point returned to another caller.
	 */
	public static Point3D zero() {
		return new Point3D(0.00000, 0.00000, 0.00000);
	}

	// Values are stored in 60000ths and written in whole units
	void writeTo(Point3DWriter writer) {
		writer.write(posX / 60000.00000, posY / 60000.00000,
				posZ / 60000.00000);
	}

	@Override
	public Object cloneT() {
		return copy();
	}
}
