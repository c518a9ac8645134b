package com.aspose.slides.internal.fonts;

/**
 * Runs a Type 2 charstring (Adobe Technical Note #5177), the glyph program of a CFF font. The
 * outline it draws goes to a {@link GlyphPlacement}; the stem hints it declares are counted (they
 * size the hint masks) and kept with the Private DICT hint values the handler was made with, but
 * do not change the outline. Subroutines are taken from the font's global subroutines and the
 * local subroutines of the glyph's {@link GlyphSet}; the endchar form of an accented character
 * draws the base and accent glyphs of the Standard Encoding.
 */
public class HintHandler
{
	private static final int MAX_ARGS = 513;
	private static final int TRANSIENT_SIZE = 32;
	private static final int MAX_ACCENT_DEPTH = 4;

	private static final ThreadLocal<int[]> accentDepth = new ThreadLocal<int[]>()
	{
		@Override
		protected int[] initialValue()
		{
			return new int[1];
		}
	};

	private final GlyphDataReader.Dict hintData;
	private GlyphPlacement placement;

	private final double[] stack = new double[MAX_ARGS];
	private int sp;
	private final double[] transientArray = new double[TRANSIENT_SIZE];
	private final java.util.Random random = new java.util.Random(0);
	private int stemCount;
	private boolean widthParsed;
	private boolean ended;
	private double x;
	private double y;

	/**
	 * @param hintData The Private DICT the hint values (blue zones, stem widths) are read from.
	 */
	public HintHandler(GlyphDataReader.Dict hintData)
	{
		this.hintData = hintData;
	}

	/**
	 * Sets the builder the outline goes to; it must be set before {@link #run}.
	 */
	public final void setPlacement(GlyphPlacement value)
	{
		placement = value;
	}

	/**
	 * Runs a charstring to its endchar (or to its end) and finishes the outline.
	 *
	 * @param program The charstring.
	 * @throws InvalidFontException When the charstring is malformed.
	 */
	public final void run(CharStringNumber program)
	{
		if (placement == null)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("No outline builder was set.");
		}
		sp = 0;
		stemCount = 0;
		widthParsed = false;
		ended = false;
		x = 0;
		y = 0;

