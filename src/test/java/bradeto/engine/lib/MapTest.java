package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class MapTest
{
	final StandInGL gl = new StandInGL();
	final GameInfo info = new GameInfo(480, 320);

	static ByteBuffer Buffer()
	{
		return ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
	}

	static byte[] Bytes(ByteBuffer b)
	{
		return Arrays.copyOf(b.array(), b.position());
	}

	static byte[] Name(String name, int size)
	{
		return Arrays.copyOf(name.getBytes(), size);
	}

	/** One object of a Project layer: sprite, type, layer, x, y, motion, frame, speed%, effect, trans%, energy, scale%, scale%, show. */
	static void Object(ByteBuffer b, int... v)
	{
		for (int i : v) b.putInt(i);
	}

	@Test
	public void projectLoadsSpritesLayersAndAttributes() throws Exception
	{
		ByteBuffer b = Buffer();
		b.put("VER2.0".getBytes()).put((byte) 0).put((byte) 2);
		b.putInt(16).putInt(16).putInt(3).putInt(2);
		b.putInt(1).put(Name("hero.spr", 20));
		b.putInt(2);
		b.putInt(1);
		Object(b, 0, 7, 0, 40, 50, 0, 0, 150, 3, 50, 80, 200, 100, 1);
		b.putInt(2);
		Object(b, 0, 1, 1, 10, 10, 0, 0, 0, 0, 100, 100, 100, 100, 1);
		Object(b, 0, 1, 1, 30, 10, 0, 0, 0, 0, 100, 100, 100, 100, 0);
		b.put(new byte[10]).put(new byte[] {1, 2, 3, 4, 5, 6});
		Context ctx = TestAssets.Context("maps/stage.dat", Bytes(b), "maps/hero.spr", GameObjectTest.Spr("hero.png", 8, 6, 0, 0, 0, 0),
			"maps/hero.png", TestAssets.Png(8, 6, 0xFFFFFFFF), "maps/old/old.dat", Arrays.copyOf(Bytes(Buffer().putInt(32).putInt(32).putInt(2).putInt(2).putInt(1).put(Name("hero.spr", 20)).putInt(0)), 44));

		Project p = new Project();
		p.LoadProject(gl.gl, ctx, "maps/stage.dat");
		assertFalse(p.Antialiasing);
		assertEquals(2, p.MapScale);
		assertEquals(48, p.MapScrollX);
		assertEquals(32, p.MapScrollY);
		assertEquals(8, p.MapSprite[0].Tex.imgWidth);
		GameObject o = p.GetMap(0).get(0);
		assertSame(p.MapSprite[0], o.pattern);
		assertEquals(7, o.type);
		assertEquals(40, o.ox, 0);
		assertEquals(50, o.y, 0);
		assertEquals(1.5f, o.speed, 0);
		assertEquals(3, o.effect);
		assertEquals(0.5f, o.trans, 0);
		assertEquals(80, o.energy, 0);
		assertEquals(2, o.scalex, 0);
		assertTrue(o.show);
		assertFalse(p.GetMap(1).get(1).show);

		// Attributes run row by row.
		assertEquals(3, p.GetAttr(2, 0));
		assertEquals(4, p.GetAttr(0, 1));
		assertEquals(0, p.GetAttr(3, 0));
		assertEquals(6, p.GetAttrPos(40, 20));
		assertEquals(0, p.GetAttrPos(40, 40));
		p.SetAttr(1, 1, 9);
		p.SetAttr(3, 1, 9);
		assertEquals(9, p.GetAttrPos(16, 16));

		// A layer draws its shown objects, in file order.
		p.DrawObjectLayer(info, 1);
		assertEquals(1, gl.Calls("glDrawArrays").size());
		assertEquals(30, p.GetMap(1).get(1).x1);

		// Without the tag the flags are kept; sprites come from the first folder of the path; a
		// file that ends before the attributes leaves them 0; the earlier sprites are released.
		Sprite old = p.MapSprite[0];
		p.LoadProject(gl.gl, ctx, "maps/old/old.dat");
		assertNull(old.Tex.textures);
		assertFalse(p.Antialiasing);
		assertEquals(2, p.MapScale);
		assertEquals(64, p.MapScrollX);
		assertEquals(8, p.MapSprite[0].Tex.imgWidth);
		assertEquals(0, p.MapData.size());
		assertEquals(0, p.GetAttr(1, 1));
	}

	@Test
	public void tileMapLoadsDrawsAndKeepsAttributes() throws Exception
	{
		Context ctx = TestAssets.Context("t.map", GameObjectTest.Map(3, 2, new short[] {1, 0, 5, 2, 0, 0}, (byte) 0, (byte) 1, (byte) 200, (byte) 3, (byte) 4, (byte) 5));
		Tile t = new Tile();
		t.LoadTile(gl.gl, ctx, TextureTest.STAR, 8, 8);
		assertEquals(27, t.Tex.imgWidth);
		t.LoadMap(ctx, "t.map");
		assertEquals(24, t.MaxX);
		assertEquals(16, t.MaxY);

		// Cells hold tile number + 1; tiles sit row by row in the 27-wide texture, 3 a row.
		t.DrawMap(0, info);
		List<Object[]> draws = gl.Calls("glDrawArrays");
		assertEquals(3, draws.size());
		// The last one is cell (0,1) with tile 1, from 8,0 of the 32 x 32 texture.
		assertArrayEquals(new float[] {-0.5f, 16, 0, 8, 16, 0, -0.5f, 7.5f, 0, 8, 7.5f, 0}, TextureTest.Last(gl, "glVertexPointer"), 0);
		assertArrayEquals(new float[] {0.25f, 0.25f, 0.5f, 0.25f, 0.25f, 0, 0.5f, 0}, TextureTest.Last(gl, "glTexCoordPointer"), 0);
		// Scrolled 10 right: only cell (2,0) is left, at 2*8 - 10.
		info.ScrollX = 10;
		t.DrawMap(0, info);
		assertEquals(4, gl.Calls("glDrawArrays").size());
		assertEquals(5.5f, TextureTest.Last(gl, "glVertexPointer")[0], 0);

		assertEquals(200, t.GetAttr(2, 0));
		assertEquals(100, t.GetAttr(3, 0));
		assertEquals(100, t.GetAttr(0, -1));
		t.SetAttr(0, 1, (byte) 7);
		t.SetAttr(0, 2, (byte) 7);
		assertEquals(7, t.GetAttr(0, 1));
		// Map attributes are the low byte of layer 4.
		assertEquals(4, t.GetMapAttr(1, 1));
		t.SetMapAttr(1, 1, (byte) -1);
		assertEquals(255, t.GetMapAttr(1, 1));
		assertEquals(100, t.GetMapAttr(3, 1));
	}

	@Test
	public void drawMapShowsEveryTileOfABigTextureAndOnlyScreenCells() throws Exception
	{
		// A 64 x 512 tile texture: tile 21 sits at 32,320, below a 320-high screen's height.
		short[] cells = new short[32];
		Arrays.fill(cells, 0, 16, (short) 1);
		cells[16] = 22;
		Context ctx = TestAssets.Context("t.map", GameObjectTest.Map(16, 2, cells, new byte[32]), "tiles.png", TestAssets.Png(64, 512, 0xFFFFFFFF));
		Tile t = new Tile();
		t.LoadTile(gl.gl, ctx, TextureTest.STAR, 32, 32);
		t.Tex.LoadTexture(gl.gl, ctx, "tiles.png");
		t.LoadMap(ctx, "t.map");
		t.DrawMap(0, info);
		// 15 cells fill the 480-wide row (the 16th would start at 480), then tile 21 at 0,32.
		assertEquals(16, gl.Calls("glDrawArrays").size());
		assertArrayEquals(new float[] {-0.5f, 64, 0, 32, 64, 0, -0.5f, 31.5f, 0, 32, 31.5f, 0}, TextureTest.Last(gl, "glVertexPointer"), 0);
		assertEquals(352 / 512f, TextureTest.Last(gl, "glTexCoordPointer")[1], 0);
	}

	/** A GameInfo project: map name, sprite names, then objects of 8 ints (VER1.0: 20 bytes more each). */
	static byte[] Prj(boolean v1, long speed)
	{
		ByteBuffer b = Buffer();
		if (v1) b.put(Name("VER1.0", 20));
		else b.put(new byte[14]);
		b.put(Name("t.map", 14)).putInt(1).put(Name("o.spr", 14)).putInt(2);
		for (int k = 0; k < 2; k++)
		{
			b.putInt(5 + k).putInt(1).putInt(0).putInt(0).putInt(0).putInt(100 + 50*k).putInt(60).putInt(9);
			if (v1) b.putLong(speed).putInt(4).putLong(250);
		}
		return Bytes(b);
	}

	@Test
	public void gameInfoLoadsProjectsInThreeForms() throws Exception
	{
		Context ctx = TestAssets.Context("old.prj", Prj(false, 0), "new.prj", Prj(true, -2), "t.map", GameObjectTest.Map(3, 2, new short[6], new byte[6]),
			"o.spr", GameObjectTest.Spr("o.png", 8, 6, -4, -6, 0, 0), "o.png", TestAssets.Png(8, 6, 0xFFFFFFFF));
		Sprite[] sprites = new Sprite[1];
		ArrayList<GameObject> list = new ArrayList<GameObject>();
		assertEquals(2, info.LoadProject(gl.gl, ctx, "old.prj", sprites, list));
		assertEquals(3, info.TileData.Xsize);
		assertEquals(8, sprites[0].Tex.imgWidth);
		GameObject o = list.get(1);
		assertSame(sprites[0], o.pattern);
		assertEquals(6, o.type);
		assertEquals(1, o.layer, 0);
		assertEquals(150, o.ox, 0);
		assertEquals(60, o.y, 0);
		assertEquals(9, o.effect);
		assertEquals(146, o.x1);
		assertEquals(54, o.y1);

		// Slots are reused and reset; VER1.0 adds speed, move and energy from 8-byte slots.
		GameObject[] objs = {new GameObject(), null};
		GameObject first = objs[0];
		first.dead = true;
		assertEquals(2, info.LoadProject(gl.gl, ctx, "new.prj", sprites, objs));
		assertSame(first, objs[0]);
		assertFalse(first.dead);
		assertEquals(-2, objs[1].speed, 0);
		assertEquals(4, objs[1].move);
		assertEquals(250, objs[1].energy, 0);

		// The short form takes the sprites already loaded.
		GameObject[] again = new GameObject[2];
		assertEquals(2, info.LoadProject(ctx, "new.prj", sprites, again));
		assertSame(sprites[0], again[0].pattern);
		assertEquals(-2, again[0].speed, 0);
		assertEquals(150, again[1].x, 0);
		assertEquals(250, again[1].energy, 0);

		assertEquals(0, info.LoadProject(ctx, "none.prj", sprites, again));
		assertEquals(0, info.LoadProject(gl.gl, ctx, "none.prj", sprites, list));
	}
}
