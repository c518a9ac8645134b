/*
 * Keeps a FAT as one int array: the first 109 entries are the header, and later entries are filled
 * either by reading a chain of sector blocks in writeStream or one at a time through appendSector.
 * New arrays are filled with -2, and the run of leading non-negative entries is what
 * getSectorTotal, toBlocks and toHeaderBytes count. Allocation is shared with a MiniFatTable given
 * through setMiniFat: appendSector asks it for a sector when the array is full, and that table
 * calls appendSector when it grows, so both links must be set first. Output is little-endian
 * 32-bit values padded with 0xFF bytes.
 */
package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;

import java.io.InputStream;

public class FatTable extends SectorTable
{
	/**
	 * Number of entries held in the header, and the index where later FAT entries begin in
	 * sectors.
	 */
	private static final int HEADER_SIZE = 109;
    /**
     * Next slot appendSector writes; starting at 0 means appends fill the header before any later
     * entry.
     */
    private int position = 0;
    private MiniFatTable miniFat = null;
    /**
     * Stays -2 until appendSector first grows a header-only table, then holds the sector the mini
     * FAT gave at that moment.
     */
    private int firstMiniSector = -2;
    
    public void setMiniFat(MiniFatTable miniFat)
    {
        this.miniFat = miniFat;
    }
    
