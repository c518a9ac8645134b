package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.InvalidImageFormatException;

public class HuffmanTable2 {
    // Coding parameters
    public byte tableInfo;
    /// <summary>
    /// The table of bit counts
    /// </summary>
    private byte[] bitCounts;
    /// <summary>
    /// The huffman code table
    /// </summary>
    private int[] lookupCodes = new int[256];

    private int[] lookupLengths = new int[256];

    private int[] codes;

    /// The table of huffman sizes
    /// </summary>
    private byte[] symbols;

    /// The values of the huffman table
    /// </summary>
    private byte[] symbolValues = new byte[256];

    /// <summary>
    /// The number if sizes in the size table
    /// </summary>
    private byte symbolCount;

    /// <summary>
    /// The fast lookup values for the first eight bits
    /// </summary>
    private int[] fastLengths = new int[256];

    private int[] fastValues = new int[256];



    /// <summary>
    /// The maximum code
    /// </summary>
    private int[] maxCodes;

    /// <summary>
    /// The number of values which occur for each size
    /// </summary>
    private short[] valueCounts;

    /// <summary>
    /// True if this table has been written to the file
    /// </summary>
    private boolean written;

    private int[] codeOffsets;

    public HuffmanTable2() {
        this.bitCounts = new byte[17];
    }

    public HuffmanTable2(byte[] bitCounts, byte[] symbolValues) {
        this.bitCounts = bitCounts;
        this.symbolValues = symbolValues;
    }

    public HuffmanTable2(byte tableClass, byte destinationId, byte[] bitCounts, byte[] symbolValues) {
        setDestinationId(destinationId);
        setTableClass(tableClass);
        this.bitCounts = bitCounts;
        this.symbolValues = symbolValues;

        deriveTables();
    }

    /// <summary>
    /// Gets the table of bit counts
    /// </summary>
    public byte[] getBitCounts() {
        return this.bitCounts;
    }

    /// <summary>
    /// Sets the table of bit counts
    /// </summary>
    public void setBitCounts(byte[] bitCounts) {
        this.bitCounts = bitCounts;
    }

    /// <summary>
    /// Gets the destination for this table
    /// </summary>
    public byte getDestinationId() {
        return (byte) (this.tableInfo & 15);
    }

    /// <summary>
    /// Sets the destination for this table
    /// </summary>
    public void setDestinationId(byte destinationId) {
        this.tableInfo = (byte) ((this.tableInfo & 240) | (destinationId & 255));
    }

    /// <summary>
    /// Gets the huffman code table
    /// </summary>
    public int[] getLookupCodes() {
        return this.lookupCodes;
    }

    /// <summary>
    /// Sets the huffman code table
    /// </summary>
    public void setLookupCodes(int[] lookupCodes) {
        this.lookupCodes = lookupCodes;
    }

    /// <summary>
    /// Gets the lengths of the huffman code table
    /// </summary>
    public int[] getLookupLengths() {
        return this.lookupLengths;
    }

    /// <summary>
    /// Sets the lengths of the huffman code table
    /// </summary>
    public void setLookupLengths(int[] lookupLengths) {
        this.lookupLengths = lookupLengths;
    }

    public int[] getCodes() {
        return codes;
    }

    public void setCodes(int[] codes) {
        this.codes = codes;
    }

    /// <summary>
    /// Gets the table of sizes
    /// </summary>
    public byte[] getSymbols() {
        return this.symbols;
    }

    /// <summary>
    /// Sets the table of sizes
    /// </summary>
    public void setSymbols(byte[] symbols) {
        this.symbols = symbols;
    }

    /// <summary>
    /// Gets the values of the huffman table
    /// </summary>
    public byte[] getSymbolValues() {
        return this.symbolValues;
    }

    /// <summary>
    /// Sets the values of the huffman table
    /// </summary>
    public void setSymbolValues(byte[] symbolValues) {
        this.symbolValues = symbolValues;
    }

    /// <summary>
    /// Gets the number if sizes in the size table
    /// </summary>
    public byte getSymbolCount() {
        return this.symbolCount;
    }

