package bradeto.engine.lib;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * Images cut from one texture, animation frames that place them and motions that run through the
 * frames. Layout of a .spr asset, every int 4 bytes little-endian: a 20-byte image name ended by a
 * zero byte, taken relative to the .spr's folder; int Total, then per image int Ix, Iy (its
 * top-left in the image file), Xsize, Ysize; int TotalAni, then per frame int Num, Sx, Sy; int
 * TotalMot, then per motion int Start, Count; int CrashRatio; int crash bitmap count, 0 or
 * TotalAni (one per frame), then per bitmap int CXsize, CYsize and CXsize*CYsize bytes. On
 * IOException the trace is printed and the fields already set are kept.
 */
public class Sprite
{
	public Texture Tex = new Texture();
	private GL10 gl;

	public int Total = 0;
	public int[] Ix, Iy, Xsize, Ysize;
	public int TotalAni = 0;
	public int[] Num, Sx, Sy;
	public int TotalMot = 0;
	public int[] Start, Count;
	public int CrashRatio = 1;
	public byte[][] Crash = new byte[0][];
	public int[] CXsize, CYsize;

	public void LoadSprite(GL10 mGL, Context mc, String file)
	{
		gl = mGL;
		try {
			InputStream instr = mc.getAssets().open(file);
			byte[] src = new byte[instr.available()];
			new DataInputStream(instr).readFully(src);
			instr.close();

			int i;
			for (i=0;i<20;i++) if (src[i]==0) break;
			// "ui/a.spr" naming "a.png" loads "ui/a.png".
			Tex.LoadTexture(gl, mc, file.substring(0, file.lastIndexOf("/") + 1) + new String(src, 0, i));
			int offset = 20;

			Total = ParseUtil.GetInteger(src, offset); offset += 4;
			Ix = new int[Total];
			Iy = new int[Total];
			Xsize = new int[Total];
			Ysize = new int[Total];
			for (i=0;i<Total;i++)
			{
				Ix[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Iy[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Xsize[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Ysize[i] = ParseUtil.GetInteger(src, offset); offset += 4;
			}

			TotalAni = ParseUtil.GetInteger(src, offset); offset += 4;
			Num = new int[TotalAni];
			Sx = new int[TotalAni];
			Sy = new int[TotalAni];
			for (i=0;i<TotalAni;i++)
			{
				Num[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Sx[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Sy[i] = ParseUtil.GetInteger(src, offset); offset += 4;
			}

			TotalMot = ParseUtil.GetInteger(src, offset); offset += 4;
			Start = new int[TotalMot];
			Count = new int[TotalMot];
			for (i=0;i<TotalMot;i++)
			{
				Start[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Count[i] = ParseUtil.GetInteger(src, offset); offset += 4;
			}

			CrashRatio = ParseUtil.GetInteger(src, offset); offset += 4;
			int crash = ParseUtil.GetInteger(src, offset); offset += 4;
			Crash = new byte[crash][];
			CXsize = new int[crash];
			CYsize = new int[crash];
			for (i=0;i<crash;i++)
			{
				CXsize[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				CYsize[i] = ParseUtil.GetInteger(src, offset); offset += 4;
				Crash[i] = new byte[CXsize[i]*CYsize[i]];
				System.arraycopy(src, offset, Crash[i], 0, Crash[i].length);
				offset += Crash[i].length;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Animation frame of a motion; frames past the motion's end give its last frame.
	 */
	public int GetFrame(int motion, int frame)
	{
		return Start[motion] + Math.min(frame, Count[motion] - 1);
	}

	public void PutAni(GameInfo info, GameObject obj)
	{
		PutAni(info, obj, 1);
	}

	/**
	 * Draws only the left part (0 to 1) of the image's width, as gauges do. The box is refreshed
	 * even for a hidden object.
	 */
	void PutAni(GameInfo info, GameObject obj, float part)
	{
		obj.PutSprite(info);
		if (!obj.show || obj.motion < 0 || obj.motion >= TotalMot) return;
		int ani = GetFrame(obj.motion, (int)obj.frame);
		if (ani < 0 || ani >= TotalAni || Num[ani] < 0) return;
		int no = Num[ani];

		float x = obj.x + info.QuakeX;
		float y = obj.y + info.QuakeY;
		if (obj.scroll)
		{
			x -= info.ScrollX;
			y -= info.ScrollY;
		}
		float w = Xsize[no]*part;
		// Textures hold premultiplied alpha, so the colour carries trans as well as the fade.
		float c = (obj.fade) ? info.Fade*obj.trans : obj.trans;
		gl.glColor4f(c, c, c, obj.trans);
		// Both pivot on the object's position, the flipped draw measuring it from its right edge:
		// Sx 5 and width 20 at x 100 put the left edge at 105, flipped at 75.
		if (!obj.flip)
			Tex.DrawTexture(gl, x + Sx[ani], y + Sy[ani], Ix[no], Iy[no], w, Ysize[no], Sx[ani], Sy[ani], obj.angle, obj.scalex, obj.scaley);
		else
			Tex.DrawTextureFlip(gl, x - Sx[ani] - w, y + Sy[ani], Ix[no], Iy[no], w, Ysize[no], Sx[ani], Sy[ani], obj.angle, obj.scalex, obj.scaley);
	}

	/**
	 * UITool releases every sprite of its table, also the ones it never loaded, which have no gl.
	 */
	public void Release()
	{
		if (gl != null) gl.glDeleteTextures(1, Tex.textures, 0);
		Tex.Release();
	}
}
