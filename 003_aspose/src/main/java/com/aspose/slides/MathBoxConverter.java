/*
 * Converts math box elements between the document model and the odf element data in both
 * directions. createMathBox reads the base element and the optional box properties into a new
 * MathBox. applyMathBox writes a MathBox's flags, break value, run formatting and base back into
 * an element.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.MathBreakValue;

class MathBoxConverter {
	public static MathBox createMathBox(
			com.aspose.slides.internal.odf.MathBox elementData, ResourceRegistry resources) {
		if (elementData == null) {
			throw new ArgumentNullException("elementData");
		}

		// The base is converted first because MathBox takes it in its constructor; without box
		// properties every flag keeps the value MathBox starts with.
		IMathElement base = MathElementConverter2.toElement(elementData.getBase(), resources);
		MathBox groupBox = new MathBox(base);
		if (elementData.getBoxProperties() != null) {
			com.aspose.slides.internal.odf.MathBoxProperties ctrlPr = elementData.getBoxProperties();
			groupBox.setOperatorEmulator(MathValueConverter.toBoolean(ctrlPr.getOperatorEmulation()));
			groupBox.setNoBreak(MathValueConverter.toBooleanFlag(ctrlPr.getNoBreak()));
			groupBox.setDifferential(MathValueConverter.toBoolean(ctrlPr.getDiff()));
			groupBox.setAlignmentPoint(MathValueConverter.toBoolean(ctrlPr.getAlignment()));
			if (ctrlPr.getBreakValue() != null) {
				groupBox.setExplicitBreak(ctrlPr.getBreakValue().getAlignment());
			}

			PortionFormatApplier.applyPortionFormat(groupBox.target, ctrlPr.getControlProperties(), resources);
		}

		return groupBox;
	}

	public static void applyMathBox(MathBox groupBox, com.aspose.slides.internal.odf.MathBox elementData,
									final ChartLoadContext loadContext) {
		if (groupBox == null) {
			throw new ArgumentNullException("groupBox");
		}

		if (elementData == null) {
			throw new ArgumentNullException("elementData");
		}

		// Box properties are always added, even when no flag gets written, and each flag is
		// written only in one state: operator emulation, differential and alignment when true,
		// no-break when false.
		final com.aspose.slides.internal.odf.MathBoxProperties ctrlPr = elementData.addBoxProperties();
		if (groupBox.getOperatorEmulator()) ctrlPr.setOperatorEmulation(MathValueConverter.toOdfValue(groupBox.getOperatorEmulator()));
		if (!groupBox.getNoBreak()) ctrlPr.setNoBreak(MathValueConverter.toOdfValue(groupBox.getNoBreak()));
		if (groupBox.getDifferential()) ctrlPr.setDiff(MathValueConverter.toOdfValue(groupBox.getDifferential()));
		if (groupBox.getAlignmentPoint()) ctrlPr.setAlignment(MathValueConverter.toOdfValue(groupBox.getAlignmentPoint()));
		// Only the low eight bits are tested, so any value whose low byte is nonzero gets a break
		// value.
		if ((groupBox.getExplicitBreak() & 0xFF) > 0) {
			MathBreakValue breakValue = new MathBreakValue();
			breakValue.setAlignment(groupBox.getExplicitBreak());
			ctrlPr.setBreakValue(breakValue);
		}

		// The control properties element is created only when the delegate is invoked, and the
		// delegate id joins the identity hash of ctrlPr with a fixed text to tie it to this
		// properties instance.
		PortionFormatApplier.applyPortionFormatLazy(groupBox.target, new Func() {

			@Override
			public String getDelegateId() {
				return System.identityHashCode(ctrlPr)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddCtrlPr()";
			}

			public com.aspose.slides.internal.odf.MathControlProperties createRunProperties() {
				return ctrlPr.addControlProperties();
			}

			@Override
			public Object invoke() {
				return createRunProperties();
			}

		}, loadContext);
		MathElementConverter2.appendElement(elementData.getBase(), groupBox.getBase(), loadContext);
	}
}
