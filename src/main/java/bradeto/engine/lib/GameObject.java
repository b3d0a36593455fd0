/*
 * Holds the changeable state of one sprite-driven game entity: position, animation frame, scale,
 * angle, physics values and a bounding box. SetObject, through Init, prepares an instance. The
 * frame helpers move frame by GameInfo.DeltaTime against the frame count that pattern gives for
 * the motion. PutSprite turns x, y, frame and flip into the inclusive x1..y2 box that CheckPos,
 * GetXsize, GetYsize and inScreen read, so it must run after a move or frame change for that box
 * to be current. JumpProc applies gravity and tile collision through info.TileData, and the angle
 * helpers steer and move in degrees.
 */
package bradeto.engine.lib;

public class GameObject
{
	public Sprite  pattern;
	public int     type = 0;
	public float   x = 0;
	public float   ox = 0;
	public float   y = 0;
	public float   oy = 0;
	public float   zx = 0;
	public float	zy = 0;
	public float   scalex = 1;
	public float	scaley = 1;
	public int     motion = 0;
	public float   frame = 0;
	public int		frmnum = 0;
	public float   angle = 0;
	public int     x1 = 0;
	public int     y1 = 0;
	public int     x2 = 0;
	public int     y2 = 0;
	public float   rx = 0;
	public float   ry = 0;
	public float   trans = 1;
	public boolean scroll = true;
	public boolean flip = false;
	public boolean show = true;
	public boolean dead = false;
	public boolean fade = true;
	public int     effect = 0;
	public int     state = 0;
	public float   layer = 0;

	public float	subfr = 0;
	public char    jump = 0;
	public float	power = 0;
	public float	horizon = 0;
	public float	vertical = 0;
	public float	speed = 0;
	public int     attack = 0;
	public int		move = 0;
	public int		delay = 0;
	public int     damage = 0;
	public int     crash = 0;
	
	public int		direct = 0;
	public int		current = 0;
	public int	    mx1 = 0;
	public int	    my1 = 0;
	public int	    mx2 = 0;
	public int	    my2 = 0;
	public int	    cx1 = 0;
	public int		cy1 = 0;
	public int	    cx2 = 0;
	public int	    cy2 = 0;
	public long    atimer = System.currentTimeMillis();
	public long	timer = System.currentTimeMillis();
	public float   energy = 100;
	
	public boolean clip = true;
	public float   fadevalue = 1;
	public GameObject target = null;

	public GameObject() {}

	/**
	 * Restores the defaults so the object can be reused; clip and fadevalue keep their values, and
	 * both timers get the same current time.
	 */
	public void Init()
	{
		type = 0;
		pattern = null;
		target = null;
		state = 0;
		layer = 0;
		x = 0;
		y = 0;
		ox = 0;
		oy = 0;
		zx = 0;
		zy = 0;
		scalex = 1;
		scaley = 1;
		motion = 0;
		frame = 0;
		frmnum = 0;
		subfr = 0;
		power = 0;
		jump   = 0;
		horizon = 0;
		vertical = 0;
		angle = 0;
		speed = 0;
		attack = 0;
		move = 0;
		delay = 0;
		damage = 0;
		crash = 0;
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		mx1 = 0;
		my1 = 0;
		mx2 = 0;
		my2 = 0;
		cx1 = 0;
		cy1 = 0;
		cx2 = 0;
		cy2 = 0;
		rx = 0;
		ry = 0;
		direct = 0;
		current = 0;
		effect = 0;
		trans = 1;
		energy = 100;
		scroll = true;
		flip = false;
		show = true;
		dead = false;
		fade = true;
		timer = System.currentTimeMillis();
		atimer = timer;
	}

