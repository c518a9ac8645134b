package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 Compound file reader. 
 */
class CompoundFileReader implements SectorSource
{
    /**
     * Compound file stream.
     */
    private FontSource stream = null;
    /**
     * Compound file header.
     */
    private CompoundFileHeader header = null;
    /**
     * Document sectors.
     */
    private List<SectorBlock> sectors = null;
    /**
     * Directory of compound file.
     */
    private FatTable directory = null;
    /**
     * Small storage.
     */
    private MiniFatTable fat = null;

    // <summary>
    // Compound file header.
    // </summary>
    @Override
    public CompoundFileHeader getHeader()
    {
        return header;
    }

    // <summary>
    // Returns sector buffer from compound file.
    // </summary>
    // <param name="index">Sector index.</param>
    // <returns>Sector buffer.</returns>
    @Override
    public SectorBlock getSector(int index)
    {
        return sectors.get_Item(index);
    }

    // <summary>
    // Count of sectors.
    // </summary>
    @Override
    public int getSectorCount()
    {
        return sectors.size();
    }

    // <summary>
    // Compound file directory.
    // </summary>
    @Override
    public FatTable getDirectory()
    {
        return directory;
    }

    // <summary>
    // Small storage.
    // </summary>
    @Override
    public MiniFatTable getFat()
    {
        return fat;
    }

    // <summary>
    // Create reader from stream.
    // </summary>
    // <param name="stream">Compound file stream.</param>
	public CompoundFileReader(FontSource stream)
    {
        this.stream = stream;
        load();
    }

    // <summary>
    // Load compound file structure.
    // </summary>
    private void load()
    {
        readHeader();
        loadDirectory();
        loadSectors();
        if (header.getTransactionSignature() != -2L)
        {
            directory.writeStream(this, (int) header.getTransactionSignature());
        }
        loadFat();
    }

    // <summary>
    // Load small storage structure.
    // </summary>
    private void loadFat()
    {
        fat = new MiniFatTable(header.getSectorSize());
        fat.load(directory, this);
    }

    // <summary>
    // Read header from stream.
    // </summary>
    // <returns>Returns header.</returns>
    private CompoundFileHeader readHeader()
    {
        header = new CompoundFileHeader(stream);
        return header;
    }

    // <summary>
    // Load directory.
    // </summary>
    private void loadDirectory()
    {
        directory = new FatTable((int) header.getMiniStreamCutoff(), header.getSectorSize());
        directory.readHeader(stream);
    }

    // <summary>
    // Load sectors of compound file.
    // </summary>
    private void loadSectors()
    {
        int sectorSize = header.getSectorSize();
        boolean stop = false;
        byte[] buffer;
        sectors = new List<SectorBlock>();
        BinaryReader b = new BinaryReader(stream );
        while (stop == false)
        {
            buffer = b.readBytes(sectorSize);
            if (buffer.length < sectorSize)
            {
                if (buffer.length > 0)
                {
                    byte[] fill = new byte[sectorSize];
                    System.arraycopy(buffer, 0, fill, 0, buffer.length);
                    buffer = fill;
                }
                else
                {
                    buffer = new byte[sectorSize];
                    stop = true;
                }
            }
            sectors.addItem(new SectorBlock(buffer));
        }
    }
}
