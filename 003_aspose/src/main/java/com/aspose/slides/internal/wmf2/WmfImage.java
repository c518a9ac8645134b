/*
 * Reads WMF records from a stream into a RecordList and plays them to a drawing context through
 * one of two surfaces. If the records give an embedded metafile and there is no placeable header,
 * every query and playback call goes to that metafile; otherwise a Renderer plays the records
 * itself. The logical bounds, pixel bounds and units per inch are computed lazily on first use.
 * They come from the placeable header, from the map mode and extents, or from measuring a playback
 * on a BoundsDevice. Step-wise playback shares renderContext and recordIterator, so calls must run
 * beginPlayback, then playRecord, then endPlayback.
 */
package com.aspose.slides.internal.wmf2;

import com.aspose.slides.internal.display.ScreenInfo;
import com.aspose.slides.internal.emfrecords.ArgumentInfo;
import com.aspose.slides.ms.core.System.Drawing.metafile.MetafileException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.DocumentPasswordInfo;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.measuring.BoundsDevice;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.records.RecordCursor;
import com.aspose.slides.internal.records.RecordIterator;
import com.aspose.slides.internal.records.RecordList;
import com.aspose.slides.internal.settings.RenderingSettings;
import com.aspose.slides.internal.shapes.IntRect;
import com.aspose.slides.internal.wmfdata.WmfRawRecord;
import com.aspose.slides.internal.wmfheaders.PlaceableHeader;
import com.aspose.slides.internal.wmfheaders.WmfHeader;
import com.aspose.slides.internal.wmfparser.WmfReader;
import com.aspose.slides.internal.wmfrecords.WindowExtRecord;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.util.Iterator;

/**
 * A WMF image read from a stream and played back through a {@link MetafileSurface}.
 */
public final class WmfImage extends MetafileImage {
	private interface MetafileSurface {
		float getResolutionX();

		float getResolutionY();

		int getWidth3();

		int getHeight3();

		float getMinX2();

		float getMinY2();

		IntRect getIntBounds();

		Rectangle2D.Float getFloatBounds();

		Iterator<MetafileRecord> beginPlayback(DocumentPasswordInfo context);

		void endPlayback(DocumentPasswordInfo context);

		void playRecord(int index, MetafileRecord record,
				DocumentPasswordInfo context);

		void play(DocumentPasswordInfo context,
				AffineTransform transform) throws MetafileException;
	}

	private class Renderer implements MetafileSurface {
		@Override
		public float getResolutionX() {
			// Reports 72 only when the standard-resolution setting is on and the image has neither
			// header; otherwise it reports the computed logical units per inch.
			return RenderingSettings.useStandardResolution && isUnknownFormat() ? 72f : (float) getUnitsPerInch();
		}

		@Override
		public float getResolutionY() {
			return RenderingSettings.useStandardResolution && isUnknownFormat() ? 72f : (float) getUnitsPerInch();
		}

		@Override
		public int getWidth3() {
			return (int) getBounds().getWidth();
		}

		@Override
		public int getHeight3() {
			return (int) getBounds().getHeight();
		}

		@Override
		public float getMinX2() {
			// The bound is cut to an int before widening back to float, so 3.7 becomes 3.0.
			return (int) getBounds().getMinX();
		}

		@Override
		public float getMinY2() {
			return (int) getBounds().getMinY();
		}

