package com.aspose.slides.internal.delegates;

/**
 * Base of the single-method delegate classes (Action, Func, Predicate). A delegate that names the
 * method it stands for through getDelegateId equals every other delegate of the same class with
 * the same id, so a handler can be removed with a fresh instance, as .NET delegates compare by
 * target method. Without an id a delegate equals only itself.
 */
public abstract class IdentifiedDelegate {

    /**
     * The identity of the method this delegate calls, or null when it has none.
     */
    public String getDelegateId() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass().getSuperclass() != getClass().getSuperclass()
                || !(obj instanceof IdentifiedDelegate)) {
            return false;
        }
        String id = getDelegateId();
        return id != null && id.equals(((IdentifiedDelegate) obj).getDelegateId());
    }

    @Override
    public int hashCode() {
        String id = getDelegateId();
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