    /// <summary>
    /// Sets the number if sizes in the size table
    /// </summary>
    public void setSymbolCount(byte symbolCount) {
        this.symbolCount = symbolCount;
    }

    /// <summary>
    /// Gets the fast lookup lengths for the first eight bits
    /// </summary>
    public int[] getFastLengths() {
        return this.fastLengths;
    }

    /// <summary>
    /// Sets the fast lookup lengths for the first eight bits
    /// </summary>
    public void setFastLengths(int[] fastLengths) {
        this.fastLengths = fastLengths;
    }

    /// <summary>
    /// Gets the fast lookup values for the first eight bits
    /// </summary>
    public int[] getFastValues() {
        return this.fastValues;
    }

    /// <summary>
    /// Sets the fast lookup values for the first eight bits
    /// </summary>
    public void setFastValues(int[] fastValues) {
        this.fastValues = fastValues;
    }

    /// <summary>
    /// Gets the maximum code
    /// </summary>
    public int[] getMaxCodes() {
        return this.maxCodes;
    }

    /// <summary>
    /// Sets the maximum code
    /// </summary>
    public void setMaxCodes(int[] maxCodes) {
        this.maxCodes = maxCodes;
    }

    /// <summary>
    /// Gets the number of values which occur for each size
    /// </summary>
    public short[] getValueCounts() {
        return this.valueCounts;
    }

    /// <summary>
    /// Sets the number of values which occur for each size
    /// </summary>
    public void setValueCounts(short[] valueCounts) {
        this.valueCounts = valueCounts;
    }

    /// <summary>
    /// Gets true if this table has been written to the file
    /// </summary>
    public boolean isWritten() {
        return this.written;
    }

    /// <summary>
    /// Sets true if this table has been written to the file
    /// </summary>
    public void setWritten(boolean written) {
        this.written = written;
    }

    /// <summary>
    /// Gets the class of the table (ac or dc)
    /// </summary>
    public byte getTableClass() {
        return (byte) ((this.tableInfo & 255) >> 4);
    }

    /// <summary>
    /// Sets the class of the table (ac or dc)
    /// </summary>
    public void setTableClass(byte tableClass) {
        this.tableInfo = (byte) ((this.tableInfo & 15) | ((tableClass & 255) << 4));
    }

    public int[] getCodeOffsets() {
        return codeOffsets;
    }

    public void setCodeOffsets(int[] codeOffsets) {
        this.codeOffsets = codeOffsets;
    }

    /// <summary>
    /// Derives all of the lookup tables for the huffman table
    /// </summary>
    public void deriveTables() {
        buildSizeTable();
        generateCodes();
        buildDecodeTables();
        buildLookupCodes();
        buildLookupTables();
    }

    /// <summary>
    /// Reads the huffman table from the stream
    /// </summary>
    /// <param name="source">The byte source</param>
    public static HuffmanTable2 [] readTables(ScanInputStream source) {
        List<HuffmanTable2> list = new List<HuffmanTable2>();

        int length = 0, read = 2;
        int [] temp = new int[]{0};
        source.readUInt16(temp);
        length = temp[0];

        while (read < length) {
            HuffmanTable2 table = new HuffmanTable2();

            temp = new int[]{0};
            source.readByte(temp);
            table.tableInfo = (byte)temp[0];
            read++;

            int count = 0;

            for (int i = 1; i <= 16; i++) {
                temp = new int[]{0};
                source.readByte(temp);

                int iTemp = temp[0];

                table.bitCounts[i] = (byte) iTemp;
                count += table.bitCounts[i] & 255;
            }

            read += 16;

            if (count > table.symbolValues.length) {
                throw new InvalidImageFormatException("Cannot parse file.", new IndexOutOfRangeException("Invalid huffman table."));
            }

            for (int i = 0; i < count; i++) {
                temp = new int[]{0};
                source.readByte(temp);
                int iTemp = temp[0];
                table.symbolValues[i] = (byte) iTemp;
            }

            read += count;

            table.deriveTables();
            list.addItem(table);
        }

        return list.toArray(new HuffmanTable2[]{});
    }

