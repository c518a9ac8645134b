/*
 * Declares the accessor contract for a presentation element read from XML. Concrete subclasses
 * must implement the abstract getters, setTextAlign and setExtension. Every other getter returns
 * null by default, which callers must treat as the part being absent. A subclass overrides only
 * the optional getters it can actually fill.
 */
package com.aspose.slides.internal.odf;

public abstract class PresentationElementBase extends ElementReader
{
	/**
	 * Each abstract getter from here through getTransform has no default, so every concrete
	 * subclass must implement all of them even when it has nothing to return.
	 */
	public abstract AxisId getFill();
	public abstract ValueAxisScaling getLine();
	public abstract VaryColors getEffectList();
	public abstract VaryColors getShadow();
	public abstract IntegerValue2 getGeometry();
	public abstract GridlinesElement getTextProperties();
	public abstract GridlinesElement getParagraphStyle();
	public abstract GridlinesElement getRunProperties();
	public abstract GridlinesElement getBodyProperties();
	public abstract ChartTitle getHyperlink();
	public abstract ChartTitle getOutline();
	public abstract NumFmtElement getNameValue();
	public abstract NumFmtElement getNameHint();
	public abstract AxisCrossing getLocks();
	public abstract AxisCrossing getPicture();
	public abstract AxisCrossing getConnector();
	public abstract AxisCrossing getGroup();
	public abstract TickLabelPosition getCustomShape();
	public abstract TickLabelPosition getTable();
	public abstract ShapeProperties2 getMediaNode();
	public abstract ShapeProperties2 getTimeNode();
	public abstract TextBody getTextBodyRef();
	public abstract TextBody getSceneRef();
	public abstract AxisId getBackground();
	public abstract NamedElement getTransform();
	/**
	 * This is the only abstract method here that takes an argument and returns a value;
	 * implementers decide which NamedElement to hand back.
	 */
	public abstract NamedElement setTextAlign(String value);
	/**
	 * From here the getters are optional and return null unless overridden, so callers must check
	 * for null before use.
	 */
	public VaryColors getRelationship()
	{
		return null;
	}
	public LblAlgnElement getSignature()
	{
		return null;
	}
	public LblAlgnElement getPublicKey()
	{
		return null;
	}
	public LblOffsetElement getCertificate()
	{
		return null;
	}
	public LblOffsetElement getStaticValue()
	{
		return null;
	}
	public IntValElement3 getSwitchCase()
	{
		return null;
	}
	public IntValElement3 getThrowsClause()
	{
		return null;
	}
	public VaryColors getBooleanValue()
	{
		return null;
	}
	public VaryColors getDefaultValue()
	{
		return null;
	}
	/**
	 * Neither member of this abstract pair has a default, and they are not a matched getter and
	 * setter. setExtension stores a value, while the getter paired with it is getBulletColor.
	 */
	public abstract Extension getBulletColor();
	public abstract void setExtension(Extension value);
	/**
	 * The remaining getters all return null by default, and a subclass overrides only those it
	 * supports.
	 */
	public BaseTimeUnit getAnchor()
	{
		return null;
	}
	public BaseTimeUnit getCropRect()
	{
		return null;
	}
	public DoubleValue getAlignment()
	{
		return null;
	}
	public DoubleValue getVerticalAlign()
	{
		return null;
	}
	public BaseTimeUnit getBlendMode()
	{
		return null;
	}
	public BaseTimeUnit getFlip()
	{
		return null;
	}
	public DoubleValue getRotation()
	{
		return null;
	}
	public DoubleValue getStretch()
	{
		return null;
	}
	public BaseTimeUnit getTile()
	{
		return null;
	}
	public BaseTimeUnit getAlphaModulation()
	{
		return null;
	}
	public IntValElement2 getSoftEdge()
	{
		return null;
	}
	public IntValElement2 getGlow()
	{
		return null;
	}
	public DisplayUnits getReflection()
	{
		return null;
	}
	public DisplayUnits getScene3D()
	{
		return null;
	}
}
