/*
 * Renders the game on a GLSurfaceView. When the surface is created, it sets the clear state, hands
 * the GL object to GameMain and loads the logo. On each size change it rebuilds a top-left-origin
 * orthographic projection. On each frame it clears the buffers, scales game coordinates to the
 * screen and calls GameMain.DoGame.
 */
package com.fenvevel.game.eveytag;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceClass implements GLSurfaceView.Renderer {

	public GameMain gMain;						// GameMain 클래스
	
	// 생성자
	public SurfaceClass(GameMain curMain) {
		
		gMain = curMain;
		
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
		gl.glClearColor(gMain.gInfo.BackR, gMain.gInfo.BackG, gMain.gInfo.BackB, 1);
		gl.glClearDepthf(1);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		
		gMain.mGL = gl;
		
		gMain.LoadLogoData();

	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		
		// 해상도 설정
		if (gMain.gInfo.ScreenX < gMain.gInfo.ScreenY) {
			
			gMain.gInfo.ScreenXsize = (height < width ? height : width);
			gMain.gInfo.ScreenYsize = (height > width ? height : width);
			
		} else {

			gMain.gInfo.ScreenXsize = (height > width ? height : width);
			gMain.gInfo.ScreenYsize = (height < width ? height : width);
		
		}
		
		// Screen Size 셋팅
		gMain.gInfo.SetScale();
		
		float MaxWidth = gMain.gInfo.ScreenXsize;
		float MaxHeight = gMain.gInfo.ScreenYsize;
		
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom and top are swapped so that y grows downward from the top-left corner, the same
		// direction as touch coordinates.
		gl.glOrthof(0, MaxWidth, MaxHeight, 0, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glViewport((int) gMain.gInfo.AdjustX, (int) gMain.gInfo.AdjustY, (int) MaxWidth, (int) MaxHeight);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE as the source factor assumes textures with premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
	}

	public void onDrawFrame(GL10 gl) {
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		gl.glLoadIdentity();
		gl.glScalef(gMain.gInfo.ScreenXsize / gMain.gInfo.ScreenX, gMain.gInfo.ScreenYsize / gMain.gInfo.ScreenY, 1);
		
		gMain.DoGame();
		
	}
	
}
