package com.aspose.opentype;

/**
 * An OpenType Anchor table (GPOS): a point in font units where a mark attaches, in format 1
 * (coordinates), 2 (coordinates and a contour point) or 3 (coordinates and Device tables).
 */
public class AnchorTable extends OpenTypeTable
{
    private int format;
    private short xCoordinate;
    private short yCoordinate;
    private DeviceTable xDevice;
    private DeviceTable yDevice;

    AnchorTable(long offset)
    {
        super(offset);
    }

    /**
     * Gets the format of the table (1, 2 or 3).
     */
    public int getFormat()
    {
        return format;
    }

    public int getXCoordinate()
    {
        return xCoordinate;
    }

    public int getYCoordinate()
    {
        return yCoordinate;
    }

    /**
     * Gets the Device table adjusting the x coordinate (format 3), or null.
     */
    public DeviceTable getXDevice()
    {
        return xDevice;
    }

    /**
     * Gets the Device table adjusting the y coordinate (format 3), or null.
     */
    public DeviceTable getYDevice()
    {
        return yDevice;
    }

    @Override
    void read(BinaryReader reader, Class<?> type)
    {
        reader.seek(offset);
        format = reader.readUInt16Value() & 0xFFFF;
        xCoordinate = reader.readInt16Short();
        yCoordinate = reader.readInt16Short();
        if (format == 2)
        {
            reader.readUInt16Value(); // anchorPoint, a contour point used only when hinting
        }
        else if (format == 3)
        {
            int xDeviceOffset = reader.readUInt16Value() & 0xFFFF;
            int yDeviceOffset = reader.readUInt16Value() & 0xFFFF;
            if (xDeviceOffset != 0)
            {
                xDevice = OpenTypeTable.readTable(new DeviceTable(offset + xDeviceOffset), reader, DeviceTable.class);
            }
            if (yDeviceOffset != 0)
            {
                yDevice = OpenTypeTable.readTable(new DeviceTable(offset + yDeviceOffset), reader, DeviceTable.class);
            }
        }
    }
}
