/*
 * Copies math paragraph content between the MathParagraph model and OMathPara element data.
 * populateParagraph rebuilds the model from the element data. extractParagraphData writes the
 * model's justification and blocks into the element data. Both methods throw ArgumentNullException
 * for a null paragraph or a null element before changing anything, and both hand each block to
 * MathBlockConverter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.JustificationValue;
import com.aspose.slides.internal.odf.OMath;
import com.aspose.slides.internal.odf.OMathPara;
import com.aspose.slides.internal.odf.OMathParaPr;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathParagraphConverter {
	public static void populateParagraph(MathParagraph mathParagraph, OMathPara mathParagraphElementData, ResourceRegistry resources) {
		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		// reset runs first, so after this call the paragraph holds only what the element data
		// supplies. Justification is applied only when both the properties and their justification
		// are present. Otherwise the paragraph keeps whatever reset left.
		mathParagraph.reset();
		if ((mathParagraphElementData.getMathParaPr() != null) && (mathParagraphElementData.getMathParaPr().getJustification() != null)) {
			mathParagraph.setJustification(UnitConverter.toJustification(mathParagraphElementData.getMathParaPr().getJustification().getValue()));
		}

		// Each OMath entry yields one new MathBlock, added in source order. Element data with no
		// maths leaves the paragraph empty.
		for (OMath mathElementData : mathParagraphElementData.getMaths()) {
			MathBlock block = new MathBlock();
			MathBlockConverter.fillBlock(block, mathElementData, resources);
			mathParagraph.add(block);
		}
	}

	public static void extractParagraphData(MathParagraph mathParagraph, OMathPara mathParagraphElementData, ChartLoadContext state) {
		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		// A new properties object with a justification is always written, and it replaces any
		// properties already on the element.
		JustificationValue justificationValue = new JustificationValue();
		justificationValue.setValue( UnitConverter.fromJustification(mathParagraph.getJustification()));

		OMathParaPr paragraphPr = new OMathParaPr();
		paragraphPr.setJustification(justificationValue);
		mathParagraphElementData.setMathParaPr(paragraphPr);

		Iterator blockIterator = mathParagraph.iterator();
		try {
			while (blockIterator.hasNext()) {
				// addMath is called once per block, so the element gains one math entry per block
				// in iteration order. This method does not remove entries the element already had.
				MathBlockConverter.collectElements((IMathBlock) blockIterator.next(), mathParagraphElementData.addMath(), state);
			}
		}
		finally {
			// Disposal sits in finally, so the iterator is released even when collectElements
			// throws.
			if (ValueConverter.isDisposableIterator(blockIterator, IDisposable.class)) {
				((IDisposable) blockIterator).dispose();
			}
		}
	}
}
