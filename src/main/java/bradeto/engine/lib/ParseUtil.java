/*
 * Reads and writes little-endian integers and length-prefixed byte strings at a given offset in a
 * byte array. The writers return the number of bytes written so callers can move their position
 * on. Strings and blocks carry a 2-byte length, low byte first, followed by the bytes.
 */
package bradeto.engine.lib;

public class ParseUtil
{
	public  static int GetFloat(byte[] buf, int pos)
	{
		int data[] = new int[8];
		for(int loop=0;loop<8;loop++)
			data[loop] = ((int)buf[pos + loop]) & 0xFF;
		
		// Reads 8 bytes as a little-endian long and keeps only the low 32 bits through the int
		// cast.
		return (int)((long)data[0] | ((long)data[1]<<8) | ((long)data[2]<<16) | ((long)data[3]<<24) |
			   ((long)data[4]<<32) | ((long)data[5]<<40) | ((long)data[6]<<48) | ((long)data[7]<<56));
	}
	
	public static long GetLong(byte[] buf, int pos)
	{
		int data[] = new int[8];
		for(int loop=0;loop<8;loop++)
			data[loop] = ((int)buf[pos + loop]) & 0xFF;
		
		return (long)data[0] | ((long)data[1]<<8) | ((long)data[2]<<16) | ((long)data[3]<<24) |
			   ((long)data[4]<<32) | ((long)data[5]<<40) | ((long)data[6]<<48) | ((long)data[7]<<56);
	}
	
	public static int GetInteger(byte[] buf, int pos)
	{
		int data[] = new int[4];
		for(int loop=0;loop<4;loop++)
			data[loop] = ((int)buf[pos + loop]) & 0xFF;
		
		// Bytes 01 02 00 00 give 0x0201 = 513; the top byte shifted by 24 sets the sign.
		return data[0] | (data[1]<<8) | (data[2]<<16) | (data[3]<<24);
	}
	public static short GetShort(byte[] buf, int pos)
	{
		int data[] = new int[2];
		for(int loop=0;loop<2;loop++)
			data[loop] = ((int)buf[pos + loop]) & 0xFF;
		
		// The short cast makes 0xFFFF read as -1; the length readers mask with 0xFFFF to get
		// 0..65535.
		return (short)(data[0] | (data[1]<<8));
	}
	public static String GetString(byte[] buf, int pos)
	{
		byte temp[] = new byte[GetShort(buf, pos) & 0xFFFF];
		int size = temp.length;
		for(int loop=0;loop<size;loop++) temp[loop] = buf[pos + loop+2];
		// Decodes with the platform default charset, the same one SetString encodes with.
		return new String(temp,0,size);
	}
	public static String GetStringLength(byte[] buf, int pos, int len)
	{
		byte temp[] = new byte[len];
		for(int loop=0;loop<len;loop++) temp[loop] = buf[pos + loop];
		return new String(temp,0,len);
	}
	public static byte[] GetBlock(byte[] buf, int pos)
	{
		int size = GetShort(buf, pos) & 0xFFFF;
		byte temp[] = new byte[size];
		for(int loop=0;loop<size;loop++)
			temp[loop] = buf[pos + loop+2];
		return temp;
	}
	public static byte[] GetData(byte[] buf, int pos)
	{
		// The result is always 1024 bytes, with zeros after the copied data, and the length is not
		// returned. The count is not masked, so a set high bit makes it negative and nothing is
		// copied.
		byte temp[] = new byte[1024];
		int size = GetShort(buf, pos);
		for(int loop=0;loop<size;loop++)
			temp[loop] = buf[pos + loop+2];
		
		return temp;
	}
	public static int SetString(String str, byte[] buf, int pos)
	{
		byte temp[];
		temp = str.getBytes();

		int size = temp.length;
		// The prefix counts encoded bytes, not characters, low byte first: a length of 300 is
		// written as 0x2C then 0x01. Lengths above 65535 keep only their low 16 bits.
		buf[pos + 0] = (byte)size;
		buf[pos + 1] = (byte) (size>>8);
		for(int loop=0;loop<size;loop++)
			buf[pos + 2 + loop] = temp[loop];
		
		return size + 2;
	}
	public static int SetBlock(byte[] temp, int size, byte[] buf, int pos)
	{
		// Uses the same 2-byte prefix as SetString and copies size bytes from the start of temp.
		buf[pos + 0] = (byte)size;
		buf[pos + 1] = (byte) (size>>8);
		for(int loop=0;loop<size;loop++)
			buf[pos + 2 + loop] = temp[loop];
		return size + 2;
	}
	public static int SetLong(long data, byte[] buf, int pos)
	{
		buf[pos + 0] = (byte)data;
		buf[pos + 1] = (byte)(data>>8);
		buf[pos + 2] = (byte)(data>>16);
		buf[pos + 3] = (byte)(data>>24);
		buf[pos + 4] = (byte)(data>>32);
		buf[pos + 5] = (byte)(data>>40);
		buf[pos + 6] = (byte)(data>>48);
		buf[pos + 7] = (byte)(data>>56);
		return 8;
	}
	public static int SetInteger(int data, byte[] buf, int pos)
	{
		buf[pos + 0] = (byte)data;
		buf[pos + 1] = (byte)(data>>8);
		buf[pos + 2] = (byte)(data>>16);
		buf[pos + 3] = (byte)(data>>24);
		return 4;
	}
	public static int SetShort(short data, byte[] buf, int pos)
	{
		buf[pos + 0] = (byte)data;
		buf[pos + 1] = (byte)(data>>8);
		return 2;
	}
	public static int SetChar(byte data, byte[] buf, int pos)
	{
		buf[pos + 0] = data;
		return 1;
	}
}
