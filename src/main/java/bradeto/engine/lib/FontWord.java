/*
 * Reveals a string one character at a time. Each DrawFont call draws the part of the text up to
 * index in the chosen alignment, with the colour scaled by info.Fade. It then moves index on by
 * one once the delay in milliseconds has passed.
 */
package bradeto.engine.lib;

import javax.microedition.khronos.opengles.GL10;

public class FontWord
{
	public String text;
	public int index = 0;
	long _delay;
	long _timer;
	
	public FontWord(String text, long delay)
	{
		_delay = delay;
		_timer = System.currentTimeMillis() + _delay;
		this.text = text;
	}
	
	public void SetText(String text)
	{
		_timer = System.currentTimeMillis() + _delay;
		this.text = text;
		index = 0;
	}
	
	public void DrawFont(GL10 gl, GameInfo info, float x, float y, float r, float g, float b, float size, int align)
	{
		// Math.min keeps the substring in range once the whole text is on show.
		String text = this.text.substring(0, Math.min(index, this.text.length()));
		switch(align)
		{
		case 0:
			GameInfo.font.DrawColorFont(gl, x, y, info.Fade * r, info.Fade * g, info.Fade * b, size, text);
			break;
		case 1:
			GameInfo.font.DrawFontCenter(gl, info, x, y, info.Fade * r, info.Fade * g, info.Fade * b, size, text);
			break;
		case 2:
			GameInfo.font.DrawFontRight(gl, info, x, y, info.Fade * r, info.Fade * g, info.Fade * b, size, text);
			break;
		}
		
		// Index moves at most one character per call, so a delay shorter than a frame still shows
		// only one new character per frame.
		if(index < this.text.length() && System.currentTimeMillis() >= _timer)
		{
			_timer = System.currentTimeMillis() + _delay;
			index++;
		}
	}
}
