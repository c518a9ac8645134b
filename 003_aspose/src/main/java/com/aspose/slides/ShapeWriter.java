/*
 * Converts presentation shapes into ODF drawing elements. writeShape checks each shape's runtime
 * type and shape type, then hands it to one writer. Most writers follow the same steps: create a
 * "gr" style through ImportOptions and name it on the element, fill position attributes, find or
 * create the style's graphic-properties child, write fill, line and shadow into it with
 * applyShapeStyle, then write any text through TextFrameElementWriter. Groups call writeShape
 * again for each child. Flat-XML charts, SmartArt and ink are rendered to SVG and written through
 * writePicture.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.odf.ConnectorElement;
import com.aspose.slides.internal.odf.CustomShapeElement;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.GroupShape3;
import com.aspose.slides.internal.odf.ImageShape;
import com.aspose.slides.internal.odf.Line;
import com.aspose.slides.internal.odf.MixedContentElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.RectangleElement;
import com.aspose.slides.internal.odf.ShapeElement4;
import com.aspose.slides.internal.odf.Table2;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.UriHelper;

import java.util.Iterator;

import static com.aspose.slides.ms.lang.Operators.castTo;
import static com.aspose.slides.ms.lang.Operators.isInstanceOf;
import static com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator;
import static com.aspose.slides.ms.System.StringExtensions.EMPTY;
import static com.aspose.slides.ms.System.StringExtensions.concat;
import static com.aspose.slides.ms.System.StringExtensions.format;
import static com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty;
import static com.aspose.slides.ms.System.StringExtensions.trim;
import static com.aspose.slides.ms.System.Xml.NumberParser.toStringValue;

/**
 * All members are static and the class has no fields, so the only shared state is the
 * ImportOptions passed along and the elements and styles it creates.
 */