		@Override
		public IntRect getIntBounds() {
			try {
				if (cachedBounds == null) {
					BoundsDevice dc = new BoundsDevice();
					// Measures the image by playing every record into a device that only collects
					// bounds. The result is cached until fitBoundsToScreen clears it.
					play(DocumentPasswordInfo.create(dc), null); // try retrieve actual image bounds...
					Rectangle2D bounds = dc.getBounds();
					if (bounds == null)
						bounds = new Rectangle2D.Float(0, 0, 1, 1);
					// Adding 0.5 and truncating rounds positive values, so a width of 99.6 gives
					// 100 and an x of 10.4 gives 10.
					cachedBounds = new Rectangle((int) (bounds.getX() + 0.5),
							(int) (bounds.getY() + 0.5), (int) (bounds.getWidth() + 0.5),
							(int) (bounds.getHeight() + 0.5));
				}

				return new IntRect(cachedBounds.x, cachedBounds.y,
						cachedBounds.width, cachedBounds.height);
			} catch (MetafileException e) {
				// A failed measuring playback yields null rather than an exception;
				// fitBoundsToScreen treats null as a 1x1 box.
				return null;
			}
		}

		@Override
		public Rectangle2D.Float getFloatBounds() {
			return WmfImage.this.getFloatBounds();
		}

		@Override
		public Iterator<MetafileRecord> beginPlayback(DocumentPasswordInfo context) {
			// The context and iterator are kept in fields so that later playRecord and endPlayback
			// calls can use them.
			renderContext = createContext(context, null);
			recordIterator = (RecordCursor) records.getIterator();
			return recordIterator;
		}

		@Override
		public void endPlayback(DocumentPasswordInfo context) {
			// Disposes the context made by beginPlayback and clears both fields, then applies the
			// stored transform to the caller's context when one is set.
			renderContext.dispose();
			renderContext = null;
			recordIterator = null;
			if (transform != null)
				context.setTransform(Matrix.fromAffineTransform(transform));
		}

		@Override
		public void playRecord(int index, MetafileRecord record,
				DocumentPasswordInfo context) {
			renderRecord(record, renderContext, recordIterator, 0);
		}

		@Override
		public void play(DocumentPasswordInfo context,
				AffineTransform transform) throws MetafileException {
			PlaybackContext ctx = createContext(context, Matrix.fromAffineTransform(transform));
			RecordIterator it = records.getIterator();
			ctx.setObjectCount(records.getObjectCount());
			int recordNumber = 0;
			try {
				while (it.hasNext()) {
					MetafileRecord record = it.next();
					// The post-increment passes the zero-based index but leaves recordNumber one
					// higher, so a failure in the first record is reported as record number 1.
					renderRecord(record, ctx, it, recordNumber++);
				}
			} catch (MetafileException e) {
				throw new MetafileException("Error playing metafile", new MetafileException(
						"Error rendering record number " + recordNumber, e));
			} finally {
				// The context is disposed whether playback ends normally or by exception.
				ctx.dispose();
			}
		}

		private PlaybackContext createContext(DocumentPasswordInfo context, Matrix matrix) {
			PlaybackContext ctx = new PlaybackContext(context,
					matrix);
			// Skipping layout for a bounds-measuring device breaks a cycle: computeLayout measures
			// through getIntBounds, which plays back through this method.
			if (!(context.getDevice() instanceof BoundsDevice))
				ensureComputed();
			ctx.getState().mapMode = 8; // MM_ANISOTROPIC
			// Window and viewport get their own copies because fitBoundsToScreen can later shift
			// screenBounds.
			ctx.getState().windowBounds = (Rectangle) screenBounds.clone();
			ctx.getState().viewportBounds = (Rectangle) screenBounds
					.clone();
			ctx.setAutoScale(true);
			ctx.setDeviceSize(screenBounds.getSize());
			// Millimetres are found as pixels times 25 over dpi, so a 1920-pixel screen at 96 dpi
			// gives 500.
			ctx.setDeviceSizeMm(new Dimension((int) Math.round(screenBounds.getWidth()
					* 25.0 / dpiX), (int) Math.round(screenBounds
							.getHeight() * 25.0 / dpiY)));

			ctx.setScaleX(ctx.getViewportExtent().getWidth()
					/ ctx.getWindowExtent().getWidth());
			ctx.setScaleY(ctx.getViewportExtent().getHeight()
					/ ctx.getWindowExtent().getHeight());
			// Converts logical units to device pixels; at 2540 units per inch and 96 dpi it is
			// about 26.46.
			ctx.setUnitScale(unitsPerInch / dpiX);
			return ctx;
		}
	}

