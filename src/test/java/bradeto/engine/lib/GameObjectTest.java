package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class GameObjectTest
{
	/**
	 * A .spr in Sprite's layout: one image w x h at 0,0 of the png, one frame at offset sx,sy,
	 * one motion, CrashRatio 1 and, when crash bytes are given, one cw x ch crash bitmap.
	 */
	static byte[] Spr(String png, int w, int h, int sx, int sy, int cw, int ch, byte... crash)
	{
		ByteBuffer b = ByteBuffer.allocate(92 + crash.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put(Arrays.copyOf(png.getBytes(), 20));
		b.putInt(1).putInt(0).putInt(0).putInt(w).putInt(h);
		b.putInt(1).putInt(0).putInt(sx).putInt(sy);
		b.putInt(1).putInt(0).putInt(1);
		b.putInt(1).putInt(crash.length > 0 ? 1 : 0);
		if (crash.length > 0) b.putInt(cw).putInt(ch).put(crash);
		return Arrays.copyOf(b.array(), b.position());
	}

	/** A loaded w x h sprite, its frame at sx,sy, with an optional crash bitmap. */
	static Sprite Sprite(int w, int h, int sx, int sy, int cw, int ch, byte... crash) throws Exception
	{
		Sprite spr = new Sprite();
		spr.LoadSprite(new StandInGL().gl, TestAssets.Context("o.spr", Spr("o.png", w, h, sx, sy, cw, ch, crash), "o.png", TestAssets.Png(w, h, 0xFFFFFFFF)), "o.spr");
		return spr;
	}

	/** Tile.LoadMap's layout: Xsize, Ysize, 5 layers of shorts, then one attribute byte per tile. */
	static byte[] Map(int xs, int ys, short[] layer0, byte... attr)
	{
		ByteBuffer b = ByteBuffer.allocate(8 + xs*ys*11).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(xs).putInt(ys);
		for (int l = 0; l < 5; l++) for (int i = 0; i < xs*ys; i++) b.putShort(l == 0 ? layer0[i] : l == 4 ? (short) (i + 0x300) : 0);
		b.put(attr);
		return b.array();
	}

	@Test
	public void movesByAngleAndToAPosition()
	{
		GameInfo info = new GameInfo(480, 320);
		GameObject o = new GameObject();
		o.x = 100;
		o.y = 100;
		// 0 is up, angles grow clockwise; -90 is taken as 270.
		o.MovebyAngle(info, 90, 10);
		assertEquals(110, o.x, 0.01);
		assertEquals(100, o.y, 0.01);
		o.MovebyAngle(info, -90, 10);
		o.MovebyAngle(info, 0, 10);
		assertEquals(100, o.x, 0.01);
		assertEquals(90, o.y, 0.01);

		// 50 away at 36.87 degrees: 20 a step, the third step stops on the target.
		o.y = 100;
		assertEquals(36.87, o.GetAngle(130, 60), 0.01);
		assertFalse(o.MovetoPos(info, 130, 60, 20));
		assertEquals(112, o.x, 0.05);
		assertEquals(84, o.y, 0.05);
		assertFalse(o.MovetoPos(info, 130, 60, 20));
		assertTrue(o.MovetoPos(info, 130, 60, 20));
		assertEquals(130, o.x, 0);
		assertEquals(60, o.y, 0);

		// Steps scale with DeltaTime.
		GameInfo.DeltaTime = 2;
		o.MovebyAngle(info, 180, 5);
		GameInfo.DeltaTime = 1;
		assertEquals(70, o.y, 0.01);

		// AddAngle turns the short way, across 0 as well, and stops on the target.
		o.angle = 10;
		o.AddAngle(20, 4);
		assertEquals(14, o.angle, 0);
		o.AddAngle(350, 4);
		assertEquals(10, o.angle, 0);
		o.angle = 350;
		o.AddAngle(10, 4);
		assertEquals(354, o.angle, 0);
		o.AddAngle(10, 30);
		assertEquals(10, o.angle, 0);
	}

	@Test
	public void jumpProcFallsLandsAndClimbsSlopes() throws Exception
	{
		GameInfo info = new GameInfo(480, 320);
		// 6 x 10 tiles of 32: a one-tile floor on row 9, a rising slope (2) at column 2 and a
		// falling one (3) at column 3 of row 8.
		byte[] attr = new byte[60];
		for (int x = 0; x < 6; x++) attr[54 + x] = 1;
		attr[48 + 2] = 2;
		attr[48 + 3] = 3;
		info.TileData.LoadMap(TestAssets.Context("t.map", Map(6, 10, new short[60], attr)), "t.map");
		assertEquals(192, info.TileData.MaxX);

		GameObject o = new GameObject();
		o.x = 48;
		o.y = 40;
		o.JumpProc(1000, info);
		assertEquals(1, o.jump);
		// Heavy gravity: the fall is capped below a tile a call, so the thin floor still holds it.
		float last = o.y;
		for (int i = 0; i < 100 && o.jump != 0; i++)
		{
			o.JumpProc(1000, info);
			assertTrue(o.y - last < 32);
			last = o.y;
		}
		assertEquals(0, o.jump);
		assertEquals(288, o.y, 0);

		// A jump: positive power moves up, then it comes back to the floor.
		o.jump = 1;
		o.power = 500;
		o.JumpProc(100, info);
		assertEquals(283, o.y, 0);
		for (int i = 0; i < 100 && o.jump != 0; i++) o.JumpProc(100, info);
		assertEquals(288, o.y, 0);

		// On the rising slope the surface is the tile bottom less x's offset in the tile.
		o.x = 74;
		o.y = 283;
		o.JumpProc(100, info);
		assertEquals(278, o.y, 0);
		o.x = 84;
		o.JumpProc(100, info);
		assertEquals(268, o.y, 0);
		// On the falling slope it is the tile top plus the offset.
		o.x = 100;
		o.y = 270;
		o.JumpProc(100, info);
		assertEquals(260, o.y, 0);

		// One tile of margin at the map's left and right edges.
		o.x = 5;
		o.JumpProc(100, info);
		assertEquals(32, o.x, 0);
		o.x = 190;
		o.JumpProc(100, info);
		assertEquals(160, o.x, 0);
	}

	@Test
	public void zoomScalesTheBoxAndStopsAtZero() throws Exception
	{
		GameInfo info = new GameInfo(480, 320);
		GameObject o = new GameObject();
		o.SetObject(Sprite(20, 10, 0, 0, 0, 0), 0, 0, 100, 50, 0, 0);
		o.SetZoom(info, 2, 3);
		assertEquals(40, o.zx, 0);
		assertEquals(30, o.zy, 0);
		assertEquals(139, o.x2);
		assertEquals(79, o.y2);
		o.Zoom(info, 0.5f, -1);
		assertEquals(50, o.zx, 0);
		assertEquals(20, o.zy, 0);
		o.Zoom(info, -5, 0);
		assertEquals(0, o.scalex, 0);
		assertEquals(0, o.zx, 0);
		o.SetZoom(info, -1, 1);
		assertEquals(0, o.scalex, 0);
	}
}
