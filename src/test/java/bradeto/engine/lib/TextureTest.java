/*
 * Checks how Texture loads images into GL textures and draws them, by asserting the call names and
 * arguments that gl.Calls lists. It covers loading from an asset path, a framework drawable, a
 * Bitmap and a file path. Each load should round the image's sides up to powers of two, take a new
 * texture name, and keep a pixel copy for GetPixel only in the LoadTextureWithBitmap form. The
 * drawing test traces the order of the matrix calls and the exact vertex and texture-coordinate
 * floats. JUnit makes a new instance per test, so gl and tex start fresh each time.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class TextureTest
{
	/**
	 * A fresh recorder per test means call indices and texture names count from the start of each
	 * test; the first load gets name 1, the next 2.
	 */
	final StandInGL gl = new StandInGL();
	final Texture tex = new Texture();

	/** The only image resources there are: the framework's drawables (star_on is 27 x 27). */
	static final int STAR = android.R.drawable.star_on;

	/**
	 * duplicate() gives its own position, so reading the floats out leaves the recorded buffer's
	 * position unmoved for any later read.
	 */
	static float[] Floats(Object buffer)
	{
		FloatBuffer b = ((FloatBuffer) buffer).duplicate();
		float[] f = new float[b.remaining()];
		b.get(f);
		return f;
	}

	/** The floats the last call named name pointed GL at. */
	static float[] Last(StandInGL gl, String name)
	{
		List<Object[]> c = gl.Calls(name);
		// Index 4 is the pointer argument, since a gl*Pointer(size, type, stride, pointer) call is
		// kept as name, size, type, stride, pointer.
		return Floats(c.get(c.size() - 1)[4]);
	}

	Context Assets() throws Exception
	{
		// A 100 x 33 image, so neither side is a power of two and both must be padded.
		return TestAssets.Context("img/a.png", TestAssets.Png(100, 33, 0xFF0000FF));
	}

	@Test
	public void loadsAnAssetIntoAPowerOfTwoTexture() throws Exception
	{
		Context ctx = Assets();
		tex.LoadTexture(gl.gl, ctx, "img/a.png");
		assertEquals(100, tex.imgWidth);
		assertEquals(33, tex.imgHeight);
		// 100 rounds up to 128 and 33 to 64: the next powers of two, not the nearest.
		assertEquals(128, tex.makeWidth);
		assertEquals(64, tex.makeHeight);
		assertEquals(1, tex.textures[0]);
		assertArrayEquals(new Object[] {"glBindTexture", GL10.GL_TEXTURE_2D, 1}, gl.Calls("glBindTexture").get(0));
		List<Object[]> p = gl.Calls("glTexParameterf");
		// Index 3 is read as the fourth glTexParameterf call of the first load, after the filter
		// settings.
		assertArrayEquals(new Object[] {"glTexParameterf", GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, (float) GL10.GL_LINEAR}, p.get(0));
		assertArrayEquals(new Object[] {"glTexParameterf", GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, (float) GL10.GL_CLAMP_TO_EDGE}, p.get(3));
		// The decoded image is not kept.
		assertEquals(0, tex.GetPixel(1, 1));

		// A reload frees the old name first and takes Antialiasing off as asked.
		tex.Antialiasing = false;
		tex.LoadTexture(gl.gl, ctx, "img/a.png");
		assertEquals(2, tex.textures[0]);
		// Both loads call glDeleteTextures, the first one included, so the count is 2, not 1.
		assertEquals(2, gl.Calls("glDeleteTextures").size());
		// Index 5 comes from the reload's calls and holds GL_NEAREST once Antialiasing is false.
		assertEquals((float) GL10.GL_NEAREST, gl.Calls("glTexParameterf").get(5)[3]);
		// A missing asset gives null instead of throwing.
		assertNull(tex.getBitmapFromAsset(ctx, "img/none.png"));
	}

	@Test
	public void loadsResourceBitmapAndFileForms() throws Exception
	{
		// Resource form: 27 x 27 pads to 32 on each side.
		tex.LoadTexture(gl.gl, Assets(), STAR);
		assertEquals(27, tex.imgWidth);
		assertEquals(32, tex.makeHeight);
		// Even the centre of the star reads 0, because this form keeps no pixels.
		assertEquals(0, tex.GetPixel(13, 13));

		byte[] png = TestAssets.Png(5, 70, 0xFF00FF00);
		Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
		// No Context is needed for a ready Bitmap. 5 x 70 pads to 8 x 128.
		tex.LoadTexture(gl.gl, null, b);
		assertEquals(8, tex.makeWidth);
		assertEquals(128, tex.makeHeight);
		// The load recycles the caller's bitmap, so b must not be drawn or read afterwards.
		assertTrue(b.isRecycled());

		// The file is removed when the JVM exits, not at the end of the test.
		File f = File.createTempFile("tex", ".png");
		f.deleteOnExit();
		Files.write(f.toPath(), TestAssets.Png(3, 3, 0xFF00FF00));
		tex.LoadTextureFromSD(gl.gl, null, f.getPath());
		assertEquals(3, tex.imgWidth);
		assertEquals(4, tex.makeWidth);
		// The third load in this test takes name 3.
		assertEquals(3, tex.textures[0]);
		// Like the other loads, it keeps no bitmap for GetPixel.
		assertEquals(0, tex.GetPixel(1, 1));
	}

	@Test
	public void getPixelReadsTheKeptImage() throws Exception
	{
		Context ctx = Assets();
		tex.LoadTextureWithBitmap(gl.gl, ctx, STAR);
		assertEquals(27, tex.imgWidth);
		// The expected pixel comes from decoding the same resource separately; the check just
		// below it guards against a trivial 0 == 0 match.
		int centre = BitmapFactory.decodeStream(ctx.getResources().openRawResource(STAR)).getPixel(13, 13);
		assertTrue(centre != 0);
		assertEquals(centre, tex.GetPixel(13, 13));
		// A plain load after it drops the kept image, so GetPixel falls back to 0.
		tex.LoadTexture(gl.gl, ctx, "img/a.png");
		assertEquals(0, tex.GetPixel(13, 13));
	}

	@Test
	public void drawsWithPivotRotationScaleAndFlip() throws Exception
	{
		tex.LoadTexture(gl.gl, Assets(), "img/a.png");
		// Clearing the log makes index 0 the draw's first call.
		gl.calls.clear();
		// Draws the 32 x 16 part at source (32, 0) to (10, 20), with pivot (4, 5), angle 90 and
		// scale (2, 3).
		tex.DrawTexture(gl.gl, 10, 20, 32, 0, 32, 16, 4, 5, 90, 2, 3);
		List<String> names = new ArrayList<String>();
		for (Object[] c : gl.calls) names.add((String) c[0]);
		assertEquals("[glPushMatrix, glTranslatef, glRotatef, glScalef, glTranslatef, glBindTexture, glVertexPointer, glTexCoordPointer, glDrawArrays, glPopMatrix]", names.toString());
		// The pivot is x - pivotX, y - pivotY.
		assertArrayEquals(new Object[] {"glTranslatef", 6f, 15f, 0f}, gl.calls.get(1));
		assertArrayEquals(new Object[] {"glRotatef", 90f, 0f, 0f, 1f}, gl.calls.get(2));
		assertArrayEquals(new Object[] {"glScalef", 2f, 3f, 1f}, gl.calls.get(3));
		assertArrayEquals(new Object[] {"glTranslatef", -6f, -15f, 0f}, gl.calls.get(4));
		assertArrayEquals(new Object[] {"glDrawArrays", GL10.GL_TRIANGLE_STRIP, 0, 4}, gl.calls.get(8));
		// Index 7 is glTexCoordPointer. u runs from 32 / 128 = 0.25 to 64 / 128 = 0.5, and v from
		// 0 to 16 / 64 = 0.25, in the padded texture's terms.
		assertArrayEquals(new float[] {0.25f, 0.25f, 0.5f, 0.25f, 0.25f, 0, 0.5f, 0}, Floats(gl.calls.get(7)[4]), 0);

		// Mirrored: right and left vertices swap and the pivot is measured from the right edge.
		gl.calls.clear();
		tex.DrawTextureFlip(gl.gl, 10, 20, 32, 0, 32, 16, 4, 5, 90, 2, 3);
		// 46 = the right edge 10 + 32 plus the pivot's 4.
		assertArrayEquals(new Object[] {"glTranslatef", 46f, 15f, 0f}, gl.calls.get(1));
		// Index 6 is glVertexPointer. The first vertex starts at x 42, the right edge, and y 36 =
		// 20 + 16.
		assertArrayEquals(new float[] {42, 36, 0, 9.5f, 36, 0, 42, 19.5f, 0, 9.5f, 19.5f, 0}, Floats(gl.calls.get(6)[4]), 0);

		// No transform, no matrix push; the whole-texture draw spans the padded size.
		gl.calls.clear();
		// The four-argument form draws the whole texture at (10, 20).
		tex.DrawTexture(gl.gl, 10, 20, 0, 0);
		assertEquals("glBindTexture", gl.calls.get(0)[0]);
		// x spans 10 to 138 and y spans 20 to 84: the padded 128 x 64, not the 100 x 33 image.
		assertArrayEquals(new float[] {10, 84, 0, 138, 84, 0, 10, 20, 0, 138, 20, 0}, Floats(gl.calls.get(1)[4]), 0);
		assertArrayEquals(new float[] {0, 1, 1, 1, 0, 0, 1, 0}, Floats(gl.calls.get(2)[4]), 0);
		// Only bind, the two pointers and the draw are called; there is no push or pop without a
		// transform.
		assertEquals(4, gl.calls.size());
	}
}
