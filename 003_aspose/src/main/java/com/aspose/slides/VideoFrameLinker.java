/*
 * Connects video frames with binary presentation records. applyVideoLink fills a VideoFrame from a
 * link's external object and its animation build data. appendMediaNode adds a new media record
 * tree to a document container, taking the tree's id from the container's object id seed.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.encryption.AtomHeader;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.DocumentContainer;
import com.aspose.slides.internal.encryption.DocumentInfo;
import com.aspose.slides.internal.encryption.LayoutAtom;
import com.aspose.slides.internal.encryption.PageContent;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.StreamHeader;
import com.aspose.slides.internal.conversion.ValueConverter;

class VideoFrameLinker extends VideoFrameBase
{
    static void applyVideoLink(ContextLink link)
    {
        VideoLink vLink = (VideoLink)link.getHandler();

        // Both checks throw before applyDefaults or any other change reaches the frame: one when
        // the external object is missing, one when the component is not a VideoFrame.
        if (vLink.getExObject() == null)
        {
            throw new InvalidDataException("No linked object for VideoFrame!");
        }

        VideoFrame videoFrame = ValueConverter.castTo(vLink.getComponent(), VideoFrame.class);
        if (videoFrame == null)
        {
            throw new NullReferenceException("VideoFrame isn't created!");
        }

        applyDefaults(link);

        ClientData root = link.getDataRecord().getClientData();
        StreamHeader streamHeader = null;
        if (root.getAnimationInfo() != null)
        {
            streamHeader = root.getAnimationInfo().getBuildAtom();
        }

        // With a build atom, the media flag is 1 when the bit masked by 4 is clear and 0 when it
        // is set; without animation info the flag is 1.
        if (streamHeader != null)
        {
            videoFrame.getMediaRelations().setFlag(((streamHeader.getFlags() & 4) == 0) ? 1 : 0);
        }
        else
        {
            videoFrame.getMediaRelations().setFlag(1);
        }

        PageContent pageContent = (PageContent)vLink.getExObject();
        // A missing linked-file record becomes an empty link path rather than null.
        videoFrame.setLinkPathLong(pageContent.getLinkedFile() == null ? "" : pageContent.getLinkedFile().getValue());
        videoFrame.mediaType = pageContent.getAtomHeader().getMediaKind();

        videoFrame.setHyperlinkClick(Hyperlink.getMedia());

        videoFrame.mediaKind = 2;
    }

    static void appendMediaNode(VideoFrame videoFrame, DocumentContainer container, Container document)
    {
        if(document.getChildren() == null)
        {
            return;
        }
        // reserve the next free id for the new media entry
        DocumentInfo info = container.getDocumentInfo();
        // Reads the seed and then increments it, so with a seed of 7 the new header gets id 7 and
        // the seed becomes 8.
        long atomId = info.getObjectIdSeed();
        info.setObjectIdSeed(atomId + 1);

        LayoutAtom atomLayout = new LayoutAtom(0);
        container.getRecords().addItem(atomLayout);

        PageContent pageContent = new PageContent(0);
        atomLayout.getRecords().addItem(pageContent);

        AtomHeader header = new AtomHeader();
        header.setId(atomId);

        // The header and a list item holding the frame's link path are added to the page content
        // reached through the new layout atom.
        atomLayout.getPageContent().getRecords().addItem(header);

        atomLayout.getPageContent().addRecord(new ListItem(videoFrame.getLinkPathLong(), (short)0));
    }
}
