package com.aspose.slides.internal.enumerables;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.boxing.ProjectionFunction;

/**
 * A lazy view of a sequence with every element passed through a projection, like the runtime's
 * Select: each walk re-reads the source and projects the elements as they are reached.
 */
public class ProjectedEnumerable<TSource, TResult> implements IGenericEnumerable<TResult> {
    private final IGenericEnumerable<TSource> source;
    private final ProjectionFunction<TSource, TResult> projection;

    public ProjectedEnumerable(IGenericEnumerable<TSource> source, ProjectionFunction<TSource, TResult> projection) {
        this.source = source;
        this.projection = projection;
    }

    public IGenericEnumerator<TResult> iterator() {
        return new ProjectedEnumerator();
    }

    // Walks the source and projects the current element on each next.
    private final class ProjectedEnumerator implements IGenericEnumerator<TResult> {
        private IGenericEnumerator<TSource> inner = source.iterator();

        public boolean hasNext() {
            return inner.hasNext();
        }

        public TResult next() {
            return projection.invoke(inner.next());
        }

        public void reset() {
            inner = source.iterator();
        }

        public void dispose() {
            inner.dispose();
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
