/*
 * Holds an optional link target for a text frame format along with a revision counter. Every set
 * or copy bumps the revision and, when the owner is a PVIObject, tells the owner to invalidate.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Extension;

class TextFrameFormatLink extends BaseElement {
    private Extension linkTarget;
    private ITextFrameFormat owner;
    private long revision;

    TextFrameFormatLink(ITextFrameFormat owner) {
        this.owner = owner;
    }

    final Extension getLinkTarget() {
        return linkTarget;
    }

    final void setLinkTarget(Extension linkTarget) {
        this.linkTarget = linkTarget;
        invalidate();
    }

    /**
     * A null source target keeps the current one; a non-null target is copied, not shared.
     */
    final void copyLinkFrom(TextFrameFormatLink source) {
        if (source.linkTarget != null) {
            linkTarget = source.linkTarget.copy();
        }

        invalidate();
    }

    final boolean hasLinkTarget() {
        return linkTarget != null;
    }
    private void invalidate() {
        revision++;

        if (ValueConverter.isInstanceOf(owner, PVIObject.class)) {
            ((PVIObject)owner).invalidate();
        }
    }

    final long getRevision() {
        return revision;
    }
}
