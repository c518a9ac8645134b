/*
 * Copies shape data between an auto-shape model and an element property object in both directions.
 * applyShapeProperties loads the properties into the shape, and readShapeProperties writes the
 * shape's state back into a properties object. Both methods first branch on the runtime kind of
 * the properties object to copy kind-specific fields. They then run shared steps over the
 * non-visual block from getOverrideFill, the lock data, the style, the text body and the object
 * from getOverrideLine. Fields with no IAutoShape accessor are kept on an AutoShapeStyleFormat
 * held by the shape, and the apply path ends by bumping the shape revision.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NonVisualPropsBase2;
import com.aspose.slides.internal.odf.OverridablePropertyBase;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeElement3;
import com.aspose.slides.internal.odf.Shape2;
import com.aspose.slides.internal.odf.ShapeLocks5;
import com.aspose.slides.internal.odf.ShapeStyle;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBoxNonVisualProperties;

class AutoShapeFormatter
{
	/**
	 * Applies the element properties to the shape.
	 */
	public static void applyShapeProperties(final IAutoShape autoShape, OverridablePropertyBase properties,
										ControlContext2 context)
	{
		// A null properties object makes the call a no-op. This check runs before the autoShape
		// check, so a null shape is then not reported.
		if (properties == null)
			return;

		if (autoShape == null)
			throw new ArgumentNullException("autoShape");

		// The shape must also be a concrete Shape, since the format holder and the revision
		// counter are reached through that type.
		Shape asShape = ValueConverter.castTo(autoShape, Shape.class);
		if (asShape == null)
			throw new InvalidCastException("Cannot cast the parameter 'autoShape' to the type 'Shape'.");

		// The id holder must be an AutoShapeStyleFormat. It receives the description, title,
		// hidden, locked, name, spacing and extension data that IAutoShape has no setters for.
		AutoShapeStyleFormat pptUnsupportedProps =
				ValueConverter.castTo(asShape.getShapeIdHolder(), AutoShapeStyleFormat.class);
		if (pptUnsupportedProps == null)
			throw new InvalidCastException(
					"Cannot cast asShape.PPTUnsupportedProps to the type 'AutoShapePPTXUnsupportedProps'.");


		// The kinds are tested in this order and at most one branch runs. Any other kind copies
		// none of these fields and goes straight to the shared steps.
		if (ValueConverter.isInstanceOf(properties, ShapeElement2.class))
		{
			// The visible flag is stored as use-background-fill, and readShapeProperties maps it
			// back the same way.
			autoShape.setUseBackgroundFill(properties.isVisible());
		}
		else if (ValueConverter.isInstanceOf(properties, ShapeElement3.class))
		{
			pptUnsupportedProps.setDescription(properties.getDescription());
			pptUnsupportedProps.setTitle(properties.getTitle());
			pptUnsupportedProps.setHidden(properties.isHidden());
			pptUnsupportedProps.setLocked(properties.isLocked());
		}
		else if (ValueConverter.isInstanceOf(properties, Shape2.class))
		{
			pptUnsupportedProps.setName(properties.getName());
			pptUnsupportedProps.setSpacing(properties.getSpacing());
		}

		ShapePropertiesWriter.writeShapeProperties(autoShape, properties.getOverrideLine(), context.getContext());

		// The non-visual block is dereferenced without a check, so a null from getOverrideFill
		// throws NullPointerException.
		NonVisualPropsBase2 nonVisual = properties.getOverrideFill();

		ShapePropertiesWriter.writeShapeIdentity(autoShape, nonVisual.getNvPr(), context);
		ShapePropertiesWriter.writeNonVisualProps(autoShape, nonVisual.getCNvPr(), context);

		TextBoxNonVisualProperties textBox = nonVisual.getCNvSpPr();
		// Locks come from the shape-properties part (cNvSpPr) and are copied into the shape's own
		// lock object.
		ShapeLockSync.setAutoShapeLockData(autoShape.getAutoShapeLock(), textBox.getShapeLocks());
		ShapeStyleHelper.applyShapeStyleReferences(autoShape, properties.getOverrideEffects());
		pptUnsupportedProps.setExtensionList(textBox.getExtensionList());
        // An empty text frame is added first so that getTextFrame has a frame for the text-body
        // format to be applied to.
        autoShape.addTextFrame("");
        TextFrameFormatConverter.applyTextFrameFormat(
                autoShape.getTextFrame(), properties.getOverrideTextBody(), context.getContext());
        ((AutoShape)autoShape).setTextBox(textBox.isTextBox());

		// The extension is copied for every properties kind here, while readShapeProperties copies
		// it back only for ShapeElement2 and Shape2.
		pptUnsupportedProps.setExtension(properties.getExtension());

		// The revision is bumped once, after every write has succeeded.
		asShape.incrementRevision();
	}

	/**
	 * Writes the shape state into the element properties.
	 */
	public static void readShapeProperties(
			final IAutoShape shape, OverridablePropertyBase properties, SlideRenderContext2 context2,
			ChartWriteContext context3)
	{
		// Unlike the apply path, this cast is unchecked, so a shape of another class throws
		// ClassCastException.
		final AutoShapeStyleFormat shapeUnsupportedProperties = ((AutoShape) shape).getShapeFormatData();
		ChartLoadContext loadContext = context2.getWriteContext();

		if (ValueConverter.isInstanceOf(properties, ShapeElement2.class))
		{
			properties.setVisible(shape.getUseBackgroundFill());
			properties.setExtension(shapeUnsupportedProperties.getExtension());
		}
		else if (ValueConverter.isInstanceOf(properties, ShapeElement3.class))
		{
			// The format data is prepared against the presentation before its description, title
			// and flags are read.
			shapeUnsupportedProperties.prepare(context3.getPresentation());
			properties.setDescription(shapeUnsupportedProperties.getDescription());
			properties.setTitle(shapeUnsupportedProperties.getTitle());
			properties.setHidden(shapeUnsupportedProperties.isHidden());
			properties.setLocked(shapeUnsupportedProperties.isLocked());
		}
		else if (ValueConverter.isInstanceOf(properties, Shape2.class))
		{
			properties.setName(shapeUnsupportedProperties.getName());
			properties.setSpacing(shapeUnsupportedProperties.getSpacing());
			properties.setExtension(shapeUnsupportedProperties.getExtension());
		}

		// The text layout is refreshed only when an autofit context exists, a text frame is
		// present and its autofit type is 1, so the body written below matches the current layout.
		if (context2.getAutofitContext() != null && shape.getTextFrame() != null
			&& shape.getTextFrame().getTextFrameFormat().getAutofitType() == 1)
		{
			ShapeRefresher.refresh(((TextFrame)shape.getTextFrame()).layout);
		}

		NonVisualPropsBase2 nonVisual = properties.getOverrideFill();

		ShapePropertiesWriter.writeApplicationProps(shape, nonVisual.getNvPr(), loadContext);
		ShapePropertiesWriter.writeDrawingHyperlinks(shape, nonVisual.getCNvPr(), loadContext);

		final TextBoxNonVisualProperties textBoxProps = nonVisual.getCNvSpPr();

		// Locks are handed over as a Func whose invoke creates them on the shape-properties part,
		// so the locks element is built only if the callee invokes it.
		ShapeLockSync.saveAutoShapeLock((AutoShapeLock) shape.getAutoShapeLock(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				// The delegate id joins the identity hash of textBoxProps with a fixed string, so
				// ids differ between instances.
				return System.identityHashCode(textBoxProps)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddSpLocks()";
			}

			public ShapeLocks5 getLocks()
			{
				return textBoxProps.createShapeLocks();
			}

			@Override
			public Object invoke()
			{
				return getLocks();
			}
		});

		textBoxProps.setExtensionList(shapeUnsupportedProperties.getExtensionList());

		// The style target is passed the same lazy way and is read from getOverrideGeometry on
		// invoke.
		ShapeStyleHelper.writeShapeStyle(shape.getShapeStyle(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(properties)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ShapeElementData.AddStyle()";
			}

			public ShapeStyle getStyle()
			{
				return properties.getOverrideGeometry();
			}

			@Override
			public Object invoke()
			{
				return getStyle();
			}
		});
        // The text body is written for shapes with no placeholder and for placeholders of any type
        // other than 14.
        if (shape.getPlaceholder() == null || shape.getPlaceholder().getType() != 14)
        {
        // The text-body target comes from getOverrideStyle, again only when invoked.
        TextFrameFormatConverter.applyTextFrameFormatLazy(
                        shape.getTextFrame(), new Func()
                        {
                            @Override
                            public String getDelegateId()
                            {
                                return System.identityHashCode(properties)
                                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ShapeElementData.AddTxBody()";
                            }

                            public TextBody getTextBody()
                            {
                                return properties.getOverrideStyle();
                            }

                            @Override
                            public Object invoke()
                            {
                                return getTextBody();
                            }
                        }, loadContext
                );
        }
        ShapePropertiesWriter.writeFormatProperties(shape, properties.getOverrideLine(), loadContext);
        // The text-box flag is written last, mirroring the last text step of the apply path.
        textBoxProps.setTextBox(shape.isTextBox());
    }
}