	/**
	 * Copies field by field; pattern and target are shared as references, and energy, clip and
	 * fadevalue are not copied.
	 */
	public void CopyTo(GameObject p)
	{
		p.type = type;
		p.pattern = pattern;
		p.state = state;
		p.layer = layer;
		p.x = x;
		p.y = y;
		p.ox = ox;
		p.oy = oy;
		p.zx = zx;
		p.zy = zy;
		p.scalex = scalex;
		p.scaley = scaley;
		p.motion = motion;
		p.frame = frame;
		p.frmnum = frmnum;
		p.subfr = subfr;
		p.power = power;
		p.jump	= jump;
		p.horizon = horizon;
		p.vertical = vertical;
		p.angle = angle;
		p.speed = speed;
		p.attack = attack;
		p.move = move;
		p.delay = delay;
		p.damage = damage;
		p.crash = crash;
		p.x1 = x1;
		p.y1 = y1;
		p.x2 = x2;
		p.y2 = y2;
		p.mx1 =	mx1;
		p.my1 =	my1;
		p.mx2 =	mx2;
		p.my2 =	my2;
		p.cx1 =	cx1;
		p.cy1 =	cy1;
		p.cx2 =	cx2;
		p.cy2 =	cy2;
		p.rx = rx;
		p.ry = ry;
		p.direct = direct;
		p.current = current;
		p.effect = effect;
		p.trans = trans;
		p.scroll = scroll;
		p.flip = flip;
		p.show = show;
		p.dead = dead;
		p.fade = fade;
		p.timer = timer;
		p.atimer = atimer;
		p.target = target;
	}
	public void CopyFrom(GameObject p)
	{
		type = p.type;
		pattern = p.pattern;
		state = p.state;
		layer = p.layer;
		x = p.x;
		y = p.y;
		ox = p.ox;
		oy = p.oy;
		zx = p.zx;
		zy = p.zy;
		scalex = p.scalex;
		scaley = p.scaley;
		motion = p.motion;
		frame = p.frame;
		frmnum = p.frmnum;
		subfr = p.subfr;
		power = p.power;
		jump = p.jump;
		horizon = p.horizon;
		vertical = p.vertical;
		angle = p.angle;
		speed = p.speed;
		attack = p.attack;
		move = p.move;
		delay = p.delay;
		damage = p.damage;
		crash = p.crash;
		x1 = p.x1;
		y1 = p.y1;
		x2 = p.x2;
		y2 = p.y2;
		mx1 = p.mx1;
		my1 = p.my1;
		mx2 = p.mx2;
		my2 = p.my2;
		cx1 = p.cx1;
		cy1 = p.cy1;
		cx2 = p.cx2;
		cy2 = p.cy2;
		rx = p.rx;
		ry = p.ry;
		direct = p.direct;
		current = p.current;
		effect = p.effect;
		trans = p.trans;
		scroll = p.scroll;
		flip = p.flip;
		show = p.show;
		dead = p.dead;
		fade = p.fade;
		timer = p.timer;
		atimer = p.atimer;
		target = p.target;
	}

	public void ResetTimer()
	{
		timer = System.currentTimeMillis();
	}

	/**
	 * frame is the starting frame. ox/oy keep the spawn position after x/y start to move.
	 */
	public void SetObject(Sprite spr, int type, float layer, float x,float y, int motion,int frame)
	{
		// Init runs first so nothing from an earlier use survives; every field not passed in falls
		// back to its default.
		Init();
		this.type	 = type;
		this.pattern = spr;
		this.layer	 = layer;
		this.motion  = motion;
		this.frame   = frame;
		this.x = x;
		ox = x;
		this.y = y;
		oy = y;
		dead = false;
		timer = System.currentTimeMillis();
	}

	public void SetClip(int x1,int y1,int x2, int y2)
	{
		cx1 = x1;
		cy1 = y1;
		cx2 = x2;
		cy2 = y2;
	}
	public void AddFrame(float v)
	{
		frame += v*GameInfo.DeltaTime;
	}
	public void AddFrameLoop(float val)
	{
		frame += val*GameInfo.DeltaTime;
		// Wraps straight to 0 without carrying the overshoot: with Count 4, a frame of 3.8 plus
		// 0.5 becomes 0, not 0.3.
		if(frame >= pattern.Count[motion])
			frame = 0;
	}
	public void SubFrame(float val)
	{
		frame -= val*GameInfo.DeltaTime;
		if(frame < 0)
		 	frame = 0;
	}
	public void SubFrameLoop(float val)
	{
		frame -= val*GameInfo.DeltaTime;
		if(frame < 0)
			frame = pattern.Count[motion] - 1;
	}
	public boolean EndFrame()
	{
		// True once frame reaches the motion's frame count; AddFrame can leave it there, while
		// AddFrameLoop wraps to 0 first.
		return (frame >= pattern.Count[motion]);
	}
	public void PutSprite(GameInfo info)
	{
		// Leaves x1..y2 untouched when there is no pattern, when the motion or slot is out of
		// range, or when the slot maps to a negative image number.
		if (pattern == null || motion < 0 || motion >= pattern.TotalMot) return;
		// Fractional frames are cut off, and a frame past the end shows the last one: Start 10,
		// Count 4 and frame 5.6 give slot 13.
		int aniNo = pattern.Start[motion] + Math.min((int) frame, pattern.Count[motion] - 1);
		if (aniNo < 0 || aniNo > pattern.TotalAni) return;
		
		int no = pattern.Num[aniNo];
		if (no < 0) return;
		frmnum = aniNo;
		
		float px, py;
		// Unflipped, the image sits at the slot's offset; flipped, the offset plus the width is
		// placed left of x. With Sx 4, width 16, scale 1 and x 100, the box is 104..119 unflipped
		// and 80..95 flipped.
		if(!flip)
		{
			px = x + pattern.Sx[aniNo]*scalex;
			py = y + pattern.Sy[aniNo]*scaley;
		}
		else
		{
			px = x - (pattern.Sx[aniNo] + pattern.Xsize[no])*scalex;
			py = y + pattern.Sy[aniNo]*scaley;	
		}
		// The bounds are inclusive, hence the -1 on the far edges.
		x1 = (int) px;
		y1 = (int) py;
		x2 = (int) (px + pattern.Xsize[no]*scalex - 1);
		y2 = (int) (py + pattern.Ysize[no]*scaley - 1);
	}
	public void DrawSprite(GameInfo info)
	{
		pattern.PutAni(info, this);
	}	
	
