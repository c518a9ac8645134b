/*
 * Gives access to up to three child containers, found by the names ___PPT9, ___PPT10 and ___PPT11,
 * that hold an OutlineContainer, a Ppt10Atom and a Ppt11Atom. Each get method returns null when no
 * child has that name, and otherwise casts the found child's record to the expected type. Each
 * ensure method returns the existing record or builds a PptChildContainer, fills it and appends it
 * to this container's children, so later calls find it by the same name.
 */
package com.aspose.slides.records;

public class SlideContainer2 extends EscherEmptyContainer
{
	public static final String UNIQUE_ID_KEY = "AS_UNIQUEID";
	
	public OutlineContainer getPpt9()
	{
		ChildContainer child = findChildByName("___PPT9");
		// The cast throws ClassCastException when the named child holds a record of another type.
		return (child == null) ? null : (OutlineContainer)child.getRecord();
	}

	
	public Ppt10Atom getPpt10()
	{
		ChildContainer child = findChildByName("___PPT10");
		return (child == null) ? null : (Ppt10Atom)child.getRecord();
	}
	
	public Ppt11Atom getPpt11() {
		ChildContainer child = findChildByName("___PPT11");
		return (child == null) ? null : (Ppt11Atom)child.getRecord();
	}
	
	public OutlineContainer ensurePpt9()
	{
		ChildContainer child = findChildByName("___PPT9");
		if (child == null)
		{
			// The name record is added before the content record, and both get this child as
			// parent before the child itself is given this container as parent and appended here.
			child = new PptChildContainer();
			StringRecord name = new StringRecord("___PPT9", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
			OutlineContainer container = new OutlineContainer();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (OutlineContainer)child.getRecord();
	}

	
	public Ppt10Atom ensurePpt10()
	{
		ChildContainer child = findChildByName("___PPT10");
		if (child == null)
		{
			child = new PptChildContainer();
			StringRecord name = new StringRecord("___PPT10", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
			Ppt10Atom container = new Ppt10Atom();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (Ppt10Atom)child.getRecord();
	}
	
	public Ppt11Atom ensurePpt11() {
		ChildContainer child = findChildByName("___PPT11");
		if (child == null)
		{
			child = new PptChildContainer();
			StringRecord name = new StringRecord("___PPT11", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
			Ppt11Atom container = new Ppt11Atom();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (Ppt11Atom)child.getRecord();
	}
}
