package com.aspose.slides.internal.fonts;

/**
 * Second pass over a Type 1 font program: reads the decrypted eexec section, i.e. the Private
 * dictionary with its hinting values, the Subrs array and the CharStrings dictionary, whose
 * charstrings and subroutines it decrypts (skipping lenIV bytes, which it takes from the
 * dictionary as it reads it).
 */
public class RecordReader extends Type1DictReader
{
	/**
	 * The eexec section starts with four random bytes of the encryption.
	 */
	private static final int RANDOM_BYTES = 4;

	public RecordReader(FontStream source)
	{
		super(source, false);
	}

	/**
	 * Reads the section from a position (the random bytes at its start are skipped), then hands the
	 * reader to its visitor.
	 *
	 * @param pos Where the section starts.
	 * @param end Receives the position of the last byte read.
	 */
	public final void readRecord(int pos, int[] end)
	{
		int start = pos + RANDOM_BYTES;
		end[0] = start - 1;
		read(start, end);
	}

	@Override
	protected void onEntry(ContentType entry)
	{
		// lenIV is needed for the charstrings that follow it
		if ("lenIV".equals(entry.getKey()) && entry.getValue() instanceof Double)
		{
			getSource2().setLenIV(((Double) entry.getValue()).intValue());
		}
	}
}
