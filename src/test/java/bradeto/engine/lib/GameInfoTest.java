package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import java.time.Duration;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest
{
	final GameInfo info = new GameInfo(480, 320);

	@After
	public void Unpause()
	{
		GameInfo.PauseGame = false;
		GameInfo.DeltaTime = 1;
	}

	static GameObject Box(int x1, int y1, int x2, int y2)
	{
		GameObject o = new GameObject();
		o.x1 = x1;
		o.y1 = y1;
		o.x2 = x2;
		o.y2 = y2;
		return o;
	}

	GameObject At(Sprite spr, float x, float y, boolean flip)
	{
		GameObject o = new GameObject();
		o.SetObject(spr, 0, 0, x, y, 0, 0);
		o.flip = flip;
		o.PutSprite(info);
		return o;
	}

	@Test
	public void crashCheckTakesStrictBoxesGrownOrShrunk()
	{
		GameObject a = Box(0, 0, 9, 9);
		assertTrue(GameInfo.CrashCheck(a, Box(8, 0, 19, 9), 0, 0));
		// Boxes that only touch do not collide until a margin grows one.
		assertFalse(GameInfo.CrashCheck(a, Box(10, 0, 19, 9), 0, 0));
		assertTrue(GameInfo.CrashCheck(a, Box(10, 0, 19, 9), 2, 0));
		assertTrue(GameInfo.CrashCheck(a, Box(10, 0, 19, 9), 0, 2));
		// A negative margin shrinks a box.
		assertFalse(GameInfo.CrashCheck(a, Box(8, 0, 19, 9), -1, 0));
		assertFalse(GameInfo.CrashCheck(a, Box(0, 10, 9, 19), 0, 0));
		assertTrue(GameInfo.CrashCheck(a, Box(0, 8, 9, 19), 0, 0));
	}

	@Test
	public void bitmapCheckComparesTheCrashBytes() throws Exception
	{
		// 8 x 4 sprites centred on x,y with 8 x 4 bitmaps: a's column 3 holds 1; b's column 0
		// holds 1 and its column 1 holds 2.
		byte[] ca = new byte[32], cb = new byte[32];
		for (int r = 0; r < 4; r++)
		{
			ca[r*8 + 3] = 1;
			cb[r*8] = 1;
			cb[r*8 + 1] = 2;
		}
		GameObject a = At(GameObjectTest.Sprite(8, 4, -4, -2, 8, 4, ca), 10, 10, false);
		Sprite sb = GameObjectTest.Sprite(8, 4, -4, -2, 8, 4, cb);
		// No buffer yet: no collision.
		assertFalse(info.BitmapCheck(a, (byte) 1, At(sb, 13, 10, false), (byte) 1));
		info.SetCrashScreen(64, 64);
		assertTrue(info.BitmapCheck(a, (byte) 1, At(sb, 13, 10, false), (byte) 1));
		assertFalse(info.BitmapCheck(a, (byte) 1, At(sb, 14, 10, false), (byte) 1));
		assertTrue(info.BitmapCheck(a, (byte) 1, At(sb, 12, 10, false), (byte) 2));
		// Boxes apart: no collision whatever the bytes.
		assertFalse(info.BitmapCheck(a, (byte) 0, At(sb, 30, 10, false), (byte) 0));
		// Mirrored, b's column 0 ends up on its right: 6 + 7 meets a's column 3.
		assertTrue(info.BitmapCheck(a, (byte) 1, At(sb, 6, 10, true), (byte) 1));
		assertFalse(info.BitmapCheck(a, (byte) 1, At(sb, 6, 10, false), (byte) 1));
		// A full bitmap checked before leaves nothing behind beside one that covers the left half.
		byte[] full = new byte[32];
		Arrays.fill(full, (byte) 1);
		assertTrue(info.BitmapCheck(At(GameObjectTest.Sprite(8, 4, -4, -2, 8, 4, full), 10, 10, false), (byte) 1, At(sb, 14, 10, false), (byte) 1));
		GameObject half = At(GameObjectTest.Sprite(8, 4, -4, -2, 4, 4, Arrays.copyOf(full, 16)), 10, 10, false);
		assertFalse(info.BitmapCheck(half, (byte) 1, At(sb, 14, 10, false), (byte) 1));
		// Mirrored a: its column 3 becomes column 4.
		a.flip = true;
		assertTrue(info.BitmapCheck(a, (byte) 1, At(sb, 14, 10, false), (byte) 1));
		// A sprite without crash bitmaps never collides.
		assertFalse(info.BitmapCheck(a, (byte) 0, At(GameObjectTest.Sprite(8, 4, -4, -2, 0, 0), 12, 10, false), (byte) 0));
	}

	@Test
	public void bitmapCheckCentresACrashBitmapKeptAtHalfSize() throws Exception
	{
		// 40 x 40 frames with 20 x 20 bitmaps at CrashRatio 2: a is all 1, b holds 1 in one column.
		byte[] ca = new byte[400], edge = new byte[400], inside = new byte[400];
		Arrays.fill(ca, (byte) 1);
		for (int r = 0; r < 20; r++)
		{
			edge[r*20] = 1;
			inside[r*20 + 5] = 1;
		}
		Sprite sa = GameObjectTest.Sprite(40, 40, -20, -20, 20, 20, ca);
		Sprite sb = GameObjectTest.Sprite(40, 40, -20, -20, 20, 20, edge);
		Sprite sc = GameObjectTest.Sprite(40, 40, -20, -20, 20, 20, inside);
		sa.CrashRatio = sb.CrashRatio = sc.CrashRatio = 2;
		info.SetCrashScreen(64, 64);
		// 30 pixels right is 15 crash bytes: b's columns 0 to 4 lie on a's 15 to 19.
		assertTrue(info.BitmapCheck(At(sa, 100, 100, false), (byte) 1, At(sb, 130, 100, false), (byte) 1));
		assertFalse(info.BitmapCheck(At(sa, 100, 100, false), (byte) 1, At(sc, 130, 100, false), (byte) 1));
	}

	@Test
	public void circlesAnglesDistancesAndSort()
	{
		GameObject a = new GameObject(), b = new GameObject();
		b.x = 3;
		b.y = 4;
		assertEquals(5, GameInfo.GetDistance(0, 0, 3, 4), 0);
		assertFalse(GameInfo.CrashCircle(a, b, 5));
		assertTrue(GameInfo.CrashCircle(a, b, 5.01));

		assertEquals(0, GameInfo.GetAngle(0, 0, 0, -10), 1e-9);
		assertEquals(90, GameInfo.GetAngle(0, 0, 10, 0), 1e-9);
		assertEquals(180, GameInfo.GetAngle(0, 0, 0, 10), 1e-9);
		assertEquals(270, GameInfo.GetAngle(0, 0, -10, 0), 1e-9);

		// b comes down on a from above: straight down bounces straight up, down-right leaves up-right.
		b.x = 0;
		b.y = -10;
		b.direct = 180;
		assertEquals(0, GameInfo.CrashAngle(b, a), 0);
		b.direct = 135;
		assertEquals(45, GameInfo.CrashAngle(b, a), 0);
		// From the left moving right, it turns back left.
		b.x = -10;
		b.y = 0;
		b.direct = 90;
		assertEquals(270, GameInfo.CrashAngle(b, a), 0);

		int[] id = {10, 20, 30, 40, 50}, index = {5, 2, 4, 1, 3};
		GameInfo.Sort(id, index, 0, 4);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5}, index);
		assertArrayEquals(new int[] {40, 20, 50, 30, 10}, id);
		// Bounds are inclusive.
		id = new int[] {1, 2, 3, 4, 5};
		index = new int[] {9, 3, 2, 1, 0};
		GameInfo.Sort(id, index, 1, 3);
		assertArrayEquals(new int[] {9, 1, 2, 3, 0}, index);
		assertArrayEquals(new int[] {1, 4, 3, 2, 5}, id);
	}

	@Test
	public void cameraMovesFollowsAndStaysInItsRect()
	{
		info.SetCamera(-30, 5000);
		assertEquals(-30, info.ScrollX, 0);
		info.SetCameraRect(new Rect(0, 0, 2000, 1000));
		info.SetCamera(-30, 5000);
		assertEquals(0, info.ScrollX, 0);
		assertEquals(679, info.ScrollY, 0);
		info.SetCamera(3000, -1);
		assertEquals(1519, info.ScrollX, 0);
		assertEquals(0, info.ScrollY, 0);
		info.ScrollX = 1600;
		info.ScrollY = -5;
		info.ScrollLimit();
		assertEquals(1519, info.ScrollX, 0);
		assertEquals(0, info.ScrollY, 0);

		// 50 away at 20 a step: arrives on the third, exactly.
		info.SetCamera(0, 100);
		assertFalse(info.MoveCamera(30, 60, 20));
		assertEquals(12, info.ScrollX, 0.05);
		assertEquals(84, info.ScrollY, 0.05);
		assertFalse(info.MoveCamera(30, 60, 20));
		assertTrue(info.MoveCamera(30, 60, 20));
		assertEquals(30, info.ScrollX, 0);
		assertEquals(60, info.ScrollY, 0);
		// A target outside the rect is met at the rect's edge.
		for (int i = 0; i < 10 && !info.MoveCamera(-100, 60, 20); i++);
		assertEquals(0, info.ScrollX, 0);
		assertTrue(info.MoveCamera(-100, 60, 20));
		// A frame with no time elapsed does not move the camera, whichever side the target is on.
		GameInfo.DeltaTime = 0;
		assertFalse(info.MoveCamera(30, 160, 20));
		assertEquals(0, info.ScrollX, 0);
		assertEquals(60, info.ScrollY, 0);
		GameInfo.DeltaTime = 1;

		// Follow keeps the target centred, a tenth of the gap a tick.
		info.SetCamera(0, 0);
		assertFalse(info.FollowCamera(740, 660, 10));
		assertEquals(50, info.ScrollX, 0.001);
		assertEquals(50, info.ScrollY, 0.001);
		GameInfo.PauseGame = true;
		info.FollowCamera(740, 660, 10);
		info.MoveCamera(0, 0, 20);
		assertEquals(50, info.ScrollX, 0);
		GameInfo.PauseGame = false;
		for (int i = 0; i < 100; i++) info.FollowCamera(740, 660, 10);
		assertEquals(500, info.ScrollX, 0.05);
		info.SetCamera(500, 500);
		assertTrue(info.FollowCamera(740, 660, 10));
		// A target past the rect is met at its edge.
		assertTrue(info.FollowCamera(50000, 660, 10));
		assertEquals(1519, info.ScrollX, 0);
	}

	@Test
	public void scaleMapsAndLetterboxesTheScreen()
	{
		info.ScreenXsize = 960;
		info.ScreenYsize = 480;
		info.SetScale();
		assertEquals(2, info.ScaleX, 0);
		assertEquals(1.5f, info.ScaleY, 0);
		assertEquals(0.5f, info.ScalePx, 0);

		// 480 x 320 on 1280 x 720: the width shrinks to 1080, centred 100 from the left.
		info.ScreenXsize = 1280;
		info.ScreenYsize = 720;
		info.SetRealScale();
		assertEquals(1080, info.ScreenXsize, 0.01);
		assertEquals(720, info.ScreenYsize, 0);
		assertEquals(100, info.AdjustX, 0.01);
		assertEquals(0, info.AdjustY, 0);
		assertEquals(2.25f, info.ScaleX, 1e-5);
		assertEquals(2.25f, info.ScaleY, 1e-5);
		assertEquals(0.375f, info.ScalePx, 0);

		GameInfo tall = new GameInfo(480, 800);
		tall.ScreenXsize = 720;
		tall.ScreenYsize = 1280;
		tall.SetRealScale();
		assertEquals(1200, tall.ScreenYsize, 0.01);
		assertEquals(40, tall.AdjustY, 0.01);
		assertEquals(1.5f, tall.ScaleY, 1e-5);
	}

	@Test
	public void fadeRunsToItsEnd()
	{
		info.SetFade(GameInfo.FadeList.FADE_OUT, 0.4f);
		info.DoFade();
		info.DoFade();
		assertEquals(0.2f, info.Fade, 1e-6);
		assertFalse(info.FadeFinished(GameInfo.FadeList.FADE_OUT));
		info.DoFade();
		assertEquals(0, info.Fade, 0);
		assertTrue(info.FadeFinished(GameInfo.FadeList.FADE_OUT));
		assertFalse(info.FadeFinished(GameInfo.FadeList.FADE_IN));

		info.SetFade(GameInfo.FadeList.FADE_IN, 0.6f);
		info.DoFade();
		assertFalse(info.FadeFinished(GameInfo.FadeList.FADE_IN));
		info.DoFade();
		assertEquals(1, info.Fade, 0);
		assertTrue(info.FadeFinished(GameInfo.FadeList.FADE_IN));

		info.SetFade(GameInfo.FadeList.NONE, 0.6f);
		info.DoFade();
		assertEquals(1, info.Fade, 0);
	}

	@Test
	public void quakeShakesUntilItsTimeIsUp()
	{
		info.SetQuake(100, 3, 2);
		info.DoQuake();
		float x = info.QuakeX;
		assertEquals(3, Math.abs(x), 0);
		assertEquals(x*2/3, info.QuakeY, 1e-6);
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		info.DoQuake();
		assertEquals(-x, info.QuakeX, 0);
		GameInfo.PauseGame = true;
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		info.DoQuake();
		assertEquals(-x, info.QuakeX, 0);
		GameInfo.PauseGame = false;
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		info.DoQuake();
		assertEquals(0, info.QuakeX, 0);
		assertEquals(0, info.QuakeY, 0);
	}

	@Test
	public void fixedFrameCountsElapsedFrames()
	{
		new GameInfo(480, 320, 50);
		GameInfo.FixedFrame();
		assertEquals(0, GameInfo.DeltaTime, 0);
		ShadowSystemClock.advanceBy(Duration.ofMillis(10));
		GameInfo.FixedFrame();
		assertEquals(0, GameInfo.DeltaTime, 0);
		ShadowSystemClock.advanceBy(Duration.ofMillis(30));
		GameInfo.FixedFrame();
		assertEquals(2, GameInfo.DeltaTime, 1e-4);
		ShadowSystemClock.advanceBy(Duration.ofMillis(20));
		GameInfo.FixedFrame();
		assertEquals(1, GameInfo.DeltaTime, 1e-4);
		// Without a frame rate it stays at 1.
		new GameInfo(480, 320);
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		GameInfo.FixedFrame();
		assertEquals(1, GameInfo.DeltaTime, 0);
	}

	@Test
	public void drawsBackgroundLinesAndBoxes()
	{
		StandInGL gl = new StandInGL();
		info.SetBackGroundColor(gl.gl, 0.1f, 0.2f, 0.3f);
		assertArrayEquals(new Object[] {"glClearColor", 0.1f, 0.2f, 0.3f, 1f}, gl.calls.get(0));
		assertEquals(0.2f, info.BackG, 0);

		info.DrawLine(gl.gl, 1, 2, 30, 40, 1, 0, 0, 0.5f, 3);
		assertArrayEquals(new Object[] {"glColor4f", 1f, 0f, 0f, 0.5f}, gl.calls.get(1));
		assertArrayEquals(new Object[] {"glDisable", GL10.GL_TEXTURE_2D}, gl.calls.get(2));
		assertArrayEquals(new Object[] {"glLineWidth", 3f}, gl.calls.get(3));
		Object v = gl.Calls("glVertexPointer").get(0)[4];
		assertArrayEquals(new float[] {1, 2, 30, 40}, Arrays.copyOf(TextureTest.Floats(v), 4), 0);
		assertArrayEquals(new Object[] {"glDrawArrays", GL10.GL_LINES, 0, 2}, gl.calls.get(5));
		assertArrayEquals(new Object[] {"glEnable", GL10.GL_TEXTURE_2D}, gl.calls.get(6));

		// A box is its four sides; the last drawn is the bottom.
		info.DrawBox(gl.gl, 5, 6, 50, 60, 0, 1, 0, 1, 1);
		assertEquals(5, gl.Calls("glDrawArrays").size());
		assertArrayEquals(new float[] {5, 60, 50, 60}, Arrays.copyOf(TextureTest.Floats(v), 4), 0);
	}
}
