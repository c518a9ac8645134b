package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The shapes of a group shape (for the root group, of a slide), in z-order: the first shape is
 * the backmost one. Adding a shape makes the collection its parent and puts it on top; removing
 * it detaches it again.
 */
public class ShapeCollection implements IShapeCollection, ParentComponent
{
	private final GroupShape ownerGroup;

	/**
	 * The shapes in z-order.
	 */
	final List<IShape> shapeList = new List<IShape>();

	ShapeCollection(GroupShape ownerGroup)
	{
		this.ownerGroup = ownerGroup;
	}

	/**
	 * The group whose children these shapes are.
	 */
	GroupShape getOwnerGroup()
	{
		return ownerGroup;
	}

	public IGroupShape getParentGroup()
	{
		return ownerGroup;
	}

	public ParentComponent getParent_Immediate()
	{
		return ownerGroup;
	}

	public int size()
	{
		return shapeList.size();
	}

	public IShape get_Item(int index)
	{
		return shapeList.get_Item(index);
	}

	/**
	 * The z-order position of the shape, or -1 when it is not in this collection.
	 */
	public int indexOf(IShape shape)
	{
		return shapeList.indexOf(shape);
	}

	public IGenericEnumerator<IShape> iterator()
	{
		return shapeList.iterator();
	}

	/**
	 * Puts a shape that names this collection as its parent on top of the z-order.
	 */
	void attachShape(Shape shape)
	{
		shape.setParentInternal(this);
		shapeList.addItem(shape);
		shape.onAttached();
	}

	/**
	 * Removes the shape and detaches it from the collection. A shape that is not here is left as
	 * it is.
	 */
	public void remove(IShape shape)
	{
		if (shapeList.removeItem(shape))
		{
			((Shape) shape).onRemoveFromParent();
		}
	}

	public void removeAt(int index)
	{
		Shape shape = (Shape) shapeList.get_Item(index);
		shapeList.removeAt(index);
		shape.onRemoveFromParent();
	}

	/**
	 * Removes every shape, detaching each one.
	 */
	public void clear()
	{
		while (shapeList.size() > 0)
		{
			removeAt(shapeList.size() - 1);
		}
	}

	/**
	 * Adds a copy of the shape (from this or another presentation) on top of the z-order.
	 */
	public IShape addClone(IShape sourceShape)
	{
		return SlideCopyUtil.cloneShape(this, sourceShape, null);
	}

	/**
	 * Adds an auto shape of the given preset type at the given place on the slide, styled from
	 * the theme as with createFromTemplate.
	 */
	public AutoShape addAutoShape(int shapeType, float x, float y, float width, float height)
	{
		return addAutoShape(shapeType, x, y, width, height, true);
	}

	/**
	 * Adds an auto shape of the given preset type at the given place on the slide, with a new
	 * drawing id. With createFromTemplate the shape also gets the default style: line from the
	 * theme's second line style, fill from its first fill style, both in accent 1, no effect
	 * style, and the minor font in light 1; and an empty text frame (one empty paragraph), which
	 * the loaders that pass true fill without adding one.
	 */
	public AutoShape addAutoShape(int shapeType, float x, float y, float width, float height, boolean createFromTemplate)
	{
		AutoShape shape = createAutoShape();
		shape.setShapeType(shapeType);
		shape.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
		if (shape.getBaseSlide() != null)
		{
			shape.allocateShapeId();
		}
		if (createFromTemplate)
		{
			shape.ensureShapeStyle();
			IShapeStyle style = shape.getShapeStyle();
			style.setLineStyleIndex(2);
			style.getLineColor().setSchemeColor(SchemeColor.Accent1);
			style.setFillStyleIndex((short) 1);
			style.getFillColor().setSchemeColor(SchemeColor.Accent1);
			style.setEffectStyleIndex(0);
			style.getEffectColor().setSchemeColor(SchemeColor.Accent1);
			style.setFontCollectionIndex((byte) 1);
			style.getFontColor().setSchemeColor(SchemeColor.Light1);
			shape.addTextFrame("");
		}
		return shape;
	}

	/**
	 * Puts a new auto shape with no type, frame or id yet on top of the z-order; loaders fill it
	 * in.
	 */
	AutoShape createAutoShape()
	{
		AutoShape shape = new AutoShape(this);
		attachShape(shape);
		return shape;
	}

	/**
	 * Puts a new auto shape with an empty text frame (one empty paragraph) on top of the z-order;
	 * a placeholder copied from a layout or master takes its text into it.
	 */
	AutoShape addEmptyShape()
	{
		AutoShape shape = createAutoShape();
		shape.addTextFrame("");
		return shape;
	}

