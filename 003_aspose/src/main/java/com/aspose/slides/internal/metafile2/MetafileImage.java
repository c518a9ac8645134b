/*
 * Builds and holds an in-memory EMF metafile as an ordered list of records in the inherited state
 * collection, headed by an EmfHeaderRecord kept as the recorder. The sizing constructor seeds a
 * minimal file of four records: the header, a comment wrapping an EMF+ header, a comment wrapping
 * an EMF+ end-of-file record, and the end record. It calls updateOffsets after each addition so
 * that offsets, the record count and the byte total stay in step. Geometry queries read the
 * header's bounds, frame, device size and millimetre size. save recomputes offsets before handing
 * the object to an EmfWriter.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.metafile.MetafileHelper;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.wrappers.GraphicsContext;
import com.aspose.slides.internal.emfstructures.HeaderExtension;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplus.EndOfFileRecord;
import com.aspose.slides.internal.emfplus.HeaderRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emf.EofRecord;
import com.aspose.slides.internal.emf.EmfHeaderRecord;
import com.aspose.slides.internal.emf.CommentRecord;
import com.aspose.slides.internal.textformat.GraphicsVersion;
import com.aspose.slides.internal.raster.RasterizerOptions;
import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

public class MetafileImage extends Metafile
{
    /**
     * Seeds four records totalling 88 + 44 + 28 + 20 = 180 bytes. After the last updateOffsets,
     * the records sit at offsets 0, 88, 132 and 160, and the header reports four records and 180
     * bytes.
     */
    public MetafileImage(int width, int height)
    {
        super(width, height);
        setRecorder(new EmfHeaderRecord(this));
        getRecorder().setType(1L);
        getRecorder().setSize(88);
        getRecorder().setExtension(new HeaderExtension());
        getRecorder().getEmfHeader().setBounds(new RectL());
        getRecorder().getEmfHeader().setSignature(1179469088);
        getRecorder().getEmfHeader().setVersion(65536L);
        getRecorder().getEmfHeader().setBytes(88L);
        getRecorder().getEmfHeader().setRecordCount(1L);
        getRecorder().getEmfHeader().setHandleCount(1);
        getRecorder().getEmfHeader().setReserved(0);
        getRecorder().getEmfHeader().setDescriptionLength(0L);
        getRecorder().getEmfHeader().setDescriptionOffset(0L);
        getRecorder().getEmfHeader().setPaletteEntryCount(0L);

        // The reference device is fixed at 1600 by 900 pixels, and the millimetre size is derived
        // from it. Both resolution getters and the frame below depend on these two values.
        getRecorder().getEmfHeader().setDevice(new SizeL(1600L, 900L));
        // The frame scales width and height by millimetres per device pixel. For example, a width
        // of 800 on the 1600-pixel device gives a right edge of round(50 * millimetres.cx - 35),
        // while the bottom subtracts 35 after rounding. The & 0xffffffffL masks read the stored
        // ints as unsigned 32-bit values.
        getRecorder().getEmfHeader().setMillimeters(MetafileHelper.convertToMillimeters(getRecorder().getEmfHeader().getDevice()));
        // frame is in hundredths of a millimetre
        getRecorder().getEmfHeader().setFrame(new RectL(0, 0,
            ValueConverter.toInt32(Double.valueOf(
                IndexMath.round(100.0F * (getRecorder().getEmfHeader().getMillimeters().getCx() & 0xffffffffL) * width /
                (getRecorder().getEmfHeader().getDevice().getCx() & 0xffffffffL) - 35.0F)), 14),
            ValueConverter.toInt32(Double.valueOf(
                IndexMath.round(100.0F * (getRecorder().getEmfHeader().getMillimeters().getCy() & 0xffffffffL) * height /
                (getRecorder().getEmfHeader().getDevice().getCy() & 0xffffffffL))), 14) - 35));

        // The header is added first so that it gets offset 0. updateOffsets also rewrites the
        // header's own record count and byte total.
        getState().addItem(getRecorder());
        updateOffsets();

        // Each comment's data size is the wrapped record's size plus 4 (32 = 28 + 4 here, 16 = 12
        // + 4 below), and its total size adds 12 more, giving 44 and 28.
        CommentRecord record1 = new CommentRecord();
        record1.setSize(44);
        record1.setDataSize(32L);
        // EMF+ comment identifier
        record1.setIdentifier(726027589L);

        HeaderRecord headerRecord = new HeaderRecord();
        headerRecord.setFlags((short) 0);
        headerRecord.setSize(28);
        headerRecord.setDataSize(16);
        headerRecord.setDualMode(false);
        headerRecord.setVideoDisplay(true);
        headerRecord.setEmfPlusFlags(1L);
        headerRecord.setLogicalDpiX(96);
        headerRecord.setLogicalDpiY(96);
        headerRecord.setVersion(new GraphicsVersion());

        record1.setPlusRecords(new RecordBase[]{headerRecord});
        getState().addItem(record1);
        updateOffsets();

        CommentRecord record2 = new CommentRecord();
        record2.setSize(28);
        record2.setDataSize(16L);
        record2.setIdentifier(726027589L);
        EndOfFileRecord tailRecord = new EndOfFileRecord();
        tailRecord.setFlags((short) 0);
        tailRecord.setSize(12);
        record2.setPlusRecords(new RecordBase[]{tailRecord});
        getState().addItem(record2);
        updateOffsets();

        // The end record goes last, and its last size repeats its own 20-byte size.
        EofRecord endRecord = new EofRecord(this);
        endRecord.setType(14L);
        endRecord.setSize(20);
        endRecord.setPaletteEntryCount(0L);
        endRecord.setPaletteOffset(0L);
        endRecord.setLastSize(20L);
        getState().addItem(endRecord);
        updateOffsets();
    }

    public MetafileImage()
    {
    }

    @Override
    public GraphicsContext createGraphics()
    {
        // A freshly sized instance holds exactly four records, so graphics can be created only
        // while nothing beyond those has been appended.
        if (getState().size()>4
            )
        {
            throw new ArgumentException("Unable to create graphics from a not empty metafile");
        }
        return new com.aspose.slides.internal.render.EmfRecorder(this);
    }

    @Override
    public Rectangle2 getHeader()
    {
        return getRecorder().getEmfHeader().getFrame().toRectangle();
    }

    @Override
    public int getLeft()
    {
        // Integer.MIN_VALUE marks a missing recorder or header, for example when no recorder has
        // been set. The top, width and height getters follow the same pattern.
        int result = Integer.MIN_VALUE;
        if (getRecorder() != null && getRecorder().getEmfHeader() != null)
        {
            result = getRecorder().getEmfHeader().getBounds().getLeft();
        }

        return result;
    }

    @Override
    public int getTop()
    {
        int result = Integer.MIN_VALUE;
        if (getRecorder() != null && getRecorder().getEmfHeader() != null)
        {
            result = getRecorder().getEmfHeader().getBounds().getTop();
        }

        return result;
    }

    @Override
    public int getWidth()
    {
        int result = Integer.MIN_VALUE;
        if (getRecorder() != null && getRecorder().getEmfHeader() != null)
        {
            result = getRecorder().getEmfHeader().getBounds().getWidth();
        }

        return result;
    }

    @Override
    public int getHeight()
    {
        int result = Integer.MIN_VALUE;
        if (getRecorder() != null && getRecorder().getEmfHeader() != null)
        {
            result = getRecorder().getEmfHeader().getBounds().getHeight();
        }

        return result;
    }

    @Override
    public float getHorizontalResolution()
    {
        // Gives dots per inch as 25.4 millimetres per inch times device pixels divided by device
        // millimetres, with both sizes read as unsigned.
        return 25.4F * (getRecorder().getEmfHeader().getDevice().getCx() & 0xffffffffL)
            / (getRecorder().getEmfHeader().getMillimeters().getCx() & 0xffffffffL);
    }

    @Override
    public float getVerticalResolution()
    {
        return 25.4F * (getRecorder().getEmfHeader().getDevice().getCy() & 0xffffffffL)
            / (getRecorder().getEmfHeader().getMillimeters().getCy() & 0xffffffffL);
    }


    @Override
    public int getFormatId()
    {
        // The id depends only on the export options. Missing options, or missing EMF+ options,
        // fall back to 3 before the dual-mode flag is consulted.
        if (getExportOptions() == null || getExportOptions().getEmfPlusOptions() == null)
        {
            return 3;
        }

        if (getExportOptions().getEmfPlusOptions().isDualMode())
        {
            return 5;
        }
        else
        {
            return 4;
        }
    }

    private EmfHeaderRecord recorder;

    public final EmfHeaderRecord getRecorder()
    {
        return recorder;
    }

    public final void setRecorder(EmfHeaderRecord value)
    {
        recorder = value;
    }

    private com.aspose.slides.internal.export.ExportOptions exportOptions;

    public final com.aspose.slides.internal.export.ExportOptions getExportOptions()
    {
        return exportOptions;
    }

    public final void setExportOptions(com.aspose.slides.internal.export.ExportOptions value)
    {
        exportOptions = value;
    }

    @Override
    public void save(SeekableStream stream)
    {
        // Offsets and totals are refreshed first, so records added since the last update are
        // written with consistent positions.
        updateOffsets();

        com.aspose.slides.internal.output.EmfWriter emfWriter = new com.aspose.slides.internal.output.EmfWriter(stream);
        emfWriter.write(this);
    }

    /**
     * Walks the records in list order and gives each one the running sum of earlier sizes as its
     * offset. For example, sizes 88 and 44 give offsets 0 and 88 and a byte total of 132.
     */
    public final void updateOffsets()
    {
        int pos = 0;

        getRecorder().getEmfHeader().setRecordCount(getState().size() & 0xffffffffL);

        for (int i = 0; i < getState().size(); i++)
        {
            EmfRecord entry = (EmfRecord)getState().get_Item(i);
            entry.setOffset(pos);
            pos += entry.getSize();
        }

        getRecorder().getEmfHeader().setBytes(pos & 0xffffffffL);
    }

    @Override
    public com.aspose.slides.internal.imaging3.Bitmap toBitmap()
    {
        // Rasterises using the default rasterizer options.
        return new com.aspose.slides.internal.raster.MetafileRasterizer(this, RasterizerOptions.getDefault()).rasterize();
    }

    @Override
    public String toString()
    {
        // Concatenates each record's text with no separator, and disposes the iterator afterwards
        // if it supports disposal.
        StringAccumulator sb = new StringAccumulator();
        Iterator iterator = getState().iterator();
        try
        {
            while (iterator.hasNext())
            {
                sb.append(((EmfRecord)iterator.next()).toString());
            }
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        return sb.toString();
    }
}
