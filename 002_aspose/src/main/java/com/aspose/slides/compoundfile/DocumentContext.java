/*
 * Gathers the structures of one compound document in one object: its byte buffer, header, sector
 * blocks, directory, MiniFAT table, sector chain table and mini-stream context. Each setter stores
 * the reference it receives, without checks or copying, so passing null clears that field.
 */
package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;

/**
 Document structures context.
*/
class DocumentContext
{
	/**
	 Document bucket stream.
	*/
	private ByteStreamBuffer buffer = null;
	/**
	 Document header.
	*/
	private CompoundFileHeader header = null;
	/**
	 Document sectors.
	*/
	private List<SectorBlock> blocks = null;
	/**
	 Document directory.
	*/
	private FatTable directory = null;
	/**
	 Document MiniFAT table.
	*/
	private MiniFatTable fat = null;
	/**
	 Document sector chain table.
	*/
	private SectorChain sectorTable = null;
	/**
	 Document mini-stream context.
	*/
	private StreamContext miniStream = null;

	/**
	 * Leaves every field null until the matching setter runs.
	 */
	public DocumentContext()
	{
	}

	/**
	 * Sets only the buffer; the other six fields stay null.
	 */
	public DocumentContext(ByteStreamBuffer buffer)
	{
		this.buffer = buffer;
	}

	public void setBuffer(ByteStreamBuffer value)
	{
		buffer = value;
	}

	public void setMiniStream(StreamContext value)
	{
		miniStream = value;
	}

	public void setSectorTable(SectorChain value)
	{
		sectorTable = value;
	}

	public void setHeader(CompoundFileHeader value)
	{
		header = value;
	}

	public void setBlocks(List<SectorBlock> value)
	{
		blocks = value;
	}

	public void setDirectory(FatTable value)
	{
		directory = value;
	}

	public void setFat(MiniFatTable value)
	{
		fat = value;
	}
}
