/*
 * Holds the parameters of one JPEG scan and moves them to and from a stream. readScanHeader parses
 * the segment, matches each listed component id against the frame's components, and stores each
 * per-component selector byte on the matching frame component rather than on the header.
 * writeScanHeader emits the same layout, taking selectors from the frame's components.
 * tableSelectors keeps the DC selector in its high nibble and the AC selector in its low nibble.
 * Predictors, restart interval, block count and restart counter are plain state that callers read
 * and write.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.ExceptionMessage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.lang.TypeConverter;

public class ScanHeader {
    /**
     * The high nibble is the DC selector and the low nibble the AC selector; for example, 0x21
     * means DC 2 and AC 1.
     */
    public byte tableSelectors;
    public int[] componentIds;
    /**
     * The no-argument constructor leaves this at 63 and spectralStart at 0.
     */
    public byte spectralEnd = 63;
    public byte spectralStart;
    /**
     * Starts as ten zeros unless replaced through setPredictors.
     */
    private int[] predictors = new int[10];
    private int restartInterval;
    private int blockCount;
    private int restartCounter;

    public int getDcTable() {
        return TypeConverter.toUnsigned(TypeConverter.toByte(TypeConverter.toUnsigned(tableSelectors, 6) >> 4, 9), 6);
    }

    /**
     * The value is ORed in without clearing the old high nibble, so call this while that nibble is
     * zero, as the constructors do on a fresh header.
     */
    public void setDcTable(int value) {
        this.tableSelectors = TypeConverter.toByte(TypeConverter.toUnsigned(tableSelectors, 6)
                | (value << 4), 9);
    }

    public int getAcTable() {
        return TypeConverter.toUnsigned(TypeConverter.toByte(TypeConverter.toUnsigned(tableSelectors, 6) & 0xF, 9), 6);
    }

    public void setAcTable(int value) {
        // The low nibble is cleared before the value is ORed in, so the value must be 0–15 to
        // leave the DC nibble unchanged.
        tableSelectors = TypeConverter.toByte(TypeConverter.toUnsigned(tableSelectors, 6) & 0xF0 | value, 9);
    }

    public int[] getPredictors() {
        return predictors;
    }

    public void setPredictors(int[] value) {
        predictors = value;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int value) {
        restartInterval = value;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int value) {
        blockCount = value;
    }

    public int getRestartCounter() {
        return restartCounter;
    }

    public void setRestartCounter(int value) {
        restartCounter = value;
    }

    public ScanHeader(byte spectralStart, byte spectralEnd, int dcTable, int acTable, int componentsCount) {
        // Allocates componentsCount ids, each left at zero.
        this(spectralStart, spectralEnd, dcTable, acTable, new int[componentsCount]);
    }

    public ScanHeader(byte spectralStart, byte spectralEnd, int dcTable, int acTable, int[] componentIds) {
        // On a fresh zero byte these two calls give (dcTable << 4) | acTable; for example, DC 1
        // and AC 0 give 0x10.
        setDcTable(dcTable);
        setAcTable(acTable);
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.componentIds = componentIds;
    }

    public ScanHeader() {
    }

    /**
     * Reads the SOS marker.
     *
     * @param input The input stream.
     * @param frame The current jpeg frame.
     *
     * @return Parsed ScanHeader.
     */
    public static ScanHeader readScanHeader(ScanInputStream input, ScanHeader2 frame) {
        ScanHeader scanHeader = new ScanHeader();

        // The stream must sit just after the marker; the 16-bit segment length is skipped without
        // being checked.
        input.skipBytes(2);

        int[] scanComponentCount = new int[]{0};

        input.readByte(scanComponentCount);
        int componentCount = scanComponentCount[0];
        scanHeader.componentIds = new int[componentCount];

        // Each listed component supplies an id byte followed by a selector byte.
        for (int i = 0; i < componentCount; i++) {
            int componentIndex = 0;
            int[] scanComponentId = new int[]{0};

            input.readByte(scanComponentId);
            int componentId = scanComponentId[0];
            boolean alloweComponentId = false;
            // Ids are compared using the low 8 bits of each frame component id; an id that matches
            // no frame component stops loading with ImageFormatException.
            for (int j = 0; j < frame.getComponents().length; j++) {
                if ((frame.getComponents()[j].getId() & 0xFF) == componentId) {
                    alloweComponentId = true;
                    componentIndex = j;
                    break;
                }
            }

            if (!alloweComponentId) {
                throw new ImageFormatException(StringHelper.ERROR_CODE,
                        new ExceptionMessage("Corrupted Jpeg scan component id definition. Cannot load image."));
            }

            scanHeader.componentIds[i] = componentId;
            int[] scanTableSelector = new int[]{0};

            input.readByte(scanTableSelector);
            int tableSelector = scanTableSelector[0];

            // The selector goes to the matched frame component, so later stages must read it from
            // the frame, not from this header.
            frame.getComponents()[componentIndex].setTableSelectors((byte)tableSelector & 0xFF);
        }
        int startInit = 0;
        int endInit = 0;
        int selectorInit = 0;
        // readByte yields 0 when data runs out, so a truncated segment leaves these three fields
        // at 0. The third byte is stored in tableSelectors, replacing any previous value.
        int[] scanSpectralStart = new int[]{startInit};
        input.readByte(scanSpectralStart);
        int spectralStart = scanSpectralStart[0];
        int[] scanSpectralEnd = new int[]{endInit};
        input.readByte(scanSpectralEnd);
        int spectralEnd = scanSpectralEnd[0];
        int[] scanTableSelectors = new int[]{selectorInit};
        input.readByte(scanTableSelectors);
        int tableSelectors = scanTableSelectors[0];
        scanHeader.spectralStart = (byte) spectralStart;
        scanHeader.spectralEnd = (byte) spectralEnd;
        scanHeader.tableSelectors = (byte) tableSelectors;

        return scanHeader;
    }

    public static void writeScanHeader(JpegOutputStream output, ScanHeader2 frame, ScanHeader scanHeader) {
        output.writeByte((byte) 0xFF);
        output.writeByte((byte) 0xDA);
        // The length is 6 plus 2 per component; for example, 3 components give 12.
        output.writeUInt16((2 * scanHeader.componentIds.length + 6) & 0xFFFF);
        output.writeByte((byte) scanHeader.componentIds.length);

        for(int i = 0; i < scanHeader.componentIds.length; i++) {
           // Here each componentIds entry is used as an index into the frame's component array, so
           // it must be within that array's range.
           output.writeByte(frame.getComponents()[scanHeader.componentIds[i]].getId());
           // Builds the selector byte from the component's DC selector in the high nibble and its
           // AC selector in the low nibble.
           output.writeByte((byte) (((frame.getComponents()[scanHeader.componentIds[i]].getDcTable() & 0xFF) << 4) +
                   (frame.getComponents()[scanHeader.componentIds[i]].getAcTable() & 0xFF)));
        }

        output.writeByte(scanHeader.spectralStart);
        output.writeByte(scanHeader.spectralEnd);
        output.writeByte(scanHeader.tableSelectors);
    }
}