    /// <summary>
    /// Writes a huffman table to the stream
    /// </summary>
    /// <param name="output">The JPEG output stream</param>
    /// <param name="tables">The huffman tables<param>
    public static void writeTables(JpegOutputStream output, HuffmanTable2 [] tables) {
        ByteStream table = new ByteStream();

        // Marker code
        output.writeByte((byte)0xff);
        output.writeByte((byte)0xc4);

        for (HuffmanTable2 huffmanTable : tables) {
            HuffmanTable2 t = huffmanTable;

            table.writeByte(t.tableInfo);

            int count = 0;

            for (int i = 1; i <= 16; i++) {
                table.writeByte(t.bitCounts[i]);
                count += t.bitCounts[i] & 0xff;
            }

            for (int i = 0; i < count; i++) {
                table.writeByte(t.symbolValues[i]);
            }

            t.written = true;
        }

        // Table info
        output.writeUInt16((int) ((table.getLength() + 2) & 65535));
        // Table data
        output.writeBytes(table.toByteArray());
    }

    /// <summary>
    /// Iterate over all of the codes in every size from the list of sizes
     /// for the huffman table and add them to the table
    /// </summary>
    private void generateCodes() {
        this.codes = new int[257];
        int code = 0,
                i = 0,
                j = this.symbols[0] & 255;

        while ((this.symbols[i] & 255) != 0) {
            while ((this.symbols[i] & 255) == j) {
                this.codes[i] = code;
                i++;
                code++;
            }

            if (code > (1 << j)) {
                throw new InvalidImageFormatException("Cannot parse file.", new IndexOutOfRangeException("Invalid huffman table."));
            }

            code = code << 1;
            j++;
        }
    }

    /// <summary>
    /// Builds the huffman table lookup tables from the sizes and values
     /// available in the table
    /// </summary>
    private void buildLookupTables() {
        ArrayHelper.clear(this.getFastLengths(), 0, this.getFastLengths().length);

        int index = 0;

        // Iterate over all of the possible codes for the first eight bits of the table
        for (int i = 1; i <= 8; i++) {
            for (int j = 1; j <= (this.bitCounts[i] & 0xff); j++, index++) {
                int code = this.codes[index] << (8 - i);

                int count = 1 << (8 - i);

                while (0 < count--) {
                    // Store the values for this code
                    this.fastLengths[code] = (short) i;
                    this.fastValues[code] = this.symbolValues[index] & 0xff;
                    code++;
                }
            }
        }
    }

    /// <summary>
    /// Create the first part of the table, a list of sizes, collect an ordered
     /// list of sizes within the table
    /// </summary>
    private void buildSizeTable() {
        this.symbols = new byte[257];

        byte k = 0;

        for (byte i = 1; (i & 255) <= 16; i++) {
            for (int j = 1; j <= (this.bitCounts[i & 255] & 255); j++) {
                this.symbols[k & 255] = i;
                k++;
            }
        }

        this.symbols[k & 255] = 0;
        this.symbolCount = k;
    }

    /// <summary>
    /// Builds the decoding table from the list of sizes and values
    /// </summary>
    private void buildDecodeTables() {
        this.valueCounts = new short[18];
        this.maxCodes = new int[18];
        this.codeOffsets = new int[18];

        int index = 0;

        for (int i = 1; i <= 16; i++) {
            if ((this.bitCounts[i] & 255) != 0) {
                this.codeOffsets[i] = ((index - this.codes[index]));
                index += this.bitCounts[i] & 255;
                this.maxCodes[i] = this.codes[index - 1];
            }
            else {
                this.maxCodes[i] = -1;
            }
        }

        this.maxCodes[17] = Integer.MAX_VALUE;
    }

    /// <summary>
    /// Builds the huffman lookup codes from the sizes
    /// </summary>
    private void buildLookupCodes() {
        this.lookupCodes = new int[257];
        this.lookupLengths = new int[257];

        for (int i = 0; i < (this.symbolCount & 0xff); i++) {
            int index = this.symbolValues[i] & 0xff;

            this.lookupCodes[index] = this.codes[i];
            this.lookupLengths[index] = this.symbols[i] & 0xff;
        }
    }
}