    /** 
    Returns sectors currently associated with this table with all DIF sectors removed 
    */
    @Override
	public int[] getSectors()
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < sectors.length; i++)
        {
            // Keeps every header entry and drops indexes 236, 364, 492 and so on, where i - 108 is
            // a positive multiple of 128: the last entry of each 128-entry block after the header.
            // A 237-entry array yields 236 values.
            if (i - HEADER_SIZE + 1 <= 0 || (i - HEADER_SIZE + 1) % 128 != 0)
            {
            	list.addItem(sectors[i]);
            }
        }
        return (int[])ArrayHelper.toPrimitive(list.toArray(com.aspose.slides.ms.lang.TypeConverter.typeOf(int.class)));
    }
    
    public int getFirstMiniSector() 
    {
    	return this.firstMiniSector;
    }
    
    public FatTable(int sectorBytes)
    {
        this(0, sectorBytes);
    }
    
    public FatTable(int count, int sectorBytes)
    {
        sectorCount = HEADER_SIZE;
    	if (count > 0)
        {
        	// With count 1 and 512-byte sectors this gives 109 + 128 = 237 entries, all set to -2
        	// below.
        	sectors = new int[HEADER_SIZE + count * (sectorBytes / 4)];
        }
        else
        {
            sectors = new int[HEADER_SIZE]; // just a header
        }
       
        Util.fillInts(sectors, -2);
        
        position = 0;
    }
    
    void readHeader(FontSource source)
    {
        BinaryReader reader = null;
        int index;
        for (index = 0; index < HEADER_SIZE; index++)
        {
        	reader = new BinaryReader(source);
        	sectors[index] = reader.readInt32();
        }
        
        // The loop always leaves index at 109, so sectorSize is set to the header size after every
        // read.
        if (index == HEADER_SIZE)
        {
            // we have only header, so the size is exact 109
            sectorSize = HEADER_SIZE;
        }
        else
        {
            updateSectorCount();
        }
    }
    
	public void read(InputStream stream)
    {
		readHeader(FontSource.fromJava(stream));
	}

    /**
    Chains sectors as FAT chain forming it from given sector's bytes. 
    */
    public void writeStream(SectorSource source, int startSector)
    {
        int nextFATSector = startSector;
        // Stops on a negative next index or once no room is left past sectorCount.
        while (nextFATSector > -1 && sectorCount < sectors.length)
        {
            SectorBlock block = source.getSector(nextFATSector);
            // Caps the read at the remaining room: 237 entries with sectorCount 109 allow 128 * 4
            // = 512 bytes.
            readSectors(block, MathHelper.min(block.getData().length, (sectors.length - sectorCount) * 4));

            // the last 4 bytes of a FAT sector hold the index of the next one
            Integer nextFATIndex = readNextIndex(block);
            
            nextFATSector = nextFATIndex;
        }
        
        // Back to the header size before unused entries are marked and the leading run is
        // recounted.
        sectorCount = HEADER_SIZE;
        
        markUnusedSectors();
        
        updateSectorCount();
    }
    
    private int readNextIndex(SectorBlock block)
    {
        byte[] bytes = new byte[4];
        System.arraycopy(block.getData(), block.getData().length - 4, bytes, 0, 4);
        return BinaryUtils.toInt32(bytes);
    }
    
    @Override
	public List<SectorBlock> toBlocks(int blockSize)
    {
        int total = getSectorTotal();
        List list = new List();
        // Only entries after the header go into blocks, so a run ending inside the header gives an
        // empty list.
        if (total > HEADER_SIZE)
        {
        	int i = HEADER_SIZE;
        	while (i < total)
            {
        		byte[] block = new byte[blockSize];
                // Prefilled with 0xFF so the unused tail of the last block reads back as -1
                // entries.
                Util.fillBytes(block, (byte)-1);
                
                int k = 0;
                // A full block while more than blockSize bytes remain, else the rest: total 150
                // with 512-byte blocks gives 436 + 512 >= 600, so (150 - 109) * 4 = 164 bytes, 41
                // entries.
                int byteCount = i * 4 + blockSize < total * 4 ? blockSize : (total - i) * 4;
                while (k < byteCount)
                {
                    // filling from lower bits to higher
                   block[k] = (byte)(sectors[i] & 0x000000ff);
                   block[k + 1] = (byte)((sectors[i] >> 8) & 0x000000ff);
                   block[k + 2] = (byte)((sectors[i] >> 16) & 0x000000ff);
                   block[k + 3] = (byte)((sectors[i] >> 24) & 0x000000ff);
                   k += 4;
                   i++;
                }
                
                list.addItem(new SectorBlock(block));
            }
        }
        else
        {
        	return new List();
        }
        
        return list;
    }
    
    @Override
	public int countSectors(int blockSize)
    {
        // Rounds up; 237 entries with 512-byte blocks give 1, a header-only table 0.
        return (int)MathHelper.ceiling((double)(sectors.length - HEADER_SIZE) * 4 / blockSize);
    }
    
    /**
     Returns the 109 header entries of the FAT as bytes.
     */
    public byte[] toHeaderBytes()
    {
    	byte[] header = new byte[HEADER_SIZE * 4];
        Util.fillBytes(header, (byte)-1);
        // Writes only the leading run, capped at 109, so later header slots stay -1.
        for (int i = 0; i < getSectorTotal() && i < HEADER_SIZE; i++)
        {
        	header[4 * i] = (byte)(sectors[i] & 0x000000ff);
        	header[4 * i + 1] = (byte)((sectors[i] >> 8) & 0x000000ff);
        	header[4 * i + 2] = (byte)((sectors[i] >> 16) & 0x000000ff);
        	header[4 * i + 3] = (byte)((sectors[i] >> 24) & 0x000000ff);
        }
        
        return header;
    }
    

    /**
    Reallocates FAT table if needed and appends single isolated sectors to it
    */
    public void appendSector(int sector)
    {
        // Grows once position passes the end of a header-only array (position 109) or reaches the
        // last slot of a larger one.
        if ((position > sectors.length - 1 && sectors.length == HEADER_SIZE) || 
            (position > sectors.length - 2 && sectors.length != HEADER_SIZE))
        {
            if (sectors.length == HEADER_SIZE)
            {
                // From header only, the mini FAT sector goes to firstMiniSector rather than into
                // the array, so miniFat must be set.
                growSectors();
                // the header is full, so a sector is allocated through the mini FAT table
                this.firstMiniSector = this.miniFat.allocateSector();
            }
            else
            {
                growSectors();
                // The old last slot takes a sector from the mini FAT, and the given sector is
                // stored right after it.
                sectors[position] = this.miniFat.allocateSector();
                position++;
            }
        }
        
        sectors[position] = sector;
        position++;
    }
    
    /**
    Updates sector size and returns it
    */
    @Override
	public int getSectorTotal()
    {
    	updateSectorCount();
        return sectorSize;
    }
    
    private void updateSectorCount()
    {
        sectorSize = -1;
        // Pre-increment from -1 leaves sectorSize at the first negative entry or at the length:
        // {5, 7, -2, ...} gives 2.
        while (sectors.length > ++sectorSize && sectors[sectorSize] >= 0)
        {
        }
    }
    
    private void markUnusedSectors() 
    {
        for (int i = HEADER_SIZE; i < sectors.length; i++)
        {
            // A zero after the header is treated as unused.
            if (sectors[i] == 0)
            {
                sectors[i] = -1;
            }
        }
        // mark last sector as end of chain
        if (sectors.length > HEADER_SIZE)
        {
            sectors[sectors.length - 1] = -2;
        }
    }
}
