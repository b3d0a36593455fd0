/*
 * Downloads an image from a URL, decodes it, scales it to the requested size and can clip it to
 * rounded corners, then reports the bitmap or the failure through listener callbacks. All of the
 * work happens inside run(), so it runs on whatever thread calls run(), and the callbacks fire on
 * that same thread. Set the listeners before run() starts; if a listener is unset, that result is
 * dropped silently. A width or height of 0 keeps the decoded image's own dimension.
 */
package bradeto.engine.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

class Url2Bitmap implements Runnable  {
	
	protected static final String DEBUG_TAG = "*** Url2Bitmap ***";
	
	/**
	 * Static, so it switches logging for every instance at once; it gates both Log output and the
	 * printed stack traces.
	 */
	protected static boolean m_bFlagLog;										// 로그출력 유무
	
	private String m_strUrl;												// Image의 URL
	private int m_nImageWidth;												// 출력할 Image의 Width
	private int m_nImageHeight;												// 출력할 Image의 Height
	private int m_nImageRound;												// 출력할 Image의 모서리 둥근 반지름
	
	public OnCompleteListener onCompleteListener;							// Bitmap 변환 완료 Callback
	public OnFailedListener onFailedListener;								// Bitmap 변환 실패 Callback

	// 생성자
	public Url2Bitmap(String strUrl, int nImageWidth, int nImageHeight, int nImageRound) {
		
		onCompleteListener = null;
		onFailedListener = null;
		
		// Image의 URL
		m_strUrl = strUrl;
		
		// 출력할 Image의 Width
		m_nImageWidth = nImageWidth;
		
		// 출력할 Image의 Height
		m_nImageHeight = nImageHeight;
		
		// 출력할 Image의 모서리 둥근 반지름
		m_nImageRound = nImageRound;
		
	}

	// Image의 URL에서 Bitmap으로 변환
	public void run() {
	    
		// A null or empty URL is reported as a failure without touching the network.
		if (m_strUrl == null || m_strUrl.equals("")) {
			
			// Bitmap 변환 실패 리턴
			if (onFailedListener != null)
				onFailedListener.onFailed(m_strUrl);
			
			return;
			
		}
		
		BufferedInputStream inStream = null;
		Bitmap bitmapResult = null;
		
	    try {
	    	
	    	URL imageUrl = new URL(m_strUrl);
	        URLConnection urlConnection = imageUrl.openConnection();

	        urlConnection.connect();
	        inStream = new BufferedInputStream(urlConnection.getInputStream());
	        
	        // Url Image를 Bitmap으로 변환
	        Bitmap bitmapDraw = BitmapFactory.decodeStream(inStream);
	        inStream.close();
	        
	        // decodeStream returns null when the data cannot be decoded as an image; the result
	        // then stays null and the failed listener is called.
	        if (bitmapDraw != null) {
	        	
	        	// These fields are overwritten in place, so a second run of the same object keeps
	        	// the first image's size. For example, a 200x100 image requested with 0 and 0 is
	        	// scaled to 200x100.
	        	if (m_nImageWidth == 0)
	        		m_nImageWidth = bitmapDraw.getWidth();
	        	
	        	if (m_nImageHeight == 0)
	        		m_nImageHeight = bitmapDraw.getHeight();
	        	
	        	Bitmap bitmapDest = Bitmap.createScaledBitmap(bitmapDraw, m_nImageWidth, m_nImageHeight, true);
	        	
	        	if (m_bFlagLog)
	        		Log.i(DEBUG_TAG, "width : " + m_nImageWidth + ", height : " + m_nImageHeight + ", round : " + m_nImageRound);
	        	
	            if (m_nImageRound > 0) {
	                
	            	bitmapResult = Bitmap.createBitmap(m_nImageWidth, m_nImageHeight, Bitmap.Config.ARGB_8888);
		            Canvas canvas = new Canvas(bitmapResult);
		            Paint paint = new Paint();
		            Rect canvasRect = new Rect(0, 0, m_nImageWidth, m_nImageHeight);
		            RectF bitmapRectF = new RectF(canvasRect);
	                
		            paint.setAntiAlias(true);			// 안티에일리어싱 설정
		            canvas.drawARGB(0, 0, 0, 0);		// 색상을 0으로 만들어서 Background를 투명하게 만듬
		            // The rounded rectangle is drawn first as a mask; SRC_IN then keeps the scaled
		            // image only where the mask is opaque, which leaves the corners transparent.
		            canvas.drawRoundRect(bitmapRectF, m_nImageRound, m_nImageRound, paint);
		            
		            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		            canvas.drawBitmap(bitmapDest, canvasRect, canvasRect, paint);
		            
		            bitmapDest.recycle();
		            
	            } else {
	            	
	            	// A mutable ARGB_8888 copy gives both branches the same pixel format before
	            	// the scaled bitmap is recycled.
	            	bitmapResult = bitmapDest.copy(Bitmap.Config.ARGB_8888, true);
		            bitmapDest.recycle();
		            
	            }
	            
	            bitmapDraw.recycle();
	            
	        }

	    } catch (IOException e) {
	    	
	    	if (m_bFlagLog)
		    	e.printStackTrace();
	    	
	    } finally {
            
	    	// Closes the stream when an exception skipped the close inside the try block.
	    	if (inStream != null) {
                
	    		try {
	    			
					inStream.close();
					
				} catch (IOException e) {
					
					if (m_bFlagLog)
						e.printStackTrace();
					
				}
	    		
            }
	    	
        }

	    // Bitmap 변환 성공 시 리턴
        if (bitmapResult != null) {
        	
        	if (onCompleteListener != null)
        		onCompleteListener.onComplete(m_strUrl, bitmapResult);
        	
        } else {
        	
        	// Bitmap 변환 실패 시 리턴
    		if (onFailedListener != null)
    			onFailedListener.onFailed(m_strUrl);
        	
        }
        
	}
	
	// Callback 부분
	
	public interface OnCompleteListener {
		public void onComplete(String strUrl, Bitmap image);
	}
	
	public void setCompleteListener(OnCompleteListener l) {
		onCompleteListener = l;
	}
	
	public interface OnFailedListener {
		public void onFailed(String strUrl);
	}
	
	public void setFailedListener(OnFailedListener l) {
		onFailedListener = l;
	}
	
}
