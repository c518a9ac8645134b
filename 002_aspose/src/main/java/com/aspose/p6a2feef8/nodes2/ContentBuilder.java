/*
 * Collects drawing output as a list of Frames, each with a root Link, and sends each added element
 * into the Link on top of the stack. beginBlock makes a frame's root current, openContainer nests
 * a Link and makes it current, and closeContainer returns to the parent.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.Shape2;

public class ContentBuilder
{
	private List<Frame> items = new List<Frame>();
        List<Frame> getItems()
	{
            return items;
	}
        private Stack stack = new Stack();

	/**
	 * Sizes the frame from the given dimension and pushes its root Link, so later addChild calls
	 * land in this frame until a nested container is opened.
	 */
	public void beginBlock(Dimension2 transform)
	{
		Frame block = new Frame(transform.getWidth(), transform.getHeight());
		Link block1 = new Link();
		block.add(block1);
		stack.push(block1);
		getItems().addItem(block);
	}
	
        public void addChild(HtmlElement item)
	{
		((Link)stack.peek()).add(item);
	}	

        public void addChild(Shape2 item)
	{
		((Link)stack.peek()).add(item);
	}	
	
        public void addChild(Directive item)
	{
		((Link)stack.peek()).add(item);
	}	

        public void addChild(ImageElement item)
	{
		((Link)stack.peek()).add(item);
	}

        public void addChild(Link item)
	{
		((Link)stack.peek()).add(item);
	}

        public void insertFirstChild(Link item)
	{
		((Link)stack.peek()).insert(0, item);
	}

        public void openContainer(Link item)
	{
		((Link)stack.peek()).add(item);
		stack.push(item);
	}

        /**
         * Returns the popped container; callers pair each openContainer with one call here.
         */
        public Link closeContainer()
	{
		return (Link)stack.pop();
	}

	public void finish()
	{

	}

	public void mark(String label)
	{

	}
}
