/*
 * Gives access to up to three child containers, found by the name strings ___PPT9, ___PPT10 and
 * ___PPT12, each holding one typed record. The get methods return null when findChildByName finds
 * no child of that name. The ensure methods return the existing record in that case or build a
 * MasterChildContainer, fill it and append it to this container's children, so repeated calls with
 * the same name use one child.
 */
package com.aspose.slides.records;

public class MasterContainer extends EscherEmptyContainer
{
	public SlideListContainer getPpt9()
	{
		ChildContainer child = findChildByName("___PPT9");
		// The cast throws ClassCastException if a child with this name holds a record of another
		// type.
		return (child == null) ? null : (SlideListContainer)child.getRecord();
	}
	
	
	public TextContainer getPpt10()
	{
		ChildContainer child = findChildByName("___PPT10");
		return (child == null) ? null : (TextContainer)child.getRecord();
	}

	
	public Ppt12Atom getPpt12()
	{
		ChildContainer child = findChildByName("___PPT12");
		return (child == null) ? null : (Ppt12Atom)child.getRecord();
	}
	
	
	public SlideListContainer ensurePpt9()
	{
		ChildContainer child = findChildByName("___PPT9");
		if (child == null)
		{
			// A new child gets its name record first and its content record second, each with the
			// child as its parent, and only then is the child given this container as parent and
			// appended to its children.
			child = new MasterChildContainer();
			StringRecord name = new StringRecord("___PPT9", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
		    SlideListContainer container = new SlideListContainer();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (SlideListContainer)child.getRecord();
	}
	
	public TextContainer ensurePpt10()
	{
		ChildContainer child = findChildByName("___PPT10");
		if (child == null)
		{
			child = new MasterChildContainer();
			StringRecord name = new StringRecord("___PPT10", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
			TextContainer container = new TextContainer();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (TextContainer)child.getRecord();
	}
	
	
	public Ppt12Atom ensurePpt12()
	{
		ChildContainer child = findChildByName("___PPT12");
		if (child == null)
		{
			child = new MasterChildContainer();
			StringRecord name = new StringRecord("___PPT12", (short)0);
			name.setParent(child);
			child.getChildren().addItem(name);
			Ppt12Atom container = new Ppt12Atom();
			container.setParent(child);
			child.getChildren().addItem(container);
			child.setParent(this);
			getChildren().addItem(child);
			return container;
		}
		else
			return (Ppt12Atom)child.getRecord();
	}
}
