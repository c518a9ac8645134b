package com.aspose.slides.internal.fonts;

import com.aspose.slides.ms.System.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads TrueType instruction programs: decodes the bytecode of a program (the font program
 * 'fpgm', a table's bytes or the instructions of a compound glyph) into a {@link RecordBuffer}.
 * Function definitions (FDEF ... ENDF) made by a font program are kept in a shared
 * {@link ProgramState}; a glyph program loaded with that state must call only defined functions.
 */
public class ComponentLoader
{
	private static final int NPUSHB = 0x40;
	private static final int NPUSHW = 0x41;
	private static final int FDEF = 0x2C;
	private static final int ENDF = 0x2D;
	private static final int IDEF = 0x89;
	private static final int CALL = 0x2B;
	private static final int LOOPCALL = 0x2A;
	private static final int IF = 0x58;
	private static final int ELSE = 0x1B;
	private static final int EIF = 0x59;

	/**
	 * The functions and glyphs shared by the programs of one font.
	 */
	public final ProgramState state;

	private final byte[] code;
	private final FontFile2 source;
	private final CompoundGlyph glyph;
	private final boolean glyphProgram;
	private RecordBuffer result = new RecordBuffer();

	/**
	 * Makes a loader for a program given as bytes (e.g. the bytes of a table).
	 */
	public ComponentLoader(byte[] code, FontFile2 source)
	{
		this.code = code != null ? code : new byte[0];
		this.source = source;
		this.glyph = null;
		this.glyphProgram = false;
		this.state = new ProgramState();
	}

	/**
	 * Makes a loader for the program held in a table, e.g. the font program 'fpgm'; a missing
	 * table gives an empty program.
	 */
	public ComponentLoader(TableData program, FontFile2 source)
	{
		this(program != null ? program.getData() : null, source);
	}

	/**
	 * Makes a loader for the instructions of a compound glyph, run against the functions of a
	 * font program loaded before.
	 */
	public ComponentLoader(CompoundGlyph glyph, FontFile2 source, ProgramState state)
	{
		GlyphOutline outline = glyph.getOutline() instanceof GlyphOutline ? (GlyphOutline) glyph.getOutline() : null;
		this.code = outline != null && outline.instructions != null ? outline.instructions : new byte[0];
		this.source = source;
		this.glyph = glyph;
		this.glyphProgram = true;
		this.state = state != null ? state : new ProgramState();
	}

	/**
	 * Makes a loader for the instructions of a glyph given as bytes, run against the functions of
	 * a font program loaded before.
	 */
	public ComponentLoader(byte[] glyphCode, ProgramState state)
	{
		this.code = glyphCode != null ? glyphCode : new byte[0];
		this.source = null;
		this.glyph = null;
		this.glyphProgram = true;
		this.state = state != null ? state : new ProgramState();
	}

	/**
	 * Gets the decoded program.
	 */
	public RecordBuffer getResult()
	{
		return result;
	}

	/**
	 * Decodes the program. At the top level of a font program, FDEF and IDEF take their number
	 * from the values pushed before them and record their bodies in the state. In a glyph
	 * program, a CALL or LOOPCALL whose function number was pushed right before it must name a
	 * defined function.
	 *
	 * @throws InvalidFontException When the program is cut off, a definition is not ended or a
	 * glyph calls a function that is not defined.
	 */
	public void load()
	{
		RecordBuffer buffer = decode(code);
		List<Integer> stack = new ArrayList<Integer>();
		int i = 0;
		while (i < buffer.getCount())
		{
			RecordBuffer.Record record = buffer.get(i);
			int op = record.getOpcode();
			if (record.getValues().length > 0)
			{
				for (int v : record.getValues())
				{
					stack.add(Integer.valueOf(v));
				}
			}
			else if (op == FDEF || op == IDEF)
			{
				int number = stack.isEmpty() ? -1 : stack.remove(stack.size() - 1).intValue();
				int end = i + 1;
				while (end < buffer.getCount() && buffer.get(end).getOpcode() != ENDF)
				{
					end++;
				}
				if (end >= buffer.getCount())
				{
					throw new InvalidFontException(StringExtensions.format("Instruction definition at {0} is not ended.", Integer.valueOf(record.getOffset())));
				}
				RecordBuffer body = new RecordBuffer();
				for (int j = i + 1; j < end; j++)
				{
					body.add(buffer.get(j));
				}
				if (number >= 0)
				{
					if (op == FDEF)
					{
						state.functions.put(Integer.valueOf(number), body);
					}
					else
					{
						state.instructions.put(Integer.valueOf(number), body);
					}
				}
				i = end;
			}
			else if (op == CALL || op == LOOPCALL)
			{
				if (glyphProgram && !stack.isEmpty())
				{
					int number = stack.get(stack.size() - 1).intValue();
					if (!state.functions.containsKey(Integer.valueOf(number)))
					{
						throw new InvalidFontException(StringExtensions.format("The glyph program calls function {0}, which is not defined.", Integer.valueOf(number)));
					}
				}
				// The values the function takes are not known here.
				stack.clear();
			}
			else if (op != IF && op != ELSE && op != EIF)
			{
				// Other instructions take and leave values this loader does not follow.
				stack.clear();
			}
			i++;
		}
		result = buffer;
	}

	/**
	 * Splits a program into its instructions.
	 */
	public static RecordBuffer decode(byte[] code)
	{
		RecordBuffer buffer = new RecordBuffer();
		int pos = 0;
		while (pos < code.length)
		{
			int offset = pos;
			int op = code[pos++] & 0xFF;
			int[] values = new int[0];
			if (op == NPUSHB || op == NPUSHW)
			{
				need(code, pos, 1, offset);
				int count = code[pos++] & 0xFF;
				values = readValues(code, pos, count, op == NPUSHW, offset);
				pos += op == NPUSHW ? 2 * count : count;
			}
			else if (op >= 0xB0 && op <= 0xB7)
			{
				int count = op - 0xB0 + 1;
				values = readValues(code, pos, count, false, offset);
				pos += count;
			}
			else if (op >= 0xB8 && op <= 0xBF)
			{
				int count = op - 0xB8 + 1;
				values = readValues(code, pos, count, true, offset);
				pos += 2 * count;
			}
			buffer.add(new RecordBuffer.Record(offset, op, values));
		}
		return buffer;
	}

	private static int[] readValues(byte[] code, int pos, int count, boolean words, int offset)
	{
		need(code, pos, words ? 2 * count : count, offset);
		int[] values = new int[count];
		for (int k = 0; k < count; k++)
		{
			if (words)
			{
				// Words are signed.
				values[k] = (short) (((code[pos + 2 * k] & 0xFF) << 8) | (code[pos + 2 * k + 1] & 0xFF));
			}
			else
			{
				values[k] = code[pos + k] & 0xFF;
			}
		}
		return values;
	}

	private static void need(byte[] code, int pos, int count, int offset)
	{
		if (pos + count > code.length)
		{
			throw new InvalidFontException(StringExtensions.format("The push instruction at {0} is cut off.", Integer.valueOf(offset)));
		}
	}

	/**
	 * The functions and instructions defined by a font program, and the compound glyphs whose
	 * programs were run against them.
	 */
	public static final class ProgramState
	{
		final Map<Integer, RecordBuffer> functions = new HashMap<Integer, RecordBuffer>();
		final Map<Integer, RecordBuffer> instructions = new HashMap<Integer, RecordBuffer>();
		private final List<CompoundGlyph> compounds = new ArrayList<CompoundGlyph>();

		/**
		 * Adds a compound glyph whose program is run with this state.
		 */
		public void addCompound(CompoundGlyph glyph)
		{
			if (glyph != null && !compounds.contains(glyph))
			{
				compounds.add(glyph);
			}
		}
	}
}
