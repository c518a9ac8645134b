package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * What a comment author carries for threaded comments: the author's id in the authors part (a
 * GUID that threaded comments name as their author) and the user and identity provider ids.
 */
class CommentAuthorExtension
{
    private Guid id = Guid.newGuid();
    private String userId;
    private String providerId;

    final Guid getId()
    {
        return id;
    }

    final void setId(Guid value)
    {
        id = value;
    }

    final String getUserId()
    {
        return userId;
    }

    final void setUserId(String value)
    {
        userId = value;
    }

    final String getProviderId()
    {
        return providerId;
    }

    final void setProviderId(String value)
    {
        providerId = value;
    }
}
