package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * A decoded TrueType instruction program: one record per instruction, with the position of its
 * opcode and, for push instructions, the values it pushes.
 */
public class RecordBuffer
{
	private final List<Record> records = new ArrayList<Record>();

	/**
	 * One decoded instruction.
	 */
	public static final class Record
	{
		private final int offset;
		private final int opcode;
		private final int[] values;

		public Record(int offset, int opcode, int[] values)
		{
			this.offset = offset;
			this.opcode = opcode;
			this.values = values;
		}

		/**
		 * Gets the position of the opcode in the program.
		 */
		public int getOffset()
		{
			return offset;
		}

		/**
		 * Gets the opcode.
		 */
		public int getOpcode()
		{
			return opcode;
		}

		/**
		 * Gets the values pushed by a push instruction (empty for other instructions).
		 */
		public int[] getValues()
		{
			return values;
		}
	}

	/**
	 * Adds an instruction at the end.
	 */
	public void add(Record record)
	{
		records.add(record);
	}

	/**
	 * Gets the number of instructions.
	 */
	public int getCount()
	{
		return records.size();
	}

	/**
	 * Gets an instruction by position.
	 */
	public Record get(int index)
	{
		return records.get(index);
	}
}
