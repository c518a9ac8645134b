package com.aspose.slides.internal.fonts;

import java.util.ArrayList;

/**
 * Runs Type 1 charstrings (Adobe Type 1 Font Format, chapter 6): decodes the numbers and
 * commands of a decrypted charstring and draws the outline through an {@link OutlineBuilder}.
 * Subroutines, the flex and hint replacement mechanisms of OtherSubrs 0 to 3, and accented
 * characters (seac) are followed; hints themselves are not applied.
 */
public class CharStringInterpreter
{
	private static final int MAX_OPERANDS = 24;

	private final Subr[] subrs;
	private OutlineBuilder handler;

	private final double[] stack = new double[MAX_OPERANDS];
	private int count;
	private final ArrayList<Double> otherSubrResults = new ArrayList<Double>();

	private double x;
	private double y;
	private double offsetX;
	private double offsetY;
	private boolean flex;
	private final ArrayList<double[]> flexPoints = new ArrayList<double[]>();
	private int seacDepth;
	private boolean ended;

	/**
	 * @param subrs The subroutines of the font (a missing one is null).
	 */
	public CharStringInterpreter(Subr[] subrs)
	{
		this.subrs = subrs == null ? new Subr[0] : subrs;
	}

	public final OutlineBuilder getHandler()
	{
		return handler;
	}

	public final void setHandler(OutlineBuilder value)
	{
		handler = value;
	}

	/**
	 * Runs a charstring to its endchar.
	 *
	 * @param program The charstring, pushed on the program stack by the caller.
	 */
	public final void execute(CharStringNumber program)
	{
		ended = false;
		run(program);
		if (seacDepth == 0 && handler != null)
		{
			handler.finish();
		}
	}

	private void run(CharStringNumber program)
	{
		int bottom = program.getDepth() - 1;
		while (!ended && program.getDepth() > bottom)
		{
			if (!program.hasNext())
			{
				// a subroutine that ends without return returns at its end
				program.pop();
				continue;
			}
			int b = program.readByte();
			if (b >= 32)
			{
				push(readNumber(b, program));
				continue;
			}
			switch (b)
			{
				case 1: // hstem
				case 3: // vstem
					count = 0;
					break;
				case 4: // vmoveto
					moveBy(0, arg(0));
					break;
				case 5: // rlineto
					lineBy(arg(0), arg(1));
					break;
				case 6: // hlineto
					lineBy(arg(0), 0);
					break;
				case 7: // vlineto
					lineBy(0, arg(0));
					break;
				case 8: // rrcurveto
					curveBy(arg(0), arg(1), arg(2), arg(3), arg(4), arg(5));
					break;
				case 9: // closepath
					if (handler != null)
					{
						handler.closePath();
					}
					count = 0;
					break;
				case 10: // callsubr
				{
					int n = (int) pop();
					if (n >= 0 && n < subrs.length && subrs[n] != null && subrs[n].getData() != null)
					{
						program.push(subrs[n].getData());
					}
					break;
				}
				case 11: // return
					if (program.getDepth() > bottom + 1)
					{
						program.pop();
					}
					break;
				case 12:
					escape(program.readByte(), program);
					break;
				case 13: // hsbw
					x = arg(0);
					y = 0;
					if (seacDepth == 0 && handler != null)
					{
						handler.setWidth(arg(1));
					}
					count = 0;
					break;
				case 14: // endchar
					if (handler != null)
					{
						handler.closePath();
					}
					ended = true;
					count = 0;
					break;
				case 21: // rmoveto
					moveBy(arg(0), arg(1));
					break;
				case 22: // hmoveto
					moveBy(arg(0), 0);
					break;
				case 30: // vhcurveto
					curveBy(0, arg(0), arg(1), arg(2), arg(3), 0);
					break;
				case 31: // hvcurveto
					curveBy(arg(0), 0, arg(1), arg(2), 0, arg(3));
					break;
				default:
					// reserved command: ignored with its operands
					count = 0;
					break;
			}
		}
	}

	private void escape(int op, CharStringNumber program)
	{
		switch (op)
		{
			case 0: // dotsection
			case 1: // vstem3
			case 2: // hstem3
				count = 0;
				break;
			case 6: // seac
				seac(arg(0), arg(1), arg(2), (int) arg(3), (int) arg(4));
				break;
			case 7: // sbw
				x = arg(0);
				y = arg(1);
				if (seacDepth == 0 && handler != null)
				{
					handler.setWidth(arg(2));
				}
				count = 0;
				break;
			case 12: // div
			{
				double b = pop();
				double a = pop();
				push(b == 0 ? 0 : a / b);
				break;
			}
			case 16: // callothersubr
				callOtherSubr();
				break;
			case 17: // pop: a result of the last OtherSubr onto the operand stack
				if (otherSubrResults.size() > 0)
				{
					push(otherSubrResults.remove(otherSubrResults.size() - 1));
				}
				break;
			case 33: // setcurrentpoint
				x = arg(0);
				y = arg(1);
				count = 0;
				break;
			default:
				count = 0;
				break;
		}
	}

