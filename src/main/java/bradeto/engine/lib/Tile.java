/*
 * Loads a tileset texture and a binary map of five layers from the app assets, then draws the part
 * of one layer that the scroll position puts on screen. LoadTile must run first. It stores the GL
 * handle that PutTile draws with, and the tile size that LoadMap uses for MaxX and MaxY. DrawMap
 * walks the visible cells, reads tile numbers from Data, and hands each non-empty one to PutTile.
 * Offset caches row starts, so each cell is found at Offset[y]+x.
 */
package bradeto.engine.lib;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Tile {

	public Texture Tex = new Texture();
	private GL10 gl;

	public int TileX = 32;
	public int TileY = 32;
	public int MapSize = 0;
	public int Xsize = 0, Ysize = 0;
	public int MaxX = 0;
	public int MaxY = 0;
	public int[] Offset;
	public short[][] Data;
	public int AttrSize = 0;
	public byte[] Attr;
	

	public void LoadTile(GL10 mGL, Context mc, int id, int x, int y)
	{
		gl = mGL;
		Tex.LoadTexture(gl, mc, id);
		TileX = x;
		TileY = y;
	}
	
	/**
	 * Parses, in order, an int Xsize, an int Ysize, five layers of Xsize*Ysize shorts each, and
	 * then Xsize*Ysize attribute bytes, advancing offset past each field.
	 */
	public void LoadMap(Context mc, String file)
	{
		try {
			InputStream instr = mc.getAssets().open(file);
			byte[] src = new byte[instr.available()];
			new DataInputStream(instr).readFully(src);
			instr.close();
		
			int offset=0;
			Xsize = ParseUtil.GetInteger(src, offset);
			offset += 4;
			Ysize = ParseUtil.GetInteger(src, offset);
			offset += 4;

			MaxX = Xsize * TileX;
			MaxY = Ysize * TileY;

			Offset = new int[Ysize];
			for (int i=0;i<Ysize;i++) Offset[i] = i*Xsize;
			
			int mapSize = Xsize * Ysize;
			Data = new short[5][];
			for (int j=0;j<5;j++)
			{
				Data[j] = new short[mapSize*2];
				for (int i=0;i<mapSize;i++) {Data[j][i] = ParseUtil.GetShort(src, offset); offset+=2;}
			}
		
			Attr = new byte[mapSize];
			for (int i=0;i<mapSize;i++) {Attr[i] = src[offset];offset++;}
			return;
		} catch (IOException e) {
			e.printStackTrace();
			
			return;
		}
	}

	public void PutTile(GameInfo info, int x, int y, int num)
	{
		// This is the number of tiles in each texture row. With imgWidth 256 and TileX 32 it is 8,
		// so num 10 is column 2, row 1, read from source (64,32).
		int tile = Tex.imgWidth / TileX;
		
		int i = num % tile;
		int j = num / tile;
		
		if (x>=info.ScreenX || y>=info.ScreenY) return;
		
		Tex.DrawTexture(gl, x, y, i*TileX, j*TileY, TileX, TileY, 0.f, 0.f, 0.f, 1.f, 1.f);
		return;
	}

	public int GetAttr(int x, int y)
	{
		// Any cell outside the map reads as 100. The mask makes the byte unsigned, so a stored -1
		// reads as 255.
		if (x<0||y<0||x>=Xsize||y>=Ysize) return 100;
		return Attr[Offset[y]+x] & 0x000000ff;
	}

	public void SetAttr(int x, int y, byte value)
    {
		if (x<0||y<0||x>=Xsize||y>=Ysize) return;
		Attr[Offset[y]+x] = value;
		return;
    }

	public int GetMapAttr(int x, int y)
	{
		if (x<0||y<0||x>=Xsize||y>=Ysize) return 100;
		return Data[4][Offset[y]+x] & 0x000000ff;
	}

	public void SetMapAttr(int x, int y, byte value)
    {
		if (x<0||y<0||x>=Xsize||y>=Ysize) return;
		Data[4][Offset[y]+x] = value;
		return;
    }

	public void DrawMap(int layer, GameInfo info)
	{
        int i,j;
		int dx,dy,sx,sy,camx,camy;

		dx = (int)(info.ScreenX/TileX);
		dy = (int)(info.ScreenY/TileY);

		if ((info.ScreenX % TileX)!=0) dx++;
		if ((info.ScreenY % TileY)!=0) dy++;

		sx = (int) info.ScrollX / TileX;
		sy = (int) info.ScrollY / TileY;

		// The negative sub-tile remainder shifts the whole grid. ScrollX 70 with TileX 32 gives sx
		// 2 and camx -6.
		camx = -((int) info.ScrollX % TileX);
		camy = -((int) info.ScrollY % TileY);

		// Both loops run to sy+dy and sx+dx inclusive, one extra row and column, to fill the gap
		// left at the far edge by the camy and camx shift.
		for (j=sy;j<=sy+dy;j++)
		{
			if (j>=Ysize) continue;
			for (i=sx;i<=sx+dx;i++)
			{
		        if (i>=Xsize) continue;
				int num = Data[layer][Offset[j]+i];

				// Stored tile numbers are 1-based and 0 means an empty cell, hence num-1.
				if (num>0) PutTile(info, camx + (i-sx) * TileX, camy + (j-sy) * TileY, num-1);
			}
		}
	    
	}

}
