package bradeto.engine.lib;

import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GameObject that answers touches. type 1 is a toggle, 2 a push button, 5 a bar background, 7 a
 * gauge drawn energy percent wide, 10 and 11 the items of a vertical and a horizontal list view.
 * Only types 1, 2, 10 and 11 react to touches. click is 0 at rest, 1 while a toggle or push
 * button is held (list items stay 0) and 101 after a click, until ResetButton or the next press.
 */
public class ButtonObject extends GameObject
{
	public Rect    rect = new Rect();
	public int     index = 0;
	public int     group = 0;
	public int     click = 0;
	public int     number = 0;
	public float   gravity = 0;
	public float   lx = 0;
	public float   ly = 0;
	public float   scrpower = 0;
	public ButtonObject radio_target = null;
	// The show-animation table of the UITool a linked group was copied from; null means the
	// drawing tool's own.
	public int[] visibleType = null;

	// A list item moves with the touch only once it has travelled this far along the list.
	private static final float DRAG = 10;

	private ButtonObject link = null;
	private float   linkx = 0, linky = 0;
	// A list item's part in the current touch: it follows it, the touch began on the item, the
	// touch has become a drag, and where the item stood when the touch began.
	private boolean follow = false, hit = false, drag = false;
	private float   basex = 0, basey = 0;

	public ButtonObject() {}

	public void CopyFrom(ButtonObject p)
	{
		super.CopyFrom(p);
		// GameObject leaves energy out, but a gauge's value belongs to the button.
		energy = p.energy;
		rect.set(p.rect);
		index = p.index;
		group = p.group;
		click = p.click;
		number = p.number;
		gravity = p.gravity;
		lx = p.lx;
		ly = p.ly;
		scrpower = p.scrpower;
		radio_target = p.radio_target;
		visibleType = p.visibleType;
		link = p.link;
		linkx = p.linkx;
		linky = p.linky;
	}

	/**
	 * Buttons are placed in screen coordinates, so they do not scroll with the camera.
	 */
	public void SetButton(Sprite spr, int type, int layer, float x, float y, int motion)
	{
		SetObject(spr, type, layer, x, y, motion, 0);
		scroll = false;
		click = 0;
	}

	/**
	 * The item keeps its current offset to target and moves with it from then on.
	 */
	public void SetLinkTo(ButtonObject target)
	{
		link = target;
		linkx = x - target.x;
		linky = y - target.y;
	}

	public void ResetButton()
	{
		click = 0;
		if (type == 2 && radio_target == null) frame = 0;
	}

	public void CheckLayerButton(GameInfo info, int layer, boolean press, int x, int y)
	{
		if (this.layer != layer) return;
		CheckButton(info, press, x, y);
	}

	/**
	 * Takes every touch event: press true for a press or a move, false for a release. A press
	 * holds the button (click 1) only when it and the touch's start (info.FirstX/FirstY, set by
	 * ListViewActionDown) are inside the box and no other button is held (info.ClickButton). A
	 * release inside the box after that is a click (101), outside it no click (0).
	 */
	public void CheckButton(GameInfo info, boolean press, float x, float y)
	{
		if (type != 1 && type != 2 && type != 10 && type != 11) return;
		if (link != null) FollowLink();
		if (type == 10 || type == 11)
		{
			CheckList(info, press, x, y);
			return;
		}
		PutSprite(info);

		if (press)
		{
			if (click != 1 && !info.ClickButton && CheckPos(x, y) && CheckPos(info.FirstX, info.FirstY))
			{
				click = 1;
				info.ClickButton = true;
				if (type == 2 && radio_target == null) frame = 1;
			}
		}
		else
		{
			if (click == 1)
			{
				if (type == 2 && radio_target == null) frame = 0;
				if (CheckPos(x, y))
				{
					click = 101;
					Select();
				}
				else click = 0;
			}
			// The touch is over: nothing is held or dragged any more.
			info.ClickButton = false;
			info.ListFlag = false;
		}
	}