	public void JumpProc(float gravity, GameInfo info)
	{
		// These are the tile columns under the centre and half a tile to either side. Attribute 0
		// lets the object fall, 1 snaps it to the top of the row, and 2 and 3 give a surface that
		// shifts one pixel per pixel of x.
		int   rgx = (int) (x/info.TileData.TileX);
		int   rgx1 = (int) ((x - (info.TileData.TileX>>1))/info.TileData.TileX);
		int   rgx2 = (int) ((x + (info.TileData.TileX>>1))/info.TileData.TileX);
		int   cy,iy;
		int	  a1,a2;

		if(jump>0)
		{
			// power is in hundredths of a pixel per call and positive moves up, so power 250 lifts
			// y by 2.5.
			y -= power/100;
			// Gravity stops before power reaches -(TileY-1)*100, so one call never drops TileY-1
			// pixels or more; with TileY 16 each fall step stays under 15 pixels.
			if(power - gravity > -((info.TileData.TileY-1)*100))
				power -= gravity;
		}
		
		cy = (int) (y/info.TileData.TileY);
		a1 = info.TileData.GetAttr(rgx,cy);
		a2 = info.TileData.GetAttr(rgx,cy-1);
		
		if(a1 == 0)
		{
			// Over an open tile, falling starts, with power 0, only if the tile half a tile to the
			// left (unflipped) or right (flipped) is also open.
			if(info.TileData.GetAttr((!flip) ? rgx1 : rgx2 ,cy) == 0)
			{
				if(jump == 0)
				{
					jump = 1;
					power = 0;
				}
			}
		}
		else if(a1 == 2)
		{
			// The surface drops one pixel per pixel of x. If the tile above holds a different
			// attribute, the line is measured from the next row: with 16-pixel tiles, cy 5 and x
			// 37 this gives 6*16 - 5 = 91.
			iy = (cy + ((a1 == a2) ? 0 : 1))*info.TileData.TileY - (int)x%info.TileData.TileX;
			if(jump >= 0 && y >= iy && power <= 0)
			{
				y = iy;
				jump = 0;
				power = 0;
			}
			else if(jump < 0)
				y = iy;
			
		}
		else if(a1 == 3)
		{
			// This is the rising form: 16-pixel tiles, cy 5 and x 37 give 5*16 + 5 = 85.
			iy = cy*info.TileData.TileY + (int)x%info.TileData.TileX;
			if(jump >= 0 && y >= iy && power <= 0)
			{
				y = iy;
				jump = 0;
				power = 0;
			}
			else if(jump < 0)
				y = iy;
		}
		else if(a1 == 1 || info.TileData.GetAttr(rgx1,cy) == 1 || info.TileData.GetAttr(rgx2,cy) == 1)
		{
			// A solid tile under the centre or under either side snaps y to the top of row cy and
			// ends the jump.
			y = cy*info.TileData.TileY;
			power = 0;
			jump = 0;
		}
		// Keeps the object at least one tile in from the left, top and right edges of the map; the
		// bottom is not clamped.
		if(x < info.TileData.TileX)
			x = info.TileData.TileX;
		if(y < info.TileData.TileY)
			y = info.TileData.TileY;
		if(x > info.TileData.MaxX - info.TileData.TileX)
			x = info.TileData.MaxX - info.TileData.TileX;
	}