	/**
	 * Forwards every call to the embedded metafile the records produced, so that metafile does all
	 * the measuring and drawing.
	 */
	private class MetafileDelegate implements MetafileSurface {
		private EmbeddedMetafile target;

		public MetafileDelegate(EmbeddedMetafile target) {
			this.target = target;
		}

		@Override
		public float getResolutionX() {
			return target.getHorizontalResolution();
		}

		@Override
		public float getResolutionY() {
			return target.getVerticalResolution();
		}

		@Override
		public int getWidth3() {
			return target.getWidth();
		}

		@Override
		public int getHeight3() {
			return target.getHeight();
		}

		@Override
		public float getMinX2() {
			return target.getMinX();
		}

		@Override
		public float getMinY2() {
			return target.getMinY();
		}

		@Override
		public IntRect getIntBounds() {
			return target.getImageBounds();
		}

		@Override
		public Rectangle2D.Float getFloatBounds() {
			return target.getBounds2D();
		}

		@Override
		public Iterator<MetafileRecord> beginPlayback(DocumentPasswordInfo context) {
			return target.beginPlayback(context);
		}

		@Override
		public void endPlayback(DocumentPasswordInfo context) {
			target.endPlayback(context);
		}

		@Override
		public void playRecord(int index, MetafileRecord record,
				DocumentPasswordInfo context) {
			target.playRecord(index, record, context);
		}

		@Override
		public void play(DocumentPasswordInfo context,
				AffineTransform transform) throws MetafileException {
			target.play(context, transform);
		}
	}

	private RecordList records;
	/**
	 * Logical-unit bounds of the image, null until computeLayout runs.
	 */
	private Rectangle bounds;
	/**
	 * Pixel bounds measured by playback; null means they must be measured again.
	 */
	private Rectangle cachedBounds = null;
	private float unitsPerInch;
	private float dpiX;
	private float dpiY;
	/**
	 * Starts as the screen size at the origin; computeLayout may replace it with the placeable
	 * bounds, and fitBoundsToScreen may shift its origin.
	 */
	private Rectangle screenBounds;

	private PlaybackContext renderContext;
	private RecordCursor recordIterator;
	private AffineTransform transform;
	private MetafileSurface surface;

	private static byte[] cachedBytes = null;

	private WmfImage() {
		initDefaults();
	}

	public WmfImage(InputStream ins) throws MetafileException {
		this();
		readRecords(ins);
	}

	private void readRecords(InputStream ins) throws MetafileException {
		WmfReader reader = new WmfReader();
		reader.open(ins);
		// A stream without a readable header is rejected before any record is stored.
		if (reader.getHeader() == null)
			throw new MetafileException("Not WMF metafile"); //$NON-NLS-1$

		records = new RecordList(reader.getHeader(), reader.getPlaceableHeader());
		WmfRawRecord record = null;
		// read until the end-of-file record (function 0)
		do {
			record = reader.readRecord();
			if (record != null)
				records.addRawRecord(record);
		} while (record != null && record.getFunction() != 0);

		// Loading must finish before createSurface, which asks the records for the placeable
		// header and the embedded metafile.
		records.finishLoading();
		createSurface();
	}

	private void createSurface() {
		if (hasStandardHeaderOnly()) {
			surface = new MetafileDelegate(records.getEmbeddedMetafile());
		} else {
			surface = new Renderer();
		}
	}

	private void ensureComputed() {
		if (bounds == null || floatBounds == null) {
			computeLayout();
		}
	}

