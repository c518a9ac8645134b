/*
 * Couples a point record with an AutoShape built from it. The constructor copies the point's text,
 * shape properties and non-visual properties into the shape. It also snapshots the text frame's
 * paragraph revision and format version, which isModified later compares against. applyTo,
 * copyFrom and copyFills move formatting between this shape and a SmartArtShape. writeTo
 * serializes the shape back into the point, clearing each property section and writing it again
 * only when the shape defines it, while the remaining accessors pass straight through to the point
 * or the shape.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.lang.Lang;
import com.aspose.slides.odf.NonVisualPropsMapper;
import com.aspose.slides.odf.Point2;
import com.aspose.slides.odf.PresPointProperties;
import com.aspose.slides.odf.TextBody;

/**
  Represents container for smart art elements.
*/
class SmartArtNodeShape
{
	
	private final  Point2 shapeData;
	private final AutoShape shape;
	/**
	 * Together with the next field, this holds the paragraph revision and format version recorded
	 * after the text is copied in the constructor; only isModified reads them.
	 */
	private long paragraphCount;
	private long textFrameVersion;
	public TextFrame getTextFrame()
	{
		return shape.getTextFrameInternal();
	}
	
	public ThreeDFormat getThreeDFormat()
	{
		return shape.threeDFormat;
	}
	
	/**
	 * Presentation properties are created through the factory on first access, which lets writeTo
	 * set placeholder and custom-text flags on a point that had none.
	 */
	public PresPointProperties getSourceFormat()
	{
		if (shapeData.getPresentationProperties() == null)
		{
			shapeData.getPresentationPropertiesFactory().create();
		}
		return shapeData.getPresentationProperties();
	}
	
	public String getSourceId()
	{
		return shapeData.getCxnId();
	}
	
	public void setSourceStyle(final String value)
	{
		shapeData.setCxnId(value);
	}
	
	public String getSourceType()
	{
		return shapeData.getModelId();
	}
	
	public void setSourceTitle(final String value)
	{
		shapeData.setModelId(value);
	}
	
	public int getSourceIndex()
	{
		return shapeData.getType();
	}
	
	public void setSourceIndex(final int value)
	{
		shapeData.setType(value);
	}
	
	public int getShapeType()
	{
		return shape.getShapeType();
	}
	
	public void setShapeType(final int value)
	{
		shape.setShapeType(value);
	}
	/**
	 * True when either the current paragraph revision or the current format version differs from
	 * its snapshot; for example, a revision snapshot of 3 and a current revision of 4 gives true.
	 */
	public boolean isModified()
	{
		return 
			!(Lang.castToInt32(Long.valueOf(((ParagraphCollection)(shape.getTextFrameInternal().getParagraphs())).getRevision()), 10) == 
			Lang.castToInt32(Long.valueOf(this.paragraphCount), 10))
			||
			Lang.castToInt32(Long.valueOf(((TextFrameFormat)(shape.getTextFrameInternal().getTextFrameFormat())).getVersion()), 10) != 
			Lang.castToInt32(Long.valueOf(this.textFrameVersion), 10)
			
			;
	}
	
	public SmartArtNodeShape(Point2 node, SmartArt parent, BulletOptions bos)
	{
		this.shapeData = node;
		this.shape = new AutoShape(parent);
		shape.addTextFrame(StringExtensions.EMPTY);
		TextFrameCopier.copyToFrame(shape.getTextFrameInternal(), shapeData.getText(), bos);
		// The snapshots are taken after copyToFrame, so loading the point's text does not itself
		// count as a modification.
		this.paragraphCount = ((ParagraphCollection)(shape.getTextFrameInternal().getParagraphs())).getRevision();
		this.textFrameVersion = ((TextFrameFormat)(shape.getTextFrameInternal().getTextFrameFormat())).getVersion();
		
		// Shape properties are created when absent because copyProperties and the fill check below
		// both read them.
		if (shapeData.getShapeProperties() == null)
		{
			shapeData.getShapePropertiesFactory().create();
		}
		ShapeBaseCopier.copyProperties(shape, shapeData.getShapeProperties(), bos);
		if (shapeData.getShapeProperties().getFill() != null && shape.getLineFormat().getFillFormat().getFillType() == -1)
		{
			shape.getLineFormat().getFillFormat().setFillType((byte) 1);
		}

		if (shapeData.getExtensionList() != null)
		{
			com.aspose.slides.odf.NonVisualProps props = NonVisualPropsMapper.find(shapeData.getExtensionList());
			if (props != null)
			{
				HyperlinkCopier.copyHyperlinks(shape, props.getHlinkClick(), props.getHlinkHover(), bos);
				shape.setHidden(props.isHidden());
				shape.setAlternativeText(props.getDescr());
				shape.setName(props.getName());
			}
		}
	}
	
	/**
	 * The style is applied first, so the fill and line copied next override it only when their
	 * fill type is not -1; the 3D and effect formats are always copied.
	 */
	public void applyTo(SmartArtShape smartArtShape)
	{
		if (getSourceFormat().getStyle() != null)
		{
			ShapeStyleCopier.copyStyle(smartArtShape, shapeData.getPresentationProperties().getStyle());
		}
		copyShapeProperties(shape, smartArtShape);
		if (shape.fillFormat.getFillType() != -1)
		{
			smartArtShape.fillFormat.copyFrom(shape.fillFormat);
		}
		if (shape.lineFormat.getFillFormat().getFillType() != -1)
		{
			smartArtShape.lineFormat.copyFrom(shape.lineFormat);
		}
		smartArtShape.threeDFormat.copyFrom(shape.threeDFormat);
		smartArtShape.effectFormat.copyFrom(shape.effectFormat);
	}
	