	public boolean CheckPos(float xx, float yy)
	{
		return (xx >= x1 && yy >= y1 && xx <= x2 && yy <= y2);
	}
	public int GetFrame(int motion, int frm)
	{
		// Gives the image number for frame frm, capped at the last frame, or the negative slot
		// index itself.
		int aniNo = pattern.Start[motion] + Math.min(frm,pattern.Count[motion]-1);
		if(aniNo >= 0)
			return pattern.Num[aniNo];
		else
			return aniNo;
	}
	public void Zoom(GameInfo info, float dx, float dy)
	{
		// Scale changes by dx and dy per unit of DeltaTime and never goes below 0. zx and zy then
		// hold the scaled size of the current image, and PutSprite refreshes the box.
		scalex += dx*GameInfo.DeltaTime;
		scaley += dy*GameInfo.DeltaTime;
		if(scalex < 0)
			scalex = 0;
		if(scaley < 0)
			scaley = 0;
		
		int    no =  GetFrame(motion,(int)frame);
		if (no < 0 || no >= pattern.Total) return;
		zx = pattern.Xsize[no]*scalex;
		zy = pattern.Ysize[no]*scaley;
		PutSprite(info);
	}
	public void SetZoom(GameInfo info, float dx, float dy)
	{
		scalex = dx;
		scaley = dy;

		if(scalex < 0)
			scalex = 0;
		if(scaley < 0)
			scaley = 0;
		
		if (pattern == null) return;
		int no = GetFrame(motion,(int)frame);
		if (no < 0 || no >= pattern.Total) return;
		zx = pattern.Xsize[no]*scalex;
		zy = pattern.Ysize[no]*scaley;
		PutSprite(info);
	}
	public int GetXsize()
	{
		// This is the width of the inclusive box from PutSprite, so x1 10 and x2 25 give 16.
		return  x2-x1 + 1;
	}
	public int GetYsize()
	{
		return  y2-y1 + 1;
	}
	public double GetAngle(float x1, float y1)
	{
		float dx = x1 - 	   x;
		float dy = y1 - 	   y;
		// The angle is in degrees clockwise from straight up, with y growing downward: a target
		// above gives 0, right 90, below 180 and left 270, and the result lies in [0, 360).
		double angle = Math.atan2(dy,dx)*180/Math.PI + 90;
		if(angle < 0) angle += 360;

		return angle;
	}

	public void AddAngle(float tangle, float speed)
	{
		if(angle == tangle)
			return;

		// Turns the shorter way: from 350 toward 10 the gap (10 - 350 + 360) % 360 is 20, so the
		// angle grows and wraps past 360.
		if((tangle - angle+360)%360 < 180)
		{
			angle += speed*GameInfo.DeltaTime;
			if(angle >= 360)
				angle -= 360;
			// When a step carries the angle past the target, the gap moves to the other side, so
			// the angle snaps to tangle.
			if((tangle - angle+360)%360 >= 180)
				angle = tangle;
		}
		else
		{
			angle -= speed*GameInfo.DeltaTime;
			if(angle < 0)
				angle += 360;
			if((tangle - angle+360)%360 < 180)
				angle = tangle;
		}
	}
	public void MovebyAngle(GameInfo info, float degree, float speed)
	{
		// The tables are indexed in tenths of a degree, so 45.3 gives 453; a single wrap covers
		// inputs from -360 up to just under 720.
		if(degree < 0) degree += 360;
		if(degree >= 360) degree -= 360;

		x += (GameInfo.SinTBL2[(int)(degree*10)] * speed)*GameInfo.DeltaTime;
		y -= (GameInfo.CosTBL2[(int)(degree*10)] * speed)*GameInfo.DeltaTime;
	}
	public boolean MovetoPos(GameInfo info, float xx,float yy,float speed)
	{
		float oldx = x;
		float oldy = y;
		MovebyAngle(info, (float)GetAngle(xx,yy),  speed);
		// Each axis is clamped at the target when this step would carry it past, so the object
		// stops on the target.
		if(oldx < x)
		{
			if(x >= xx)
				x = xx;
		}
		else if(oldx > x)
		{
			if(x <= xx)
				x = xx;
		}
		
		if(oldy < y)
		{
			if(y >= yy)
				y = yy;
		}
		else if(oldy > y)
		{
			if(y <= yy)
				y = yy;
		}
		// Arrival compares integer parts only, so 99.6 against a target of 99.2 counts as reached.
		return ((int)x == (int)xx && (int)y == (int)yy) ? true : false;
	}
	public boolean inScreen(GameInfo info)
	{
		// With scroll false, the box is taken as already being in screen coordinates.
		int sx = (scroll) ? (int)info.ScrollX : 0;
		int sy = (scroll) ? (int)info.ScrollY : 0;
		
		// The object is visible when the PutSprite box, after the scroll offset, overlaps [0,
		// ScreenX) by [0, ScreenY).
		if(x1 - sx >= info.ScreenX)
			return false;
		else if(y1 - sy >= info.ScreenY)
			return false;
		else if(x2 - sx >= 0 && y2 - sy >= 0)
			return true;
		
		return false;
	}
}
