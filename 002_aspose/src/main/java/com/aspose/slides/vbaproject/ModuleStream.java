/*
 * Holds the body of one module record as raw bytes. When the record is marked compressed, it also
 * holds the body as token groups parsed from those bytes. A compressed body is written from the
 * token groups and an uncompressed one from the raw bytes. Edits to data therefore reach the
 * output only for uncompressed bodies, and edits to records only for compressed ones.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class ModuleStream extends BaseSheetRecord
{
	private byte[] data;
	private final long skipOffset;
	private List<TokenGroup> records = new List<TokenGroup>();
	private final boolean compressed;

	public ModuleStream(long skipOffset, boolean compressed)
	{
		this.skipOffset = skipOffset;
		this.compressed = compressed;
	}
	@Override
	void read(BinaryReader reader) {

		// Example: a skipOffset of 4098 reads 4096 bytes.
		data = reader.readBytes((int) (skipOffset - 2));

		if (compressed) decompressRecords();
	}

	@Override
	void write(CipherOutputStream writer) {
		if (compressed){
			for(TokenGroup record:records){
				record.write(writer);
			}
		}else{
			writer.writeBytes(data);
		}

	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public List<TokenGroup> getRecords() {
		// Token groups exist only for compressed bodies. An uncompressed body throws here and in
		// setRecords.
		if (!compressed) throw new ImageOutputException();

		return records;
	}

	public void setRecords(List<TokenGroup> records) {
		if (!compressed) throw new ImageOutputException();
		this.records = records;
	}

	private void decompressRecords()
	{
		ByteStream byteStream = new ByteStream(data);
		try
		{
			BinaryReader reader = new BinaryReader(byteStream);
			try
			{
				// Parses groups until the inner stream is fully consumed. Each TokenGroup.read
				// must advance the position, or the loop never ends.
				while (reader.getBaseStream().getPosition() != reader.getBaseStream().getLength())
				{
					TokenGroup item = new TokenGroup();
					item.read(reader);
					records.addItem(item);
				}
			}
			finally
			{
				if (reader != null) reader.dispose();
			}
		}
		finally
		{
			if (byteStream != null) byteStream.dispose();
		}
	}
}
