/*
 * Routes touch events from the GL surface into the game. Each event's coordinates are scaled by
 * gInfo's ScalePx and ScalePy, stored on GameMain, and passed to its list-view and button handlers
 * while the lock on GameMain's GL object is held.
 */
package com.fenvevel.game.eveytag;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GLView extends GLSurfaceView {
	
	Context mContext;
	public GameMain gMain;							// GameMain 클래스

	// 생성자
	public GLView(Context context, GameMain curMain) {

		super(context);

		setFocusable(true);
		
		mContext = context;
		gMain = curMain;
		
	}

	// Touch 이벤트
	public boolean onTouchEvent(final MotionEvent event) {
		
		int Action = event.getAction();

		synchronized (gMain.mGL) {
			
			gMain.TouchX = event.getX() * gMain.gInfo.ScalePx;
			gMain.TouchY = event.getY() * gMain.gInfo.ScalePy;
			
			switch (Action & MotionEvent.ACTION_MASK) {
			
			  // There are no breaks here, so a down event also runs the move handler and
			  // PushButton(true), and a move event also presses the button.
			  case MotionEvent.ACTION_DOWN:
				  gMain.gInfo.ListViewActionDown(gMain.TouchX, gMain.TouchY);
			  case MotionEvent.ACTION_MOVE:
				  gMain.gInfo.ListViewActionMove(gMain.TouchX, gMain.TouchY);
			  case MotionEvent.ACTION_POINTER_DOWN:
			     gMain.PushButton(true);
			     break;
			     
			  case MotionEvent.ACTION_POINTER_UP:
			  case MotionEvent.ACTION_UP:
				 gMain.PushButton(false);
			 	 break;
			}
			
		}
		
		// Returning true consumes ACTION_DOWN, so Android keeps delivering the rest of the
		// gesture.
		return true;
		
	}

}
