package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;

/**
 Something stored in a compound file as a run of fixed-size blocks: a stream buffer or a sector
 table.
*/
public interface BlockTable
{
	/**
	 Splits the content into blocks of the given size.
	*/
	List<SectorBlock> toBlocks(int sectorSize);

	/**
	 Count of blocks of the given size needed to store the content.
	*/
	int countBlocks(int sectorSize);

	/**
	 Count of sectors of the given size that the content takes in the file; by default the same
	 as countBlocks.
	*/
	default int countSectors(int sectorSize)
	{
		return countBlocks(sectorSize);
	}
}
