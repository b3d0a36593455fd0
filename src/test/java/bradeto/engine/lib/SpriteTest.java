package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest
{
	/**
	 * The last call of each drawn quad: a triangle strip (GL_TRIANGLE_STRIP is 5) of 4 vertices
	 * from index 0.
	 */
	private static final String DRAW = "[glDrawArrays, 5, 0, 4]";
	private final GameInfo info = new GameInfo(480, 800);
	private final StandInGL gl = new StandInGL();

	/** The calls so far, each "[name, args...]". */
	private List<String> Calls()
	{
		return Arrays.asList(gl.toString().split("\n"));
	}

	private Sprite load()
	{
		Sprite spr = new Sprite();
		spr.LoadSprite(gl.gl, RuntimeEnvironment.getApplication(), "Game_Ui_1.spr");
		return spr;
	}

	@Test
	public void drawsCurrentFrameOfShippedSprite()
	{
		Sprite spr = load();
		GameObject obj = new GameObject();
		// Speed button, pressed frame: image 1, 46x46 at 48,0 of the 512x228 atlas.
		obj.SetObject(spr, 0, 0, 400, 30, 0, 1);
		// Scroll is subtracted and quake is added in the vertices. Fade 0.5 scales the colour
		// channels, while trans gives alpha: 0.8 x 0.5 = 0.4.
		info.ScrollX = 100;
		info.ScrollY = 10;
		info.QuakeX = 2;
		info.QuakeY = -1;
		info.Fade = 0.5f;
		obj.trans = 0.8f;
		obj.DrawSprite(info);
		// The box ignores scroll and quake: 400 - 23, half the 46-wide frame.
		assertEquals(377, obj.x1);
		List<String> calls = Calls();
		// 3553 is GL_TEXTURE_2D.
		assertTrue(calls.contains("[glBindTexture, 3553, 1]"));
		assertTrue(calls.contains("[glColor4f, 0.4, 0.4, 0.4, 0.8]"));
		// 400 + 2 - 100 - 23 = 279, 30 - 1 - 10 - 23 = -4.
		assertArrayEquals(new float[] {278.5f, 42, 0, 325, 42, 0, 278.5f, -4.5f, 0, 325, -4.5f, 0}, TextureTest.Last(gl, "glVertexPointer"), 0);
		// The near edges are shifted by half a pixel (279 to 278.5, -4 to -4.5). v runs over 256
		// while the atlas is 228 high, so the texture height is padded to a power of two.
		assertArrayEquals(new float[] {48/512f, 46/256f, 94/512f, 46/256f, 48/512f, 0, 94/512f, 0}, TextureTest.Last(gl, "glTexCoordPointer"), 0);
		assertEquals(DRAW, calls.get(calls.size() - 1));

		// A gauge cut to half, unscrolled and not faded.
		obj.scroll = false;
		obj.fade = false;
		// Half of 46 is 23 columns: 379 - 0.5 up to 402, and u up to (48 + 23)/512. Quake still
		// applies without scroll: 400 + 2 - 23 = 379.
		spr.PutAni(info, obj, 0.5f);
		assertTrue(Calls().contains("[glColor4f, 0.8, 0.8, 0.8, 0.8]"));
		assertArrayEquals(new float[] {378.5f, 52, 0, 402, 52, 0, 378.5f, 5.5f, 0, 402, 5.5f, 0}, TextureTest.Last(gl, "glVertexPointer"), 0);
		assertEquals(71/512f, TextureTest.Last(gl, "glTexCoordPointer")[2], 0);

		// Clears the record so the check below sees only the hidden draw.
		gl.calls.clear();
		obj.show = false;
		obj.DrawSprite(info);
		assertFalse(Calls().contains(DRAW));
	}

	@Test
	public void frameLookupHoldsTheLastFrameOfAMotion()
	{
		Sprite spr = load();
		// Motion 1 (speed on) is frames 2..4.
		assertEquals(4, spr.GetFrame(1, 7));
		GameObject obj = new GameObject();
		obj.SetObject(spr, 0, 0, 450, 30, 3, 9);
		obj.PutSprite(info);
		assertEquals(7, obj.frmnum);
		assertEquals(427, obj.x1);

		// No such motion: the box stays and nothing is drawn.
		obj.motion = spr.TotalMot;
		obj.x = 0;
		obj.DrawSprite(info);
		assertEquals(427, obj.x1);
		assertFalse(Calls().contains(DRAW));
	}

	@Test
	public void flipAndScaleMirrorAboutThePosition()
	{
		Sprite spr = load();
		// With Sx 5, the frame starts 5 right of the position. Scaled by 2 it spans 110 to 110 +
		// 92 - 1 = 201, and the 30 degree turn leaves the box unrotated.
		spr.Sx[0] = 5;
		GameObject obj = new GameObject();
		obj.SetObject(spr, 0, 0, 100, 50, 0, 0);
		obj.scalex = 2;
		obj.scaley = 0.5f;
		obj.angle = 30;
		obj.PutSprite(info);
		assertArrayEquals(new int[] {110, 38, 201, 60}, new int[] {obj.x1, obj.y1, obj.x2, obj.y2});

		obj.flip = true;
		obj.DrawSprite(info);
		// Flipped, the frame mirrors about x = 100: from 100 - 2 x (5 + 46) = -2 to 100 - 2 x 5 -
		// 1 = 89.
		assertArrayEquals(new int[] {-2, 38, 89, 60}, new int[] {obj.x1, obj.y1, obj.x2, obj.y2});
		// Drawn mirrored at 49..95 unscaled, then scaled and turned about 100,50.
		assertArrayEquals(new float[] {95, 73, 0, 48.5f, 73, 0, 95, 26.5f, 0, 48.5f, 26.5f, 0}, TextureTest.Last(gl, "glVertexPointer"), 0);
		// Scale and turn reach GL as calls about the position, so the vertices stay unscaled.
		assertTrue(Calls().containsAll(Arrays.asList("[glTranslatef, 100.0, 50.0, 0.0]", "[glRotatef, 30.0, 0.0, 0.0, 1.0]", "[glScalef, 2.0, 0.5, 1.0]", DRAW)));
		// A flipped gauge keeps the image's left edge, now on the right.
		spr.PutAni(info, obj, 0.5f);
		// Half the 46 columns from the mirrored left edge: 95 - 23 - 0.5 = 71.5.
		float[] verts = TextureTest.Last(gl, "glVertexPointer");
		assertEquals(95, verts[0], 0);
		assertEquals(71.5f, verts[3], 0);
	}

	@Test
	public void bitmapCheckReadsTheCrashBitmapOfTheFrame()
	{
		Sprite s = new Sprite();
		// Two 4 x 4 images, with frames 0 and 1 using images 0 and 1 in one motion. Image 0's
		// crash bitmap is empty and image 1's is all ones.
		s.Total = s.TotalAni = 2;
		s.Xsize = s.Ysize = s.CXsize = s.CYsize = new int[] {4, 4};
		s.Num = new int[] {0, 1};
		s.Sx = s.Sy = new int[2];
		s.TotalMot = 1;
		s.Start = new int[] {0};
		s.Count = new int[] {2};
		byte[] full = new byte[16];
		Arrays.fill(full, (byte) 1);
		s.Crash = new byte[][] {new byte[16], full};
		GameObject a = new GameObject();
		GameObject b = new GameObject();
		a.SetObject(s, 0, 0, 10, 10, 0, 1);
		b.SetObject(s, 0, 0, 12, 12, 0, 1);
		a.PutSprite(info);
		b.PutSprite(info);
		// The boxes at 10,10 and 12,12 overlap by 2 x 2 pixels inside the 32 x 32 crash screen.
		info.SetCrashScreen(32, 32);
		assertTrue(info.BitmapCheck(a, (byte) 1, b, (byte) 1));

		// Frame 0's bitmap has no set pixel, so the same overlap no longer hits.
		b.frame = 0;
		b.PutSprite(info);
		assertFalse(info.BitmapCheck(a, (byte) 1, b, (byte) 1));

		// The shipped sprites have no crash bitmaps.
		b.frame = 1;
		b.pattern = load();
		assertFalse(info.BitmapCheck(a, (byte) 1, b, (byte) 1));
	}
}
