/*
 * Holds one network node: three channel values, in 16x fixed point during learning and 0..255
 * after unbiasing, plus the palette index that unbiasNetwork assigns. It behaves as a value type:
 * copy and copyTo duplicate all four fields, and equals compares all four.
 */
package com.aspose.slides.internal.quantization;

import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.ms.System.ObjectEquality;

public class Neuron
		extends ValueType {
	public int red;
	public int green;
	public int blue;
	public int index;

	/**
	 * The cast keeps only the low 8 bits, so the channels must already be in 0..255. Readers mask
	 * with &255 to get them back unsigned.
	 */
	public final DocumentPasswordInfo toColor() {
		DocumentPasswordInfo result = new DocumentPasswordInfo();
		result.red = (byte) red;
		result.green = (byte) green;
		result.blue = (byte) blue;

		return result;
	}

	public void copyTo(Neuron dst) {
		dst.red = this.red;
		dst.green = this.green;
		dst.blue = this.blue;
		dst.index = this.index;
	}

	public Neuron copy() {
		Neuron dst = new Neuron();
		this.copyTo(dst);

		return dst;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean sameAs(Neuron another) {
		return another.red == this.red && another.green == this.green &&
				another.blue == this.blue && another.index == this.index;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectEquality.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectEquality.referenceEquals(this, obj)) {
			return true;
		}

		if (obj instanceof Neuron == false) {
			return false;
		}

		return sameAs((Neuron) obj);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		Neuron target_neuron = (Neuron) target;
		copyTo(target_neuron);
	}
}
