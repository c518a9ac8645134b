/*
 * Collects one binary subroutine from a Type 1 font program. The parser is set up with RD or -|
 * start markers and NP, |, or noaccess put terminators. Bytes pass from processInstruction through
 * a ByteMapper into a buffer that prepareOperator creates. endProgram keeps what follows the
 * source offset. reset clears the result and the buffer, and makes a new ByteMapper.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.ArrayBase;

// 
// Internal use only.
 //
public class Type1SubrsWriter extends ParserBase implements DataBlock
{
	private byte[] data;
	/**
	 * Null until prepareOperator runs, and processInstruction appends to it, so that order must
	 * hold.
	 */
	private ByteBuffer stream;
	/**
	 * Created only in reset. Each reset gives a new ByteMapper with argument 1.
	 */
	private ByteMapper cipher;
	private int length;
	private int position;

	/// 
	/// Constructor.
	/// 
	/// <param name="source">Font stream.</param>
	/// <param name="parent">Parent parser.</param>
	public Type1SubrsWriter(FontStream source, ParserBase parent)
	{
		super(source, parent);

		this.setBinary(true);
		this.startPatterns = new byte[][] { Encodings.getEncoding().getBytes("RD "), Encodings.getEncoding().getBytes("-| "),
				Encodings.getEncoding().getBytes("RD"), Encodings.getEncoding().getBytes("-|") };

		// Each terminator appears with either an LF or a CR ending, and with or without a leading
		// space.
		this.endPatterns = new byte[][] { Encodings.getEncoding().getBytes(" NP\n"), 
				Encodings.getEncoding().getBytes(" NP\r"), Encodings.getEncoding().getBytes(" |\n"),
				Encodings.getEncoding().getBytes(" |\r"), Encodings.getEncoding().getBytes("NP\n"),
				Encodings.getEncoding().getBytes("NP\r"), Encodings.getEncoding().getBytes("|\n"),
				Encodings.getEncoding().getBytes("|\r"), Encodings.getEncoding().getBytes(" noaccess put"),
				Encodings.getEncoding().getBytes("noaccess put") };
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
		// The byte at the given source index is mapped before it is buffered. The base class then
		// handles the same instruction.
		byte data = cipher.map(source[instruction]);
		stream.append(data);

		super.processInstruction(instruction);
	}

	@Override
	protected void prepareOperator()
	{
		super.prepareOperator();

		// Sized from getLength after the base preparation has run.
		stream = new ByteBuffer((getLength()));
	}

	@Override
	protected void endProgram()
	{
		// Skips the first getOffset buffered bytes. For example, a count of 12 and an offset of 4
		// leave 8 bytes in data.
		data = new byte[stream.getCount() - this.getSource2().getOffset()];
		ArrayBase.copyArray(ArrayBase.wrap(stream.getBuffer()), this.getSource2().getOffset(), 
				ArrayBase.wrap(data), 0, (stream.getCount() - this.getSource2().getOffset()));

		super.endProgram();
	}
}