	private void computeLayout() {
		// Without a placeable header or mapping, one logical unit is one pixel.
		unitsPerInch = dpiX;
		bounds = null;
		floatBounds = null;
		if (hasPlaceableHeader()) {
			bounds = getPlaceableHeader().bounds;
			unitsPerInch = getPlaceableHeader().unitsPerInch;
			// screenBounds is then the same Rectangle object as bounds.
			screenBounds = bounds;
		} else if (records.getMapping() != null) {
			// units per inch of the map mode
			switch (records.getMapping().getMapMode()) {
			// Each case sets the logical units per inch; mode 2 gives 254, so one unit is 0.1 mm.
			case 2:
				unitsPerInch = 254.0f;
				break;
			case 3:
			case 7:
			case 8:
				unitsPerInch = 2540.0f;
				break;
			case 4:
				unitsPerInch = 100.0f;
				break;
			case 5:
				unitsPerInch = 1000.0f;
				break;
			case 6:
				unitsPerInch = 1440.0f;
				break;
			default:
				unitsPerInch = dpiX;
				break;
			}

			// Absolute values keep the size positive when an extent is negative.
			bounds = new Rectangle(0, 0, Math
					.abs(records.getMapping().getExtentX()), Math
					.abs(records.getMapping().getExtentY()));
		}

		if (bounds == null) {
			fitBoundsToScreen();
		}

		// Still null only when the measured size had zero width or height; the pixel box is then
		// measured again and converted to logical units. For example, 96 pixels at 96 dpi and 1440
		// units per inch gives 1440.
		if (bounds == null) {
			Rectangle set = new Rectangle(getImageBounds().getX(),
					getImageBounds().getY(), getImageBounds().getWidth(),
					getImageBounds().getHeight());
			floatBounds = new Rectangle2D.Float(set.x, set.y, set.width,
					set.height);
			bounds = new Rectangle(
					Math.round(floatBounds.x / dpiX * unitsPerInch), Math
							.round(floatBounds.y / dpiX * unitsPerInch), Math
									.round(floatBounds.width / dpiX
											* unitsPerInch), Math
													.round(floatBounds.height / dpiX
															* unitsPerInch));
		} else {
			// Logical units become pixels as units over units-per-inch times dpiX, so 2540 at 2540
			// units per inch gives 96. Both axes use dpiX.
			floatBounds = new Rectangle2D.Float(bounds.x
					/ unitsPerInch * dpiX, bounds.y
							/ unitsPerInch * dpiX, bounds.width
					/ unitsPerInch * dpiX, bounds.height
					/ unitsPerInch * dpiX);
		}
	}

	/**
	 * Starts from the measured pixel bounds and finds the last window extent among records with
	 * function 524 or 9. When no extent is found, or the extent fits the screen, an image larger
	 * than the screen is clamped to screen size. screenBounds is moved back by half the excess to
	 * centre it: a width of 2000 on a 1920 screen moves x by -40.
	 */
	private void fitBoundsToScreen() {
		IntRect r = getImageBounds();
		bounds = r == null ? new Rectangle(0, 0, 1, 1): new Rectangle(
				r.getX(), r.getY(), r.getWidth(),
				r.getHeight());
		// Clears the cache so the next getIntBounds measures again.
		cachedBounds = null;
		Dimension createdDims = null;
		Iterator<MetafileRecord> it = getRecordIterator();
		while (it.hasNext()) {
			MetafileRecord record = it.next();
			if (record.getFunction() == 524) {
				createdDims = ((WindowExtRecord) record).getExtent();
			} else if (record.getFunction() == 9) {
				createdDims = ((ArgumentInfo) record).getExtent();
			}
		}

		if (createdDims == null || (createdDims.width <= this.screenBounds.width
				&& createdDims.height <= this.screenBounds.height)) {
			if (bounds.width > this.screenBounds.width) {
				this.screenBounds.x -= (bounds.width
						- this.screenBounds.width) / 2.0f;
				bounds.width = this.screenBounds.width;
			}

			if (bounds.height > this.screenBounds.height) {
				this.screenBounds.y -= (bounds.height
						- this.screenBounds.height) / 2.0f;
				bounds.height = this.screenBounds.height;
			}
		}

		// A zero size is returned as null so computeLayout falls back to converting the measured
		// pixel box.
		if (bounds.width == 0 || bounds.height == 0)
			bounds = null;
	}

