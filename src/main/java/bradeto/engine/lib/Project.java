/*
 * Loads a binary map asset into tile sizes, sprites, layers of game objects and a per-tile
 * attribute grid, then serves drawing and attribute lookups from that state. LoadProject reads the
 * whole asset into memory and parses it front to back with one running offset, using ParseUtil for
 * strings and 4-byte integers. MapData and Attr stay null until LoadProject has run, so
 * DrawObjectLayer, GetMap and the attribute methods depend on it being called first. A later
 * LoadProject releases the previous sprites and replaces every parsed field.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Project {

	public int TileWidth = 32;						//타일의 가로 크기
	public int TileHeight = 32;					//타일의 세로 크기
	public int MapWidth = 0;							//맵의 가로 타일 개수
	public int MapHeight = 0;						//맵의 세로 타일 개수
	
	public int MapScrollX = 0;							//가로로 스크롤 가능한 픽셀 개수
	public int MapScrollY = 0;						//세로로 스크롤 가능한 픽셀 개수
	
	public int TotalLayer = 0;						//게임 오브젝트가 들어 있는 맵 레이어의 개수
	public int TotalSprite = 0;						//이 map 에서 사용 되는 스프라이트의 수
	
	public String ProjectName;
	
	public Sprite[] MapSprite = null;	//스프라이트 저장 객체
		
	/**
	 * Outer index is the layer number in file order; each inner list holds that layer's objects in
	 * file order.
	 */
	public ArrayList<ArrayList<GameObject>> MapData = null;
	/**
	 * Indexed [x][y] with MapWidth by MapHeight entries, one byte per tile; stays all zero when
	 * the file carries no grid.
	 */
	public byte[][] Attr;
	
	
	public boolean Antialiasing = true;		//텍스쳐 선형 필터링 여부
	
	
	public int MapScale = 1;   //맵이 확대 / 축소 되는 비율
	@Deprecated
	public void LoadProjectFromSD(GL10 gl, Context context, String assetFileName) {
		
		
	}
	@Deprecated
	public void LoadProject(GL10 gl, Context context, Sprite[] dataSprite, String assetFileName) {
		
	}
	@Deprecated
	public void LoadProjectFromSD(GL10 gl, Context context, Sprite[] dataSprite, String assetFileName) {
		
	}
	
	/**
	 * Parses the asset in file order: optional version header, four size integers, sprite names,
	 * object layers, then the attribute grid. An IOException is only printed, leaving the fields
	 * parsed so far in place.
	 */
	public void LoadProject(GL10 gl, Context context, String assetFileName) {
		
		try {
			
			String MapPath = "";
			ProjectName = assetFileName;
			// Only the part up to the first slash becomes the sprite folder, so "maps/stage.map"
			// gives "maps/" and "a/b/c.map" gives "a/".
			if(assetFileName.indexOf("/") >= 0) {
				MapPath = String.copyValueOf(assetFileName.toCharArray(), 0, assetFileName.indexOf("/")) + "/";
			}
			
			int currentIndex = 0;
			
			
			
			InputStream is = context.getAssets().open(assetFileName);
			// The buffer size comes from available(), and readFully then fills exactly that many
			// bytes.
			byte[] fileData = new byte[is.available()];
			new DataInputStream(is).readFully(fileData);		
			is.close();
            
			// The optional header is a 6-character tag, an antialiasing byte and a scale byte, 8
			// bytes in all. Without it, parsing starts at offset 0 and both settings keep their
			// defaults.
			if(ParseUtil.GetStringLength(fileData, currentIndex, 6).equals("VER2.0")) {
				Antialiasing = (fileData[(currentIndex + 6)] == 1);				
				MapScale = fileData[(currentIndex + 7)];
				currentIndex = 8;
			}
			
			TileWidth = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			TileHeight = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			MapWidth = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			MapHeight = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			Attr = new byte[MapWidth][MapHeight];
			
			// Values are in pixels: 32-pixel tiles across 100 columns give 3200.
			MapScrollX = TileWidth * MapWidth;
			MapScrollY = TileHeight * MapHeight;
			
			
			// Calls Release on every sprite from an earlier load before the array is replaced.
			if(MapSprite != null) {
				for(int i = 0; i < MapSprite.length; i++) {
					MapSprite[i].Release();
					MapSprite[i] = null;
				}
				MapSprite = null;
			}
			
			TotalSprite = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			MapSprite = new Sprite[TotalSprite];
			
			// Each name sits in a fixed 20-byte slot and ends at the first zero byte or at 20
			// bytes. "hero.png" uses 8 bytes plus 12 bytes of padding.
			for(int i = 0; i < TotalSprite; i++) {
				
				//이름 길이
				int nameLength = 0;
				while(nameLength < 20 && fileData[currentIndex + nameLength] != 0) {
					nameLength++;
				}
				
				byte[] fileName = new byte[nameLength];
				System.arraycopy(fileData, currentIndex, fileName, 0, nameLength);
				
				String filename = new String(fileName);
			
				if(TotalSprite > 10 && i >= TotalSprite) {
					Log.e("바야바엔진", filename + " 파일 로딩 중 오류 발생");
					Log.e("바야바엔진", "무료 버전은 Project의 스프라이트를 10개까지만 로딩할 수 있습니다.");
				} else {
					MapSprite[i] = new Sprite();
					MapSprite[i].LoadSprite(gl, context, MapPath + filename);
				}
				
				// Steps over the whole slot, not just nameLength, so the next record starts
				// aligned.
				currentIndex += 20;
			}
			
			TotalLayer = ParseUtil.GetInteger(fileData, currentIndex);
			currentIndex += 4;
			
			MapData = null;
			MapData = new ArrayList<ArrayList<GameObject>>();
			
			for(int i = 0 ; i < TotalLayer; i++) {
				ArrayList<GameObject> layer = new ArrayList<GameObject>();
				MapData.add(layer);
				
				// Each layer is an object count, then 14 four-byte values per object, 56 bytes
				// each.
				int TotalGameData = ParseUtil.GetInteger(fileData, currentIndex);
				currentIndex += 4;
				
				for(int j = 0; j < TotalGameData; j++) {
					
					GameObject loadObject = new GameObject();
					
					int patternIndex = ParseUtil.GetInteger(fileData, currentIndex);
					currentIndex += 4;
					
					
					// patternIndex must be below TotalSprite, or the array access throws.
					loadObject.pattern = MapSprite[patternIndex];
					
					loadObject.type = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.layer = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.x = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.y = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.motion = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.frame = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					// Stored in hundredths: 150 becomes 1.5f. The same scaling applies to trans,
					// scalex and scaley.
					loadObject.speed = ParseUtil.GetInteger(fileData, currentIndex) / 100.0f;
                    currentIndex += 4;
					
					loadObject.effect = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.trans = ParseUtil.GetInteger(fileData, currentIndex) / 100.0f;
                    currentIndex += 4;
					
					loadObject.energy = ParseUtil.GetInteger(fileData, currentIndex);
                    currentIndex += 4;
					
					loadObject.scalex = ParseUtil.GetInteger(fileData, currentIndex) / 100.0f;
                    currentIndex += 4;
					
					loadObject.scaley = ParseUtil.GetInteger(fileData, currentIndex) / 100.0f;
                    currentIndex += 4;
					
					// Only the exact value 1 counts as shown; any other value hides the object.
					loadObject.show =  (ParseUtil.GetInteger(fileData, currentIndex) == 1) ? true : false;
                    currentIndex += 4;
					
					// ox and oy keep the position as loaded.
					loadObject.ox = loadObject.x;
					loadObject.oy = loadObject.y;
					
					layer.add(loadObject);
					
				}
			}
			
			// The grid begins 10 bytes past the last object. It is read row by row, y outer and x
			// inner, so with MapWidth 3 tile (x, y) comes from currentIndex + 10 + y*3 + x.
			int BrickOffset = 10; 
			// The grid is read only when its first byte lies inside the file; otherwise Attr stays
			// zero.
			if(currentIndex+ BrickOffset < fileData.length) {
				for(int y = 0; y < MapHeight; y++) {
					for(int x = 0; x < MapWidth; x++) {
						Attr[x][y] = fileData[currentIndex + BrickOffset];
						BrickOffset++;
					}
				}
			}			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void DrawObjectLayer(GameInfo gi, int layer) {
		// Draws every object of the layer in list order.
		for(int i = 0; i < MapData.get(layer).size(); i++) {
              MapData.get(layer).get(i).DrawSprite(gi);				
		}
	}
	
	public ArrayList<GameObject> GetMap(int layer) {
		return MapData.get(layer);
	}
	
	/**
	 * Outside the map this returns 0, the same value as an unset tile.
	 */
	public byte GetAttr(int x, int y) {
	
		if(x>=0 && y>=0 && x < MapWidth && y < MapHeight) {
			return Attr[x][y];
		} else {
			return 0;
		}
	}
	
	public void SetAttr(int x, int y, int attr) {
		if(x >= 0 && y >= 0 && x < MapWidth && y < MapHeight) {			
			// The cast keeps only the low 8 bits, so 300 is stored as 44. Coordinates outside the
			// map are ignored.
			Attr[x][y]  = (byte)attr;
		}
	}
	
	public byte GetAttrPos(float x, float y) {
		// Pixel position to tile through floor: x = 70 with 32-pixel tiles gives column 2, and x =
		// -1 gives -1, which falls outside the map and yields 0.
		int bx = (int)Math.floor(x / TileWidth);
		int by = (int)Math.floor(y / TileHeight);

		if(bx>=0 && by>=0 && bx < MapWidth && by < MapHeight) {
			return Attr[bx][by];
		} else {
			return 0;
		}
	}
}
