/*
 * Holds PNG image header settings as mutable fields and derives the pixel layout from them. The
 * color type gives a channel count, and combined with the bit depth this gives the bytes per row
 * and the whole bytes per pixel. The no-argument constructor leaves most fields at their defaults,
 * while the second copies values from PngOptions.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.PngOptions;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageHeader {
	private int compression;
	private byte bitDepth;
	private int colorType;
	private boolean interlaced;
	private long offset;
	private double gamma;
	private byte filter;
	private Palette palette;
	private int size;
	private int interlaceMethod;
	private int resolution;
	private double scale;
	private long timestamp;
	private boolean ready;
	private boolean visible;
	
	public ImageHeader() {
		compression = 0;
		resolution = 0;
	}
	
	public ImageHeader(PngOptions exportOptions) {
		compression = 0;
		resolution = 0;
		
		setColorType(exportOptions.getColorType());
		interlaceMethod = exportOptions.getCompressionLevel();
		// ready is true only when the options carry a resolution. Scale and gamma are read from it
		// only then, and otherwise stay 0.
		setReady(exportOptions.getResolution() != null);
		if (exportOptions.getResolution() != null) {
			scale = exportOptions.getResolution().getDpiY();
			gamma = exportOptions.getResolution().getDpiX();
		}
		filter = TypeConverter.toByte(exportOptions.getInterlaced() ? 1 : 0, 9);
		palette = exportOptions.getPalette();
		size = exportOptions.getFilterMethod();
		setBitDepth(exportOptions.getBitDepth());
	}
	
	public int getCompression() {
		return compression;
	}
	public void setCompression(int value) {
		compression = value;
	}

	public byte getBitDepth() {
		return bitDepth;
	}
	public void setBitDepth(byte value) {
		bitDepth = value;
	}
	
	public int getColorType() {
		return this.colorType;
	}
	public void setColorType(int value) {
		this.colorType = value;
	}
	
	/**
	 * Indexed color counts as one channel because each pixel is a palette index. Any code other
	 * than the five color types throws, so computeStride and getBytesPerPixel throw as well.
	 */
	public int getChannelCount() {
		switch (getColorType()) {
			case ColorType.GRAYSCALE: return 1;
			case ColorType.GRAYSCALE_WITH_ALPHA: return 2;
			case ColorType.TRUECOLOR: return 3;
			case ColorType.INDEXED_COLOR: return 1;
			case ColorType.TRUECOLOR_WITH_ALPHA: return 4;
			default: throw new ArgumentOutOfRangeException();
		}
	}
	
	public boolean isInterlaced() {
		return interlaced;
	}
	public void setInterlaced(boolean value) {
		interlaced = value;
	}
	
	public long getOffset() {
		return offset;
	}
	public void setOffset(long value) {
		offset = value;
	}
	
	public double getGamma() {
		return gamma;
	}
	public void setGamma(double value) {
		gamma = value;
	}
	
	public byte getFilter() {
		return filter;
	}
	public void setFilter(byte value) {
		filter = value;
	}
	
	public Palette getPalette() {
		return palette;
	}
	public void setPalette(Palette value) {
		palette = value;
	}
	
	public int getInterlaceMethod() {
		return interlaceMethod;
	}
	public void setInterlaceMethod(int value) {
		interlaceMethod = value;
	}
	
	public int getResolution(){
		return resolution;
	}
	public void setResolution(int value){
		resolution = value;
	}
	
	public double getScale(){
		return scale;
	}
	public void setScale(double value){
		scale = value;
	}
	
	public long getTimestamp(){
		return timestamp;
	}
	public void setTimestamp(long value){
		timestamp = value;
	}
	
	public boolean isReady(){
		return ready;
	}
	public void setReady(boolean value){
		ready = value;
	}
	
	public boolean isVisible(){
		return visible;
	}
	public void setVisible(boolean value){
		visible = value;
	}
	
	public int getSize(){
		return size;
	}
	public void setSize(int value){
		size = value;
	}
	
	/**
	 * Bits per row are divided by 8.0 and rounded up, so partly filled bytes count. Grayscale at
	 * depth 1 with width 10 gives 10/8.0 = 1.25, which becomes 2. Truecolor at depth 8 with width
	 * 10 gives 240/8 = 30.
	 */
	public int computeStride(int width) {
		return TypeConverter.toInt32(MathHelper.ceiling(TypeConverter.toInt32(getBitDepth(), 6) * getChannelCount() * width / 8.0), 14);
	}
	
	/**
	 * Shifting by 3 divides by 8 and rounds down, so depths below a byte give 0. Grayscale at
	 * depth 4 gives 4>>3 = 0, while truecolor with alpha at depth 16 gives 64>>3 = 8.
	 */
	public int getBytesPerPixel() {
		return TypeConverter.toInt32(getBitDepth(), 6) * getChannelCount() >> 3;
	}
}