	/**
	 * Copies in the opposite direction from applyTo and without the fill-type checks, so fills of
	 * type -1 also overwrite this shape's formats.
	 */
	public void copyFrom(SmartArtShape sh)
	{
		copyShapeProperties(sh, shape);
		shape.fillFormat.copyFrom(sh.fillFormat);
		shape.lineFormat.copyFrom(sh.lineFormat);
		shape.threeDFormat.copyFrom(sh.threeDFormat);
		shape.effectFormat.copyFrom(sh.effectFormat);
	}
	
	public void copyFills(Shape from, SmartArtShape to)
	{
		if (from.fillFormat.getFillType() != -1)
		{
			to.getFillFormatInternal().copyFrom(from.fillFormat);
		}
		if (from.lineFormat.getFillFormat().getFillType() != -1)
		{
			to.getLineFormatInternal().copyFrom(from.lineFormat);
		}
	}
	
	/**
	 Writes the shape's text, formatting and non-visual properties back to the point data.
	*/
	public void writeTo(BulletOptionsBuilder bosb)
	{
		// The point's text body is replaced with an empty TextBody before copyToBody refills it
		// from the text frame.
		shapeData.getTextSetter().setText(new TextBody());
		if (!StringExtensions.areEqual((shape.getTextFrameInternal().getText()), StringExtensions.EMPTY))
		{
			getSourceFormat().setPhldr((byte)((byte)255));
		}
		
		if (shape.getTextFrameInternal() != null)
		{
			// The break leaves only the portion loop, so the custom-text flag is set at most once
			// per paragraph, as soon as any portion has a font height that is not NaN.
			for (IParagraph para : shape.getTextFrameInternal().getParagraphs())
			{
				for (IPortion portion : para.getPortions())
				{
					if (!(FloatUtils.isNaN(portion.getPortionFormat().getFontHeight())))
					{
						getSourceFormat().setCustT((byte)1);
						break;
					}
				}
			}
		}

		TextFrameCopier.copyToBody(shape.getTextFrameInternal(), shapeData.getText(), bosb);

		// Each property section is cleared before it is conditionally written, so a property
		// removed from the shape does not survive from the point's earlier data; shape types -1
		// and 0 write no geometry.
		shapeData.getShapeProperties().setGeometry(null);
		if (shape.getShapeType() != -1 && shape.getShapeType() != 0)
		{
			GeometryWriter.writeGeometry(shape, shapeData.getShapeProperties());
		}
		
		shapeData.getShapeProperties().setFill(null);
		if (shape.getFillFormat().getFillType() != -1)
		{
			FillWriter.writeFill(shape.getFillFormat(), shapeData.getShapeProperties().getFillProperties(), bosb);
		}

		shapeData.getShapeProperties().getOutline().reset(null);
		if (!shape.getLineFormat().isFormatNotDefined())
		{
			LineFormatWriter.writeLine(shape.getLineFormat(), shapeData.getShapeProperties().getLine());
		}

		shapeData.getShapeProperties().setEffectList(null);
		if (!shape.getEffectFormat().isNoEffects())
		{
			EffectWriter.writeEffects(shape.getEffectFormat(), shapeData.getShapeProperties().getEffects(), bosb);
		}

		shapeData.getShapeProperties().getScene3D().reset(null);
		shapeData.getShapeProperties().getShape3D().reset(null);
		if (shape.threeDFormat.isFormatDefined(true))
		{
			ThreeDWriter.writeThreeD(shape.threeDFormat, shapeData.getShapeProperties().getXfrm(), shapeData.getShapeProperties().getSceneProps(), null);
		}

		// Non-visual properties are stored in the extension list only when the shape has a name,
		// alternative text or a hyperlink; otherwise null is applied through the extension-list
		// setter.
		if (hasLinks())
		{
			if (shapeData.getExtensionList() == null)
			{
				shapeData.getExtensionListFactory().create();
			}
			com.aspose.slides.odf.NonVisualProps props = new com.aspose.slides.odf.NonVisualProps();
			props.setName(shape.getName());
			props.setDescr(shape.getAlternativeText());
			props.setHidden(shape.getHidden());
			HyperlinkCopier.writeHyperlinks(shape, props.getHlinkClickFactory(), props.getHlinkHoverFactory(), bosb);
			NonVisualPropsMapper.store(shapeData.getExtensionList(), props);
		}
		else
		{
			shapeData.getExtensionListSetter().apply(null);
		}
	}

	
	@Override
	public String toString()
	{
		return getSourceType();
	}
	
	private boolean hasLinks() 
	{
		if (!StringExtensions.isNullOrEmpty((shape.getName())) ||
			!StringExtensions.isNullOrEmpty((shape.getAlternativeText())) ||
			shape.getHyperlinkClick() != null ||
			shape.getHyperlinkMouseOver() != null)
		{
			return true; 
		}
		else
		{
			return false; 
		}
	}
	
	/**
	 * Copies the hidden state, alternative text, name and both hyperlinks; applyTo and copyFrom
	 * use it in opposite directions.
	 */
	private static void copyShapeProperties(IShape source, IShape target)
	{
		target.setHidden(source.getHidden());
		target.setAlternativeText(source.getAlternativeText());
		target.setName(source.getName());
		target.setHyperlinkClick(source.getHyperlinkClick());
		target.setHyperlinkMouseOver(source.getHyperlinkMouseOver());
	}
	
	public static Point2 getSource(final SmartArtNodeShape point)
	{
		return point.shapeData;
	}
}