	private void Select()
	{
		if (radio_target != null)
		{
			frame = 1;
			radio_target.frame = 0;
		}
		else if (type == 1) frame = (frame == 0) ? 1 : 0;
	}

	private void FollowLink()
	{
		x = link.x + linkx;
		y = link.y + linky;
	}

	/**
	 * A touch that begins inside the list's box mx1..my2 stops a flick and, once it has gone
	 * further than DRAG along the list, moves the item by info.MoveY (type 10) or MoveX (type 11)
	 * from where it stood, kept between the first position (ox/oy) and lx/ly; info.ListFlag is
	 * set then. A release on the item the touch began on, with no drag, is a click. The click
	 * stays 0 while pressed: UITool.Touch stops at the first object whose click changes, and
	 * every item of the list must see each move.
	 */
	private void CheckList(GameInfo info, boolean press, float x, float y)
	{
		if (!press)
		{
			PutSprite(info);
			if (follow && hit && !drag && CheckPos(x, y))
			{
				click = 101;
				Select();
			}
			follow = false;
			info.ClickButton = false;
			info.ListFlag = false;
			return;
		}
		if (info.FirstX < mx1 || info.FirstY < my1 || info.FirstX > mx2 || info.FirstY > my2) return;

		PutSprite(info);
		if (!follow)
		{
			follow = true;
			drag = false;
			basex = this.x;
			basey = this.y;
			scrpower = 0;
		}
		if (!drag) hit = CheckPos(info.FirstX, info.FirstY);
		if (gravity == -1) return;

		float move = (type == 10) ? info.MoveY : info.MoveX;
		if (Math.abs(move) > DRAG)
		{
			drag = true;
			info.ListFlag = true;
		}
		if (!drag) return;

		if (type == 10)
		{
			this.y = basey + move;
			if (this.y > oy) this.y = oy;
			if (this.y < ly) this.y = ly;
		}
		else
		{
			this.x = basex + move;
			if (this.x > ox) this.x = ox;
			if (this.x < lx) this.x = lx;
		}
	}

	/**
	 * After a flick scrpower moves the item by scrpower/100 per frame and shrinks by gravity per
	 * frame, stopping at either end of the list.
	 */
	private void ScrollList()
	{
		if (gravity == -1 || scrpower == 0) return;

		float move = scrpower/100*GameInfo.DeltaTime;
		if (scrpower > 0)
		{
			scrpower -= gravity*GameInfo.DeltaTime;
			if (scrpower < 0) scrpower = 0;
		}
		else
		{
			scrpower += gravity*GameInfo.DeltaTime;
			if (scrpower > 0) scrpower = 0;
		}

		if (type == 10)
		{
			y += move;
			if (y > oy) {y = oy; scrpower = 0;}
			if (y < ly) {y = ly; scrpower = 0;}
		}
		else
		{
			x += move;
			if (x > ox) {x = ox; scrpower = 0;}
			if (x < lx) {x = lx; scrpower = 0;}
		}
	}

	/**
	 * A gauge (type 7) shows the left energy percent of its image. List items scroll on and are
	 * cut to the list's box mx1..my2 with glScissor, in window pixels as SurfaceClass maps them.
	 * layer and font are not used.
	 */
	public void DrawSprite(GL10 gl, int layer, GameInfo info, Font font)
	{
		if (link != null) FollowLink();
		if (pattern == null) return;

		if (type == 7)
		{
			pattern.PutAni(info, this, Math.max(0, Math.min(100, energy))/100);
		}
		else if (type == 10 || type == 11)
		{
			ScrollList();
			gl.glEnable(GL10.GL_SCISSOR_TEST);
			gl.glScissor((int)(info.AdjustX + mx1*info.ScaleX), (int)(info.AdjustY + (info.ScreenY - my2)*info.ScaleY),
					(int)((mx2 - mx1)*info.ScaleX), (int)((my2 - my1)*info.ScaleY));
			DrawSprite(info);
			gl.glDisable(GL10.GL_SCISSOR_TEST);
		}
		else DrawSprite(info);
	}
}
