/*
 * Collects one binary charstring from a Type 1 font program. The inherited parser finds the data
 * between an RD or -| marker and an ND, |- or noaccess def terminator. prepareOperator creates the
 * buffer, processInstruction passes each source byte through a ByteMapper into it, and endProgram
 * copies the bytes after the source offset into data. reset drops the result so the instance can
 * be reused.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.ArrayBase;

// 
// Internal use only.
 //
public class Type1CharStringsWriter extends ParserBase implements DataBlock
{
	/**
	 * The result of the last completed program, or null after reset.
	 */
	private byte[] data;
	private int length;
	private int position;
	/**
	 * Null until prepareOperator runs, so processInstruction must not be called before it.
	 */
	private ByteBuffer stream;
	/**
	 * Created only in reset, each time as a new ByteMapper with argument 1.
	 */
	private ByteMapper cipher;

	/// 
	/// Constructor.
	/// 
	/// <param name="source">Font stream.</param>
	/// <param name="parent">Parent parser.</param>
	public Type1CharStringsWriter(FontStream source, ParserBase parent)
	{
		super(source, parent);

		this.setBinary(true);
		// Start markers are listed both with and without a trailing space.
		this.startPatterns = new byte[][] { Encodings.getEncoding().getBytes("RD "), Encodings.getEncoding().getBytes("-| "),
				Encodings.getEncoding().getBytes("RD"), Encodings.getEncoding().getBytes("-|") };

		// Terminators are accepted with either a CR or an LF line end, and with or without a
		// leading space.
		this.endPatterns = new byte[][] { Encodings.getEncoding().getBytes(" ND\r"), Encodings.getEncoding().getBytes(
				" ND\n"), Encodings.getEncoding().getBytes(" |-\r"), Encodings.getEncoding().getBytes(" |-\n"),
				Encodings.getEncoding().getBytes("ND\r"), Encodings.getEncoding().getBytes("ND\n"),
				Encodings.getEncoding().getBytes("|-\r"), Encodings.getEncoding().getBytes("|-\n"),
				Encodings.getEncoding()
						.getBytes(" noaccess def"), Encodings.getEncoding().getBytes(
						"noaccess def") };
	}

	public final byte[] getData()
	{
		return data;
	}

	@Override
	public final int getPosition()
	{
		return position;
	}

	@Override
	public final void setPosition(int value)
	{
		position = value;
	}

	@Override
	public final int getLength()
	{
		return length;
	}

	@Override
	public final void setLength(int value)
	{
		length = value;
	}

	/// 
	/// Frees memory allocated by this object allowing to reuse it again.
	/// 
	@Override
	public void reset()
	{
		data = null;
		stream = null;
		cipher = new ByteMapper(1);

		super.reset();
	}

	/// 
	/// Processes the specified instruction.
	/// 
	/// <param name="instruction">Processed instruction number.</param>
	@Override
	protected void processInstruction(int instruction)
	{
		byte data = cipher.map(source[instruction]);
		stream.append(data);

		super.processInstruction(instruction);
	}

	/// 
	/// Prepares to processing current operator.
	/// 
	@Override
	protected void prepareOperator()
	{
		super.prepareOperator();

		// Created after the base call, so its capacity comes from the length in effect at that
		// point.
		stream = new ByteBuffer(getLength());
	}

	/// 
	/// Called at the end of program processing.
	/// 
	@Override
	protected void endProgram()
	{
		// Drops the first getOffset bytes of the buffer. For example, 20 buffered bytes with an
		// offset of 4 give a 16-byte result copied from index 4.
		data = new byte[stream.getCount() - this.getSource2().getOffset()];
		ArrayBase.copyArray(ArrayBase.wrap(stream.getBuffer()), this.getSource2().getOffset(), 
				ArrayBase.wrap(data), 0, (stream.getCount() - this.getSource2().getOffset()));

		super.endProgram();
	}
}
