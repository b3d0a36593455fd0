package bradeto.engine.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Assets made in a test: the files go into a zip laid out as an APK's assets folder, and the
 * returned context's getAssets() opens them, as the engine's loaders read theirs.
 */
public class TestAssets {

	/** names and contents in pairs: "maps/a.dat", bytes, ... */
	public static Context Context(Object... files) throws Exception {
		File apk = File.createTempFile("assets", ".apk");
		apk.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		for(int i = 0; i < files.length; i += 2) {
			zip.putNextEntry(new ZipEntry("assets/" + files[i]));
			zip.write((byte[]) files[i + 1]);
			zip.closeEntry();
		}
		zip.close();
		final AssetManager assets = AssetManager.class.newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
	}

	/** A w x h PNG of one colour (0xAARRGGBB). */
	public static byte[] Png(int w, int h, int argb) throws IOException {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for(int y = 0; y < h; y++) for(int x = 0; x < w; x++) image.setRGB(x, y, argb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
