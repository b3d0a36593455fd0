package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.FloatBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class FontTest
{
	StandInGL gl = new StandInGL();
	GameInfo info = new GameInfo(480, 800);

	/**
	 * Each quad drawn since the calls were cleared, as {left, top, right, bottom}. Each text's
	 * texture has its own vertex buffer, drawn once a frame, so it still holds that draw's quad.
	 */
	List<float[]> Quads()
	{
		List<float[]> quads = new ArrayList<float[]>();
		FloatBuffer v = null;
		for (Object[] c : gl.calls)
		{
			if (c[0].equals("glVertexPointer")) v = (FloatBuffer) c[4];
			// Texture.DrawTexture starts the quad 0.5 left of and above (x, y); order bottom-left, bottom-right, top-left, top-right.
			if (c[0].equals("glDrawArrays")) quads.add(new float[] { v.get(0) + 0.5f, v.get(7) + 0.5f, v.get(3), v.get(1) });
		}
		return quads;
	}

	/** The last colour set. */
	float[] Color()
	{
		List<Object[]> c = gl.Calls("glColor4f");
		Object[] a = c.get(c.size() - 1);
		return new float[] { (float) a[1], (float) a[2], (float) a[3], (float) a[4] };
	}

	/**
	 * The non-zero names deleted, as they were when deleted. The arrays are read later, so a
	 * name counts from the glGenTextures that gave it (the stand-in gives 1, 2, 3... in turn).
	 */
	List<Integer> Deleted()
	{
		List<Integer> deleted = new ArrayList<Integer>();
		Map<Object, Integer> held = new IdentityHashMap<Object, Integer>();
		int made = 0;
		for (Object[] c : gl.calls)
		{
			if (c[0].equals("glGenTextures")) held.put(c[2], ++made);
			if (c[0].equals("glDeleteTextures") && held.containsKey(c[2])) deleted.add(held.get(c[2]));
		}
		return deleted;
	}

	@Test
	public void DrawFontLFPutsLinesUnderEachOtherAlignedOnX()
	{
		GameInfo.font.LoadFont(RuntimeEnvironment.getApplication(), "font.ttf");
		info.Fade = 0.5f;
		for (int align = 0; align < 3; align++)
		{
			gl.calls.clear();
			GameInfo.font.BeginFont(info);
			GameInfo.font.DrawFontLF(gl.gl, info, 100, 50, 1, 0.5f, 0, 18, "12~24/n/nlonger line/n/nx", align);
			GameInfo.font.EndFont(info);

			List<float[]> quads = Quads();
			assertEquals(3, quads.size());
			float line = quads.get(0)[3] - quads.get(0)[1];
			for (int i = 0; i < 3; i++)
			{
				float[] q = quads.get(i);
				// "/n/n" leaves an empty line between the lines drawn.
				assertEquals(50 + 2 * i * line, q[1], 0.01f);
				float at = align == 0 ? q[0] : align == 1 ? (q[0] + q[2]) / 2 : q[2];
				assertEquals(100, at, 0.01f);
			}
			// Dimmed by Fade, at full alpha, like the sprites.
			assertArrayEquals(new float[] { 0.5f, 0.25f, 0, 1 }, Color(), 0);
		}
	}

	@Test
	public void TextureIsKeptWhileDrawnEachFrameAndFreedAtTheFirstEndFontThatDidNotDrawIt()
	{
		Font font = new Font();
		font.BeginFont(info);
		font.DrawColorFont(gl.gl, 0, 0, 1, 1, 1, 16, "HP");
		font.DrawFontCenter(gl.gl, info, 0, 0, 1, 1, 1, 20, "HP");
		font.EndFont(info);
		assertEquals(2, gl.Calls("glGenTextures").size());

		font.BeginFont(info);
		font.DrawFontRight(gl.gl, info, 0, 0, 1, 1, 1, 16, "HP");
		font.DrawColorFont(gl.gl, 0, 0, 1, 1, 1, 16, "HP");
		font.EndFont(info);
		// Same text and size: no new texture; the size-20 one not drawn this frame is freed.
		assertEquals(2, gl.Calls("glGenTextures").size());
		assertEquals(Arrays.asList(2), Deleted());

		font.BeginFont(info);
		font.EndFont(info);
		assertEquals(Arrays.asList(2, 1), Deleted());
	}

	@Test
	public void FontWordShowsOneMoreCharacterPerDelay()
	{
		info.Fade = 0.5f;
		FontWord word = new FontWord("abc", 100);
		int[] shown = new int[8];
		for (int i = 0; i < shown.length; i++)
		{
			gl.calls.clear();
			GameInfo.font.BeginFont(info);
			word.DrawFont(gl.gl, info, 10, 10, 1, 1, 1, 16, 0);
			GameInfo.font.EndFont(info);
			List<float[]> quads = Quads();
			// The fake Paint measures one pixel per character.
			shown[i] = quads.isEmpty() ? 0 : (int) (quads.get(0)[2] - quads.get(0)[0]);
			ShadowSystemClock.advanceBy(Duration.ofMillis(i % 2 == 0 ? 50 : 60));
		}
		// Frames at 0, 50, 110, 160, 220, 270, 330, 380 ms; a character is added after each 100 ms
		// and shows from the next draw.
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 2, 2, 3 }, shown);
		// FontWord dims by Fade itself; the font does not dim again.
		assertArrayEquals(new float[] { 0.5f, 0.5f, 0.5f, 1 }, Color(), 0);

		// New text starts its reveal over.
		word.SetText("de");
		gl.calls.clear();
		GameInfo.font.BeginFont(info);
		word.DrawFont(gl.gl, info, 10, 10, 1, 1, 1, 16, 0);
		GameInfo.font.EndFont(info);
		assertEquals(0, Quads().size());
	}
}
