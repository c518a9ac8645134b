/*
 * Holds a triangle mesh as per-vertex position, normal and uv arrays plus a flat index list, and
 * hands it out triangle by triangle. Iterating creates a TriangleEnumerator, which first pads the
 * normal and uv arrays to the vertex array's length. It then reads three indices per step and
 * copies each corner's data into one reused ShapeState. Vertices and triangles must be set before
 * iterating.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.internal.conversion.ValueConverter;

public class Mesh implements IGenericEnumerable<RenderableShape.ShapeState>
{

	private Vector3[] vertices;

	public final Vector3[] getVertices()
	{
		return vertices;
	}

	public final void setVertices(Vector3[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		vertices = value;
	}

	/**
	 * May stay null or shorter than vertices until iteration starts, when ensureCapacity allocates
	 * or grows it, because nextTriangle reads it at the same vertex index as the positions.
	 */
	private Vector3[] normals;

	public final void setNormals(Vector3[] value)
	{
		normals = value;
	}

	private Vector2[] uvs;

	public final Vector2[] getUvs()
	{
		return uvs;
	}

	public final void setUvs(Vector2[] value)
	{
		uvs = value;
	}

	private int[] triangles;

	public final int[] getTriangles()
	{
		return triangles;
	}

	public final void setTriangles(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("Triangles");
		}
		triangles = value;
	}

	/**
	 * Set only by the constructor and not checked against the length of any array here.
	 */
	private int vertexCount;

	public final int getVertexCount()
	{
		return vertexCount;
	}

	private short flags;

	public final short getFlags()
	{
		return flags;
	}

	public final void setFlags(short value)
	{
		flags = value;
	}

	public Mesh(int count)
	{
		vertexCount = count;
	}

	// Creates or grows the normal and uv arrays so they are at least as long as the vertex array.
	private Mesh ensureCapacity()
	{
		// A null vertex array fails on its length below, so vertices must be set first; the method
		// returns this so the enumerator can store it in one step.
		if (normals == null)
		{
			normals = (Vector3[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(Vector3.class), vertices.length));
		}
		if (normals.length < vertices.length)
		{
			int len = normals.length;
			// The resize goes through a one-element holder and leaves the new array in slot 0, so
			// the field is read back from it afterwards.
			Vector3[][] normalsRef = new Vector3[][]{normals};
			ArrayBase.resize(normalsRef, vertices.length);
			normals = normalsRef[0];
		}
		if (uvs == null)
		{
			uvs = (Vector2[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(Vector2.class), vertices.length));
		}
		if (uvs.length < vertices.length)
		{
			int len = uvs.length;
			Vector2[][] uvsRef = new Vector2[][]{uvs};
			ArrayBase.resize(uvsRef, vertices.length);
			uvs = uvsRef[0];
		}
		return this;
	}

	@Override
	public final IGenericEnumerator<RenderableShape.ShapeState> iterator()
	{
		return new TriangleEnumerator(this);
	}

	// Walks the triangle index list three entries at a time, reusing one triangle instance.
	private static class TriangleEnumerator implements IGenericEnumerator
	{

		private Mesh mesh;
		/**
		 * Starts three before the first triangle because hasNext advances before it tests.
		 */
		private int index = -3;
		private RenderableShape.ShapeState triangle = new RenderableShape.ShapeState();

		public TriangleEnumerator(Mesh mesh)
		{
			if (mesh == null)
			{
				throw new ArgumentNullException("mesh");
			}
			this.mesh = mesh.ensureCapacity();
		}

		@Override
		public final boolean hasNext()
		{
			// Advancing here means hasNext must be called exactly once before each next. With 6
			// indices it passes at 0 and 3 (3 < 4), then fails at 6. With 7 indices the last one
			// is ignored, and with 0 indices 0 < -2 fails at once.
			index += 3;
			return index < mesh.getTriangles().length - 2;
		}

		@Override
		public final void reset()
		{
			index = -3;
		}

		public final RenderableShape.ShapeState nextTriangle()
		{
			// The three corners all write into the same triangle object, so the next call
			// overwrites what this one returned, and callers must copy anything they keep.
			int v = mesh.getTriangles()[index];
			mesh.vertices[v].copyTo(triangle.front.start);
			mesh.normals[v].copyTo(triangle.front.end);
			mesh.getUvs()[v].copyTo(triangle.front.weights);


			v = mesh.getTriangles()[index + 1];
			mesh.vertices[v].copyTo(triangle.back.start);
			mesh.normals[v].copyTo(triangle.back.end);
			mesh.getUvs()[v].copyTo(triangle.back.weights);

			v = mesh.getTriangles()[index + 2];
			mesh.vertices[v].copyTo(triangle.side.start);
			mesh.normals[v].copyTo(triangle.side.end);
			mesh.getUvs()[v].copyTo(triangle.side.weights);

			return triangle;
		}

		@Override
		public final void dispose()
		{
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			return nextTriangle();
		}
	}
}
