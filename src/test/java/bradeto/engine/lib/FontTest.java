package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FontTest
{
	// Each drawn quad as {left, top, right, bottom}; the texture names made and deleted; the last colour.
	List<float[]> quads = new ArrayList<float[]>();
	List<Integer> deleted = new ArrayList<Integer>();
	int made;
	float[] color;
	FloatBuffer vertices;
	GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> {
		switch (m.getName())
		{
		case "glGenTextures": ((int[]) a[1])[(int) a[2]] = ++made; break;
		case "glDeleteTextures": if (((int[]) a[1])[(int) a[2]] != 0) deleted.add(((int[]) a[1])[(int) a[2]]); break;
		case "glColor4f": color = new float[] { (float) a[0], (float) a[1], (float) a[2], (float) a[3] }; break;
		case "glVertexPointer": vertices = (FloatBuffer) a[3]; break;
		// Texture.DrawTexture starts the quad 0.5 left of and above (x, y); order bottom-left, bottom-right, top-left, top-right.
		case "glDrawArrays": quads.add(new float[] { vertices.get(0) + 0.5f, vertices.get(7) + 0.5f, vertices.get(3), vertices.get(1) }); break;
		}
		return null;
	});
	GameInfo info = new GameInfo(480, 800);

	@Test
	public void DrawFontLFPutsLinesUnderEachOtherAlignedOnX()
	{
		GameInfo.font.LoadFont(RuntimeEnvironment.getApplication(), "font.ttf");
		info.Fade = 0.5f;
		for (int align = 0; align < 3; align++)
		{
			quads.clear();
			GameInfo.font.BeginFont(info);
			GameInfo.font.DrawFontLF(gl, info, 100, 50, 1, 0.5f, 0, 18, "12~24/n/nlonger line/n/nx", align);
			GameInfo.font.EndFont(info);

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
			assertArrayEquals(new float[] { 0.5f, 0.25f, 0, 1 }, color, 0);
		}
	}

	@Test
	public void TextureIsKeptWhileDrawnEachFrameAndFreedAtTheFirstEndFontThatDidNotDrawIt()
	{
		Font font = new Font();
		font.BeginFont(info);
		font.DrawColorFont(gl, 0, 0, 1, 1, 1, 16, "HP");
		font.DrawFontCenter(gl, info, 0, 0, 1, 1, 1, 20, "HP");
		font.EndFont(info);
		assertEquals(2, made);

		font.BeginFont(info);
		font.DrawFontRight(gl, info, 0, 0, 1, 1, 1, 16, "HP");
		font.DrawColorFont(gl, 0, 0, 1, 1, 1, 16, "HP");
		font.EndFont(info);
		// Same text and size: no new texture; the size-20 one not drawn this frame is freed.
		assertEquals(2, made);
		assertEquals(Arrays.asList(2), deleted);

		font.BeginFont(info);
		font.EndFont(info);
		assertEquals(Arrays.asList(2, 1), deleted);
	}

	@Test
	public void FontWordShowsOneMoreCharacterPerDelay()
	{
		info.Fade = 0.5f;
		FontWord word = new FontWord("abc", 100);
		int[] shown = new int[8];
		for (int i = 0; i < shown.length; i++)
		{
			quads.clear();
			GameInfo.font.BeginFont(info);
			word.DrawFont(gl, info, 10, 10, 1, 1, 1, 16, 0);
			GameInfo.font.EndFont(info);
			// The fake Paint measures one pixel per character.
			shown[i] = quads.isEmpty() ? 0 : (int) (quads.get(0)[2] - quads.get(0)[0]);
			ShadowSystemClock.advanceBy(Duration.ofMillis(i % 2 == 0 ? 50 : 60));
		}
		// Frames at 0, 50, 110, 160, 220, 270, 330, 380 ms; a character is added after each 100 ms
		// and shows from the next draw.
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 2, 2, 3 }, shown);
		// FontWord dims by Fade itself; the font does not dim again.
		assertArrayEquals(new float[] { 0.5f, 0.5f, 0.5f, 1 }, color, 0);
	}
}
