/*
 * Reads record headers from a seekable stream and routes each record to a reader chosen by its
 * type. readInstruction fills an InstructionHeader with the current stream offset and with a type
 * and size taken from two consecutive readUInt32 values. It returns false when the stream ends
 * before both values are read. dispatch switches on the type of the first EmfRecord in the array
 * and hands the whole array, with the same stream, to one static reader method, returning that
 * reader's boolean unchanged. It has 119 explicit labels between 0x01 and 0x7a; every other type
 * goes to the fallback reader.
 */
package com.aspose.slides.internal.decoding;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.emf.EncryptedSummary;
import com.aspose.slides.internal.emf.ClipPathRecordParser;
import com.aspose.slides.internal.emf.RecordType16Reader;
import com.aspose.slides.internal.emf.AxisInfo;
import com.aspose.slides.internal.emf.RecordType58Reader;
import com.aspose.slides.internal.emf.PolylineRecordParser;
import com.aspose.slides.internal.emf.PolygonRecordParser;
import com.aspose.slides.internal.emf.PackagingException;
import com.aspose.slides.internal.emf.RecordType20Reader;
import com.aspose.slides.internal.emf.RecordType21Reader;
import com.aspose.slides.internal.emf.RecordType22Reader;
import com.aspose.slides.internal.emf.GdiCommentRecordParser;
import com.aspose.slides.internal.emf.SetWindowExtRecordParser;
import com.aspose.slides.internal.emf.RecordType71Reader;
import com.aspose.slides.internal.emf.SetViewportExtRecordParser;
import com.aspose.slides.internal.emf.RecordType52Reader;
import com.aspose.slides.internal.emf.RecordType43Reader;
import com.aspose.slides.internal.emf.RecordType51Reader;
import com.aspose.slides.internal.emf.RecordType34Reader;
import com.aspose.slides.internal.emf.RecordType44Reader;
import com.aspose.slides.internal.emf.RecordType33Reader;
import com.aspose.slides.internal.emf.SetMapModeRecordParser;
import com.aspose.slides.internal.emf.SetWorldTransformRecordParser;
import com.aspose.slides.internal.emf.SetBkModeRecordParser;
import com.aspose.slides.internal.emf.RecordType37Reader;
import com.aspose.slides.internal.emf.MeasureConstraints;
import com.aspose.slides.internal.emf.SelectObjectRecordParser;
import com.aspose.slides.internal.emf.RecordType18Reader;
import com.aspose.slides.internal.emf.RecordType13Reader;
import com.aspose.slides.internal.emf.RecordType23Reader;
import com.aspose.slides.internal.emf.ChartSeriesContext;
import com.aspose.slides.internal.emf.ExtTextOutRecordParser;
import com.aspose.slides.internal.emf.ContentType;
import com.aspose.slides.internal.emf.PolyBezierRecordParser;
import com.aspose.slides.internal.emf.PolyLineToRecordParser;
import com.aspose.slides.internal.emf.RecordType115Reader;
import com.aspose.slides.internal.emf.PolyPolylineRecordParser;
import com.aspose.slides.internal.emf.StretchDibitsRecordParser;
import com.aspose.slides.internal.emf.RecordType120Reader;
import com.aspose.slides.internal.emf.RecordType11Reader;
import com.aspose.slides.internal.emf.RecordType12Reader;
import com.aspose.slides.internal.emf.RecordType9Reader;
import com.aspose.slides.internal.emf.ArcRecordParser;
import com.aspose.slides.internal.emf.ChordRecordParser;
import com.aspose.slides.internal.emf.RecordType108Reader;
import com.aspose.slides.internal.emf.StretchBltRecordParser;
import com.aspose.slides.internal.emf.BitBltRecordParser;
import com.aspose.slides.internal.emf.EllipseRecordParser;
import com.aspose.slides.internal.emf.RecordType64Reader;
import com.aspose.slides.internal.emf.SetDibitsToDeviceRecordParser;
import com.aspose.slides.internal.emf.FallbackRecordReader;
import com.aspose.slides.internal.emf.RecordType106Reader;
import com.aspose.slides.internal.emf.RecordType111Reader;
import com.aspose.slides.internal.emf.AngleArcRecordParser;
import com.aspose.slides.internal.emf.RecordType121Reader;
import com.aspose.slides.internal.emf.RecordDispatcher;
import com.aspose.slides.internal.emf.RecordType39Reader;
import com.aspose.slides.internal.emf.RecordType109Reader;
import com.aspose.slides.internal.emf.RecordType27Reader;
import com.aspose.slides.internal.emf.RecordType53Reader;
import com.aspose.slides.internal.emf.RecordType101Reader;
import com.aspose.slides.internal.emf.DibRecordReader;
import com.aspose.slides.internal.emf.RecordType75Reader;
import com.aspose.slides.internal.emf.ClipPathReader;
import com.aspose.slides.internal.emf.RecordType99Reader;
import com.aspose.slides.internal.emf.RecordType83Reader;
import com.aspose.slides.internal.emf.RecordType122Reader;
import com.aspose.slides.internal.emf.RecordType45Reader;
import com.aspose.slides.internal.emf.RecordType74Reader;
import com.aspose.slides.internal.emf.SharedRecordReader;
import com.aspose.slides.internal.emf.BrushRecordReader;
import com.aspose.slides.internal.emf.FontRecordReader;
import com.aspose.slides.internal.emf.RecordType30Reader;
import com.aspose.slides.internal.emf.RecordType40Reader;
import com.aspose.slides.internal.emf.PenRecordReader;
import com.aspose.slides.internal.emf.RecordType55Reader;
import com.aspose.slides.internal.emf.RecordType102Reader;
import com.aspose.slides.internal.emf.RecordType104Reader;
import com.aspose.slides.internal.emf.PolyRecordReader;
import com.aspose.slides.internal.emf.SetPixelReader;
import com.aspose.slides.internal.emf.ModifyWorldTransformReader;
import com.aspose.slides.internal.emf.ExtCreatePenReader;
import com.aspose.slides.internal.emf.EncryptionRecord;
import com.aspose.slides.internal.emf.BitBltRecordReader;
import com.aspose.slides.internal.emf.RecordType5Reader;
import com.aspose.slides.internal.emf.ExtTextRecordReader;
import com.aspose.slides.internal.emf.RecordType84Reader;
import com.aspose.slides.internal.emf.ElementReader;
import com.aspose.slides.internal.emf.PolyPolygonReader;
import com.aspose.slides.internal.emf.RecordType42Reader;
import com.aspose.slides.internal.emf.StretchDibReader;
import com.aspose.slides.internal.emf.ArcRecordReader;
import com.aspose.slides.internal.emf.RecordType14Reader;
import com.aspose.slides.internal.emf.ChordRecordReader;
import com.aspose.slides.internal.emf.PieRecordReader;
import com.aspose.slides.internal.emf.RecordType29Reader;
import com.aspose.slides.internal.emf.RecordType72Reader;
import com.aspose.slides.internal.emf.EllipseRecordReader;
import com.aspose.slides.internal.emf.ConditionalPayloadReader;
import com.aspose.slides.internal.emf.SyncRecordReader;
import com.aspose.slides.internal.emf.FixedSizeRecordReader;
import com.aspose.slides.internal.emf.RecordType49Reader;
import com.aspose.slides.internal.emf.HeaderRecordReader;
import com.aspose.slides.internal.emf.RecordType1Reader;
import com.aspose.slides.internal.emf.RecordType46Reader;
import com.aspose.slides.internal.emf.XmlWriter;
import com.aspose.slides.internal.emf.ShortIntRecordReader;
import com.aspose.slides.internal.emf.RecordType103Reader;
import com.aspose.slides.internal.emf.ShortIntPairRecordReader;
import com.aspose.slides.internal.emf.RecordType38Reader;
import com.aspose.slides.internal.emf.ShortRecordReader;
import com.aspose.slides.internal.emf.ShortHeaderRecordReader;
import com.aspose.slides.internal.emf.ArrayRecordReader;
import com.aspose.slides.internal.emf.GenericRecordReader;
import com.aspose.slides.internal.instructions.InstructionHeader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Only static methods and no fields, so the container's position is the only thing carried from
 * one call to the next.
 */
