/*
 * Reads, writes and renders metafile record type 95, which defines a graphics object stored in the
 * slot named by objectIndex. Read parses fixed fields, a descriptor, an index array and an
 * optional bitmap located by offsets from the record start. Write mirrors read and recomputes
 * those offsets so the bitmap follows the index array. Render wraps the parsed fields in a pen
 * object and stores it in the context.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.io.IOException;

final class RegionDataRecord extends MetafileRecord
{
	int objectIndex;

	BrushDescriptor header;

	DibBitmap subRecord;

	int startIndex;

	int flags;

	int[] indices;

	public RegionDataRecord()
	{
	}

	public RegionDataRecord(RecordSource source, int objectIndex) {
		this.objectIndex = objectIndex;
		header = source.header;
		subRecord = null;
		this.startIndex = source.startIndex;
		this.flags = source.flags;
		indices = source.indices;
	}

	@Override
	public void remapIndices(int[] indexMap) {
		objectIndex = remapIndex(indexMap, objectIndex);
	}

	@Override
	public void read(byte[] mf, int ptr, int size) throws MetafileException, IOException
	{
		// ptr starts past the 8-byte record header, so dibPtr is the record start that the bitmap
		// offsets count from.
		int dibPtr = ptr - 8;

		objectIndex = BinaryIO.readInt(mf, ptr);
		ptr += 4;

		int cbData = BinaryIO.readInt(mf, ptr);
		ptr += 4;
		int widthDiv = BinaryIO.readInt(mf, ptr);
		ptr += 4;
		int bmi = BinaryIO.readInt(mf, ptr);
		ptr += 4;
		int heightDiv = BinaryIO.readInt(mf, ptr);
		ptr += 4;

		this.startIndex = BinaryIO.readInt(mf, ptr);
		ptr += 4;

		flags = BinaryIO.readInt(mf, ptr);
		ptr += 4;

		header = new BrushDescriptor();
		ptr += header.read(mf, ptr);

		int indexCount = BinaryIO.readInt(mf, ptr);
		ptr += 4;
		// Rejects a negative count, or one needing more bytes than remain (10 bytes left allow at
		// most 2 indices), before allocating.
		if (indexCount < 0 || indexCount > (mf.length - ptr) / 4)
		{
			throw new IOException("Invalid index count: " + indexCount);
		}
		
		indices = new int[indexCount];
		for (int i = 0; i < indexCount; ++i)
		{
			indices[i] = BinaryIO.readInt(mf, ptr);
			ptr += 4;
		}

		// A zero value means no bitmap; otherwise cbData and bmi are used as offsets from the
		// record start.
		if (cbData > 0)
		{
			subRecord = new DibBitmap();
			subRecord.read(mf, dibPtr + cbData, widthDiv, dibPtr + bmi, heightDiv);
		}
	}

	@Override
	public int getType()
	{
		return 95;
	}

	@Override
	public int getSize()
	{
		int indicesSize = (indices != null) ? indices.length : 0;
		// 32 covers the eight fixed ints, including the index count, but not the 8-byte header.
		return 32
				+ ((header != null) ? header.getSize() : 0)
				+ indicesSize * 4
				+ ((subRecord != null) ? subRecord.getSize() : 0);
	}

	@Override
	public int write(byte[] mf, int ptr)
	{
		int dibPtr = ptr - 8;

		BinaryIO.writeInt(mf, ptr, objectIndex);
		ptr += 4;

		int ibData0 = 0;
		int cbData = 0;
		int ibData = 0;
		int flags0 = 0;
		if (subRecord != null)
		{
			// offsets are counted from the record start, including its 8-byte header
			ibData0 = 32
					+ ((header != null) ? header.getSize() : 0)
					+ ((indices != null) ? indices.length : 0) * 4
					+ 8;
			cbData = subRecord.getDataSize();
			// With a 16-byte descriptor and 2 indices, ibData0 = 32 + 16 + 8 + 8 = 64, and ibData
			// = 64 + cbData.
			ibData = ibData0 + cbData;
			flags0 = subRecord.getFlags();
		}
		BinaryIO.writeInt(mf, ptr, ibData0);
		ptr += 4;
		BinaryIO.writeInt(mf, ptr, cbData);
		ptr += 4;
		BinaryIO.writeInt(mf, ptr, ibData);
		ptr += 4;
		BinaryIO.writeInt(mf, ptr, flags0);
		ptr += 4;

		BinaryIO.writeInt(mf, ptr, startIndex);
		ptr += 4;
		BinaryIO.writeInt(mf, ptr, flags);
		ptr += 4;

		// header must be set before write, unlike in getSize.
		ptr = header.write(mf, ptr);

		if (indices != null)
		{
			BinaryIO.writeInt(mf, ptr, indices.length);
			ptr += 4;
			for (int i = 0; i < indices.length; ++i)
			{
				BinaryIO.writeInt(mf, ptr, indices[i]);
				ptr += 4;
			}

			// The bitmap is written at its computed offset, and its return value becomes the end
			// position.
			if (ibData0 > 0)
			{
				ptr = subRecord.write(mf, dibPtr + ibData0);
			}
		}
		else
		{
			// A null index array is written as a zero count.
			BinaryIO.writeInt(mf, ptr, 0);
			ptr += 4;
		}
		return ptr;
	}

	@Override
	public void render(RenderContext ctx, Metafile parent, int plus) throws MetafileException
	{
		PenObject pen = new PenObject(startIndex, flags, header, indices, subRecord);
		ctx.setObject(objectIndex, pen);
		super.render(ctx, parent, plus);
	}

}
