/*
 * Executes Type 1 charstring operators by name, popping operands from the shared operand stack and
 * turning them into segments on a PathBuilder tied to the parent PathGeometry. Most operators
 * check the operand count through operandStack and report a PostScript error when it is short.
 * Move offsets go into StemHints instead of the path while a flex is pending. callothersubr drives
 * flex and hint handling through the hint state and a separate argument stack. seac composes
 * accented glyphs by fetching other glyphs from glyphSource, with an active-glyph set preventing
 * recursion, and callsubr runs subroutine bytes through interpret.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

public class Type1CharStringInterpreter extends DictionaryHandler
{
	private StemHints hintState;
	/**
	 * Holds values moved off the operand stack by callothersubr 12 and 13.
	 */
	private MeasureConstraints argumentStack;
	private CharStringNumber scratch = new CharStringNumber();

	private UserEditAtom glyphSource;
	private PathBuilder pathBuilder;    // path builder
	private OperandStack operandStack;      // operands

	/**
	 * Each initialize call builds a new PathBuilder on this same geometry.
	 */
	private final PathGeometry parent;

	/**
	 * operandStack wraps getOperands(), so the count checks look at the same stack the operators
	 * pop from.
	 */
	public Type1CharStringInterpreter(FontContext context, UserEditAtom glyphSource, PathGeometry parent)
	{
		super(context);

		this.glyphSource = glyphSource;
		this.parent = parent;
		this.operandStack = new OperandStack(getOperands());

		initialize();
	}

	/**
	 * Replaces the path builder, hint state and argument stack with new instances; hsbw and sbw
	 * call it again. The containsItem check makes the bounding box service be added to glyphSource
	 * at most once, however often this runs.
	 */
	private void initialize()
	{
		this.pathBuilder = new PathBuilder(parent);
		this.hintState = new StemHints(this);
		this.argumentStack = new MeasureConstraints();

		if(!glyphSource.getServices().getItems().containsItem(ValueConverter.getTypeInfo(FontBoundingBox.class)))
		{
			FontBoundingBox box = new FontBoundingBox(glyphSource.getHeader().getBoundingBox().getXMin(), glyphSource.getHeader().getBoundingBox().getYMin(),
				glyphSource.getHeader().getBoundingBox().getXMax(), glyphSource.getHeader().getBoundingBox().getYMax());
			glyphSource.getServices().getItems().addItem(box);
		}
	}

	public final PathGeometry getParent()
	{
		return parent;
	}

	/**
	 * Each name's position in this list is its case number in onKeyword, so the order must match
	 * the switch.
	 */
	private static final NameIndex operatorNames = new NameIndex("hstem", "vstem", "vmoveto", "rlineto", "hlineto", "vlineto", "rrcurveto", "closepath",
		"callsubr", "return", "hsbw", "endchar", "rmoveto", "hmoveto", "vhcurveto", "hvcurveto", "dotsection", "vstem3", "hstem3", "seac", "sbw", "div",
		"callothersubr", "pop", "setcurrentpoint");

	@Override
	public void onKeyword(String name)
	{
		// Any index outside 0 to 24 matches no case, and the keyword is ignored.
		switch (operatorNames.indexOf(name))
		{
			case 0:
				//hstem
				horizontalStem();
				break;
			case 1:
				//vstem
				verticalStem();
				break;
			case 2:
				//vmoveto
				verticalMoveTo();
				break;
			case 3:
				//rlineto
				relativeLineTo();
				break;
			case 4:
				//hlineto
				horizontalLineTo();
				break;
			case 5:
				//vlineto
				verticalLineTo();
				break;
			case 6:
				//rrcurveto
				relativeCurveTo();
				break;
			case 7:
				//closepath
				closePath();
				break;
			case 8:
				//callsubr
				callSubroutine();
				break;
			case 9:
				//return
				returnFromSubroutine();
				break;
			case 10:
				//hsbw
				setSideBearing();
				break;
			case 11:
				//endchar
				endCharacter();
				break;
			case 12:
				//rmoveto
				relativeMoveTo();
				break;
			case 13:
				//hmoveto
				horizontalMoveTo();
				break;
			case 14:
				//vhcurveto
				verticalHorizontalCurveTo();
				break;
			case 15:
				//hvcurveto
				horizontalVerticalCurveTo();
				break;
			case 16:
				//dotsection
				dotSection();
				break;
			case 17:
				//vstem3
				verticalStem3();
				break;
			case 18:
				//hstem3
				horizontalStem3();
				break;
			case 19:
				//seac
				seacAccent();
				break;
			case 20:
				//sbw
				sideBearingAndWidth();
				break;
			case 21:
				//div
				divide();
				break;
			case 22:
				//callothersubr
				callOtherSubroutine();
				break;
			case 23:
				//pop
				popStack();
				break;
			case 24:
				//setcurrentpoint
				setCurrentPoint();
				break;
		}
	}

	public final void endCharacter()
	{
		pathBuilder.finish();
	}

	/**
	 * Operands pop in reverse: for "a b hsbw", sbx is b and wx is a, so the current point becomes
	 * (a, 0) and the path moves to (a, 0) then lines to (b, 0).
	 */
	public final void setSideBearing()
	{
		if (operandStack.hasTwoOperands())
		{
			double sbx = getOperands().pop();
			double wx = getOperands().pop();

			initialize();

			getGraphicsState().getCurrentPoint().set(new Point2D2(wx, 0));

			pathBuilder.moveTo(wx, 0);
			pathBuilder.lineTo(sbx, 0);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	/**
	 * For "p1 p2 p3 p4 sbw" the pops give sbx p4, wy p3, wx p2, sby p1; the current point is (p1,
	 * p2) and a line runs to (p4, p3).
	 */
	public final void sideBearingAndWidth()
	{
		if (operandStack.hasOperands(4))
		{
			double sbx = getOperands().pop();
			double wy = getOperands().pop();
			double wx = getOperands().pop();
			double sby = getOperands().pop();

			initialize();

			getGraphicsState().getCurrentPoint().set(new Point2D2(sby, wx));

			pathBuilder.moveTo(sby, wx);
			pathBuilder.lineTo(sbx, wy);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	/**
	 * Shared by every instance and initialized once in the static block; seac uses it to turn
	 * character codes into standard glyph names.
	 */
	private static final StandardEncoding helper = new StandardEncoding();

	static
	{
		helper.initialize();
	}

	/**
	 * Takes five operands with no count check, pushed as asb adx ady bchar achar, so achar is
	 * popped first.
	 */
	public final void seacAccent()
	{
		double achar = getOperands().pop();
		double bchar = getOperands().pop();
		double ady = getOperands().pop();
		double adx = getOperands().pop();
		double asb = getOperands().pop();

		// guards against recursive composition of the same glyphs
		if (glyphSource.getActiveGlyphs().containsItem(achar) || glyphSource.getActiveGlyphs().containsItem(bchar))
		{
			return;
		}

		glyphSource.getActiveGlyphs().addItem(achar);
		glyphSource.getActiveGlyphs().addItem(bchar);

		try
		{
			// getGlyph may return null for either name; that part is then left out of the path.
			GlyphName accentName = new GlyphName(helper.getStandardName(ValueConverter.toChar(achar, 14)));
			PathGeometry accentGlyph = glyphSource.getGlyph(accentName);

			GlyphName baseName = new GlyphName(helper.getStandardName(ValueConverter.toChar(bchar, 14)));
			PathGeometry baseGlyph = glyphSource.getGlyph(baseName);

			double dx = 0;
			double dy = 0;

			// The accent is shifted only when the base exists, otherwise it is drawn at (0, 0).
			// With parent width 500, adx 120 and asb 30, dx is 590.
			if (baseGlyph != null)
			{
				dx = getParent().getWidth() + adx - asb;
				dy = getParent().getHeight() + ady;
			}

			if (accentGlyph != null)
			{
				pathBuilder.appendPath(accentGlyph.getPathData(), (double)(dx), (double)(dy));
			}

			if (baseGlyph != null)
			{
				pathBuilder.appendPath(baseGlyph.getPathData());
			}
		}
		finally
		{
			// Runs even if a lookup throws, so the codes do not stay marked and block later seac
			// calls.
			glyphSource.getActiveGlyphs().removeItem(achar);
			glyphSource.getActiveGlyphs().removeItem(bchar);
		}
	}

	/**
	 * Pops one value and pushes it back, leaving the stack unchanged, so a value left by
	 * callothersubr stays for the next operator.
	 */
	public final void popStack()
	{
		double toss = getOperands().pop();
		getOperands().push(toss);
	}

	/**
	 * For "7 2 div", b is 2 and Arithmetic.divide(7, 2) is pushed back.
	 */
	public final void divide()
	{
		if (operandStack.hasTwoOperands())
		{
			double b = getOperands().pop();

			double result = Arithmetic.divide(getOperands().pop(), b);
			getOperands().push(result);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	/**
	 * The top value is the second edge, so "y0 y1 hstem" pops y1 first.
	 */
	public final void horizontalStem()
	{
		if (operandStack.hasTwoOperands())
		{
			double y1 = getOperands().pop();
			double y0 = getOperands().pop();

			pathBuilder.addHorizontalStem(y0, y1);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void verticalStem()
	{
		if (operandStack.hasTwoOperands())
		{
			double x1 = getOperands().pop();
			double x0 = getOperands().pop();

			pathBuilder.addVerticalStem(x0, x1);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void verticalMoveTo()
	{
		if (operandStack.hasOneOperand())
		{
			// Relative move with a zero x offset.
			MoveSegment seg = CategoryItem.createMove(this, 0, getOperands().pop());
			pathBuilder.addMove(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	/**
	 * For "10 20 rlineto", y is 20 and x is 10; CategoryItem builds the segment from these offsets
	 * and this interpreter.
	 */
	public final void relativeLineTo()
	{
		if (operandStack.hasTwoOperands())
		{
			double y = getOperands().pop();
			double x = getOperands().pop();

			LineSegment seg = CategoryItem.createLine(this, x, y);
			pathBuilder.addLine(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void horizontalLineTo()
	{
		if (operandStack.hasOneOperand())
		{
			LineSegment seg = CategoryItem.createLine(this, getOperands().pop(), 0);
			pathBuilder.addLine(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void verticalLineTo()
	{
		if (operandStack.hasOneOperand())
		{
			LineSegment seg = CategoryItem.createLine(this, 0, getOperands().pop());
			pathBuilder.addLine(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	/**
	 * Six values are popped from the last pair back to the first, so operands are pushed in order
	 * x1 y1 x2 y2 x3 y3.
	 */
	public final void relativeCurveTo()
	{
		if (operandStack.hasOperands(6))
		{
			double y3 = getOperands().pop();
			double x3 = getOperands().pop();
			double y2 = getOperands().pop();
			double x2 = getOperands().pop();
			double y1 = getOperands().pop();
			double x1 = getOperands().pop();

			CurveSegment seg = CategoryItem.createCurve(this, x1, y1, x2, y2, x3, y3);
			pathBuilder.addCurve(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void verticalHorizontalCurveTo()
	{
		if (operandStack.hasOperands(4))
		{
			double x3 = getOperands().pop();
			double y2 = getOperands().pop();
			double x2 = getOperands().pop();
			double y1 = getOperands().pop();

			// Starts vertically and ends horizontally: the first control point has x 0 and the
			// endpoint has y 0.
			CurveSegment seg = CategoryItem.createCurve(this, 0, y1, x2, y2, x3, 0);
			pathBuilder.addCurve(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void horizontalVerticalCurveTo()
	{
		if (operandStack.hasOperands(4))
		{
			double y3 = getOperands().pop();
			double y2 = getOperands().pop();
			double x2 = getOperands().pop();
			double x1 = getOperands().pop();

			// Opposite of vhcurveto: the first control point has y 0 and the endpoint has x 0.
			CurveSegment seg = CategoryItem.createCurve(this, x1, 0, x2, y2, 0, y3);
			pathBuilder.addCurve(seg);
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void closePath()
	{
		ClosePathSegment seg = CategoryItem.createClosePath(this);
		pathBuilder.addClosePath(seg);
	}

	public final void horizontalMoveTo()
	{
		if (operandStack.hasOneOperand())
		{
			double dx = getOperands().pop();

			// While a flex is pending the offset becomes a hint edge and no move is added to the
			// path.
			if (!hintState.isPending())
			{
				MoveSegment seg = CategoryItem.createMove(this, dx, 0);
				pathBuilder.addMove(seg);
			}
			else
			{
				hintState.addHintEdge(dx, 0);
			}
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void relativeMoveTo()
	{
		if (operandStack.hasTwoOperands())
		{
			double dy = getOperands().pop();
			double dx = getOperands().pop();

			// Same routing as hmoveto, with both offsets passed on.
			if (!hintState.isPending())
			{
				MoveSegment seg = CategoryItem.createMove(this, dx, dy);
				pathBuilder.addMove(seg);
			}
			else
			{
				hintState.addHintEdge(dx, dy);
			}
		}
		else
		{
			getErrorReporter().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

	public final void dotSection()
	{
		// No operands; no action
	}

	/**
	 * Pops six values with no count check, unlike the checked operators above.
	 */
	public final void verticalStem3()
	{
		// the six operands are discarded
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();

		// No action
	}

	public final void horizontalStem3()
	{
		// the six operands are discarded
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();
		getOperands().pop();

		// No action
	}

	/**
	 * The graphics state's current point is not changed.
	 */
	public final void setCurrentPoint()
	{
		// the two operands are discarded
		getOperands().pop();
		getOperands().pop();
	}

	/**
	 * The top operand is the subroutine number and the next one is the count n. 3 acknowledges a
	 * hint, 1 starts flex, 0 ends flex and adds its curves, 2 and other numbers do nothing beyond
	 * the two pops. With fewer than two operands nothing is reported.
	 */
	public final void callOtherSubroutine()
	{
		if (operandStack.hasTwoOperands())
		{
			int subroutine = ValueConverter.toInt32(getOperands().pop(), 14);
			double n = getOperands().pop();

			if (subroutine == 3)
			{
				pathBuilder.acknowledgeHint();
			}
			else if (subroutine == 1)
			{
				hintState.startFlex();
			}
			else if (subroutine == 2)
			{
				// no action
			}
			else if (subroutine == 0)
			{
				hintState.endFlex();

				for (CurveSegment seg : hintState.getFlexCurves())
				{
					pathBuilder.addCurve(seg);
				}
			}
			else if (subroutine == 12 || subroutine == 13)
			{
				// For "a b c 3 13 callothersubr", 13 and 3 are popped, then c, b, a are pushed
				// onto argumentStack; reverse gives a, b, c before addFlex.
				int count = ValueConverter.toInt32(n, 14);

				// the callothersubr pops its arguments in reverse order
				// pop the requested members, push-down to reverse again
				for (int p = 0; p < count; p++)
				{
					argumentStack.push(getOperands().pop());
				}

				if (subroutine == 13)
				{
					argumentStack.reverse();
					pathBuilder.addFlex(argumentStack.getValues(), argumentStack.getCount());
				}
			}
		}
	}

	public final void callSubroutine()
	{
		// The index is consumed before the range check, and an out-of-range index is ignored
		// without an error.
		int index = ValueConverter.toInt32(getOperands().pop(), 14);

		if (index >= 0 && index < getSubroutineTable().entries.length)
		{
			// A new instance per call, so a callsubr nested inside interpret does not overwrite
			// the caller's bytes; reset runs even if interpretation throws.
			CharStringNumber subroutineData = new CharStringNumber();
			try
			{
				// use a separate instance per call
				subroutineData.setBytes(getSubroutineTable().entries[index].getBytes());
				interpret(subroutineData);
			}
			finally
			{
				subroutineData.reset();
			}
		}
	}

	public final void returnFromSubroutine()
	{
	}
}
