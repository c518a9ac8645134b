/*
 * Holds one path-info entry: a segment type (a PathSegmentType value) and an 8-bit segment count,
 * packed into a 16-bit word. parse splits a word into type, escape code and count. For the escape
 * and client-escape types it returns a PathEscapeInfo, and for any other type a plain PathInfo.
 * pack rebuilds the word from type and count. The public constructor rejects the two escape types,
 * which parse instead hands to PathEscapeInfo.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class PathInfo {
	private final int type;
	private final byte segments;

	/**
	 * Throws ArgumentException for escape (5) or clientEscape (6); every other int is accepted,
	 * even one outside PathSegmentType.
	 */
	public PathInfo(int returnType, byte segments) {
		if (returnType == PathSegmentType.escape || returnType == PathSegmentType.clientEscape) {
			throw new ArgumentException("Path type can't be Escape (0x5) and ClientEscape (0x6) in MSPATHINFO structure.",
					"type");
		}
		this.type = returnType;
		this.segments = segments;
	}

	// Creates the structure without validating the type.
	protected PathInfo(int returnType, byte segments, boolean unchecked) {
		this.type = returnType;
		this.segments = segments;
	}

	public byte getSegments() {
		return segments;
	}

	public int getType() {
		return type;
	}

	/**
	 * Type and escape are read only from the low 16 bits of data: type from bits 13-15 and escape
	 * from bits 8-12. Each must be defined in its EnumBase registration, or ArgumentException is
	 * thrown before any object is built.
	 */
	public static PathInfo parse(int data) {
		int pathType = ((data & 0xFFFF) >> 13);
		int pathEscape = ((data & 0xFFFF) >> 8 & 31);

		if (!(EnumBase.isDefined(TypeConverter.typeOf(PathSegmentType.class), pathType)))
			throw new ArgumentException("Unknown path type.", "data");
		if (!(EnumBase.isDefined(TypeConverter.typeOf(PathEscape.class), pathEscape)))
			throw new ArgumentException("Unknown path escape", "data");

		int returnType = pathType;
		int escape = pathEscape;
		byte segments = TypeConverter.castToByte(TypeConverter.shiftRight(data, 8) & 0xFF, 9);

		PathInfo returnValue;
		if (returnType == PathSegmentType.escape || returnType == PathSegmentType.clientEscape) {
			returnValue = new PathEscapeInfo(returnType, escape, segments);
		} else {
			returnValue = new PathInfo(returnType, segments);
		}
		return returnValue;
	}

	/**
	 * Keeps the low 3 bits of type in bits 13-15 and the segment count in bits 0-7, leaving bits
	 * 8-12 zero; the & 0xFF turns a negative byte into 0-255. For example, moveTo (2) with 4
	 * segments gives 0x4000 | 4 = 0x4004.
	 */
	public int pack() {
		return Util.intToUnsignedShort(Util.intToUnsignedShort((getType() & 7) << 13) & 0xFFFF | getSegments() & 0xFF & 0xFF);
	}

	@Override
	public String toString() {
		return StringHelper.format("EsPathInfoStructure: Type: {0}, Segments: {1}.", EnumBase.getName(PathSegmentType.class, getType()), TypeConverter.box(getSegments()));
	}
}