	/**
	 * Puts a new, empty group shape on top of the z-order.
	 */
	GroupShape createGroupShape()
	{
		GroupShape shape = new GroupShape(this);
		attachShape(shape);
		return shape;
	}

	/**
	 * Adds an empty group shape on top of the z-order, with a new drawing id; the shapes then added
	 * to its collection fit the group's frame around them.
	 */
	public IGroupShape addGroupShape()
	{
		return (IGroupShape) placeNew(createGroupShape(), null);
	}

	/**
	 * Gives a shape just put on top of the z-order its place on the slide (unless frame is null)
	 * and a new drawing id, as the public adds do.
	 */
	private Shape placeNew(Shape shape, ShapeFrame frame)
	{
		if (frame != null)
		{
			shape.setFrame(frame);
		}
		if (shape.getBaseSlide() != null)
		{
			shape.allocateShapeId();
		}
		return shape;
	}

	/**
	 * Adds a table at the given place on the slide, with one column per width and one row per
	 * height, and a new drawing id. Like a table inserted by hand, it takes the presentation's
	 * default style (preset 1, Medium Style 2 - Accent 1) with a header row and banded rows.
	 */
	public ITable addTable(float x, float y, double[] columnWidths, double[] rowHeights)
	{
		Table table = new Table(this, x, y, columnWidths, rowHeights);
		attachShape(table);
		table.setFirstRow(true);
		table.setHorizontalBanding(true);
		table.setStylePreset(1);
		if (table.getBaseSlide() != null)
		{
			table.allocateShapeId();
		}
		return table;
	}

	/**
	 * Puts a new table with the given grid on top of the z-order; its place and id are left to the
	 * loader.
	 */
	Table addTable(double[] columnWidths, double[] rowHeights)
	{
		Table table = new Table(this);
		table.setGridSizes(columnWidths, rowHeights);
		attachShape(table);
		return table;
	}

	/**
	 * Puts a new table without rows and columns on top of the z-order.
	 */
	Table addEmptyTable()
	{
		Table table = new Table(this);
		attachShape(table);
		return table;
	}

	/**
	 * Puts a new graphical object (a graphic frame of a kind that is kept as it is) on top of the
	 * z-order.
	 */
	GraphicalObject addGraphicalObject()
	{
		GraphicalObject shape = new GraphicalObject(this);
		attachShape(shape);
		return shape;
	}

	/**
	 * Puts a new, empty legacy diagram on top of the z-order; the loader fills its shapes.
	 */
	LegacyDiagram addLegacyDiagram()
	{
		LegacyDiagram diagram = new LegacyDiagram(this);
		attachShape(diagram);
		return diagram;
	}

	/**
	 * Puts a new, empty ink shape on top of the z-order; the loader fills its traces.
	 */
	Ink addInk()
	{
		Ink ink = new Ink(this);
		attachShape(ink);
		return ink;
	}

	/**
	 * Puts a new audio frame with the given embedded audio (none for null) on top of the z-order.
	 */
	AudioFrame addAudioFrame(IAudio audio)
	{
		AudioFrame frame = new AudioFrame(this);
		attachShape(frame);
		frame.setEmbeddedAudio(audio);
		return frame;
	}

