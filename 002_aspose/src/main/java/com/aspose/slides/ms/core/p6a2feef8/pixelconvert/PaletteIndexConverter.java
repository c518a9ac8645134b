/*
 * Converts pixels into one byte per pixel, either by mapping packed RGB ints to palette indices or
 * by copying samples that are already indices. For the RGB path, componentBand places each 8-bit
 * component into one of 11 bands using componentBands, and the three band numbers select an entry
 * of the 11×11×11 paletteCube. convertPixels quantizes caller-supplied pixels, while readBuffer
 * takes band-0 samples from the raster and keeps their low eight bits. Both paths go through
 * packScanlines, which writes the bytes row by row and skips rowPadding bytes after each row. The
 * region size, origin and padding come from state inherited from RasterConverter.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

/**
 * Keeps no per-instance state of its own; every lookup table is static and final and is only read
 * here, so all instances share the same mapping and differ only in what RasterConverter holds.
 */
@Deprecated
public class PaletteIndexConverter extends RasterConverter
{
	// Lower bounds of the bands a colour component falls into.
	private static final int[] componentBands = new int[] { 0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224 };

	// Palette indices by blue band, one table per red and green band.
	private static final int[] paletteTableR0G0 = new int[] { 0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12 };
	/**
	 * Each table has exactly 11 entries, one per blue band, and its position in its red band's
	 * paletteRows array gives its green band; a shorter table would throw
	 * ArrayIndexOutOfBoundsException for blue components of 224 and above, which fall in band 10.
	 */
	private static final int[] paletteTableR0G1 = new int[] { 46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51 };
	private static final int[] paletteTableR0G2 = new int[] { 52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57 };
	/**
	 * A few tables break their row's regular pattern with small indices at fixed blue bands; here
	 * bands 0, 3 and 4 give 2, 6 and 6, where the otherwise matching R0G2 gives 52, 54 and 55, so
	 * edits must keep these entries at their exact positions.
	 */
	private static final int[] paletteTableR0G3 = new int[] { 2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57 };
	private static final int[] paletteTableR0G4 = new int[] { 2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63 };
	/**
	 * R0G5 and R0G6 hold the same values, as do many neighbouring tables below, so colours in
	 * those green bands map to the same indices; each table is still its own array, so changing
	 * one band leaves its twin untouched.
	 */
	private static final int[] paletteTableR0G5 = new int[] { 58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63 };
	private static final int[] paletteTableR0G6 = new int[] { 58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63 };
	private static final int[] paletteTableR0G7 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };
	private static final int[] paletteTableR0G8 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };
	private static final int[] paletteTableR0G9 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };
	private static final int[] paletteTableR0G10 = new int[] { 10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14 };
	private static final int[] paletteTableR1G0 = new int[] { 76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81 };
	private static final int[] paletteTableR1G1 = new int[] { 82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87 };
	private static final int[] paletteTableR1G2 = new int[] { 88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93 };
	private static final int[] paletteTableR1G3 = new int[] { 88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93 };
	private static final int[] paletteTableR1G4 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };
	private static final int[] paletteTableR1G5 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };
	private static final int[] paletteTableR1G6 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };
	private static final int[] paletteTableR1G7 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };
	private static final int[] paletteTableR1G8 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };
	private static final int[] paletteTableR1G9 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };
	private static final int[] paletteTableR1G10 = new int[] { 106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111 };
	private static final int[] paletteTableR2G0 = new int[] { 112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117 };
	private static final int[] paletteTableR2G1 = new int[] { 118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123 };
	private static final int[] paletteTableR2G2 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };
	private static final int[] paletteTableR2G3 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };
	private static final int[] paletteTableR2G4 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR2G5 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR2G6 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR2G7 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR2G8 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR2G9 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR2G10 = new int[] { 142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147 };
	private static final int[] paletteTableR3G0 = new int[] { 1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117 };
	private static final int[] paletteTableR3G1 = new int[] { 118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123 };
	private static final int[] paletteTableR3G2 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };
	private static final int[] paletteTableR3G3 = new int[] { 3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129 };
	private static final int[] paletteTableR3G4 = new int[] { 3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR3G5 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR3G6 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
	private static final int[] paletteTableR3G7 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR3G8 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR3G9 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
	private static final int[] paletteTableR3G10 = new int[] { 142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147 };
	private static final int[] paletteTableR4G0 = new int[] { 1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153 };
	private static final int[] paletteTableR4G1 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
	private static final int[] paletteTableR4G2 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR4G3 = new int[] { 3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR4G4 = new int[] { 3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR4G5 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR4G6 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR4G7 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR4G8 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR4G9 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR4G10 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };
	private static final int[] paletteTableR5G0 = new int[] { 148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153 };
	private static final int[] paletteTableR5G1 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
	private static final int[] paletteTableR5G2 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR5G3 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR5G4 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR5G5 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR5G6 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR5G7 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR5G8 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR5G9 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR5G10 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };
	private static final int[] paletteTableR6G0 = new int[] { 148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153 };
	private static final int[] paletteTableR6G1 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
	private static final int[] paletteTableR6G2 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR6G3 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };
	private static final int[] paletteTableR6G4 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR6G5 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	private static final int[] paletteTableR6G6 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
	/**
	 * Index 8 appears only at the centre of the cube, for example here at blue band 7, and in the
	 * R7 and R8 rows; a grey of 180,180,180 falls in bands 7,7,7 and R7G7[7] yields 8.
	 */
	private static final int[] paletteTableR6G7 = new int[] { 172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177 };
	private static final int[] paletteTableR6G8 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR6G9 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
	private static final int[] paletteTableR6G10 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };
	private static final int[] paletteTableR7G0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };
	private static final int[] paletteTableR7G1 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
	private static final int[] paletteTableR7G2 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR7G3 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR7G4 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR7G5 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR7G6 = new int[] { 202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207 };
	private static final int[] paletteTableR7G7 = new int[] { 208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213 };
	private static final int[] paletteTableR7G8 = new int[] { 208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213 };
	private static final int[] paletteTableR7G9 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR7G10 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };
	private static final int[] paletteTableR8G0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };
	private static final int[] paletteTableR8G1 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
	private static final int[] paletteTableR8G2 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR8G3 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR8G4 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR8G5 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR8G6 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR8G7 = new int[] { 208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213 };
	private static final int[] paletteTableR8G8 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR8G9 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR8G10 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };
	private static final int[] paletteTableR9G0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };
	private static final int[] paletteTableR9G1 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
	private static final int[] paletteTableR9G2 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR9G3 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };
	private static final int[] paletteTableR9G4 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR9G5 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR9G6 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
	private static final int[] paletteTableR9G7 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR9G8 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR9G9 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
	private static final int[] paletteTableR9G10 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };
	/**
	 * The cube's corners give the extreme colours their own small indices: 0,0,0 yields R0G0[0] =
	 * 0, pure 255,0,0 yields R10G0[0] = 9, and 255,255,255 falls in bands 10,10,10 and yields
	 * R10G10[10] = 15.
	 */
	private static final int[] paletteTableR10G0 = new int[] { 9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13 };
	private static final int[] paletteTableR10G1 = new int[] { 226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231 };
	private static final int[] paletteTableR10G2 = new int[] { 232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237 };
	private static final int[] paletteTableR10G3 = new int[] { 232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237 };
	private static final int[] paletteTableR10G4 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };
	private static final int[] paletteTableR10G5 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };
	private static final int[] paletteTableR10G6 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };
	private static final int[] paletteTableR10G7 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };
	private static final int[] paletteTableR10G8 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };
	private static final int[] paletteTableR10G9 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };
	private static final int[] paletteTableR10G10 = new int[] { 11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15 };


	/**
	 * Each paletteRows array lists the green-band tables for one red band in green order G0 to
	 * G10; the array index is used directly as the green band, so reordering entries would
	 * silently change the mapping.
	 */
	private static final int[][] paletteRowsR0 = new int[][] {
		paletteTableR0G0, paletteTableR0G1, paletteTableR0G2, paletteTableR0G3,
		paletteTableR0G4, paletteTableR0G5, paletteTableR0G6, paletteTableR0G7,
		paletteTableR0G8, paletteTableR0G9, paletteTableR0G10
	};

	private static final int[][] paletteRowsR1 = new int[][] {
		paletteTableR1G0, paletteTableR1G1, paletteTableR1G2, paletteTableR1G3,
		paletteTableR1G4, paletteTableR1G5, paletteTableR1G6, paletteTableR1G7,
		paletteTableR1G8, paletteTableR1G9, paletteTableR1G10
	};

	private static final int[][] paletteRowsR2 = new int[][] {
		paletteTableR2G0, paletteTableR2G1, paletteTableR2G2, paletteTableR2G3,
		paletteTableR2G4, paletteTableR2G5, paletteTableR2G6, paletteTableR2G7,
		paletteTableR2G8, paletteTableR2G9, paletteTableR2G10
	};

	private static final int[][] paletteRowsR3 = new int[][] {
		paletteTableR3G0, paletteTableR3G1, paletteTableR3G2, paletteTableR3G3,
		paletteTableR3G4, paletteTableR3G5, paletteTableR3G6, paletteTableR3G7,
		paletteTableR3G8, paletteTableR3G9, paletteTableR3G10
	};

	private static final int[][] paletteRowsR4 = new int[][] {
		paletteTableR4G0, paletteTableR4G1, paletteTableR4G2, paletteTableR4G3, paletteTableR4G4,
		paletteTableR4G5, paletteTableR4G6, paletteTableR4G7, paletteTableR4G8, paletteTableR4G9,
		paletteTableR4G10
	};

	private static final int[][] paletteRowsR5 = new int[][] {
		paletteTableR5G0, paletteTableR5G1, paletteTableR5G2, paletteTableR5G3, paletteTableR5G4,
		paletteTableR5G5, paletteTableR5G6, paletteTableR5G7, paletteTableR5G8, paletteTableR5G9,
		paletteTableR5G10
	};

	private static final int[][] paletteRowsR6 = new int[][] {
		paletteTableR6G0, paletteTableR6G1, paletteTableR6G2, paletteTableR6G3,
		paletteTableR6G4, paletteTableR6G5, paletteTableR6G6, paletteTableR6G7,
		paletteTableR6G8, paletteTableR6G9, paletteTableR6G10
	};

	private static final int[][] paletteRowsR7 = new int[][] {
		paletteTableR7G0, paletteTableR7G1, paletteTableR7G2, paletteTableR7G3,
		paletteTableR7G4, paletteTableR7G5, paletteTableR7G6, paletteTableR7G7,
		paletteTableR7G8, paletteTableR7G9, paletteTableR7G10
	};

	private static final int[][] paletteRowsR8 = new int[][] {
		paletteTableR8G0, paletteTableR8G1, paletteTableR8G2, paletteTableR8G3,
		paletteTableR8G4, paletteTableR8G5, paletteTableR8G6, paletteTableR8G7, paletteTableR8G8,
		paletteTableR8G9, paletteTableR8G10
	};

	private static final int[][] paletteRowsR9 = new int[][] {
		paletteTableR9G0, paletteTableR9G1, paletteTableR9G2, paletteTableR9G3, paletteTableR9G4,
		paletteTableR9G5, paletteTableR9G6, paletteTableR9G7, paletteTableR9G8, paletteTableR9G9,
		paletteTableR9G10
	};

	private static final int[][] paletteRowsR10 = new int[][] {
		paletteTableR10G0, paletteTableR10G1, paletteTableR10G2, paletteTableR10G3, paletteTableR10G4,
		paletteTableR10G5, paletteTableR10G6, paletteTableR10G7, paletteTableR10G8, paletteTableR10G9,
		paletteTableR10G10
	};

	// Indexed as [red band][green band][blue band].
	private static final int[][][] paletteCube = new int[][][] {
		paletteRowsR0, paletteRowsR1, paletteRowsR2, paletteRowsR3, paletteRowsR4,
		paletteRowsR5, paletteRowsR6, paletteRowsR7, paletteRowsR8, paletteRowsR9, paletteRowsR10
	};

	/**
	 * Passes the bitmap format and decoder options straight to RasterConverter, which owns the
	 * region size, origin and row padding used by the packing code.
	 */
	public PaletteIndexConverter(Bitmap formatInfo, DecoderOptions options)
	{
		super(formatInfo, options);
	}

	/**
	 * Treats every source int as a packed RGB colour and reduces it to a palette index, so source
	 * must hold at least width × height pixels in row order.
	 */
	@Override
	protected void convertPixels(int[] source, byte[] output)
	{
		packScanlines(source, output, true);
	}

	/**
	 * Fetches band-0 samples for the width × height region starting at the inherited x and y, then
	 * copies them without quantizing, because these samples are written as indices rather than RGB
	 * colours.
	 */
	@Override
	protected void readBuffer(byte[] output)
	{
		packScanlines(getRaster().getSamples(x, y, width, height, 0, (int[])null), output, false);
	}

	/**
	 * Walks pixels sequentially, one int per output byte, and places them into buffer row by row;
	 * buffer must hold at least (height − 1) × (width + rowPadding) + width bytes, because padding
	 * is skipped after the last row too but never written, and with zero width or height nothing
	 * is written.
	 */
	private void packScanlines(int[] pixels, byte[] buffer, boolean quantize)
	{
		int sourceIndex = 0;
		int position = 0;
		// These loop counters shadow the inherited x and y, so inside this method they count rows
		// and columns from zero instead of naming the region origin.
		for (int y = 0; y < height; ++y)
		{
			for (int x = 0; x < width; ++x)
			{
				int value = pixels[sourceIndex++];
				if (quantize)
				{
					// Only the low 24 bits take part in quantizing; the top byte of each int is
					// ignored.
					value = quantizeRgb(value);
				}
				else
				{
					// Keeps the low eight bits of a sample, so a sample of 0x1FF is written as
					// 0xFF rather than being clamped.
					value &= 0xff;
				}

				// The cast keeps the low eight bits, so an index such as 200 is stored as the byte
				// −56; readers must mask with 0xff to recover it.
				buffer[position++] = (byte)value;
			}

			// The padding bytes are skipped rather than written, so whatever the buffer held there
			// is left as it was.
			position += rowPadding;
		}
	}

	/**
	 * Splits a packed int into red (bits 16–23), green (bits 8–15) and blue (bits 0–7); for
	 * example 0x80C86432 gives 200, 100 and 50, which fall in bands 8, 2 and 1, and R8G2[1] yields
	 * 197, while the 0x80 top byte plays no part.
	 */
	private int quantizeRgb(int color)
	{
		int r = color >> 16 & 0xff;
		int g = color >> 8 & 0xff;
		int b = color & 0xff;
		return lookupPaletteIndex(r, g, b);
	}

	/**
	 * Each band number lies in 0..10 when the component is in 0..255, which matches the 11 entries
	 * on every axis of the cube, so the lookup cannot go out of range for components taken from
	 * quantizeRgb.
	 */
	private int lookupPaletteIndex(int r, int g, int b)
	{
		int i = componentBand(r);
		int j = componentBand(g);
		int k = componentBand(b);
		return paletteCube[i][j][k];
	}

	/**
	 * Linear search for the first lower bound above the component, returning the band before it:
	 * 0–31 give 0, 32–79 give 1, 80–111 give 2, then 16-wide bands from 112 up to 223, so 200
	 * returns 8. The first bound is 0, so a negative component would return −1, which
	 * quantizeRgb's masking rules out.
	 */
	private int componentBand(int component)
	{
		for (int i = 0; i < componentBands.length; ++i)
		{
			if (component < componentBands[i])
			{
				return i - 1;
			}
		}

		// Reached when the component is at least 224, the last lower bound, so values 224–255 all
		// map to band 10.
		return componentBands.length - 1;
	}

}
