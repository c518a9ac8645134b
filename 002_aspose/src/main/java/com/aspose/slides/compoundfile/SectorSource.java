package com.aspose.slides.compoundfile;

/**
 A compound file opened for reading: its header, its sectors and the two allocation tables.
*/
public interface SectorSource
{
	/**
	 Compound file header.
	*/
	CompoundFileHeader getHeader();

	/**
	 Returns the sector with the given index.
	*/
	SectorBlock getSector(int index);

	/**
	 Count of sectors.
	*/
	int getSectorCount();

	/**
	 The table of FAT sector locations (header entries and DIFAT sectors).
	*/
	FatTable getDirectory();

	/**
	 The sector allocation table (FAT).
	*/
	MiniFatTable getFat();
}
