/*
 * Replacement of the UI framework's com.ms.wfc.io.MemoryStream: a growing byte buffer with a
 * position, read and written as 4-byte ints.
 */
package com.ms.wfc.io;

import java.util.Arrays;

public class MemoryStream
{
	private byte[] data = new byte[16];
	private int length, position;

	public int getLength()
	{
		return length;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void writeInt(int value)
	{
		if (position + 4 > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, position + 4));
		for (int i = 0; i < 4; i++)
			data[position++] = (byte) (value >>> (8 * i));
		length = Math.max(length, position);
	}

	public int[] readInts(int count)
	{
		int[] values = new int[count];
		for (int n = 0; n < count; n++)
		{
			if (position + 4 > length)
				throw new IllegalStateException("read past the end of the stream");
			for (int i = 0; i < 4; i++)
				values[n] |= (data[position++] & 0xff) << (8 * i);
		}
		return values;
	}
}
