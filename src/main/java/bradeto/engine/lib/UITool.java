/*
 * Loads a UI description file into per-group templates of ButtonObject, then keeps a live list of
 * copies that the game adds, draws, touches and removes group by group. LoadUI must run first: it
 * stores the GL handle and Context, creates one unloaded Sprite per file name, and fills the
 * VisibleType table. Sprites are read from disk only when an add method or CreateListView first
 * uses them, tracked by FileFlag. Draw walks UIList in order, advancing each object's entry
 * animation from its group's mode and dimming objects drawn before a dialog's FadeTarget.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class UITool {

	/**
	 * Values held per group in VisibleType; LoadUI, SetAnimation and DrawObject pick each object's
	 * start state and animation from them.
	 */
	public class VisibleMode {
		public static final int NORMAL = 0;
		public static final int ZOOM = 1;
		public static final int FADE = 2;
		public static final int LROTATE = 3;
		public static final int RROTATE = 4;
	}

	public float UIFade = 1.0f;
	public int TotalGroup = 0;
	public int CurrentLayer = 0, CurrentGroup = 0;
	public int TotalSprite = 0;

	/**
	 * Templates read by LoadUI, one list per group index; the add methods copy from these lists.
	 */
	public ArrayList<ArrayList<ButtonObject>> Group = new ArrayList<ArrayList<ButtonObject>>();
	/**
	 * Live objects in draw and touch order. Groups are appended at the end, and DeleteLastGroup
	 * removes from the end.
	 */
	public ArrayList<ButtonObject> UIList = new ArrayList<ButtonObject>();

	/**
	 * The first object of a dialog group added with a fade below 1; DrawObject dims everything
	 * drawn before it.
	 */
	private ButtonObject FadeTarget = null;
	public Sprite[] UISprite = null;
	public int[] VisibleType = null;
	
	/**
	 * FileFlag[i] becomes true once UISprite[i] has read FileName[i], so a flagged sprite file is
	 * not read again.
	 */
	private boolean FileFlag[] = null;
	private String FileName[];
	private GL10 mGL = null;
	private Context MainContext = null;
	
	public ButtonObject TouchedButton = null;
	
	public void LoadSprite()
	{
		for (int i=0;i<TotalSprite;i++)
		{
			LoadSprite(i);
		}
	}
	
	/**
	 * Ignores out-of-range numbers and loads the sprite only while its flag is still false.
	 */
	public void LoadSprite(int num)
	{
		if (num < 0 || num >= TotalSprite) return;
		if (TotalSprite>10 && num >= TotalSprite)
		{
			Log.e("바야바엔진", FileName[num] + " 파일 로딩 중 오류 발생");
			Log.e("바야바엔진", "무료 버전은 UI의 스프라이트를 10개까지만 로딩할 수 있습니다.");
			return;
		}
		if (FileFlag[num]==false) 
		{
			UISprite[num].LoadSprite(mGL, MainContext, FileName[num]);
			FileFlag[num] = true;
		}
	}

	   /**
	    * Layout: int sprite count, one 20-byte name per sprite, int group count. Each group has a
	    * type byte, an int object count, then 18 ints per object (72 bytes). Trans and scale are
	    * stored as percent, so 50 becomes 0.5.
	    */
	   public void LoadUI(GL10 mGL, Context mc, String file)
	   {
	      try {
	        this.mGL = mGL;
	        MainContext = mc;
	        String path = "";
	        // Keeps the prefix up to the first slash, so "ui/main.dat" makes sprite names resolve
	        // as "ui/<name>". A file name with no slash gets an empty prefix.
	        if (file.indexOf("/")>=0) path = String.copyValueOf(file.toCharArray(), 0, file.indexOf("/")) + "/";
	        InputStream instr = mc.getAssets().open(file);
	        byte[] src = new byte[instr.available()];
	        new DataInputStream(instr).readFully(src);
	        instr.close();

	        int Count=0;
	        int offset=0;
	        TotalSprite = ParseUtil.GetInteger(src, offset); offset += 4;
	        UISprite = new Sprite[TotalSprite];
	        FileFlag = new boolean[TotalSprite];
	        FileName = new String[TotalSprite];
	        
	        for (int i=0;i<TotalSprite;i++)
	        {
	           // Each name field is 20 bytes; the name ends at the first zero byte, or uses all
	           // 20.
	           for (Count=0;Count<20;Count++) if (src[offset+Count]==0) break;
	           byte[] fn = new byte[Count];
	           
	           System.arraycopy(src, offset, fn, 0, Count);
	           offset += 20;

	           UISprite[i] = new Sprite();
	           FileName[i] = path+new String(fn);
	           FileFlag[i] = false;
	        }

	        TotalGroup = ParseUtil.GetInteger(src, offset); offset += 4;
	        VisibleType = new int[TotalGroup];
	        
	        int ObjectCount = 0;
	        
	        for (int gr=0;gr<TotalGroup;gr++)
	        {
	           ArrayList<ButtonObject> pArray = new ArrayList<ButtonObject>();
	           Group.add(pArray);
	           VisibleType[gr] = src[offset]; offset++;
	           int Count2 = ParseUtil.GetInteger(src, offset); offset += 4;

	           for (int i=0; i<Count2; i++) {

	              ButtonObject pCon = new ButtonObject();

	              int num = ParseUtil.GetInteger(src, offset); offset += 4;
	      		  // A negative sprite index gives an object with no pattern.
	      		  if (num>=0) pCon.pattern = UISprite[num]; 
	      		  else pCon.pattern = null;
	              pCon.type = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.layer = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.x = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.y = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.motion = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.frame = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.speed = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.effect = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.trans = ParseUtil.GetInteger(src, offset) / 100.0f; offset += 4;
	              pCon.energy = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.scalex = ParseUtil.GetInteger(src, offset) / 100.0f; offset += 4;
	              pCon.scaley = ParseUtil.GetInteger(src, offset) / 100.0f; offset += 4;
	              pCon.show = (ParseUtil.GetInteger(src, offset)==1) ? true:false; offset += 4;
	              pCon.rect.left  = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.rect.top   = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.rect.right = ParseUtil.GetInteger(src, offset); offset += 4;
	              pCon.rect.bottom= ParseUtil.GetInteger(src, offset); offset += 4;

	              // The count runs across all groups, so each object from this file gets its own
	              // index, which Get matches on.
	              pCon.index = ObjectCount++;
	              pCon.timer = System.currentTimeMillis();
	              pCon.ox = pCon.x;
	              pCon.oy = pCon.y;
	              pCon.scroll = false;
	              pCon.fade = true;
	              
		          // Puts each template in its mode's start state: FADE fully transparent, ZOOM at
		          // scale 0 with speed 0.1, and both rotations at scale 0 with delay 1 so
		          // DrawObject begins animating them.
		          if (VisibleType[gr] == VisibleMode.FADE) {pCon.trans = 0.0f;}
		          else if (VisibleType[gr] == VisibleMode.ZOOM) {pCon.power = 0.0f; pCon.scaley = 0.f; pCon.scalex = 0.f;pCon.delay = 0; pCon.speed = 0.1f;}
		          else if (VisibleType[gr] == VisibleMode.LROTATE || VisibleType[gr] == VisibleMode.RROTATE) {pCon.scaley = 0.f; pCon.scalex = 0.f; pCon.delay = 1;}

	              pArray.add(pCon);
	           }
	        }
		   } catch (IOException e) {
			e.printStackTrace();
		   }
	   }

	public ArrayList<ButtonObject> Group(int gr)
	{
		return Group.get(gr);
	}

	/**
	 * Finds s by reference among UISprite. A sprite this tool does not hold, or null, matches
	 * nothing and is left untouched.
	 */
	private void LoadSprite(Sprite s)
	{
		for (int i=0;i<TotalSprite;i++)
		{
			if (s==UISprite[i])
			{
				if (FileFlag[i]==false) 
				{
					UISprite[i].LoadSprite(mGL, MainContext, FileName[i]);
					FileFlag[i] = true;
				}
				return;
			}
		}
	}
	
	/**
	 * Copies every template of the group to the end of UIList with the given layer, loading
	 * sprites as needed, and makes that layer and group current. count starts at UIList's size, so
	 * it indexes the copy just added.
	 */
	public void AddGroup(int group, int layer)
	{
		int count;

		count = UIList.size();
		for (int i=0;i<Group(group).size();i++)
		{
			ButtonObject pCon = new ButtonObject();
			pCon.CopyFrom(Group(group).get(i));
			// 스프라이트 로딩
			LoadSprite(pCon.pattern);
			UIList.add(pCon);
			UIList.get(count).layer = layer; // 리스트 등록
			UIList.get(count).group = group;
			count++;
		}
		CurrentLayer = layer;
		CurrentGroup = group;
	}
	
	/**
	 * Same as AddGroup, except that each object after the first is linked to the first, because
	 * prev is set only when i is 0.
	 */
	public void AddLinkGroup(int group, int layer)
	{
		int i, count;
	    ButtonObject prev = null;

		count = UIList.size();
		for (i=0;i<Group(group).size();i++)
		{
			ButtonObject pCon = new ButtonObject();
			pCon.CopyFrom(Group(group).get(i));
			// 스프라이트 로딩
			LoadSprite(pCon.pattern);
			UIList.add(pCon);
			UIList.get(count).layer = layer; // 리스트 등록
			UIList.get(count).group = group;
			if (i==0) prev = pCon;
			else UIList.get(count).SetLinkTo(prev);
			count++;
		}
		CurrentLayer = layer;
		CurrentGroup = group;
	}
	
	/**
	 * Copies a group from another UITool, with sprites loaded through that tool. visibleType
	 * points at that tool's table, so DrawObject looks up the group's mode there.
	 */
	public void AddLinkGroup(UITool ui, int group, int layer)
	{
		int i, count;
	    ButtonObject prev = null;

		count = UIList.size();
		for (i=0;i<ui.Group(group).size();i++)
		{
			ButtonObject pCon = new ButtonObject();
			pCon.CopyFrom(ui.Group(group).get(i));
			// 스프라이트 로딩
			ui.LoadSprite(pCon.pattern);
			UIList.add(pCon);
			UIList.get(count).layer = layer; // 리스트 등록
			UIList.get(count).group = group;
			UIList.get(count).visibleType = ui.VisibleType;
			if (i==0) prev = pCon;
			else UIList.get(count).SetLinkTo(prev);
			count++;
		}
		CurrentLayer = layer;
		CurrentGroup = group;
	}

	/**
	 * UIFade is always stored, but the screen behind the dialog is dimmed only when fade is below
	 * 1, which makes the group's first object the FadeTarget.
	 */
	public void AddDialogGroup(int group, int layer, float fade)
	{
		int count;

		count = UIList.size();
		for (int i=0;i<Group(group).size();i++)
		{
			ButtonObject pCon = new ButtonObject();
			pCon.CopyFrom(Group(group).get(i));
			// 스프라이트 로딩
			LoadSprite(pCon.pattern);
			UIList.add(pCon);
			UIList.get(count).layer = layer; // 리스트 등록
			UIList.get(count).group = group;
			if (i==0 && fade<1.0f) FadeTarget = UIList.get(count);
			count++;
		}
		CurrentLayer = layer;
		CurrentGroup = group;
		UIFade = fade;
	}

	/**
	 * Removes the trailing run of objects that share the last object's group and layer, stopping
	 * at the first that differs; groups 1, 2, 2 on one layer leave only group 1. Removing the
	 * FadeTarget restores info.Fade to 1. The new last object then gives the current layer and
	 * group, or both become 0 when the list is empty.
	 */
	public void DeleteLastGroup(GameInfo info)
	{
	    int group,layer;
		if (UIList.size()<=0) return;

		group = UIList.get(UIList.size()-1).group;
		layer = (int) UIList.get(UIList.size()-1).layer;

		for (int i=UIList.size()-1;i>=0;i--)
		{
			if (UIList.get(i).group==group && UIList.get(i).layer==layer)
			{
				if (FadeTarget == UIList.get(i)) {FadeTarget=null;info.Fade=1.0f;}
				UIList.remove(i);
			}else break;
		}
		if (UIList.size()>0)
		{
			CurrentLayer = (int)(UIList.get(UIList.size()-1).layer);
			CurrentGroup = UIList.get(UIList.size()-1).group;
		}
		else
		{
			CurrentGroup = 0;
			CurrentLayer = 0;
		}
		info.ClickButton = false;
	}

	public void DeleteLastGroup(GameInfo info, long timer)
	{
	    int group,layer;
		if (UIList.size()<=0) return;

		group = UIList.get(UIList.size()-1).group;
		layer = (int)(UIList.get(UIList.size()-1).layer);

		for (int i=UIList.size()-1;i>=0;i--)
		{
			if (UIList.get(i).group==group && UIList.get(i).layer==layer)
			{
				if (FadeTarget == UIList.get(i)) {FadeTarget=null;info.Fade=1.0f;}
			}else break;
		}
		if (UIList.size()>0)
		{
			CurrentLayer = (int)(UIList.get(UIList.size()-1).layer);
			CurrentGroup = UIList.get(UIList.size()-1).group;
		}
		else
		{
			CurrentGroup = 0;
			CurrentLayer = 0;
		}
		info.ClickButton = false;
	}

	public void DeleteGroup(GameInfo info, int group, int layer)
	{
		if (UIList.size()<=0) return;

		// Walks backward so that remove(i) does not shift items not yet visited. Unlike
		// DeleteLastGroup, it removes matches anywhere in the list.
		for (int i=UIList.size()-1;i>=0;i--)
		{
			if (UIList.get(i).group==group && UIList.get(i).layer==layer)
			{
				if (FadeTarget == UIList.get(i)) {FadeTarget=null;info.Fade=1.0f;}
				UIList.remove(i);
			}
		}
		if (UIList.size()>0)
		{
			CurrentLayer = (int)(UIList.get(UIList.size()-1).layer);
			CurrentGroup = UIList.get(UIList.size()-1).group;
		}else
		{
			CurrentGroup = 0;
			CurrentLayer = 0;
		}
		
		info.ClickButton = false;
	}

	public void DeleteAll(GameInfo info)
	{
		UIList.clear();
		CurrentGroup = 0;
		CurrentLayer = 0;
		FadeTarget = null;
	}

	public void DrawObject(int n, GL10 gl, GameInfo info, Font font)
	{
		// 그리기
		if (n==0 && FadeTarget != null) 
		{
			info.Fade = UIFade;
		}
		
		if (FadeTarget == UIList.get(n)) 
		{
			info.Fade = 1.0f;
		}

		// Animations advance only for objects drawn undimmed, and only for objects with a group of
		// at least 0. A group linked in from another UITool is looked up in that tool's table.
		if (info.Fade==1.0f && UIList.get(n).group>=0)
		{
	        int type = (UIList.get(n).visibleType != null ? UIList.get(n).visibleType : VisibleType)[UIList.get(n).group];

			if (type == VisibleMode.FADE)
			{
				// Starting from 0, trans reaches 1 on the 34th frame (33 steps give 0.99) and is
				// then held there.
				UIList.get(n).trans += 0.03f;
				if (UIList.get(n).trans >= 1.0f) UIList.get(n).trans = 1.0f;
			}
			else if (type == VisibleMode.ZOOM)
			{
				if (UIList.get(n).speed>0)
				{
					if (UIList.get(n).power < 1.0f)
					{
						// power ramps up in steps of 0.1. The table entry at delay%180, scaled by
						// speed, is added to the x zoom and subtracted from the y zoom.
						UIList.get(n).power += 0.1f;
					}
					UIList.get(n).SetZoom(
					info, UIList.get(n).power + GameInfo.SinTBL[UIList.get(n).delay%180]*UIList.get(n).speed,
					UIList.get(n).power - GameInfo.SinTBL[UIList.get(n).delay%180]*UIList.get(n).speed
					);
					// delay advances 15 per frame, so speed drops by 0.03 every 12 frames: 0.1,
					// 0.07, 0.04, about 0.01, then below 0. At that point the zoom is set to 1 and
					// the animation stops after 48 frames.
					UIList.get(n).delay += 15;
					if (UIList.get(n).delay % 180 == 0)
					{
						UIList.get(n).speed -= 0.03f;
						if (UIList.get(n).speed < 0)
						{
							UIList.get(n).SetZoom(info, 1.0f, 1.0f);
							UIList.get(n).delay = 0;
							UIList.get(n).speed = 0;
						}
					}
				}
			}
			else if (type == VisibleMode.LROTATE)
			{
				// delay runs 1, 6, ..., 86, scaling by the table entry and turning the angle 20
				// per frame. The 18th frame pushes delay to 91, which resets the scale to 1 and
				// the angle to 0.
				if (UIList.get(n).delay>0)
				{
					float f = GameInfo.SinTBL[UIList.get(n).delay];
					UIList.get(n).SetZoom(info, f, f);
					UIList.get(n).angle -= 20;
					UIList.get(n).delay += 5;
					if (UIList.get(n).delay>=90)
					{
						UIList.get(n).SetZoom(info, 1.0f, 1.0f);
						UIList.get(n).delay = 0;
						UIList.get(n).angle = 0;
					}
				}
			}
			else if (type == VisibleMode.RROTATE)
			{
				// Mirrors LROTATE, with the angle increasing instead.
				if (UIList.get(n).delay>0)
				{
					float f = GameInfo.SinTBL[UIList.get(n).delay];
					UIList.get(n).SetZoom(info, f, f);
					UIList.get(n).angle += 20;
					UIList.get(n).delay += 5;
					if (UIList.get(n).delay>=90)
					{
						UIList.get(n).SetZoom(info, 1.0f, 1.0f);
						UIList.get(n).delay = 0;
						UIList.get(n).angle = 0;
					}
				}
			}

		}
	    // Runs whether or not an animation step ran, and every object is given the same
	    // CurrentLayer.
	    UIList.get(n).DrawSprite(gl, CurrentLayer, info, font);
	}

	public void Draw(GL10 gl, GameInfo info, Font font)
	{
		for (int i=0;i<UIList.size();i++) DrawObject(i, gl, info, font);
	}

	/**
	 * Adds count buttons showing one sprite frame inside bc's rect and returns the UIList index of
	 * the first one. interval defaults to the frame height for a vertical list or its width for a
	 * horizontal one.
	 */
	public int CreateListView(GameInfo info, ButtonObject bc, Sprite s, int orient, int num, int frame, int count, int gravity, int interval)
	{
		int n,x,y, w,h, sx, sy;
		
		ButtonObject pCon = null;

		LoadSprite(s);
		n = s.GetFrame(num, frame); // 스프라이트 매핑
		w = s.Xsize[s.Num[n]];
		h = s.Ysize[s.Num[n]];
		
		sx = s.Sx[n];
		sy = s.Sy[n];

		int insert = UIList.size();

		if (orient==10) // vertical list
		{
			if (interval==0) interval = h;
			y = bc.rect.top - sy;
			// Centres the frame across the rect: left 100, right 300, w 50 and sx 0 give x 175.
			x = bc.rect.left + ((bc.rect.right-bc.rect.left)-w)/2 - sx;

			int d = (count-1)*interval;
			// a and b are the far edges of the last item. When they pass the rect's bottom or
			// right, ly or lx records the limit; otherwise gravity becomes -1.
			int a = y + d + (h+sy);
			int b = x + d + (w+sx);

			for (n=0;n<count;n++)
			{
				pCon = new ButtonObject();
				pCon.SetButton(s, orient, (int)(bc.layer), x, y + n*interval, num);
				pCon.number = n;
				pCon.gravity = gravity;
				pCon.group = bc.group;
				pCon.visibleType = bc.visibleType;
				pCon.mx1 = bc.rect.left;
				pCon.my1 = bc.rect.top;
				pCon.mx2 = bc.rect.right;
				pCon.my2 = bc.rect.bottom;
				pCon.frame = frame;
				pCon.trans = bc.trans;
				pCon.power = bc.power;
				pCon.speed = bc.speed;
				pCon.scalex = bc.scalex;
				pCon.scaley = bc.scaley;
				pCon.delay = bc.delay;
				
				if (a>pCon.my2)
				{
					pCon.ly = pCon.my2 - (a - pCon.y);
				}
				else pCon.gravity = -1;

				if (b>pCon.mx2)
				{
					pCon.lx = pCon.mx2 - (b - pCon.x);
				}
				else pCon.gravity = -1;

				pCon.PutSprite(info);
				UIList.add(pCon);
			}
		}
		else if (orient==11) // horizontal list
		{
			if (interval==0) interval = w;
			y = bc.rect.top + ((bc.rect.bottom-bc.rect.top)-h)/2 - sy;
			x = bc.rect.left - sx;

			int d = (count-1)*interval;
			int a = y + d + (h+sy);
			int b = x + d + (w+sx);

			for (n=0;n<count;n++)
			{
				pCon = new ButtonObject();
				pCon.SetButton(s, orient, (int)(bc.layer), x + n*interval, y, num);
				pCon.number = n;
				pCon.gravity = gravity;
				pCon.group = bc.group;
				pCon.visibleType = bc.visibleType;
				pCon.mx1 = bc.rect.left;
				pCon.my1 = bc.rect.top;
				pCon.mx2 = bc.rect.right;
				pCon.my2 = bc.rect.bottom;
				pCon.frame = frame;
				pCon.trans = bc.trans;
				pCon.power = bc.power;
				pCon.speed = bc.speed;
				pCon.scalex = bc.scalex;
				pCon.scaley = bc.scaley;
				pCon.delay = bc.delay;
				
				if (a>pCon.my2)
				{
					pCon.ly = pCon.my2 - (a - pCon.y);
				}
				else pCon.gravity = -1;

				if (b>pCon.mx2)
				{
					pCon.lx = pCon.mx2 - (b - pCon.x);
				}
				else pCon.gravity = -1;

				pCon.PutSprite(info);
				UIList.add(pCon);
			}
		}

		return insert;
	}

	/**
	 * Clears TouchedButton, then tests visible objects in list order. The first whose click value
	 * changes becomes TouchedButton and ends the search, so earlier entries win.
	 */
	public void Touch(GameInfo info, int x, int y, boolean right)
	{
		TouchedButton = null;
		for (int i=0;i<UIList.size();i++)
		{
			if (UIList.get(i).show==false) continue;
			int a = UIList.get(i).click;
			UIList.get(i).CheckLayerButton(info, CurrentLayer, right, x, y);
			if (UIList.get(i).click!=a) 
			{
				TouchedButton = UIList.get(i);
				return;
			}
		}
	}
	
	public boolean isGroup(int g)
	{
		for (int i=0;i<UIList.size();i++)
			if (UIList.get(i).group==g) return true;
		return false;
	}
	
	public ButtonObject Get(int layer, int index)
	{
		for (int i=0;i<UIList.size();i++)
			if (UIList.get(i).layer == layer && UIList.get(i).index==index) return UIList.get(i); 
		return null;
	}

	/**
	 * Changes the mode in this tool's table and resets each live object of that group to the
	 * mode's start state; NORMAL makes them fully opaque at scale 1.
	 */
	public void SetAnimation(int group, int type)
    {
      ButtonObject pCon;

      VisibleType[group] = type;

      for (int i=0;i<UIList.size();i++)
      {
    	pCon = UIList.get(i);

        if (pCon.group!=group) continue;

        if (VisibleType[group] == VisibleMode.NORMAL) {pCon.trans = 1.0f;pCon.scaley = 1.0f; pCon.scalex = 1.0f;}
        else if (VisibleType[group] == VisibleMode.FADE) {pCon.trans = 0.0f;}
        else if (VisibleType[group] == VisibleMode.ZOOM) {pCon.power = 0.0f; pCon.scaley = 0.f; pCon.scalex = 0.f;pCon.delay = 0; pCon.speed = 0.1f;}
        else if (VisibleType[group] == VisibleMode.LROTATE || VisibleType[group] == VisibleMode.RROTATE) {pCon.scaley = 0.f; pCon.scalex = 0.f; pCon.delay = 1;}
      }
      return ;
    }
	
	/**
	 * Releases each UISprite, then empties each template list, the group list and UIList.
	 */
	public void Release()
	{
		if (UISprite!=null)
		{
    	  for (int i=0;i<UISprite.length;i++) UISprite[i].Release();
		}
		if (Group!=null)
		{
		  for (int i=0;i<Group.size();i++) Group.get(i).clear();
		  Group.clear();
		}
        if (UIList!=null) UIList.clear();
	}


}
