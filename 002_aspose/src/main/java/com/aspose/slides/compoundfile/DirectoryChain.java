package com.aspose.slides.compoundfile;

class DirectoryChain extends SectorTable
{
    private int cursor = 0;
    private int size = 0;
    
    public DirectoryChain(int directorySize)
    {
        this.size = directorySize;
    }

    /**
        Loads sectors relevant to directory entries 
    */
    public void load(int startSector, MiniFatTable table, SectorSource source)
    {
        int[] sectorIndexes = table.getChain(startSector);
        this.sectors = new int[sectorIndexes.length * (source.getSector(0).getData().length / 4)];
        for (int i = 0; i < sectorIndexes.length; i++)
        {
            SectorBlock block = source.getSector(sectorIndexes[i]);
            readSectors(block, block.getData().length);
        }
    }
    
    /** 
    Adds directory entry to chain by allocating suitable amount of sectors 
    */
    public int extendChain(int chain)
    {
        int[] sectorChain = null;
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
            sectors[sectorChain[sectorChain.length - 1]] = sector;
        }
        
        // mark new one as end of chain
        sectors[sector] = -2;
        
        return sector;
    }
    
    private int nextFreeSector()
    {
        if (cursor + 1 > (sectors.length - 1))
        {
        	growSectors();
        }
        
        while (cursor < sectors.length && sectors[cursor] != -1)
        {
        	cursor++;
        }
        if (cursor >= sectors.length)
        {
        	return nextFreeSector();
        }
        
        return cursor;
    }
    
    /**
         * Allocates a chain of the given number of sectors and returns its first sector.
         */
    public int allocateRun(int propCount)
    {
    	int chain = extendChain(-5);
        int next = chain;
        for (int i = 1; i < propCount; i++)
        {
            next = extendChain(next);
        }
        
        return chain;
    }
}
