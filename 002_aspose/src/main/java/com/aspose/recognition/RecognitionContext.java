/*
 * Holds the state that one page recognizer shares with its strategies: the output Document, the
 * node currently being filled, and the offset, scale and ratio used when mapping coordinates.
 */
package com.aspose.recognition;

import com.aspose.layout.text.Element2;
import com.aspose.apsrender.nodes.Document;
import com.aspose.document.nodes.Page;

/** Page recognition context */
public class RecognitionContext {

    public Element2 root;
    private float scale = 0.0F;
    private Document pages;
    private com.aspose.document.nodes.Element2 current;
    private float offset = 0.0F;
    /**
     * PageRecognizer copies the embed-fonts option into complete and the page index into type.
     */
    public boolean complete = false;
    public int type = 0;
    private float ratio;

    public RecognitionContext(Document pages) {
        this.pages = pages;
    }

    /**
     * Returns the last child of the last page, so pages must hold a page and that page must hold a
     * child.
     */
    public com.aspose.document.nodes.Element2 getTopLayer() {
        Page page = getTopPage();
        return page.getChild(page.getChildCount() - 1);
    }

    public Page getTopPage() {
        return (Page) pages.getChild(pages.getChildCount() - 1);
    }

    public com.aspose.document.nodes.Element2 getCurrent() {
        return current;
    }

    public void setCurrent(com.aspose.document.nodes.Element2 current) {
        this.current = current;
    }

	public Document getPages() {
		return pages;
	}
	

    public float getOffset() {
        return offset;
    }

    /**
     * Written by RecognitionStrategy.applyOffset with the Y of an element's bottom-right corner in
     * its parent's local space.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}
}
