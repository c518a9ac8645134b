/*
 * Maps math elements between their named data form and the model. convertAndAdd looks up the
 * element's name in a fixed name list, uses its position to pick the reader for the matching
 * content type, and appends the result to a collection. wrapElement goes the other way and pairs a
 * resolved type name with converted element data. MathBlockConverter drives both methods, one
 * element at a time.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.Run;
import com.aspose.slides.internal.odf.MathFraction;
import com.aspose.slides.internal.odf.MathDelimiter;
import com.aspose.slides.internal.odf.Subscript;
import com.aspose.slides.internal.odf.Superscript;
import com.aspose.slides.internal.odf.SubSuperscript;
import com.aspose.slides.internal.odf.PreSubSuperscript;
import com.aspose.slides.internal.odf.Radical;
import com.aspose.slides.internal.odf.MathEqArray;
import com.aspose.slides.internal.odf.MathFunction;
import com.aspose.slides.internal.odf.Nary;
import com.aspose.slides.internal.odf.LowerLimit;
import com.aspose.slides.internal.odf.UpperLimit;
import com.aspose.slides.internal.odf.MathAccent;
import com.aspose.slides.internal.odf.MathBar;
import com.aspose.slides.internal.odf.MathBox;
import com.aspose.slides.internal.odf.MathGroupChar;
import com.aspose.slides.internal.odf.MathBorderBox;
import com.aspose.slides.internal.odf.MathMatrix;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * This class provides static helper methods for converting math elements between different representations.
 *
*/
class MathElementConverter
{
	/**
	 * Enumerates the known sub formula types.
	 *
	 */
	private static final NameIndex typeNames = new NameIndex("r", "f", "d", "sSub", "sSup", "sSubSup", "sPre", "rad", "eqArr", "func", "nary", "limLow", "limUpp", "acc", "bar", "box", "groupChr", "borderBox", "m");

	/**
	 * Converts the specified element data to a math element and adds it to the collection.
	 *
	 * @param data The data.
	 * @param elementCollection The element collection.
	 * @param resources The resources.
	 * @exception com.aspose.slides.exceptions.NotSupportedException The specified type is not supported.
	 */
	public static void convertAndAdd(NamedElement data, IMathElementCollection elementCollection, ResourceRegistry resources)
	{
		// The case numbers are positions in typeNames. For example, "sSup" is at position 4 and so
		// reaches buildSuperscript, which means inserting or reordering names in that list shifts
		// every case after it. Each case casts getContent() to the type its name implies, so
		// content of another type raises ClassCastException.
		switch (typeNames.indexOf(data.getName()))
		{
			case 0:
			{
				// The run content is first converted into a TextRun, with its formatting resolved
				// against the resource registry.
				TextRun textRun = ChartItemConverter.convertItems((Run) data.getContent(), resources);
				Iterator iterator = textRun.getTextBody().iterator();
				try
				{
					while (iterator.hasNext())
					{
						// Only parts that are MathTextContent become elements and all other text
						// parts are skipped, so a run without such parts adds nothing.
						MathTextContent textContent = TypeCheck.tryCast((MathTextPart) iterator.next(), MathTextContent.class);
						if (textContent != null)
						{
							// Each text part becomes its own MathematicalText and is given the
							// portion format of the run it came from.
							elementCollection.add(new MathematicalText(textContent.getText(), (com.aspose.slides.PortionFormat)textRun.getPortionFormat()));
						}
					}
				}
				finally
				{
					// The iterator is disposed only if it implements IDisposable, and this also
					// happens when a conversion throws.
					if (TypeCheck.isInstance(iterator, IDisposable.class))
					{
						((IDisposable) iterator).dispose();
					}
				}
				break;
			}
			// Cases 1 to 18 each pass the content to one dedicated reader and append the single
			// element it returns.
			case 1:
				elementCollection.add(MathFractionConverter.readFraction((MathFraction) data.getContent(), resources));
				break;
			case 2:
				elementCollection.add(DelimiterFactory.createDelimiter((MathDelimiter) data.getContent(), resources));
				break;
			case 3:
				elementCollection.add(ScriptFactory.buildSubscript((Subscript) data.getContent(), resources));
				break;
			case 4:
				elementCollection.add(ScriptFactory.buildSuperscript((Superscript) data.getContent(), resources));
				break;
			case 5:
				elementCollection.add(ScriptFactory.buildRightSubSuperscript((SubSuperscript) data.getContent(), resources));
				break;
			case 6:
				elementCollection.add(ScriptFactory.buildLeftSubSuperscript((PreSubSuperscript) data.getContent(), resources));
				break;
			case 7:
				elementCollection.add(RadicalFactory.readRadical((Radical) data.getContent(), resources));
				break;
			case 8:
				elementCollection.add(EquationArrayFactory.toMathArray((MathEqArray) data.getContent(), resources));
				break;
			case 9:
				elementCollection.add(MathFunctionConverter.read((MathFunction) data.getContent(), resources));
				break;
			case 10:
				elementCollection.add(NaryFactory.createNary((Nary) data.getContent(), resources));
				break;
			case 11:
				elementCollection.add(LimitConverter.createMathLimit((LowerLimit) data.getContent(), resources));
				break;
			case 12:
				elementCollection.add(MathLimitConverter.fromLimitData((UpperLimit)(data.getContent()), resources));
				break;
			case 13:
				elementCollection.add(MathAccentConverter.createMathAccent((MathAccent)data.getContent(), resources));
				break;
			case 14:
				elementCollection.add(BarFactory.loadBar((MathBar) data.getContent(), resources));
				break;
			case 15:
				elementCollection.add(MathBoxConverter.createMathBox((MathBox) data.getContent(), resources));
				break;
			case 16:
				elementCollection.add(MathGroupingCharacterConverter.readMathGroupingCharacter((MathGroupChar) data.getContent(), resources));
				break;
			case 17:
				elementCollection.add(GroupCharFactory.createGroupChar((MathBorderBox) data.getContent(), resources));
				break;
			case 18:
				elementCollection.add(MathMatrixConverter.fromElementData((MathMatrix) data.getContent(), resources));
				break;
			// Any index with no case ends here and nothing is added for that element; the
			// exception message carries the unrecognised name.
			default:
				throw new NotSupportedException(StringExtensions.boxSprintf("The type {0} not yet supported", data.getName()));
		}
	}

	/**
	 * Wraps a math element in a named element data object.
	 *
	 * @param element The element.
	 * @param loadContext The load context.
	 *
	 * @return the wrapped element.
	 */
	public static NamedElement wrapElement(IMathElement element, ChartLoadContext loadContext)
	{
		// The name and the data are resolved separately from the same element; the paired result
		// is what collectElements appends to the block data.
		String typeName = MathTypeNameResolver.resolveName(element);
		ElementReader data = MathElementDataFactory.convertElement(element, loadContext);
		return new NamedElement(typeName, data);
	}
}
