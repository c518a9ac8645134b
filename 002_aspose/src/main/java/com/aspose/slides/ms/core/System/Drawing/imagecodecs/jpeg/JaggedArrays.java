/*
 * Provides static helpers for the JPEG codec's two-dimensional arrays. Some allocate rectangular
 * jagged arrays of primitives or codec objects, and one reshapes a flat byte vector into a square
 * matrix. Others take a range of rows, copy a window out of three-level short planes, or write a
 * small matrix into the first plane of a block array. The first index is always the outer
 * dimension, named width in the allocators.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.MathHelper;

public class JaggedArrays
{
    public static short[][] newShortMatrix( int width, int height )
    {
        short[][] t = new short[ width ][];
        for ( int i = 0; i < width; i++ )
        {
            t[ i ] = new short[ height ];
        }

        return t;
    }

    public static int[][] newIntMatrix( int width, int height )
    {
        int[][] t = new int[ width ][];
        for ( int i = 0; i < width; i++ )
        {
            t[ i ] = new int[ height ];
        }

        return t;
    }

    public static BlockData[][] newBlockDataMatrix( int width, int height )
    {
        BlockData[][] t = new BlockData[ width ][];
        for ( int i = 0; i < width; i++ )
        {
            t[ i ] = new BlockData[ height ];
        }

        return t;
    }

    public static ComponentBlock[][] newComponentBlockMatrix( int width, int height )
    {
        ComponentBlock[][] t = new ComponentBlock[ width ][];
        for ( int i = 0; i < width; i++ )
        {
            t[ i ] = new ComponentBlock[ height ];
        }

        return t;
    }

    public static byte[][] toSquareMatrix( byte[] vector )
    {
        // The side is the truncated square root, so any extra elements are ignored; a 64-byte
        // vector gives an 8x8 matrix.
        int size = ( int ) MathHelper.sqrt( vector.length );
        byte[][] t = new byte[ size ][];
        for ( int i = 0; i < size; i++ )
        {
            t[ i ] = new byte[ size ];
            for ( int j = 0; j < size; j++ )
            {
                // Reads the vector column by column, which transposes it: t[1][0] is vector[1],
                // while t[0][1] is vector[8] when size is 8.
                t[ i ][ j ] = vector[ i + j * size ];
            }
        }

        return t;
    }

    public static BlockData[][] sliceRows( BlockData[][] values, int fromIndex, byte count )
    {
        // The count byte is masked to 0..255. The result holds the same row arrays as values, not
        // copies.
        BlockData[][] result = new BlockData[ count & 0xFF ][];
        for ( int i = 0; i < ( count & 0xFF ); i++ )
        {
            result[ i ] = values[ fromIndex + i ];
        }

        return result;
    }

    public static short[][][] copyShortPlane( short[][][] source, int line, int width, int components )
    {
        short[][][] result = new short[ source.length ][][];

        for ( int i = 0; i < source.length; i++ )
        {
            // Null entries in source stay null in the result.
            if ( source[ i ] != null )
            {
                result[ i ] = new short[ components ][];

                for ( int j = 0; j < components; j++ )
                {
                    result[ i ][ j ] = new short[ width ];
                    System.arraycopy( source[ i ][ j ], ( line * 8 ), result[ i ][ j ], 0, width );
                }
            }
        }

        return result;
    }

    public static void putShortBlock( short[][][] componentBlocks, short[][] matrix, int rowStart, int columnStart )
    {
        for ( int i = 0; i < matrix.length; i++ )
        {
            for ( int j = 0; j < matrix[i].length; j++ )
            {
                // Writes only into plane 0. Each matrix row may have its own length.
                componentBlocks[ 0 ][ rowStart + i ][ columnStart + j ] = matrix[ i ][ j ];
            }
        }
    }
    
    public static void putIntBlock( int[][][] componentBlocks, int[][] matrix, int rowStart, int columnStart )
    {
        for ( int i = 0; i < matrix.length; i++ )
        {
            for ( int j = 0; j < matrix[i].length; j++ )
            {
                componentBlocks[ 0 ][ rowStart + i ][ columnStart + j ] = (int) matrix[ i ][ j ];
            }
        }
    }
}