		while (!ended)
		{
			if (!program.hasNext())
			{
				if (program.getDepth() > 1)
				{
					// A subroutine that ends without return returns anyway.
					program.pop();
					continue;
				}
				break;
			}
			int b0 = program.readByte();
			if (b0 >= 32 || b0 == 28)
			{
				push(readNumber(b0, program));
			}
			else
			{
				execute(b0, program);
			}
		}
		program.clear();
		placement.finish();
	}

	private static double readNumber(int b0, CharStringNumber program)
	{
		if (b0 == 28)
		{
			return (short) ((program.readByte() << 8) | program.readByte());
		}
		if (b0 <= 246)
		{
			return b0 - 139;
		}
		if (b0 <= 250)
		{
			return (b0 - 247) * 256 + program.readByte() + 108;
		}
		if (b0 <= 254)
		{
			return -(b0 - 251) * 256 - program.readByte() - 108;
		}
		int value = (program.readByte() << 24) | (program.readByte() << 16) | (program.readByte() << 8) | program.readByte();
		return value / 65536.0;
	}

	private void push(double value)
	{
		if (sp >= MAX_ARGS)
		{
			throw new InvalidFontException("Charstring argument stack overflow.");
		}
		stack[sp++] = value;
	}

	private double pop()
	{
		if (sp <= 0)
		{
			throw new InvalidFontException("Charstring argument stack underflow.");
		}
		return stack[--sp];
	}

	/**
	 * Takes the width off the bottom of the stack at the first stack-clearing operator, when the
	 * stack holds one more argument than the operator takes.
	 *
	 * @return The index of the operator's first argument.
	 */
	private int takeWidth(boolean hasExtra)
	{
		if (widthParsed)
		{
			return 0;
		}
		widthParsed = true;
		if (hasExtra && sp > 0)
		{
			placement.getGlyphInfo().setWidth(placement.getGlyphSet().getWidthInfo().nominalWidth + stack[0]);
			return 1;
		}
		return 0;
	}

	private void execute(int op, CharStringNumber program)
	{
		int i;
		switch (op)
		{
			case 1: // hstem
			case 3: // vstem
			case 18: // hstemhm
			case 23: // vstemhm
				i = takeWidth(sp % 2 != 0);
				stemCount += (sp - i) / 2;
				sp = 0;
				break;
			case 19: // hintmask
			case 20: // cntrmask
				i = takeWidth(sp % 2 != 0);
				// Arguments before a mask are vstem hints.
				stemCount += (sp - i) / 2;
				sp = 0;
				for (int k = (stemCount + 7) / 8; k > 0; k--)
				{
					program.readByte();
				}
				break;
			case 21: // rmoveto
				i = takeWidth(sp > 2);
				checkArgs(i + 2);
				x += stack[i];
				y += stack[i + 1];
				placement.moveTo(x, y);
				sp = 0;
				break;
			case 22: // hmoveto
				i = takeWidth(sp > 1);
				checkArgs(i + 1);
				x += stack[i];
				placement.moveTo(x, y);
				sp = 0;
				break;
			case 4: // vmoveto
				i = takeWidth(sp > 1);
				checkArgs(i + 1);
				y += stack[i];
				placement.moveTo(x, y);
				sp = 0;
				break;
			case 5: // rlineto
				for (i = 0; i + 1 < sp; i += 2)
				{
					x += stack[i];
					y += stack[i + 1];
					placement.lineTo(x, y);
				}
				sp = 0;
				break;
			case 6: // hlineto
			case 7: // vlineto
			{
				boolean horizontal = op == 6;
				for (i = 0; i < sp; i++)
				{
					if (horizontal)
					{
						x += stack[i];
					}
					else
					{
						y += stack[i];
					}
					placement.lineTo(x, y);
					horizontal = !horizontal;
				}
				sp = 0;
				break;
			}
			case 8: // rrcurveto
				for (i = 0; i + 5 < sp; i += 6)
				{
					curve(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
				}
				sp = 0;
				break;
			case 24: // rcurveline
				for (i = 0; i + 5 < sp - 2; i += 6)
				{
					curve(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
				}
				if (i + 1 < sp)
				{
					x += stack[i];
					y += stack[i + 1];
					placement.lineTo(x, y);
				}
				sp = 0;
				break;
			case 25: // rlinecurve
				for (i = 0; i + 1 < sp - 6; i += 2)
				{
					x += stack[i];
					y += stack[i + 1];
					placement.lineTo(x, y);
				}
				if (i + 5 < sp)
				{
					curve(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
				}
				sp = 0;
				break;
			case 26: // vvcurveto
			{
				i = 0;
				double dx1 = 0;
				if (sp % 2 != 0)
				{
					dx1 = stack[0];
					i = 1;
				}
				for (; i + 3 < sp; i += 4)
				{
					curve(dx1, stack[i], stack[i + 1], stack[i + 2], 0, stack[i + 3]);
					dx1 = 0;
				}
				sp = 0;
				break;
			}
			case 27: // hhcurveto
			{
				i = 0;
				double dy1 = 0;
				if (sp % 2 != 0)
				{
					dy1 = stack[0];
					i = 1;
				}
				for (; i + 3 < sp; i += 4)
				{
					curve(stack[i], dy1, stack[i + 1], stack[i + 2], stack[i + 3], 0);
					dy1 = 0;
				}
				sp = 0;
				break;
			}
			case 30: // vhcurveto
			case 31: // hvcurveto
			{
				boolean horizontal = op == 31;
				for (i = 0; i + 3 < sp; i += 4)
				{
					// The last curve takes a fifth argument when one is left over.
					double last = (sp - i == 5) ? stack[i + 4] : 0;
					if (horizontal)
					{
						curve(stack[i], 0, stack[i + 1], stack[i + 2], last, stack[i + 3]);
					}
					else
					{
						curve(0, stack[i], stack[i + 1], stack[i + 2], stack[i + 3], last);
					}
					horizontal = !horizontal;
				}
				sp = 0;
				break;
			}
			case 10: // callsubr
			{
				GlyphDataReader.Index subrs = placement.getGlyphSet().getPrivateData().subrs;
				callSubroutine(subrs == null ? GlyphDataReader.Index.EMPTY : subrs, program);
				break;
			}
			case 29: // callgsubr
				callSubroutine(placement.getFont().getGlyphDataTable().getGlobalSubrs(), program);
				break;
			case 11: // return
				if (program.getDepth() > 1)
				{
					program.pop();
				}
				break;
			case 14: // endchar
				i = takeWidth(sp == 1 || sp == 5);
				if (sp - i >= 4)
				{
					drawAccented(stack[i], stack[i + 1], (int) stack[i + 2], (int) stack[i + 3]);
				}
				sp = 0;
				ended = true;
				break;
			case 12:
				executeEscape(program.readByte());
				break;
			default:
				// Reserved operators (and the CFF2 ones) take their arguments off.
				sp = 0;
				break;
		}
	}

	private void checkArgs(int count)
	{
		if (sp < count)
		{
			throw new InvalidFontException("Charstring operator has too few arguments.");
		}
	}

	private void curve(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
	{
		double x1 = x + dx1;
		double y1 = y + dy1;
		double x2 = x1 + dx2;
		double y2 = y1 + dy2;
		x = x2 + dx3;
		y = y2 + dy3;
		placement.curveTo(x1, y1, x2, y2, x, y);
	}

	private void callSubroutine(GlyphDataReader.Index subrs, CharStringNumber program)
	{
		int count = subrs.getCount();
		int bias = count < 1240 ? 107 : (count < 33900 ? 1131 : 32768);
		int index = (int) pop() + bias;
		if (index < 0 || index >= count)
		{
			throw new InvalidFontException("Charstring calls subroutine " + index + " of " + count + ".");
		}
		program.push(subrs.getData(), subrs.getStart(index), subrs.getLength(index));
	}

	private void drawAccented(double adx, double ady, int baseCode, int accentCode)
	{
		int[] depth = accentDepth.get();
		if (depth[0] >= MAX_ACCENT_DEPTH)
		{
			throw new InvalidFontException("Accented characters are nested too deep.");
		}
		depth[0]++;
		try
		{
			GlyphResolver font = placement.getFont();
			PathGeometry base = getStandardGlyph(font, baseCode);
			PathGeometry accent = getStandardGlyph(font, accentCode);
			placement.addGlyph(base, 0, 0);
			placement.addGlyph(accent, adx, ady);
		}
		finally
		{
			depth[0]--;
		}
	}

	private static PathGeometry getStandardGlyph(GlyphResolver font, int code)
	{
		if (code < 0 || code > 255 || CffEncodings.standardEncoding.getCount((char) code) == 0)
		{
			return null;
		}
		return font.getGlyphByName(CffEncodings.standardEncoding.getString((char) code, 0));
	}

	private void executeEscape(int op)
	{
		double a;
		double b;
		switch (op)
		{
			case 3: // and
				b = pop();
				a = pop();
				push(a != 0 && b != 0 ? 1 : 0);
				break;
			case 4: // or
				b = pop();
				a = pop();
				push(a != 0 || b != 0 ? 1 : 0);
				break;
			case 5: // not
				push(pop() == 0 ? 1 : 0);
				break;
			case 9: // abs
				push(Math.abs(pop()));
				break;
			case 10: // add
				b = pop();
				a = pop();
				push(a + b);
				break;
			case 11: // sub
				b = pop();
				a = pop();
				push(a - b);
				break;
			case 12: // div
				b = pop();
				a = pop();
				push(b == 0 ? 0 : a / b);
				break;
			case 14: // neg
				push(-pop());
				break;
			case 15: // eq
				b = pop();
				a = pop();
				push(a == b ? 1 : 0);
				break;
			case 18: // drop
				pop();
				break;
			case 20: // put
			{
				int index = (int) pop();
				a = pop();
				if (index >= 0 && index < TRANSIENT_SIZE)
				{
					transientArray[index] = a;
				}
				break;
			}
			case 21: // get
			{
				int index = (int) pop();
				push(index >= 0 && index < TRANSIENT_SIZE ? transientArray[index] : 0);
				break;
			}
			case 22: // ifelse
			{
				double v2 = pop();
				double v1 = pop();
				double s2 = pop();
				double s1 = pop();
				push(v1 <= v2 ? s1 : s2);
				break;
			}
			case 23: // random: a number in (0, 1]
				push(1.0 - random.nextDouble());
				break;
			case 24: // mul
				b = pop();
				a = pop();
				push(a * b);
				break;
			case 26: // sqrt
				push(Math.sqrt(Math.abs(pop())));
				break;
			case 27: // dup
				a = pop();
				push(a);
				push(a);
				break;
			case 28: // exch
				b = pop();
				a = pop();
				push(b);
				push(a);
				break;
			case 29: // index
			{
				int index = (int) pop();
				if (index < 0)
				{
					index = 0;
				}
				if (index >= sp)
				{
					throw new InvalidFontException("Charstring index operand is out of the stack.");
				}
				push(stack[sp - 1 - index]);
				break;
			}
			case 30: // roll
			{
				int shift = (int) pop();
				int count = (int) pop();
				if (count < 0 || count > sp)
				{
					throw new InvalidFontException("Charstring roll operand is out of the stack.");
				}
				if (count > 0)
				{
					double[] part = new double[count];
					System.arraycopy(stack, sp - count, part, 0, count);
					for (int k = 0; k < count; k++)
					{
						int target = ((k + shift) % count + count) % count;
						stack[sp - count + target] = part[k];
					}
				}
				break;
			}
			case 34: // hflex
			{
				checkArgs(7);
				double startY = y;
				curve(stack[0], 0, stack[1], stack[2], stack[3], 0);
				curve(stack[4], 0, stack[5], startY - y, stack[6], 0);
				sp = 0;
				break;
			}
			case 35: // flex
				checkArgs(12);
				curve(stack[0], stack[1], stack[2], stack[3], stack[4], stack[5]);
				curve(stack[6], stack[7], stack[8], stack[9], stack[10], stack[11]);
				sp = 0;
				break;
			case 36: // hflex1
			{
				checkArgs(9);
				double startY = y;
				curve(stack[0], stack[1], stack[2], stack[3], stack[4], 0);
				curve(stack[5], 0, stack[6], stack[7], stack[8], startY - (y + stack[7]));
				sp = 0;
				break;
			}
			case 37: // flex1
			{
				checkArgs(11);
				double startX = x;
				double startY = y;
				double dx = stack[0] + stack[2] + stack[4] + stack[6] + stack[8];
				double dy = stack[1] + stack[3] + stack[5] + stack[7] + stack[9];
				curve(stack[0], stack[1], stack[2], stack[3], stack[4], stack[5]);
				double c4x = x + stack[6];
				double c4y = y + stack[7];
				double c5x = c4x + stack[8];
				double c5y = c4y + stack[9];
				double endX;
				double endY;
				if (Math.abs(dx) > Math.abs(dy))
				{
					endX = c5x + stack[10];
					endY = startY;
				}
				else
				{
					endX = startX;
					endY = c5y + stack[10];
				}
				placement.curveTo(c4x, c4y, c5x, c5y, endX, endY);
				x = endX;
				y = endY;
				sp = 0;
				break;
			}
			default:
				// dotsection and the reserved operators take their arguments off.
				sp = 0;
				break;
		}
	}
}
