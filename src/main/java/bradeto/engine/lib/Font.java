package bradeto.engine.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text with a font from the assets. Each string is rendered white into a bitmap, made a
 * Texture and drawn tinted with glColor4f; the texture is kept while every frame between
 * BeginFont and EndFont draws it, and freed at the EndFont of the first frame that does not.
 */
public class Font
{
	/* 한 문자열(글자 크기 포함)의 텍스쳐 */
	class FontText
	{
		Texture texture = new Texture();
		boolean used;
	}
	
	private Context context;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private HashMap<String, FontText> cache = new HashMap<String, FontText>();
	private GL10 gl;
	
	public Font()
	{
		paint.setColor(0xffffffff);
	}
	
	public void LoadFont(Context context, String file)
	{
		this.context = context;
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), file));
	}
	
	/* 프레임 시작: 모든 문자열을 아직 그리지 않은 것으로 표시한다 */
	public void BeginFont(GameInfo info)
	{
		for(FontText t : cache.values()) t.used = false;
	}
	
	/* 프레임 끝: 이번 프레임에 그리지 않은 문자열의 텍스쳐를 해제한다 */
	public void EndFont(GameInfo info)
	{
		Iterator<FontText> it = cache.values().iterator();
		while(it.hasNext())
		{
			FontText t = it.next();
			if(!t.used)
			{
				gl.glDeleteTextures(1, t.texture.textures, 0);
				t.texture.Release();
				it.remove();
			}
		}
	}
	
	public void DrawColorFont(GL10 gl, float x, float y, float r, float g, float b, float size, String text)
	{
		DrawText(gl, x, y, r, g, b, size, text, 0);
	}
	
	public void DrawFontCenter(GL10 gl, GameInfo info, float x, float y, float r, float g, float b, float size, String text)
	{
		DrawText(gl, x, y, r, g, b, size, text, 1);
	}
	
	public void DrawFontRight(GL10 gl, GameInfo info, float x, float y, float r, float g, float b, float size, String text)
	{
		DrawText(gl, x, y, r, g, b, size, text, 2);
	}
	
	/**
	 * Draws text split into lines at each "/n", one line height apart, dimmed by info.Fade.
	 * align 0 puts each line's left edge at x, 1 centres it on x, 2 ends it at x.
	 */
	public void DrawFontLF(GL10 gl, GameInfo info, float x, float y, float r, float g, float b, float size, String text, int align)
	{
		paint.setTextSize(size);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int line = fm.descent - fm.ascent;
		String[] lines = text.split("/n");
		for(int i=0;i<lines.length;i++)
			DrawText(gl, x, y + i * line, info.Fade * r, info.Fade * g, info.Fade * b, size, lines[i], align);
	}
	
	private void DrawText(GL10 gl, float x, float y, float r, float g, float b, float size, String text, int align)
	{
		// An empty string has no bitmap (FontWord passes one before its first character).
		if(text.length() == 0) return;
		this.gl = gl;
		// size is written without spaces, so the key cannot be confused with another size and text.
		String key = size + " " + text;
		FontText t = cache.get(key);
		if(t == null)
		{
			paint.setTextSize(size);
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			Bitmap bitmap = Bitmap.createBitmap((int)Math.ceil(paint.measureText(text)),
					fm.descent - fm.ascent, Bitmap.Config.ARGB_8888);
			// Drawn white on transparent; the bitmap is premultiplied, as the blending needs.
			new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
			t = new FontText();
			t.texture.LoadTexture(gl, context, bitmap);
			cache.put(key, t);
		}
		t.used = true;
		
		float w = t.texture.imgWidth;
		if(align == 1) x -= w / 2;
		else if(align == 2) x -= w;
		
		// Alpha 1: the white texel times the colour gives the colour, with the texel's coverage.
		gl.glColor4f(r, g, b, 1);
		t.texture.DrawTexture(gl, x, y, 0, 0, w, t.texture.imgHeight, 0, 0, 0, 1, 1);
	}
}
