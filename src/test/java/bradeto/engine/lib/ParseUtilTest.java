/*
 * Checks the engine's little-endian byte codec. The first test writes an int, short, long, string,
 * block and byte into one buffer with the setters, then reads each one back at the offsets that
 * the setters' returned sizes add up to. The second test stores longs and reads them back through
 * GetFloat.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilTest
{
	@Test
	public void readsBackWhatTheSettersWrote()
	{
		byte[] buf = new byte[64];
		int pos = ParseUtil.SetInteger(-123456, buf, 0);
		pos += ParseUtil.SetShort((short) -2, buf, pos);
		pos += ParseUtil.SetLong(0x0102030405060708L, buf, pos);
		pos += ParseUtil.SetString("map", buf, pos);
		pos += ParseUtil.SetBlock(new byte[] {7, 8, 9}, 2, buf, pos);
		pos += ParseUtil.SetChar((byte) -1, buf, pos);
		// The sizes add up as 4 for the int, 2 for the short and 8 for the long. The string "map"
		// takes 5: a length read back as 3 at offset 14, then its 3 bytes. The block cut to 2
		// bytes takes 4, so the last byte lands at 23.
		assertEquals(4 + 2 + 8 + 5 + 4 + 1, pos);
		// Little-endian.
		assertArrayEquals(new byte[] {8, 7, 6, 5, 4, 3, 2, 1}, Arrays.copyOfRange(buf, 6, 14));
		assertEquals(-123456, ParseUtil.GetInteger(buf, 0));
		assertEquals(-2, ParseUtil.GetShort(buf, 4));
		assertEquals(0x0102030405060708L, ParseUtil.GetLong(buf, 6));
		assertEquals(3, ParseUtil.GetShort(buf, 14));
		assertEquals("map", ParseUtil.GetString(buf, 14));
		assertArrayEquals(new byte[] {7, 8}, ParseUtil.GetBlock(buf, 19));
		// GetData reads the same block into a 1024-byte array: the stored bytes come first and the
		// rest stays 0.
		byte[] data = ParseUtil.GetData(buf, 19);
		assertEquals(1024, data.length);
		assertEquals(8, data[1]);
		assertEquals(0, data[2]);
		assertEquals(-1, buf[23]);
		// Reads a fixed count of bytes, here the first 3 of the version tag.
		assertEquals("VER", ParseUtil.GetStringLength("VER2.0".getBytes(), 0, 3));
		// Bytes FF 7F read as 32767.
		assertEquals(32767, ParseUtil.GetShort(new byte[] {-1, 127}, 0));
	}

	@Test
	public void getFloatReadsAnIntFromAnEightByteSlot()
	{
		// The values are a small positive, a small negative, and one beyond the 16-bit range.
		byte[] buf = new byte[8];
		ParseUtil.SetLong(150, buf, 0);
		assertEquals(150, ParseUtil.GetFloat(buf, 0));
		ParseUtil.SetLong(-2, buf, 0);
		assertEquals(-2, ParseUtil.GetFloat(buf, 0));
		ParseUtil.SetLong(-70000, buf, 0);
		assertEquals(-70000, ParseUtil.GetFloat(buf, 0));
	}
}