	/**
	 * Adds an audio frame at the given place on the slide, with a new drawing id, that plays the
	 * given embedded audio (one of the presentation's audios).
	 */
	public IAudioFrame addAudioFrame(float x, float y, float width, float height, IAudio audio)
	{
		return (IAudioFrame) placeNew(addAudioFrame(audio), new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
	}

	/**
	 * Puts a new audio frame that links to the audio file at the given path on top of the
	 * z-order.
	 */
	AudioFrame addLinkedAudioFrame(String linkPath)
	{
		AudioFrame frame = new AudioFrame(this);
		attachShape(frame);
		frame.setLinkPathLong(linkPath);
		return frame;
	}

	/**
	 * Puts a new summary zoom frame on top of the z-order.
	 */
	SummaryZoomFrame addSummaryZoomFrame()
	{
		SummaryZoomFrame frame = new SummaryZoomFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Puts a new slide zoom frame on top of the z-order.
	 */
	ZoomFrame addZoomFrame()
	{
		ZoomFrame frame = new ZoomFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Puts a new section zoom frame on top of the z-order.
	 */
	SectionZoomFrame addSectionZoomFrame()
	{
		SectionZoomFrame frame = new SectionZoomFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Puts a new audio frame that plays a track of an audio CD (it has no link path) on top of the
	 * z-order.
	 */
	AudioFrame addAudioCdFrame()
	{
		AudioFrame frame = new AudioFrame(this);
		frame.getAudioFrameFormat().setLinkType(AudioFrameFormat.AUDIO_CD);
		attachShape(frame);
		return frame;
	}

	/**
	 * Adds a picture frame of the given preset type at the given place on the slide, showing the
	 * image stretched over the frame, with a new drawing id.
	 */
	public IPictureFrame addPictureFrame(int shapeType, float x, float y, float width, float height, IPPImage image)
	{
		PictureFrame frame = createPictureFrame();
		frame.setShapeType(shapeType);
		frame.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
		frame.getPictureFormat().getPicture().setImage(image);
		frame.getPictureFormat().setPictureFillMode(PICTURE_FILL_STRETCH);
		if (frame.getBaseSlide() != null)
		{
			frame.allocateShapeId();
		}
		return frame;
	}

	/**
	 * The picture fill mode that stretches the picture over the frame (0 tiles it).
	 */
	private static final int PICTURE_FILL_STRETCH = 1;

	/**
	 * Puts a new, empty picture frame on top of the z-order.
	 */
	PictureFrame createPictureFrame()
	{
		PictureFrame frame = new PictureFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Adds a connector of the given preset type at the given place on the slide, with a new
	 * drawing id; its ends are not glued to any shape.
	 */
	public IConnector addConnector(int shapeType, float x, float y, float width, float height)
	{
		Connector connector = createConnector();
		connector.setShapeType(shapeType);
		connector.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
		if (connector.getBaseSlide() != null)
		{
			connector.allocateShapeId();
		}
		return connector;
	}

	/**
	 * Puts a new straight connector on top of the z-order.
	 */
	Connector createConnector()
	{
		Connector connector = new Connector(this);
		attachShape(connector);
		return connector;
	}

	/**
	 * Puts a new OLE object frame at the given place on top of the z-order, with a new drawing
	 * id, embedding the file that the data info describes (its bytes and file extension); its OLE
	 * data is that file packaged.
	 */
	public OleObjectFrame addOleObjectFrame(float x, float y, float width, float height, OleEmbeddedDataInfo dataInfo)
	{
		OleObjectFrame frame = createOleObjectFrame();
		frame.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
		frame.setEmbeddedDataInfo(dataInfo);
		frame.setEmbeddedData(OleProgIdRegistry.wrapPackagedFile(dataInfo.getEmbeddedFileData(), dataInfo.getEmbeddedFileExtension()));
		// The wrapped file is a packager object, which its CompObj stream names "Package".
		frame.setObjectProgId("Package");
		if (frame.getBaseSlide() != null)
		{
			frame.allocateShapeId();
		}
		return frame;
	}

	/**
	 * Puts a new, empty OLE object frame on top of the z-order.
	 */
	OleObjectFrame createOleObjectFrame()
	{
		OleObjectFrame frame = new OleObjectFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Puts a new video frame without a video on top of the z-order.
	 */
	VideoFrame createVideoFrame()
	{
		VideoFrame frame = new VideoFrame(this);
		attachShape(frame);
		return frame;
	}

	/**
	 * Puts a new video frame that shows the given embedded video (null for none) on top of the
	 * z-order.
	 */
	VideoFrame addVideoFrame(IVideo video)
	{
		VideoFrame frame = createVideoFrame();
		frame.setEmbeddedVideo(video);
		return frame;
	}

	/**
	 * Adds a video frame at the given place on the slide, with a new drawing id, that shows the
	 * given embedded video (one of the presentation's videos).
	 */
	public IVideoFrame addVideoFrame(float x, float y, float width, float height, IVideo video)
	{
		return (IVideoFrame) placeNew(addVideoFrame(video), new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
	}

	/**
	 * Puts a new chart of the given chart type code (with no series yet) on top of the z-order;
	 * its place, id and data are left to the loader.
	 */
	Chart createChart(int type)
	{
		Chart chart = new Chart(this, type);
		attachShape(chart);
		return chart;
	}

	/**
	 * Adds a chart of the given chart type code at the given place on the slide, with a new drawing
	 * id and no series or categories: they are added through its chart data and workbook. Sample
	 * data is not held, so initWithSample must be false.
	 */
	public IChart addChart(int type, float x, float y, float width, float height, boolean initWithSample)
	{
		if (initWithSample)
		{
			throw new ArgumentException("Sample chart data is not available: add the chart with initWithSample false.");
		}
		return (IChart) placeNew(createChart(type), new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0F));
	}

	/**
	 * Puts a new chart without series on top of the z-order. Its type code is 0 (clustered
	 * column) until series are read into it.
	 */
	Chart addEmptyChart()
	{
		return createChart(0);
	}

	/**
	 * Puts a new SmartArt diagram, with an empty drawing and only the document point in its data
	 * model, on top of the z-order; its place, id and parts are left to the loader.
	 */
	SmartArt createSmartArt()
	{
		SmartArt smartArt = new SmartArt(this);
		attachShape(smartArt);
		return smartArt;
	}
}