	private void callOtherSubr()
	{
		int number = (int) pop();
		int n = Math.max(0, Math.min((int) pop(), count));
		double[] args = new double[n];
		for (int i = n - 1; i >= 0; i--)
		{
			args[i] = pop();
		}
		otherSubrResults.clear();
		switch (number)
		{
			case 1: // start of flex
				flex = true;
				flexPoints.clear();
				break;
			case 2: // one flex point: already taken by rmoveto
				break;
			case 0: // end of flex: the two curves, then the end point for setcurrentpoint
				flex = false;
				if (flexPoints.size() >= 7 && handler != null)
				{
					double[] p1 = flexPoints.get(1);
					double[] p2 = flexPoints.get(2);
					double[] p3 = flexPoints.get(3);
					double[] p4 = flexPoints.get(4);
					double[] p5 = flexPoints.get(5);
					double[] p6 = flexPoints.get(6);
					handler.curveTo(p1[0] + offsetX, p1[1] + offsetY, p2[0] + offsetX, p2[1] + offsetY, p3[0] + offsetX, p3[1] + offsetY);
					handler.curveTo(p4[0] + offsetX, p4[1] + offsetY, p5[0] + offsetX, p5[1] + offsetY, p6[0] + offsetX, p6[1] + offsetY);
				}
				flexPoints.clear();
				// taken back by two pops in the order x, y
				otherSubrResults.add(n > 2 ? args[2] : y);
				otherSubrResults.add(n > 1 ? args[1] : x);
				break;
			default:
				// hint replacement (3) and others: the arguments come back unchanged
				for (int i = n - 1; i >= 0; i--)
				{
					otherSubrResults.add(args[i]);
				}
				break;
		}
	}

	private void seac(double asb, double adx, double ady, int bchar, int achar)
	{
		count = 0;
		if (handler == null || seacDepth > 0)
		{
			return;
		}
		byte[] base = handler.getStandardCharString(bchar);
		byte[] accent = handler.getStandardCharString(achar);
		seacDepth++;
		try
		{
			runComponent(base, 0, 0);
			// the accent's origin is adx - asb from the base's origin
			runComponent(accent, adx - asb, ady);
		}
		finally
		{
			seacDepth--;
		}
		ended = true;
	}

	private void runComponent(byte[] charString, double dx, double dy)
	{
		if (charString == null)
		{
			return;
		}
		double saveX = offsetX;
		double saveY = offsetY;
		offsetX = dx;
		offsetY = dy;
		count = 0;
		x = 0;
		y = 0;
		ended = false;
		CharStringNumber component = new CharStringNumber();
		component.push(charString);
		try
		{
			run(component);
		}
		finally
		{
			offsetX = saveX;
			offsetY = saveY;
		}
	}

	private void moveBy(double dx, double dy)
	{
		x += dx;
		y += dy;
		count = 0;
		if (flex)
		{
			flexPoints.add(new double[] { x, y });
		}
		else if (handler != null)
		{
			handler.moveTo(x + offsetX, y + offsetY);
		}
	}

	private void lineBy(double dx, double dy)
	{
		x += dx;
		y += dy;
		count = 0;
		if (handler != null)
		{
			handler.lineTo(x + offsetX, y + offsetY);
		}
	}

	private void curveBy(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
	{
		double x1 = x + dx1;
		double y1 = y + dy1;
		double x2 = x1 + dx2;
		double y2 = y1 + dy2;
		x = x2 + dx3;
		y = y2 + dy3;
		count = 0;
		if (handler != null)
		{
			handler.curveTo(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, x + offsetX, y + offsetY);
		}
	}

	/**
	 * Gets an operand counted from the bottom of the stack (0 when there are too few).
	 */
	private double arg(int index)
	{
		return index < count ? stack[index] : 0;
	}

	private void push(double value)
	{
		if (count < MAX_OPERANDS)
		{
			stack[count++] = value;
		}
	}

	private double pop()
	{
		return count > 0 ? stack[--count] : 0;
	}

	private static double readNumber(int b, CharStringNumber program)
	{
		if (b <= 246)
		{
			return b - 139;
		}
		if (b <= 250)
		{
			return (b - 247) * 256 + program.readByte() + 108;
		}
		if (b <= 254)
		{
			return -(b - 251) * 256 - program.readByte() - 108;
		}
		return (program.readByte() << 24) | (program.readByte() << 16) | (program.readByte() << 8) | program.readByte();
	}
}