public class InstructionDecoder
{
    /**
     * Precondition: the container is positioned at the start of a header. The method never seeks,
     * so on return the stream stays wherever the reads left it, whether or not they succeeded.
     */
    public static boolean readInstruction(InstructionHeader input, SeekableStream container)
    {
        try
        {
            // A fresh BinaryReader wraps the container on every call; the container, not this
            // reader, keeps the position between calls.
            BinaryReader reader = new BinaryReader(container);
            // The offset is captured before any read, so it marks where the header starts, and it
            // is stored even when a later read runs out of data and false is returned.
            input.setOffset(reader.getBaseStream().getPosition());

            // The first readUInt32 value is stored as the type and the second as the size.
            long parentInstructionLength = reader.readUInt32();

            long length = reader.readUInt32();

            // Masking with 0xffffffffL keeps only the low 32 bits, so the long passed to setType
            // is always in 0..4294967295.
            input.setType(parentInstructionLength & 0xffffffffL);
            // The (int) cast keeps the low 32 bits as a signed int: a stored 0x00000010 gives size
            // 16, while values from 0x80000000 upward come out negative.
            input.setSize((int)length);

            return true;
        }
        catch (EndOfStreamException e)
        {
            // Running out of data during either read is reported as false, not thrown; any other
            // exception still propagates. If the first read fails, only the offset has been set on
            // input; if the second fails, the type is still unset as well.
            return false;
        }
    }