	private void initDefaults() {
		dpiY = 96f;
		dpiX = 96f;
		IntSize size = ScreenInfo.getScreenSize();
		// Uses the screen size as the default playback area and the limit for fitting large
		// images.
		screenBounds = new Rectangle(size.getWidth(), size.getHeight());
	}

	public WmfHeader readRecord() {
		return records.getHeader();
	}

	private PlaceableHeader getPlaceableHeader() {
		return records.getPlaceableHeader();
	}

	/**
	 * Checks whether WMF image contains Placeable Header record.
	 * 
	 * @return True if there is Placeable Header inside the image, false -
	 *         otherwise.
	 */
	public boolean hasPlaceableHeader() {
		return getPlaceableHeader() != null;
	}

	/**
	 * Checks whether the records provide a metafile that rendering can be
	 * delegated to.
	 * 
	 * @return True if there is such a metafile, false - otherwise.
	 */
	public boolean hasFileHeader() {
		return records.getEmbeddedMetafile() != null;
	}

	/**
	 * Checks whether metafile image has unknown file format, i.e. neither a
	 * placeable header nor a file header.
	 * 
	 * @return True if image format is unknown, false - otherwise.
	 */
	public boolean isUnknownFormat() {
		return !hasPlaceableHeader() && !hasFileHeader();
	}

	/**
	 * Indicates whether metafile image has a file header but no placeable
	 * header.
	 * 
	 * @return True if there is a file header and no placeable header, false
	 *         - otherwise.
	 */
	private boolean hasStandardHeaderOnly() {
		return !hasPlaceableHeader() && hasFileHeader();
	}

	@Override
	public boolean isVectorImage() {
		return true;
	}

	@Override
	public int getImageType() {
		// Returns 2 when a placeable header is present and 1 otherwise.
		return hasPlaceableHeader() ? 2 : 1;
	}

	@Override
	public float getHorizontalResolution() {
		return surface.getResolutionX();
	}

	@Override
	public float getVerticalResolution() {
		return surface.getResolutionY();
	}

	@Override
	public float getMinX() {
		return surface.getMinX2();
	}

	@Override
	public float getMinY() {
		return surface.getMinY2();
	}

	@Override
	public int getWidth() {
		return surface.getWidth3();
	}

	@Override
	public int getHeight() {
		return surface.getHeight3();
	}

	public IntRect getImageBounds() {
		return surface.getIntBounds();
	}

	@Override
	public Rectangle2D.Float getBounds2D() {
		return surface.getFloatBounds();
	}

	@Override
	public Iterator<MetafileRecord> beginPlayback(
			DocumentPasswordInfo context) {
		return surface.beginPlayback(context);
	}

	@Override
	public void endPlayback(DocumentPasswordInfo context) {
		surface.endPlayback(context);
	}

	@Override
	public void playRecord(int index, MetafileRecord record,
			DocumentPasswordInfo context) {
		surface.playRecord(index, record, context);
	}

	@Override
	public void play(
			DocumentPasswordInfo context, AffineTransform transform)
					throws MetafileException {
		surface.play(context, transform);
	}

	public Iterator<MetafileRecord> getRecordIterator() {
		return records.getIterator();
	}

	@Override
	public void addRecord(MetafileRecord record) {
		records.addRecord(record);
	}

	private Rectangle getBounds() {
		// Layout is computed on first call and reused after that, until computeLayout runs again.
		ensureComputed();
		return bounds;
	}

	private Rectangle2D.Float getFloatBounds() {
		ensureComputed();
		return floatBounds;
	}

	public float getDpiX() {
		return dpiX;
	}

	public float getUnitsPerInch() {
		ensureComputed();
		return unitsPerInch;
	}
}
