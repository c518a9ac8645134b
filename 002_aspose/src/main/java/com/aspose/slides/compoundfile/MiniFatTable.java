/*
 * Tracks mini FAT entries in an int array, loaded from the blocks the FAT lists and extended one
 * sector at a time. Free entries are -1 and chain ends -2, and allocateSector marks a sector -4,
 * which getMarkedSectors later collects. When nextFreeSector runs out of room it grows the array,
 * marks a slot -3 and reports it to the FAT set through setFat, which may call allocateSector here
 * in turn.
 */
package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.gradientfill.Util;

public class MiniFatTable extends SectorTable
{
    private int sectorSize2 = 0;
    private int nextFree = 0;
    private FatTable fat = null;
    
    public MiniFatTable(int sectorSize)
    {
        this.sectorSize2 = sectorSize;
    }
    
    public void load(FatTable fat, SectorSource source)
    {
        int[] sectorIndexes = fat.getSectors();
        // the table cannot hold more sectors than the FAT lists for it
        long miniFatSectors = (long)sectorIndexes.length;
        // The long product keeps count times bytes from overflowing int before the division by 4.
        sectors = new int[(int)((miniFatSectors * sectorSize2) / 4)];
        Util.fillInts(sectors, -1);
        
        // Reading stops at the first -1 index or at the end of the list.
        for (int i = 0; sectorIndexes.length != i && sectorIndexes[i] != -1; i++)
        {
            SectorBlock block = source.getSector(sectorIndexes[i]);
            readSectors(block, block.getData().length);
        }
    }
    
    public int extendChain(int chain)
    {
        int[] sectorChain = null;
        // A negative chain starts a new one; allocateChain passes -5 for this.
        if (chain >= 0)
        {
        	sectorChain = getChain(chain);
        }
        else
        {
        	sectorChain = new int[0];
        }
        
        int sector = nextFreeSector(); 
        
        // mark former chain ending as pointing to the new one
        if (sectorChain.length != 0)
        {
            sectors[(sectorChain[sectorChain.length - 1])] = sector;
        }
        
        // mark new one as end of chain
        sectors[sector] = -2;
        
        return sector;
    }
    
    public int allocateChain(int sectors)
    {
    	// At least one sector is taken even when sectors is 0 or less; each later call links the
    	// previous end to a new sector, so 3 gives a, b, c chained in order.
    	int chain = extendChain(-5);
        int next = chain;
        for (int i = 1; i < sectors; i++)
        {
            next = extendChain(next);
        }
        
        return chain;
    }
    
    private int nextFreeSector()
    {
        // Grows once nextFree reaches the last index; the first free slot found is marked -3 and
        // appended to the FAT, so setFat must run first.
        if (nextFree + 1 > (sectors.length - 1))
        {
        	growSectors();
            //  Mark new sector as free
            while (sectors[nextFree] != -1)
            {
                nextFree++;
            }
            // here sectors[nextFree] == -1 
            sectors[nextFree] = -3;
            fat.appendSector(nextFree);
        }
        
        while (nextFree < sectors.length && sectors[nextFree] != -1)
        {
            nextFree++;
        }
        if (nextFree >= sectors.length)
        {
            // No free entry was found past nextFree, so the call repeats and grows the table
            // again.
            return nextFreeSector();
        }
        
        return nextFree;
    }
    
    @Override
	public int countSectors(int blockSize)
    {
        if (this.sectors != null)
        {
            return (int)MathHelper.ceiling((double)this.sectors.length * 4 / blockSize);
        }
        else
        {
            return 0;
        }
    }
    
    public int allocateSector()
    {
        int sector = nextFreeSector();
        // -4 keeps the sector out of later free-slot scans and lets getMarkedSectors find it.
        sectors[sector] = -4;
        return sector;
    }
    
    public void setFat(FatTable fat)
    {
        this.fat = fat;
    }

    public int[] getMarkedSectors()
    {
        int current = getSectorTotal();
        List list = new List();
        for (int i = 0; i < current; i++)
        {
            if (sectors[i] == -4)
            {
            	list.addItem(i);
            }
        }
        
        return Util.toIntArray(list);
    }
}