    // Picks the reader by the record type of the first header; unknown types go to the fallback reader
    public static boolean dispatch(EmfRecord[] arguments, SeekableStream container)
    {
        // Precondition: arguments has at least one element and arguments[0] is not null, otherwise
        // the switch expression throws before any reader runs. If getType yields a wider value,
        // the (int) cast keeps its low 32 bits, so 0x100000001 would select case 0x01.
        switch ((int)arguments[0].getType())
        {
            // Every case passes the same array and container as they came in. Which records after
            // the first a reader uses, and how far it moves the stream, is left to that reader.
            // Its boolean is returned as is, with no checks added here.
            case 0x01:
                return RecordType1Reader.read(arguments, container);

            // Targets are named read, readRecord or parse, but all take (EmfRecord[],
            // SeekableStream) and return boolean. Retargeting a label therefore only means
            // changing the class and method name.
            case 0x02:
                return ModifyWorldTransformReader.readRecord(arguments, container);

            case 0x03:
                return SetViewportExtRecordParser.parse(arguments, container);

            case 0x04:
                // 0x04 goes to ChordRecordReader, while 0x23 goes to the separate
                // ChordRecordParser; keep the two apart when editing either label.
                return ChordRecordReader.readRecord(arguments, container);

            // Classes named RecordTypeNReader carry the decimal value of their hex label, here
            // 0x05 = 5. Likewise 0x0b, 0x0c and 0x0d map to 11, 12 and 13.
            case 0x05:
                return RecordType5Reader.read(arguments, container);

            case 0x06:
                return XmlWriter.read(arguments, container);

            case 0x07:
                return ShortIntPairRecordReader.read(arguments, container);

            case 0x08:
                return ShortHeaderRecordReader.read(arguments, container);

            case 0x09:
                return RecordType9Reader.read(arguments, container);

            case 0x0a:
                // 0x0a goes to ArcRecordParser, a different class from ArcRecordReader, which
                // handles 0x57.
                return ArcRecordParser.parse(arguments, container);

            case 0x0b:
                return RecordType11Reader.read(arguments, container);

            case 0x0c:
                return RecordType12Reader.read(arguments, container);

            case 0x0d:
                return RecordType13Reader.read(arguments, container);

            case 0x0e:
                return RecordType14Reader.read(arguments, container);

            case 0x0f:
                return PolygonRecordParser.parse(arguments, container);

            case 0x10:
                return RecordType16Reader.read(arguments, container);

            case 0x11:
                return EncryptedSummary.read(arguments, container);

            case 0x12:
                return RecordType18Reader.read(arguments, container);

            case 0x13:
                return PackagingException.read(arguments, container);

            case 0x14:
                return RecordType20Reader.read(arguments, container);

            case 0x15:
                return RecordType21Reader.read(arguments, container);

            case 0x16:
                return RecordType22Reader.read(arguments, container);

            case 0x17:
                return RecordType23Reader.read(arguments, container);

            case 0x18:
                // 0x18 and 0x1a go to two distinct classes, ClipPathRecordParser and
                // ClipPathReader, whose names differ only in their suffix.
                return ClipPathRecordParser.parse(arguments, container);

            case 0x19:
                return SelectObjectRecordParser.parse(arguments, container);

            case 0x1a:
                return ClipPathReader.readRecord(arguments, container);

            case 0x1b:
                return RecordType27Reader.read(arguments, container);

            case 0x1c:
                return AxisInfo.read(arguments, container);

            case 0x1d:
                return RecordType29Reader.read(arguments, container);

            case 0x1e:
                return RecordType30Reader.read(arguments, container);

            case 0x1f:
                return SetMapModeRecordParser.parse(arguments, container);

            case 0x20:
                return SetWorldTransformRecordParser.parse(arguments, container);

            case 0x21:
                return RecordType33Reader.read(arguments, container);

            case 0x22:
                return RecordType34Reader.read(arguments, container);

            case 0x23:
                // 0x23 (35) is the ChordRecordParser counterpart of the 0x04 case.
                return ChordRecordParser.parse(arguments, container);

            case 0x24:
                return AngleArcRecordParser.parse(arguments, container);

            case 0x25:
                return RecordType37Reader.read(arguments, container);

            case 0x26:
                return RecordType38Reader.read(arguments, container);

            case 0x27:
                return RecordType39Reader.read(arguments, container);

            case 0x28:
                return RecordType40Reader.read(arguments, container);

            case 0x29:
                // 0x29 (41) sits among RecordTypeNReader labels but uses readRecord on
                // FontRecordReader; the call shape is otherwise the same.
                return FontRecordReader.readRecord(arguments, container);

            case 0x2a:
                return RecordType42Reader.read(arguments, container);

            case 0x2b:
                return RecordType43Reader.read(arguments, container);

            case 0x2c:
                return RecordType44Reader.read(arguments, container);

            case 0x2d:
                return RecordType45Reader.read(arguments, container);

            case 0x2e:
                return RecordType46Reader.read(arguments, container);

            case 0x2f:
                return BrushRecordReader.readRecord(arguments, container);

            case 0x30:
                return MeasureConstraints.read(arguments, container);

            case 0x31:
                return RecordType49Reader.read(arguments, container);

            case 0x32:
                return PolylineRecordParser.parse(arguments, container);

            case 0x33:
                return RecordType51Reader.read(arguments, container);

            case 0x34:
                return RecordType52Reader.read(arguments, container);

            case 0x35:
                return RecordType53Reader.read(arguments, container);

            case 0x36:
                return SyncRecordReader.read(arguments, container);

            case 0x37:
                return RecordType55Reader.read(arguments, container);

            case 0x38:
                return StretchDibReader.readRecord(arguments, container);

            case 0x39:
                // This is the only target written with its package-qualified name; calling it as
                // plain RecordType57Reader would need an import added. 0x39 is 57, so the naming
                // rule still holds.
                return com.aspose.slides.internal.emf.RecordType57Reader.read(arguments, container);

            case 0x3a:
                return RecordType58Reader.read(arguments, container);

            case 0x3b:
                // 0x3b, 0x3c and 0x3d (59 to 61) all reach SharedRecordReader.read. That reader
                // can tell them apart only through arguments[0].
                return SharedRecordReader.read(arguments, container);

            case 0x3c:
                return SharedRecordReader.read(arguments, container);

            case 0x3d:
                return SharedRecordReader.read(arguments, container);

            case 0x3e:
                return ElementReader.read(arguments, container);

            case 0x3f:
                // 0x3f goes to EllipseRecordParser; 0x5d goes to the separate EllipseRecordReader.
                return EllipseRecordParser.parse(arguments, container);

            case 0x40:
                return RecordType64Reader.read(arguments, container);

            case 0x41:
                // 0x41, 0x42 and 0x44 also reach SharedRecordReader, six labels in all, while 0x43
                // between them goes to SetBkModeRecordParser.
                return SharedRecordReader.read(arguments, container);

            case 0x42:
                return SharedRecordReader.read(arguments, container);

            case 0x43:
                return SetBkModeRecordParser.parse(arguments, container);

            case 0x44:
                return SharedRecordReader.read(arguments, container);

            case 0x46:
                // No label exists for 0x45, so a record of that type goes to the default reader,
                // not to either neighbouring case.
                return RecordDispatcher.readRecord(arguments, container);

            case 0x47:
                return RecordType71Reader.read(arguments, container);

            case 0x48:
                return RecordType72Reader.read(arguments, container);

            case 0x49:
                return PenRecordReader.readRecord(arguments, container);

            case 0x4a:
                return RecordType74Reader.read(arguments, container);

            case 0x4b:
                return RecordType75Reader.read(arguments, container);

            case 0x4c:
                // 0x4c goes to BitBltRecordReader and 0x51 to the separate BitBltRecordParser.
                return BitBltRecordReader.readRecord(arguments, container);

            case 0x4d:
                return StretchBltRecordParser.parse(arguments, container);

            case 0x4e:
                return StretchDibitsRecordParser.parse(arguments, container);

            case 0x4f:
                return PolyRecordReader.readRecord(arguments, container);

            case 0x50:
                return ExtTextOutRecordParser.parse(arguments, container);

            case 0x51:
                return BitBltRecordParser.parse(arguments, container);

            case 0x52:
                return ConditionalPayloadReader.read(arguments, container);

            case 0x53:
                return RecordType83Reader.read(arguments, container);

            case 0x54:
                return RecordType84Reader.read(arguments, container);

            case 0x55:
                return SetPixelReader.readRecord(arguments, container);

            case 0x56:
                return SetWindowExtRecordParser.parse(arguments, container);

            case 0x57:
                // 0x57 (87) is the ArcRecordReader counterpart of the 0x0a case.
                return ArcRecordReader.readRecord(arguments, container);

            case 0x58:
                return ExtCreatePenReader.readRecord(arguments, container);

            case 0x59:
                return FixedSizeRecordReader.read(arguments, container);

            case 0x5a:
                return ShortIntRecordReader.read(arguments, container);

            case 0x5b:
                return ShortRecordReader.read(arguments, container);

            case 0x5c:
                return ExtTextRecordReader.readRecord(arguments, container);

            case 0x5d:
                return EllipseRecordReader.readRecord(arguments, container);

            case 0x5e:
                return PieRecordReader.readRecord(arguments, container);

            case 0x5f:
                return HeaderRecordReader.read(arguments, container);

            case 0x60:
                return ArrayRecordReader.read(arguments, container);

            case 0x61:
                return GdiCommentRecordParser.parse(arguments, container);

            case 0x62:
                return ContentType.read(arguments, container);

            case 0x63:
                return RecordType99Reader.read(arguments, container);

            case 0x64:
                return ChartSeriesContext.read(arguments, container);

            case 0x65:
                return RecordType101Reader.read(arguments, container);

            case 0x66:
                return RecordType102Reader.read(arguments, container);

            case 0x67:
                return RecordType103Reader.read(arguments, container);

            case 0x68:
                return RecordType104Reader.read(arguments, container);

            case 0x69:
                return EncryptionRecord.read(arguments, container);

            case 0x6a:
                return RecordType106Reader.read(arguments, container);

            case 0x6c:
                // 0x6b has no label, so that type reaches the fallback reader.
                return RecordType108Reader.read(arguments, container);

            case 0x6d:
                return RecordType109Reader.read(arguments, container);

            case 0x6e:
                return DibRecordReader.readRecord(arguments, container);

            case 0x6f:
                return RecordType111Reader.read(arguments, container);

            case 0x70:
                return PolyBezierRecordParser.parse(arguments, container);

            case 0x71:
                return PolyLineToRecordParser.parse(arguments, container);

            case 0x72:
                return GenericRecordReader.readRecord(arguments, container);

            case 0x73:
                return RecordType115Reader.read(arguments, container);

            case 0x74:
                return SetDibitsToDeviceRecordParser.parse(arguments, container);

            case 0x76:
                // 0x75 has no label either. Handling it, or any other gap, needs a new case here,
                // and a duplicate label would fail to compile.
                return PolyPolygonReader.readRecord(arguments, container);

            case 0x77:
                return PolyPolylineRecordParser.parse(arguments, container);

            case 0x78:
                // 0x78 to 0x7a (120 to 122) are the highest handled types, each with its own
                // RecordTypeNReader.
                return RecordType120Reader.read(arguments, container);

            case 0x79:
                return RecordType121Reader.read(arguments, container);

            case 0x7a:
                return RecordType122Reader.read(arguments, container);

            default:
                // Receives every type without a label: zero, 0x45, 0x6b, 0x75, anything above
                // 0x7a, and any value whose int cast is negative.
                return FallbackRecordReader.read(arguments, container);
        }
    }
}