class ShapeWriter
{
	/**
	 * The first matching branch wins, so the order of tests matters. A Rectangle with no text
	 * frame and no placeholder becomes a rect. With a text frame it fails that test,
	 * hasTextContent accepts it, and it becomes a frame with a text-box. An Ellipse always becomes
	 * an ellipse, even with text. A shape that matches no branch writes nothing.
	 */
	public static void writeShape(IShape shape, XmlElementFactory factory, ImportOptions options)
	{
		if (isInstanceOf(shape, AutoShape.class))
		{
			AutoShape autoShape = (AutoShape) shape;

			if (autoShape.getShapeType() == ShapeType.Rectangle && autoShape.getTextFrame() == null && shape
					.getPlaceholder() == null)
			{
				writeRectangle(autoShape, (RectangleElement) factory.createElement("rect")
						.getElement(), options);

			}
			else if (autoShape.getShapeType() == ShapeType.Ellipse)
			{
				writeEllipse(autoShape,(ShapeElement4) factory.createElement("ellipse").getElement(), options);
			}
			else if (hasTextContent(autoShape))
			{
				writeTextBox(autoShape, (DrawShape) factory.createElement("frame").getElement(), options);

			}
			else if (autoShape.getShapeType() == ShapeType.Line)
			{
				writeLine(autoShape, (Line) factory.createElement("line").getElement(), options);

			}
			else if (autoShape.getShapeType() == ShapeType.Custom)
			{
				writeGeometryShape(autoShape, (CustomShapeElement) factory.createElement("custom-shape").getElement(),
						options);

			}
			else
			{
				// This is reached for preset shape types that are not Rectangle, Ellipse, Line or
				// Custom and have no text content.
				writeCustomShape(autoShape, factory, options);
			}
		}
		else if (isInstanceOf(shape, Connector.class))
		{
			Connector connector = (Connector) shape;

			writeConnector(connector, (ConnectorElement) factory.createElement("connector")
					.getElement(), options);
		}
		else if (isInstanceOf(shape, PictureFrame.class))
		{
			PictureFrame picture = (PictureFrame) shape;

			writePicture(picture, (DrawShape) factory.createElement("frame").getElement(), options);
		}
		else if (isInstanceOf(shape, Table.class))
		{
			Table table = (Table) shape;

			DrawShape drawObject = (DrawShape) factory.createElement("frame").getElement();
			// The frame gets its own new graphic style name before the shape attributes are filled
			// and before the table child is added under it.
			drawObject.setStyleName(options.createStyleElement("gr", 9).getName());

			ShapeAttributeWriter.fillShapeAttributes(shape, drawObject);
			writeTable(table, (Table2) drawObject.createChild("table").getElement(), options);
		}
		else if (isInstanceOf(shape, OleObjectFrame.class))
		{
			OleObjectFrame frame = (OleObjectFrame) shape;

			DrawShape drawObject = (DrawShape) factory.createElement("frame").getElement();
			OdfStyle style = options.createStyleElement("gr", 9);
			drawObject.setStyleName(style.getName());

			ShapeAttributeWriter.fillShapeAttributes(shape, drawObject);
			
			// The graphic-properties child is looked up in the new style's children and is created
			// there if it is missing. Fill, line and shadow for the OLE frame go into it before
			// the frame itself is serialized.
			GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {

				@Override
				public String getDelegateId() {
					return System.identityHashCode(style)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
				}
				
				@Override
				public NamedElement createElement(String cssClass) {
					return style.newChild(cssClass);
				}
			});
			

			drawObject.setStyleName(style.getName());

			applyShapeStyle(frame, graphics, options);

			OleFrameWriter.serializeOleFrame(frame, drawObject, options.getContext());
		}
		else if (isInstanceOf(shape, Chart.class) && !options.getContext().isFlatXml())
		{
			// A chart is written as an embedded chart object of its own.
			DrawShape drawObject = (DrawShape) factory.createElement("frame").getElement();
			drawObject.setStyleName(options.createStyleElement("gr", 9).getName());

			ShapeAttributeWriter.fillShapeAttributes(shape, drawObject);
			OdpChartWriter.writeChartObject((Chart) shape, drawObject, options.getContext());
		}
		else if (isInstanceOf(shape, Chart.class) || isInstanceOf(shape, SmartArt.class) || isInstanceOf(shape, Ink.class))
		{
			// Charts in a flat document, SmartArt and ink have no matching element here. They are
			// rendered to SVG and written as a temporary picture frame with the same position and
			// size.
			String resultSvg = ShapeExporter.renderShapeSvg((Shape) shape);
			// The SVG is added to the presentation's image collection so that a PictureFrame can
			// reference it as a normal PPImage.
			SvgImage offceSvgImage = new SvgImage(resultSvg);
			PPImage image = (PPImage)shape.getPresentation().getImages().addImage(offceSvgImage);
			try 
			{
				// The temporary frame copies only the source shape's position and size. Flips,
				// rotation and the other frame values are passed as zero.
				PictureFrame pictureObject = new PictureFrame((ShapeCollection) shape.getSlide().getShapes());
				pictureObject.getPictureFormat().setPictureFillMode(1);
				pictureObject.getGeometry().selectTemplate(5);
				pictureObject.setFrame(new com.aspose.slides.ShapeFrame(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(),
						(byte) 0, (byte) 0, 0.0F));
				pictureObject.getPictureFormat().getPicture().setImage(image);
				writePicture(pictureObject, (DrawShape) factory.createElement("frame").getElement(), options);
				// The image is removed from the collection only after writePicture has finished
				// with it. The finally block disposes it even if writing throws.
				shape.getPresentation().getImages().removeImage(image);
			}
			finally 
			{
				if(image != null) image.dispose();
			}				
		}
		else if (isInstanceOf(shape, GroupShape.class))
		{
			GroupShape group = (GroupShape) shape;

			// A group with a null shape collection produces no element at all.
			if (group.getShapes() != null)
			{
				writeGroup(group, (GroupShape3)factory.createElement("g").getElement(), options);
			}
		}
	}

	/**
	 * All three steps write into the same GraphicStyle in a fixed order: fill, then line, then
	 * shadow effects.
	 */
	public static void applyShapeStyle(
			final Shape shape, final GraphicStyle style, ImportOptions options)
	{
		applyFill(shape, style, options);
		applyLine(shape, style, options);
		applyEffects(shape, style, options);
	}

	/**
	 * The style is wrapped in a PictureFillFormatSerializationContext so the effective-fill writer
	 * can put picture fill values into it.
	 */
	private static void applyFill(Shape shape, GraphicStyle style, ImportOptions context)
	{
		IFillFormatEffectiveData fillFormat = getEffectiveFill(shape);

		FillEffectiveDataWriter.writeEffectiveFill(
				fillFormat,
				new PictureFillFormatSerializationContext(style), 
				context.getContext());
	}

	/**
	 * Returns the slide background's effective fill when the AutoShape uses background fill and
	 * its owner casts to a Slide. In every other case it returns the shape's own effective fill.
	 */
	private static IFillFormatEffectiveData getEffectiveFill(Shape shape)
	{
		IFillFormatEffectiveData fillFormat = null;

		if (isInstanceOf(shape, AutoShape.class))
		{
			AutoShape autoShape = (AutoShape) shape;

			if (autoShape.getUseBackgroundFill())
			{
				Slide slide = castTo(autoShape.getSlide(),	Slide.class);

				if (slide != null)
				{
					fillFormat = ((Background) slide.getBackground()).getEffective().getFillFormat();
				}
			}
		}

		if (fillFormat == null)
		{
			fillFormat = ((FillFormat) shape.getFillFormat()).getEffective();
		}
		return fillFormat;
	}

	private static void applyLine(Shape shape, GraphicStyle style, ImportOptions context)
	{
		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();

		LineFormatGraphicsApplier.applyLineFormat(lineFormat, style, context);
	}

	/**
	 * From the effective effect data, only shadow properties are exported, through
	 * ShadowEffectExporter.
	 */
	private static void applyEffects(Shape shape, GraphicStyle style, ImportOptions context)
	{
		IEffectFormatEffectiveData effectFormat = shape.getEffectFormat().getEffective();
		ShadowEffectExporter.exportShadowProperties(
				effectFormat,
				style,
				context.getContext());
	}

	/**
	 * Text is added through a factory that creates children directly under the rect element. It
	 * passes the rect's style name so text styling can be tied to the same graphic style.
	 */
	public static void writeRectangle(AutoShape autoShape, final RectangleElement rect, ImportOptions options)
	{
		final OdfStyle style = options.createStyleElement("gr", 9);
		rect.setStyleName(style.getName());

		ShapeAttributeWriter.fillRectangleAttributes(autoShape, rect);

		applyShapeStyle(autoShape, CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory()
		{
			// Each delegate id joins the identity hash of the captured object with a fixed tag, so
			// the id is tied to that exact object instance.
			@Override
			public String getDelegateId() {
				return System.identityHashCode(style)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}

			
			@Override
			public NamedElement createElement(String cssClass) {
				return style.newChild(cssClass);
			}
		}), options);

		if (autoShape.getTextFrameInternal() != null)
		{
			TextFrameElementWriter.writeTextFrame(autoShape.getTextFrameInternal(), new XmlElementFactory()
			{
				@Override
				public NamedElement  createElement(String name)
				{
					return rect.createChild(name);
				}

				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(rect)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElements(System.String)";
				}
			}, rect.getStyleName(),	options);
		}
	}

	/**
	 * Delegates all table output to OdfTableExporter. The caller has already set the frame's style
	 * and attributes.
	 */
	public static void writeTable(Table table, Table2 tableElement, ImportOptions context)
	{
		OdfTableExporter.writeTable(table, tableElement, context);
	}
	
	/**
	 * Works like writeRectangle, but text children are attached with addChild on the ellipse
	 * element instead of createChild.
	 */
	public static void writeEllipse(AutoShape ellipse, final ShapeElement4 draw4, ImportOptions options)
	{
	    final OdfStyle style = options.createStyleElement("gr", 9);
	    draw4.setStyleName(style.getName());
	    ShapeAttributeWriter.fillShapeElementAttributes(ellipse, draw4);
	    applyShapeStyle(ellipse, CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory()
	    {
	        @Override
	        public String getDelegateId()
	        {
	            return System.identityHashCode(style)
	                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
	        }

	        @Override
	        public NamedElement createElement(String cssClass)
	        {
	            return style.newChild(cssClass);
	        }
	    }), options);
	    if (ellipse.getTextFrameInternal() != null)
	    {
	        TextFrameElementWriter.writeTextFrame(ellipse.getTextFrameInternal(), new XmlElementFactory()
	        {

	            @Override
	            public String getDelegateId()
	            {
	                return System.identityHashCode(draw4)
	                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElements(System.String)";
	            }

	            @Override
	            public NamedElement createElement(String name)
	            {
	                return draw4.addChild(name);
	            }
	        }, draw4.getStyleName(), options);
	    }
	}

	/**
	 * The text-box child is always created, even when the text is null or empty. A placeholder's
	 * fill, line and effects go into a presentation style through applyPlaceholderStyle. The
	 * frame's own graphic style is then looked up again by name so that stroke, fill and auto-grow
	 * can be set on it.
	 */
	public static void writeTextBox(AutoShape autoShape, DrawShape drawShape, ImportOptions context)
	{
		drawShape.setStyleName(context.createStyleElement(
				"gr", 9).getName());

		ShapeAttributeWriter.fillShapeAttributes(autoShape, drawShape);
		TextFrame textFrame = (TextFrame) autoShape.getTextFrame();

		MixedContentElement textBox = (MixedContentElement) drawShape.createChild("text-box").getElement();
		if (textFrame != null && !isNullOrEmpty(
				textFrame.getRawText()))
		{
			TextFrameElementWriter.writeTextFrame(
					textFrame, textBox, drawShape, context);
		}

		applyPlaceholderStyle(autoShape, drawShape, context);

		// This stops before the style lookup when no graphic style name is set, so the steps below
		// run only with a named style.
		if (drawShape.getStyleName() == null)
			return;

		// The style is taken from the context's style collection by the name assigned at the top
		// of this method, not from a local reference.
		final OdfStyle style = context.getStyles().get_Item(drawShape.getStyleName());

		GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {

			@Override
			public String getDelegateId() {
					return System.identityHashCode(style) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}

			@Override
			public NamedElement createElement(String cssClass) {
					return style.newChild(cssClass);
			}
			
		});


		if (autoShape.getPlaceholder() != null)
		{
			// Only placeholders on a Slide are marked with these two flags. The presentation class
			// below is set for placeholders on any kind of slide.
			if (isInstanceOf(autoShape.getSlide(), Slide.class))
			{
				drawShape.setPlaceholder((byte) 0);
				drawShape.setUserTransformed((byte) 1);
			}
			drawShape.setPresentationClass(LookupTables2.valueToCode
					.get_Item(autoShape.getPlaceholder().getType()).intValue());
		}
		else
		{
			// Non-placeholder text boxes get explicit stroke and fill values. Placeholders keep
			// what applyPlaceholderStyle wrote.
			if(graphics != null)
			{
				graphics.setStroke(1);
				graphics.setFill(1);
			}
		}
		
		if(graphics != null)
		{
			graphics.setAutoGrowHeight((byte) 0);
			graphics.setAutoGrowWidth((byte) 0);
		}
	}

	/**
	 * Reuses the element's existing presentation style when it already names one. Otherwise it
	 * creates a new "pr" style and assigns it, so repeated calls write into the same style.
	 */
	private static void applyPlaceholderStyle(
			AutoShape shape, DrawShape object, ImportOptions context)
	{
		final OdfStyle style;

		if (CssValues.hasText(object.getPresentationStyleName()))
		{
			style = context.getStyles()
					.get_Item(object.getPresentationStyleName());
		}
		else
		{
			style = context.createStyleElement("pr",
					10);
			object.setPresentationStyleName(style.getName());
		}

		applyShapeStyle(shape, CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {
			
			@Override
			public String getDelegateId() {
				return System.identityHashCode(style) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}
			
			@Override
			public NamedElement createElement(String cssClass) {
				return style.newChild(cssClass);
			}
		}), context);
	}
	
	/**
	 * The endpoints are the top-left and bottom-right corners of the bounds. For X=2, Y=1,
	 * Width=3, Height=4, the line runs from (2,1) to (5,5) before formatting. Unlike
	 * writeConnector, this method does not apply flips or rotation.
	 */
	public static void writeLine(AutoShape line, final Line lineElement, ImportOptions options)
	{
		final OdfStyle style = options.createStyleElement("gr", 9);
		lineElement.setStyleName(style.getName());

		lineElement.setX1(CssValues.formatCentimeters(line.getX()));
		lineElement.setY1(CssValues.formatCentimeters(line.getY()));

		lineElement.setX2(CssValues.formatCentimeters(line.getX() + line.getWidth()));
		lineElement.setY2(CssValues.formatCentimeters(line.getY() + line.getHeight()));

		applyShapeStyle(line, CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {
			
			@Override
			public NamedElement createElement(String cssClass) {
				return style.newChild(cssClass);
			}
			
			@Override
			public String getDelegateId() {
				return System.identityHashCode(style)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}
		}), options);

		TextFrameElementWriter.writeTextFrame(
				line.getTextFrameInternal(),
				new XmlElementFactory()
				{
					@Override
					public NamedElement createElement(String name)
					{
						return lineElement.createChild(name);
					}

					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(lineElement)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElements(System.String)";
					}
				}, lineElement.getStyleName(), options);
	}

	/**
	 * There are three paths. If a preset geometry can be loaded for the shape type, it becomes an
	 * enhanced custom shape. Otherwise, stored geometry paths are written as custom geometry.
	 * Otherwise, a selected template has its paths rebuilt first. If none of these apply, nothing
	 * is written.
	 */
	public static void writeCustomShape(
			final AutoShape shape, XmlElementFactory factory, ImportOptions context)
	{
		EnhancedGeometry enhancedGeom = CustomGeometryBuilder.loadEnhancedGeometry(shape.getShapeType());

		if (enhancedGeom != null)
		{
			// write graphic shape

			final CustomShapeElement customShape = (CustomShapeElement) factory.createElement("custom-shape").getElement();

			final OdfStyle style = context.createStyleElement("gr", 9);
			customShape.setStyleName(style.getName());

			ShapeAttributeWriter.fillCustomShapeAttributes(shape, customShape);

			GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory()
			{
				@Override
				public String getDelegateId() {

					return System.identityHashCode(style)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
				}

				@Override
				public NamedElement createElement(String cssClass) {
					return style.newChild(cssClass);
				}
			});

			applyShapeStyle(shape, graphics, context);

			if (shape.getTextFrameInternal() != null)
			{
				TextFrameElementWriter.writeTextFrame(shape.getTextFrameInternal(), new XmlElementFactory()
				{
					@Override
					public NamedElement createElement(String name)
					{
						return customShape.createChild(name);
					}
					
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(customShape)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElements(System.String)";
					}
				}, 
				customShape.getStyleName(), context);
			}
			

			// The modifiers are collected as a space-separated list of integers. For values 5400
			// and 10800, the text builds up as " 5400 10800" and is trimmed to "5400 10800".
			String modifiers = EMPTY;
			if (shape.getGeometry().getPoints() != null)
			{
				for(int item : AngleCodec.computeTransform(shape.getGeometry().getPoints(),
						shape.getShapeType(), shape.getRawFrame().getWidth(),
						shape.getRawFrame().getHeight()))
				{
					modifiers = concat(modifiers,
							concat(" ", toStringValue(item)));
				}
			}

			modifiers = trim(modifiers);

			// An empty list becomes null rather than an empty string, so no modifier text is set.
			enhancedGeom.setModifiers(
					isNullOrEmpty(modifiers)
					? null 
							: modifiers);
			graphics.setAutoGrowHeight((byte) 0);
			// Each flip is passed as true only when it is exactly NullableBool.True. NotDefined
			// counts as not flipped.
			enhancedGeom.setFlips(shape.getFrame().getFlipH() == NullableBool.True, shape.getFrame().getFlipV() == NullableBool.True);
			customShape.setEnhancedGeometry(enhancedGeom);
		}
		else if (shape.getGeometry()
				.getPaths() != null && shape.getGeometry()
				.getPaths().length > 0)
		{
			writeGeometryShape(shape, (CustomShapeElement) factory.createElement("custom-shape").getElement(), context);

		}
		else if (shape.getGeometry()
				.getTemplateIndex() != -1)
		{
			// rebuild the paths that contain command 3 segments, then restore the path index
			int pathIndex = shape.getGeometry().getTemplateIndex();
			IGeometryPath[] geomPaths = shape.getGeometryPaths();
			
			// Every path that has at least one segment with command 3 is replaced, in the array,
			// by a flattened version of the original path.
			for (int i = 0; i < geomPaths.length; i++)
			{
				IGeometryPath path = geomPaths[i];
				IPathSegment[] pathSegment = path.getPathData();
				
				for (IPathSegment data : pathSegment)
				{
					if (data.getPathCommand() == 3)
					{
						geomPaths[i] = ShapeUtil.flattenPath(ShapeUtil.toPathObject(path));
					}
				}
			}

			// Writing the replaced paths changes the shape's geometry. The saved template index is
			// reselected after writing so the shape points back to its original template.
			shape.setGeometryPaths(geomPaths);
			writeGeometryShape(shape, (CustomShapeElement) factory.createElement("custom-shape").getElement(), context);

			shape.getGeometry().selectTemplate(pathIndex);
		}
	}

	/**
	 * The image data comes from one of two sources. It is a newly rendered picture fill when the
	 * image has transforms other than a lone alpha modulation. Otherwise it is the stored image, a
	 * link, or the presentation's default image. Flat XML embeds the bytes as Base64, and the
	 * packaged format stores an href returned by the context.
	 */
	public static void writePicture(
			PictureFrame picture, DrawShape drawObject, ImportOptions context)
	{
		final OdfStyle style = context.createStyleElement(
				"gr", 9);
		drawObject.setStyleName(style.getName());

		ShapeAttributeWriter.fillShapeAttributes(picture, drawObject);

		GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {

			@Override
			public String getDelegateId() {
				return System.identityHashCode(style) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}

			@Override
			public NamedElement createElement(String cssClass) {
				return style.newChild(cssClass);
			}
		});

		applyShapeStyle(picture, graphics, context);

		applyPictureFillStyle(graphics, picture);

		ISlidesPicture slidesPicture = picture.getPictureFormat().getPicture();
		ImageShape imageObject = (ImageShape) drawObject.createChild("image").getElement();
		PPImage image = (PPImage) slidesPicture.getImage();
		ImageCollection pictures = slidesPicture.getPresentation().getImages();
		
		// A transform list that holds only one AlphaModulateFixed takes the else branch. Its
		// opacity is written by applyPictureFillStyle as image-opacity rather than baked into the
		// rendered pixels.
		if (image != null
				&& PictureState.isIdentityTransform(slidesPicture.getImageTransform()) == false
				&& (slidesPicture.getImageTransform().size() > 1 
				|| !isInstanceOf(slidesPicture.getImageTransform().get_Item(0),	AlphaModulateFixed.class)))
		{
			// image transforms other than a single alpha modulation: export the rendered picture fill

			FillFormat pictureFill = new FillFormat(picture);
			pictureFill.setFillType(FillType.Picture);
			((PictureFillFormat)pictureFill.getPictureFillFormat()).copyFrom(picture.getPictureFormat());

			IPictureFillFormatEffectiveData effectiveData = pictureFill.getEffectiveData().getPictureFillFormat();

			// The one-element array acts as an out parameter that receives the cache key builder
			// from createImageData.
			CacheKeyBuilder[] refRef = new CacheKeyBuilder[] {null};
			ImageSource imageSource = ((PictureEffectiveData)effectiveData.getPicture()).createImageData(null, refRef);
			CacheKeyBuilder imgDataRef = refRef[0];
			byte[] data = imageSource.getData();
			if (!context.getContext().isFlatXml())
			{
				imageObject.setShow(1);
				imageObject.setActuate(1);
				// Both the MIME type and the file extension are detected from the rendered bytes,
				// not from the source image.
				imageObject.setHref(context.getContext().addImageData(PPImage.detectMimeType(data),
						(PPImage.detectFormat(data).getExtension()), data, null));
			}
			else 
			{
				if (!isNullOrEmpty(slidesPicture.getLinkPathLong()) && slidesPicture.getImage() == null)
					slidesPicture.setImage(pictures.addFromLink(slidesPicture.getLinkPathLong(), null));
				imageObject.setData(ConvertHelper.toBase64(data));
			}
		}
		else 
		{
			if (context.getContext().isFlatXml())
			{
				// When there is a link but no loaded image, the image is loaded from the link. The
				// bytes embedded below still come from the image read at the start of this method,
				// and the default image is used when that was null.
				if (!isNullOrEmpty(slidesPicture.getLinkPathLong()) && slidesPicture.getImage() == null)
					slidesPicture.setImage(pictures.addFromLink(slidesPicture.getLinkPathLong(), null));
				if (image != null)
				{
					imageObject.setData(ConvertHelper.toBase64(image.getBinaryData()));
				}
				else
				{
					imageObject.setData(ConvertHelper.toBase64(pictures.getDefaultImage().getBinaryData()));
				}
			}
			else
			{
				imageObject.setShow(1);
				imageObject.setActuate(1);

				if (image != null)
				{
					imageObject.setHref(context.getContext().addImage(image));
				}
				else if (!isNullOrEmpty(slidesPicture.getLinkPathLong()))
				{
					// The link is turned into an absolute path when UriHelper can parse it. If
					// parsing throws a RuntimeException, the raw link string is written unchanged.
					String href = slidesPicture.getLinkPathLong();

					try
					{
						UriHelper uri = new UriHelper(href);
						href = uri.getAbsolutePath();
					}
					catch (RuntimeException ignored)
					{
						ValueHelper.swallow(ignored);
					}

					imageObject.setHref(href);
				}
				else
				{
					imageObject.setHref(context.getContext().addImage(
							(PPImage) pictures.getDefaultImage()));
				}
			}
		}
	}
	
	/**
	 * Writes three properties into the graphic style: the crop as a clip rectangle, the first
	 * alpha modulation as image opacity, and the frame flips as a mirror value.
	 */
	public static void applyPictureFillStyle(GraphicStyle graphics, PictureFrame picture)
    {
        PictureFillFormat pictureFill = picture.getPictureFormat();
        PPImage image = (PPImage) pictureFill.getPicture().getImage();
        // Crop values are divided by 100 to turn percentages into fractions. When the result
        // equals RectangleD.EMPTY, no clip is written.
        RectangleD rc = RectangleD.divide(pictureFill.getCropRect().toRectangleD(), 100.0);
        rc = rc.copy();

        if (!RectangleD.areEqual(rc, RectangleD.EMPTY))
        {
            // Image size in centimetres is pixels divided by DPI, times 2.54. A 600 px width at
            // 300 DPI gives 5.08 cm, so a 10 percent left crop clips 0.508 cm.
            float cx = (image.getWidth() / image.getResolutionInfo().getHorizontalDpi()) * 2.54f;
            double cy = (image.getHeight() / image.getResolutionInfo().getVerticalDpi()) * 2.54f;

            // The clip is written in top, right, bottom, left order. Top and bottom use the
            // vertical size, and right and left use the horizontal size.
            graphics.setClip(format(CultureInfo.getInvariant(), "rect({0}cm, {1}cm, {2}cm, {3}cm)",
                    cy * rc.top,
                    cx * rc.right,
                    cy * rc.bottom,
                    cx * rc.left));
        }

        AlphaModulateFixed imageEffect = null;
        Iterator iterator = pictureFill.getPicture().getImageTransform().iterator();
        try {
        	// Only the first AlphaModulateFixed is used. The iterator is disposed in finally
        	// whenever it is disposable, including after the break.
        	while(iterator.hasNext())
        	{
        	      IImageTransformOperation next = (IImageTransformOperation) iterator.next();
        	      if (isInstanceOf(next, AlphaModulateFixed.class))
        	      {	
        	        imageEffect = (AlphaModulateFixed) next;
        	        break;
        	      }
        	}
        }
        finally {
        	if(isDisposableIterator(iterator, IDisposable.class))
        	{
        		((IDisposable)iterator).dispose();
        	}
        }

        if (imageEffect != null)
        {
            // The amount is written with a percent sign, so an amount of 50 becomes "50%".
            graphics.setImageOpacity(format("{0}%", imageEffect.getAmount()));
        }

        // The mirror text is "horizontal", "vertical" or "horizontal vertical". A vertical-only
        // flip builds " vertical", and the trim below removes the leading space.
        String value = "";
        if (picture.getFrame().getFlipH() == NullableBool.True)
        {
            value = concat(value, "horizontal");
        }
        if (picture.getFrame().getFlipV() == NullableBool.True)
        {
            value = concat(value, concat(" ", "vertical"));
        }

        if (!isNullOrEmpty(value))
        {
            graphics.setMirror(trim(value));
        }
    }

	/**
	 * Enhanced geometry is created only when the geometry has at least one path. Auto-grow height
	 * is switched off in every case.
	 */
	public static void writeGeometryShape(
			AutoShape shape, CustomShapeElement customShape, ImportOptions context)
	{
		final OdfStyle style = context.createStyleElement("gr", 9);
		customShape.setStyleName(style.getName());

		ShapeAttributeWriter.fillCustomShapeAttributes(shape, customShape);

		GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {

			@Override
			public String getDelegateId() {
				return System.identityHashCode(style)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}

			@Override
			public NamedElement createElement(String cssClass)	{
				return style.newChild(cssClass);
			}
		});

		applyShapeStyle(shape, graphics, context);

		if (shape.getTextFrameInternal() != null)
		{
			TextFrameElementWriter.writeTextFrame(shape.getTextFrameInternal(),
					new XmlElementFactory()
					{
						@Override
						public NamedElement createElement(String name)
						{
							return customShape.createChild(name);
						}

						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(customShape)
									+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElements(System.String)";
						}
					},
					customShape.getStyleName(), context);
		}

		if (shape.getGeometry().getPaths() != null && shape.getGeometry().getPaths().length > 0)
		{
			EnhancedGeometry enhancedGeometry = customShape.createEnhancedGeometry();
			CustomGeometryBuilder.populateGeometry(shape.getGeometry(), enhancedGeometry, context);
		}

		graphics.setAutoGrowHeight((byte) 0);
	}

	/**
	 * The style and its graphic-properties child are created first. Geometry is written next, and
	 * fill, line and shadow are applied last.
	 */
	public static void writeConnector(
			Connector connector, final ConnectorElement ellipseElement, ImportOptions context)
	{
		final OdfStyle style = context.createStyleElement("gr", 9);
		ellipseElement.setStyleName(style.getName());

		GraphicStyle graphics = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties", style.getChildren(), new XmlElementFactory() {

			@Override
			public NamedElement createElement(String cssClass) {
				return style.newChild(cssClass);
			}

			@Override
			public String getDelegateId() {
				return System.identityHashCode(style) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
			}
		});

		// Shape types 97 to 100 share one connector type, 101 to 104 share another, and Line and
		// 96 share a third. Any other type leaves the connector type unset.
		switch (connector.getShapeType())
		{
		case 97:
		case 98:
		case 99:
		case 100:
			ellipseElement.setConnectorType(1);
			break;
		case 101:
		case 102:
		case 103:
		case 104:
			ellipseElement.setConnectorType(4);
			break;
		case ShapeType.Line:
		case 96:
			ellipseElement.setConnectorType(3);
			break;
		default:
			break;
		}

		IShapeFrame geometry = connector.getFrame();
		// A flipped axis is scaled by -1 and shifted by twice the centre, which mirrors it about
		// the centre. With centreX 5, x=3 maps to -3+10=7.
		ShapeSource shapeSource = new ShapeSource(
				geometry.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0f, 0f,
				geometry.getFlipV() == NullableBool.True ? -1.0f : 1.0f,
				geometry.getFlipH() == NullableBool.True ? geometry.getCenterX() * 2.0f : 0f,
				geometry.getFlipV() == NullableBool.True ? geometry.getCenterY() * 2.0f : 0f);

		// Rotation is applied about the frame centre. Its sign is reversed when exactly one axis
		// is flipped, because one reflection reverses the direction of turning.
		if (FloatChecker.isZero(geometry.getRotation()) == false)
		{
			shapeSource.rotateAt(
					geometry.getFlipH() == NullableBool.True ^ geometry.getFlipV() == NullableBool.True
					? -geometry.getRotation()
							: geometry.getRotation(),
							new PointF(geometry.getCenterX(), geometry.getCenterY()),
							0);
		}

		Matrix transform = MatrixUtil.toMatrix(shapeSource);
		// The two corners of the bounds are transformed as endpoints. With X=2, Width=6 and a
		// horizontal flip, start x 2 becomes 8 and end x 8 becomes 2, so the connector runs right
		// to left.
		PointF[] pointF = new PointF[] {
				new PointF(connector.getX(), connector.getY()),
				new PointF(
						connector.getX() + connector.getWidth(),
						connector.getY() + connector.getHeight())
		};

		transform.transformPoints(pointF);

		ellipseElement.setX1(CssValues.formatCentimeters(pointF[0].getX()));
		ellipseElement.setY1(CssValues.formatCentimeters(pointF[0].getY()));
		ellipseElement.setX2(CssValues.formatCentimeters(pointF[1].getX()));
		ellipseElement.setY2(CssValues.formatCentimeters(pointF[1].getY()));

		applyShapeStyle(connector, graphics, context);
	}

	/**
	 * Each child is written through writeShape with a factory that creates elements inside the
	 * group, so nested groups recurse to any depth. The iterator is disposed in finally when it is
	 * disposable.
	 */
	public static void writeGroup(
			GroupShape inputGroup, final GroupShape3 group, final ImportOptions context)
	{
		Iterator iterator = inputGroup.getShapes().iterator();
		try
		{
			while (iterator.hasNext()) 
				writeShape((IShape) iterator.next(), new XmlElementFactory() {

					@Override
					public NamedElement createElement(String name) {
						return group.createShape(name);
					}

					@Override
					public String getDelegateId() {
						return System.identityHashCode(group) +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShape(System.String)";
					}
				}, context);
		}
		finally
		{
			if (isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
	}

	/**
	 * Decides whether writeShape treats the AutoShape as a text frame, checked after the Rectangle
	 * and Ellipse branches.
	 */
	private static boolean hasTextContent(AutoShape autoShape)
	{
		return ShapeWriter.hasTextRectangle(autoShape) || 
				ShapeWriter.hasNonEmptyText(autoShape);
	}

	private static boolean hasTextRectangle(AutoShape shape)
	{
		return shape.getShapeType() == ShapeType.Rectangle && 
				(shape.getTextFrame() != null || shape.getPlaceholder() != null);
	}

	/**
	 * Only the exact empty string is rejected, so a NotDefined shape whose frame has null raw text
	 * still counts as having text.
	 */
	private static boolean hasNonEmptyText(AutoShape autoShape)
	{
		return autoShape.getShapeType() == ShapeType.NotDefined && 
				(TextFrame)autoShape.getTextFrame() != null && 
				!"".equals(((TextFrame)autoShape.getTextFrame()).getRawText());
	}
}
