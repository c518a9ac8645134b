/*
 * Models a colour element whose "value" attribute holds comma-separated red, green and blue
 * components. getColor turns these into a colour and returns black whenever parsing fails. isSrgb
 * reports whether the colour space is SRGB.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.CaseOption;

public class ColorElement extends ParentNode {
	public ColorElement() {
		ElementFactory.addStringAttribute(this, "cSpace", "SRGB");
		ElementFactory.addStringAttribute(this, "value", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(TemplateVisitor visitor) {
		visitor.beginColor(this);
		super.render(visitor);
		visitor.endColor(this);
	}

	@Override
	public String[] getChildNames() {
		return new String[] { ExtrasElement.getElementName() };
	}

	@Override
	public GroupNode createNode() {
		return new ColorElement();
	}

	public static String getTagName() {
		return "color";
	}

	public String getValue() {
		return (String) addMethod("value").getValue();
	}

	public CaseOption getColor() {
		try {
			String[] rgb = StringHelper.split(getValue(), new char[] { ',' }, (short) 1);
			// "255,0,0" yields fromRgb(255, 0, 0); fewer than three parts or a non-integer part
			// throws, and the catch below returns black.
			return CaseOption.fromRgb(Int32Converter.parse(rgb[0]), Int32Converter.parse(rgb[1]), Int32Converter.parse(rgb[2]));
		} catch (RuntimeException e) {
			return CaseOption.getBlack();
		}
	}

	@Override
	public String getName3() {
		return getTagName();
	}

	public boolean isSrgb() {
		// Upper-cases first, so "srgb" also matches; the constructor default is "SRGB", so this is
		// true unless the template sets another space.
		return "SRGB".equals(StringHelper.toUpperInvariant((String) addMethod("cSpace").getValue()));
	}
}
