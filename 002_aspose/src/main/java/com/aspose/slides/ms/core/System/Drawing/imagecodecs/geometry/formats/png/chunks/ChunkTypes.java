package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

/**
 
 Represents the critical and ancillary chunks in a PNG file.
*/
public final class ChunkTypes extends com.aspose.slides.ms.convert.EnumBase
{
	/** 
	 Contains: Image header Block size: 13 bytes Chunk type: IHDR Critical chunk 
	*/
	public final static int HEADER = 1229472850;
	
	/** 
	 Contains: Palette Block size: 3 × entries Chunk type: PLTE Critical chunk 
	*/
	public final static int PALETTE = 1347179589;
	
	/** 
	 Contains: Image data Chunk type: IDAT Critical chunk 
	*/
	public final static int DATA = 1229209940;
	
	/** 
	 Contains: Image trailer Chunk type: IEND Critical chunk 
	*/
	public final static int END = 1229278788;
	
	/** 
	 Contains: Histogram frequency Block size: 2 × entries Chunk type: hIST Ancillary chunk 
	*/
	public final static int HISTOGRAM = 1749635924;
	
	/** 
	 Contains: Basic background colour Block size: variable Chunk type: bKGD Ancillary chunk 
	*/
	public final static int BACKGROUND = 1649100612;
	
	/** 
	 Contains: Transparency Block size: variable Chunk type: tRNS Ancillary chunk 
	*/
	public final static int TRANSPARENCY = 1951551059;
	
	/** 
	 Contains: Image gamma Block size: 4 bytes Chunk type: gAMA Ancillary chunk 
	*/
	public final static int GAMMA = 1732332865;
	
	/** 
	 Contains: Primary chromaticities Block size: 8 × 4 bytes Chunk type: cHRM Ancillary chunk 
	*/
	public final static int CHROMATICITY = 1665684045;
	
	/** 
	 Contains: Significant bits Block size: variable Chunk type: sBIT Ancillary chunk 
	*/
	public final static int SIGNIFICANT_BITS = 1933723988;
	
	/** 
	 Contains: Textual data Block size: variable Chunk type: tEXt Ancillary chunk 
	*/
	public final static int TEXT = 1950701684;
	
	/** 
	 Contains: Textual data Block size: variable Chunk type: zTXt Ancillary chunk 
	*/
	public final static int COMPRESSED_TEXT = 2052348020;
	
	/** 
	 Contains: Image last-modification time Chunk type: tIME Ancillary chunk 
	*/
	public final static int MODIFICATION_TIME = 1950960965;
	
	/** 
	 Contains: Physical pixel dimensions Block size: 9 bytes Chunk type: pHYs Ancillary chunk 
	*/
	public final static int PHYSICAL_DIMENSIONS = 1883789683;
	
	/** 
	 Contains: Some other chunk. 
	*/
	public final static int UNKNOWN = 0;

	/**
	 * This class is never instantiated; it only holds the int constants.
	 */
	private ChunkTypes()
	{
	}

	/**
	 * Registers every constant with EnumBase under its PNG chunk name, and "Unknown" under 0. The
	 * case of each name matters: in PNG, an upper-case first letter marks a critical chunk and a
	 * lower-case one an ancillary chunk, as the comments above state.
	 */
	static
	{
		register(new PlainEnumInfo(ChunkTypes.class, Integer.class)
		{
			{
				addConstant("IHDR", ChunkTypes.HEADER);
				addConstant("PLTE", ChunkTypes.PALETTE);
				addConstant("IDAT", ChunkTypes.DATA);
				addConstant("IEND", ChunkTypes.END);
				addConstant("hIST", ChunkTypes.HISTOGRAM);
				addConstant("bKGD", ChunkTypes.BACKGROUND);
				addConstant("tRNS", ChunkTypes.TRANSPARENCY);
				addConstant("gAMA", ChunkTypes.GAMMA);
				addConstant("cHRM", ChunkTypes.CHROMATICITY);
				addConstant("sBIT", ChunkTypes.SIGNIFICANT_BITS);
				addConstant("tEXt", ChunkTypes.TEXT);
				addConstant("zTXt", ChunkTypes.COMPRESSED_TEXT);
				addConstant("tIME", ChunkTypes.MODIFICATION_TIME);
				addConstant("pHYs", ChunkTypes.PHYSICAL_DIMENSIONS);
				addConstant("Unknown", ChunkTypes.UNKNOWN);
			}
		});
	}
}
