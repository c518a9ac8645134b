/*
 * Mutable 3D float vector with a length, in-place normalization, and value equality by exact float
 * comparison of all three coordinates.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.System.IndexMath;

public final class Vector3
{

	public float coordX;
	public float coordY;
	public float coordZ;
	
	public Vector3(float x, float y, float z) {
			this.coordX = x;
			this.coordY = y;
			this.coordZ = z;
	}

	public float length()
	{
		return IndexMath.sqrt(coordX * coordX + coordY * coordY + coordZ * coordZ);
	}

	public void normalize() {
		float n = length();
		// A zero-length vector is left as it is instead of being divided by zero.
		if (n != 0.0f) {
			coordX /= n;
			coordY /= n;
			coordZ /= n;
		}
	}

	/**
	 * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f. The fields are
	 * public, so a vector used as a hash key must not be changed.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Vector3 vector3 = (Vector3) o;

		return Float.compare(vector3.coordX, this.coordX) == 0 && 
		Float.compare(vector3.coordY, this.coordY) == 0 && 
		Float.compare(vector3.coordZ, this.coordZ) == 0;
	}

	@Override public int hashCode()
	{
		return HashCodes.combine(this.coordX, this.coordY, this.coordZ);
	}
}
