/*
 * Holds one OpenGL texture name with reusable direct vertex and texture-coordinate buffers, and
 * draws image regions as quads. Each loader gets a bitmap from a raw resource, an asset, a file
 * path or the caller. It copies that bitmap into the top-left of a power-of-two bitmap and uploads
 * it, filtering by Antialiasing and clamping at the edges. The draw methods fill the shared
 * buffers, bind the texture, set the array pointers and draw a four-vertex triangle strip. Any
 * rotation or scaling is wrapped in a push/pop of the current matrix. Release nulls the buffers
 * and the name array, so no draw or load may follow it.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	
	/**
	 * textures[0] holds the GL name. Each loader deletes the old name and then generates a new one
	 * into this same array.
	 */
	public int[] textures = new int[1]; //텍스쳐 인덱스 저장
	/**
	 * Kept only by LoadTextureWithBitmap so GetPixel can read it; the other loaders recycle it and
	 * set it to null.
	 */
	private Bitmap bitmap = null;
	private FloatBuffer vertexBuffer;			//그려질 사각형 정보
	private FloatBuffer textureBuffer;          //텍스쳐 정보 저장
	
	/**
	 * Config of the padded bitmap that is uploaded; it must be set before a load to take effect.
	 */
	public Bitmap.Config TextureConfig = Bitmap.Config.ARGB_8888;
	
	/**
	 * Smallest power of two at or above the image size, never below 2.
	 */
	public int makeWidth;						//2의 거듭제곱으로 맞춘 텍스쳐 크기
	public int makeHeight;
	
	public int imgWidth = 0;
	public int imgHeight = 0;
	
	public boolean Antialiasing = true;
	
	/**
	 * Vertex storage is 4 vertices × 3 floats × 4 bytes = 48 bytes; texture storage is 4 × 2 × 4 =
	 * 32 bytes. Native order is needed because GL reads these buffers directly from memory.
	 */
	public Texture() {
		 //vertex 정보
        ByteBuffer byteBufferVertices = ByteBuffer.allocateDirect(4 * 4 * 3);
        byteBufferVertices.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBufferVertices.asFloatBuffer();

        //texture 정보
        ByteBuffer byteBufferTexture = ByteBuffer.allocateDirect(4 * 4 * 2);
        byteBufferTexture.order(ByteOrder.nativeOrder());
        textureBuffer = byteBufferTexture.asFloatBuffer();
	}
	
	public void Release() {
		vertexBuffer.clear();
		vertexBuffer = null;
		textureBuffer.clear();
		textureBuffer = null;
		
		if(bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		
		textures = null;
	}
	
	/**
	 * Draws the whole padded texture with its top-left at (x, y); the quad spans makeWidth by
	 * makeHeight pixels.
	 */
	public void DrawTexture(GL10 gl, float x, float y, float width, float height) {
		
		//정점 정보 
		float[] vertices = 
			new float[] {
				x, y + makeHeight, 0, //좌측 하단
				x + makeWidth , y + makeHeight, 0, //우측 하단
				x, y, 0, //좌측 상단
				x + makeWidth, y, 0, //우측 상단
			};
			
		vertexBuffer.put(vertices);
		// put leaves the position at the end of the buffer, so it is rewound for GL to read from
		// the start and for the next put to overwrite.
		vertexBuffer.position(0);
		
		//텍스쳐 정보
		float[] textures = new float[] {
                0.0f,  1.0f,
                1.0f,  1.0f,
                0.0f,  0.0f,
                1.0f,  0.0f
		};
		
		// t = 1 goes on the bottom vertices and t = 0 on the top, matching bitmap row 0 at the top
		// of the quad.
		textureBuffer.put(textures);
		textureBuffer.position(0);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textures[0]);
 
        // Point to our buffers
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
 
        // The vertex order bottom-left, bottom-right, top-left, top-right makes the strip form two
        // triangles covering the quad.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
	
	/**
	 * Draws the width-by-height source region starting at pixel (sx, sy). The left and top edges
	 * move out by half a pixel.
	 */
	public void DrawTexture(GL10 gl, float x, float y, float sx, float sy, float width, float height, 
			float pivotX, float pivotY,
			float angle, float scaleX, float scaleY) {
			
		//정점 정보
		float[] vertices = 
			new float[] {
				x - 0.5f, y + height, 0, //좌측 하단
				x + width , y + height, 0, //우측 하단
				x - 0.5f, y - 0.5f, 0, //좌측 상단
				x + width, y - 0.5f, 0, //우측 상단
			};
		
		// Texture coordinates are pixel positions divided by the padded size: sx = 32, width = 32
		// and makeWidth = 128 give 0.25 to 0.5.
		float tx = sx / makeWidth;
		float ty = sy / makeHeight;
		float twidth = (sx + width) / makeWidth;
		float theight = (sy + height) / makeHeight;
		
		//텍스쳐 정보
		float[] textures = new float[] {
                tx,  theight,
                twidth, theight,
                tx,  ty,
                twidth, ty
		};
			
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		
		textureBuffer.put(textures);
		textureBuffer.position(0);
		
		// The matrix is touched only when a transform is needed. Translating to (x - pivotX, y -
		// pivotY), rotating about z, scaling and translating back makes both act around that
		// point.
		if(angle != 0 || scaleX != 1 || scaleY != 1) {
			gl.glPushMatrix();
			
			float tpx = x - pivotX;
			float tpy = y - pivotY;
			gl.glTranslatef(tpx, tpy, 0);
			gl.glRotatef(angle , 0, 0, 1);
			gl.glScalef(scaleX, scaleY, 1);
			gl.glTranslatef(-tpx, -tpy, 0);
		}
        

 
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textures[0]);
 
        // Point to our buffers
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
 
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        
        // Uses the same test as the push so the matrix stack stays balanced.
        if(angle != 0 || scaleX != 1 || scaleY != 1) {
        	gl.glPopMatrix();
        }
	}
	
	/**
	 * Same as the region draw, but the vertices are mirrored: the right-edge vertex gets the left
	 * texture coordinate, so the image appears flipped horizontally.
	 */
	public void DrawTextureFlip(GL10 gl, float x, float y, float sx, float sy, float width, float height, 
			float pivotX, float pivotY,
			float angle, float scaleX, float scaleY) {
			
		//정점 정보
		float[] vertices = 
			new float[] {
				x + width, y + height, 0, //우측 하단
				x - 0.5f , y + height, 0, //좌측 하단
				x + width, y - 0.5f, 0, //우측 상단
				x - 0.5f, y - 0.5f, 0, //좌측 상단
			};
		
		float tx = sx / makeWidth;
		float ty = sy / makeHeight;
		float twidth = (sx + width) / makeWidth;
		float theight = (sy + height) / makeHeight;
		
		//텍스쳐 정보
		float[] textures = new float[] {
                tx,  theight,
                twidth, theight,
                tx,  ty,
                twidth, ty
		};
			
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		
		textureBuffer.put(textures);
		textureBuffer.position(0);
		
		if(angle != 0 || scaleX != 1 || scaleY != 1) {
			gl.glPushMatrix();
			
			// The pivot is mirrored too, measured from the right edge at x + width.
			float tpx = x + (width + pivotX);
			float tpy = y - pivotY;
			gl.glTranslatef(tpx, tpy, 0);
			gl.glRotatef(angle , 0, 0, 1);
			gl.glScalef(scaleX, scaleY, 1);
			gl.glTranslatef(-tpx, -tpy, 0);
		}
        

 
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textures[0]);
 
        // Point to our buffers
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
 
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        
        if(angle != 0 || scaleX != 1 || scaleY != 1) {
        	gl.glPopMatrix();
        }
	}
	/**
	 * Loads a raw resource and keeps the decoded bitmap in this.bitmap so GetPixel can read it;
	 * only the padded copy is recycled.
	 */
	public void LoadTextureWithBitmap(GL10 gl, Context context, int resource) {
		
		if (bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}

		InputStream is = context.getResources().openRawResource(resource);

		try {
			this.bitmap = BitmapFactory.decodeStream(is);

		} finally {
			// The finally block closes the stream even if decoding throws.
			try {
				is.close();
			} catch (IOException e) {

			}
		}
		
		
		// Frees the previous texture before a new name is made. On the first load the name is 0,
		// which glDeleteTextures ignores.
		gl.glDeleteTextures(1, textures, 0);
		
		imgWidth = bitmap.getWidth();
		imgHeight = bitmap.getHeight();
		
		makeWidth = 2;
		makeHeight = 2;
			
		// Doubling from 2 rounds up to a power of two: 100 becomes 128, 64 stays 64 and 1 becomes
		// 2.
		while (makeWidth < imgWidth)
			makeWidth = makeWidth * 2;
		
		while (makeHeight < imgHeight)
			makeHeight = makeHeight * 2;
			
		// 2의 거듭제곱 크기의 비트맵에 원본 이미지를 복사
		Bitmap bitmap2 = Bitmap.createBitmap(makeWidth, makeHeight,
				TextureConfig);
		Canvas canvas = new Canvas(bitmap2);
		// The image is copied unscaled to the top-left, so texture coordinates must be divided by
		// makeWidth and makeHeight rather than by the image size.
		canvas.drawBitmap(bitmap, new Rect(0, 0, imgWidth, imgHeight),
				new Rect(0, 0, imgWidth, imgHeight), null);
		
		gl.glGenTextures(1, this.textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		// Antialiasing selects linear or nearest filtering. Clamping keeps edge samples from
		// wrapping to the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);
			
		
		// The upload runs while the new texture is bound, after which the padded copy is no longer
		// needed here.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
		bitmap2.recycle();
	}
	
	/**
	 * Same steps as LoadTextureWithBitmap, except that the decoded bitmap is also recycled, so
	 * GetPixel returns 0 afterwards.
	 */
	public void LoadTexture(GL10 gl, Context context, int resource) {
		
		if (bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}

		InputStream is = context.getResources().openRawResource(resource);

		try {
			this.bitmap = BitmapFactory.decodeStream(is);

		} finally {
			try {
				is.close();
			} catch (IOException e) {

			}
		}
		
		
		gl.glDeleteTextures(1, textures, 0);
		
		imgWidth = bitmap.getWidth();
		imgHeight = bitmap.getHeight();
		
		makeWidth = 2;
		makeHeight = 2;
			
		while (makeWidth < imgWidth)
			makeWidth = makeWidth * 2;
		
		while (makeHeight < imgHeight)
			makeHeight = makeHeight * 2;
			
		// 2의 거듭제곱 크기의 비트맵에 원본 이미지를 복사
		Bitmap bitmap2 = Bitmap.createBitmap(makeWidth, makeHeight,
				TextureConfig);
		Canvas canvas = new Canvas(bitmap2);
		canvas.drawBitmap(bitmap, new Rect(0, 0, imgWidth, imgHeight),
				new Rect(0, 0, imgWidth, imgHeight), null);
		
		gl.glGenTextures(1, this.textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);
			
		
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
		this.bitmap.recycle();
		bitmap2.recycle();
		this.bitmap = null;
	}
	
	
	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	public Bitmap getBitmapFromAsset(Context cntx, String strName) {                                               
        AssetManager assetManager = cntx.getAssets();                                          
        InputStream istr = null;                                                               
        Bitmap bitmap = null;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);		
			istr.close();
		} catch (IOException e) {	
		}                                                              
        
        return bitmap;                                                                         
	} 

    
    /**
     * Asset-path variant. If getBitmapFromAsset returns null, the getWidth call below throws.
     */
    public void LoadTexture(GL10 gl, Context context, String fileName) 
    {
			
			if (bitmap != null) {
				this.bitmap.recycle();
				this.bitmap = null;
			}
			this.bitmap = getBitmapFromAsset(context, fileName);
			
			gl.glDeleteTextures(1, textures, 0);
			
			imgWidth = bitmap.getWidth();
			imgHeight = bitmap.getHeight();
			
			makeWidth = 2;
			makeHeight = 2;
			
			
			while (makeWidth < imgWidth)
				makeWidth = makeWidth * 2;
			
			while (makeHeight < imgHeight)
				makeHeight = makeHeight * 2;
				
			// 2의 거듭제곱 크기의 비트맵에 원본 이미지를 복사
			Bitmap bitmap2 = Bitmap.createBitmap(makeWidth, makeHeight,
					TextureConfig);
			Canvas canvas = new Canvas(bitmap2);
			canvas.drawBitmap(bitmap, new Rect(0, 0, imgWidth, imgHeight),
					new Rect(0, 0, imgWidth, imgHeight), null);
			
			gl.glGenTextures(1, this.textures, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_CLAMP_TO_EDGE);
				
			
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
			this.bitmap.recycle();
			bitmap2.recycle();
			this.bitmap = null;

	}

	/**
	 * Takes ownership of b and recycles it at the end, so the caller must not use b afterwards;
	 * this.bitmap is left untouched.
	 */
	public void LoadTexture(GL10 gl, Context context, Bitmap b) {
		gl.glDeleteTextures(1, textures, 0);
		
		imgWidth = b.getWidth();
		imgHeight = b.getHeight();

		makeWidth = 2;
		makeHeight = 2;
		
		while (makeWidth < imgWidth)
			makeWidth = makeWidth * 2;
		
		while (makeHeight < imgHeight)
			makeHeight = makeHeight * 2;
			
		// 2의 거듭제곱 크기의 비트맵에 원본 이미지를 복사
		Bitmap bitmap2 = Bitmap.createBitmap(makeWidth, makeHeight,
				TextureConfig);
		Canvas canvas = new Canvas(bitmap2);
		canvas.drawBitmap(b, new Rect(0, 0, imgWidth, imgHeight),
				new Rect(0, 0, imgWidth, imgHeight), null);
		
		gl.glGenTextures(1, this.textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);
			
		
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
		
		b.recycle();
		bitmap2.recycle();
		
	}

	
	/**
	 * Decodes a file path. The old bitmap is recycled, then replaced by the new one.
	 */
	public void LoadTextureFromSD(GL10 gl, Context context, String filename) {

		if (bitmap != null) {
			this.bitmap.recycle();
		}
		
		this.bitmap = BitmapFactory.decodeFile(filename);
		
		gl.glDeleteTextures(1, textures, 0);
		
		imgWidth = bitmap.getWidth();
		imgHeight = bitmap.getHeight();
		
		makeWidth = 2;
		makeHeight = 2;
		
		
		while (makeWidth < imgWidth)
			makeWidth = makeWidth * 2;
		
		while (makeHeight < imgHeight)
			makeHeight = makeHeight * 2;
			
		// 2의 거듭제곱 크기의 비트맵에 원본 이미지를 복사
		Bitmap bitmap2 = Bitmap.createBitmap(makeWidth, makeHeight,
				TextureConfig);
		Canvas canvas = new Canvas(bitmap2);
		canvas.drawBitmap(bitmap, new Rect(0, 0, imgWidth, imgHeight),
				new Rect(0, 0, imgWidth, imgHeight), null);
		
		gl.glGenTextures(1, this.textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);
			
		
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap2, 0);
		this.bitmap.recycle();
		bitmap2.recycle();
		this.bitmap = null;
		
	}
	
	/// getPixel
	public int GetPixel(int x, int y)
	{
	// Reads in original image pixels, and only while a bitmap is held, which happens after
	// LoadTextureWithBitmap.
	if (bitmap != null) return bitmap.getPixel(x, y);
	return 0;
	}

}
