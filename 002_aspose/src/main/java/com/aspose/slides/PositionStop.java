/*
 * Reads and writes an attribute whose value is two space-separated numbers, stored as angle and
 * offset; save writes them back as "<angle>cm <offset>" in the invariant culture.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;

class PositionStop {
	private String rawValue;
	private double angle;
	private double offset;

	public PositionStop() {
	}

	public PositionStop(AttributeSource attributeSource, String rawValue, String angleOrDefaultOffset) {
		if (attributeSource != null) {
			load(attributeSource, rawValue, angleOrDefaultOffset);
		}
	}

	void load(AttributeSource attributeSource, String rawValue, String angleOrDefaultOffset) {
		if (attributeSource != null) {
			this.rawValue = attributeSource.getAttribute(rawValue, attributeSource.getNamespaceURI(),
					angleOrDefaultOffset);
			// An empty attribute value leaves angle and offset as they were. Otherwise the first
			// token goes through the source's double parsing and the second is parsed in the
			// invariant culture.
			if (!"".equals(this.rawValue)) {
				String[] positions = StringHelper.split(this.rawValue, ' ');
				this.angle = attributeSource.getDoubleAttribute(positions[0]);
				this.offset = DoubleHelper.parseWithProvider(positions[1], CultureInfo.getInvariantCulture());
			}
		}
	}

	void save(AttributeSource attributeSource, String rawValue) {
		if (!"".equals(DoubleHelper.formatDouble(this.angle)) && !DoubleHelper.isNaN(this.offset)) {
			// Nothing is written when offset is NaN; otherwise, for example, angle 1.5 and offset
			// 0.25 give "1.5cm 0.25".
			String newRawValue = StringHelper.format("{0}cm {1}",
					DoubleHelper.toStringWithProvider(this.angle, CultureInfo.getInvariantCulture()),
					DoubleHelper.toStringWithProvider(offset, CultureInfo.getInvariantCulture()));
			attributeSource.setAttribute(rawValue, attributeSource.getNamespaceURI(), newRawValue);
		}
	}

	public double getOffset() {
		return this.offset;
	}

	public void setOffset(double value) {
		// Clamps to the range 0 to 1, so -0.2 stores 0 and 1.7 stores 1; load assigns the offset
		// directly and bypasses this clamp.
		if (value < 0) {
			this.offset = 0;
		} else if (value > 1) {
			this.offset = 1;
		} else {
			this.offset = value;
		}
	}

	public double getAngle() {
		return this.angle;
	}

	public void setAngle(double value) {
		this.angle = value;
	}
}
