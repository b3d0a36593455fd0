package bradeto.engine.lib;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class GameInfo {
	public float ScreenX,ScreenY;
	public float ScreenXsize,ScreenYsize; 
	public float ScaleX,ScaleY;
	public float ScalePx,ScalePy;
	
	public float FirstX,FirstY;
	public float ScrollX = 0,ScrollY = 0;
	public Rect CameraRect = null;
	public float Fade = 1;
	public float BackR = 0,BackG = 0,BackB = 0;
	public float RichterX,RichterY,QuakeX,QuakeY,AdjustX = 0,AdjustY = 0;
	public long QuakeTimer = 0;
	
	public Tile TileData = new Tile();
	public boolean Clipping = true;
	
	public static float[] SinTBL = new float[360]; /* 1도 간격의 sin cos 테이블 */
	public static float[] CosTBL = new float[360]; 
	
	public static float[] SinTBL2 = new float[10*360]; /* 0.1도 간격의 sin cos 테이블 */
	public static float[] CosTBL2 = new float[10*360];
	
	private ByteBuffer byteBuf = ByteBuffer.allocateDirect(64);
	private FloatBuffer vertexBuffer;
	public float MoveX = 0,MoveY = 0;
	private long ListTimer;         
	public boolean ListFlag = false;                  
	public boolean ClickButton = false;
	private long FrameTimer;
	private int curframe = 0,oneframe = 0;
	public SoundData[] SndBuff = null;/* 사운드 버퍼 */
	class SoundData {
		int SoundID;
		int StreamID;
	}
	public SoundPool SndPool; /* 사운드 풀 */
	public byte[] CrashMap; /* 비트맵 충돌 검사를 하기 위한 공용 버퍼 */
	public int CmapXsize,CmapYsize; /* 충돌비트맵의 크기 */
	public int FadeMode = FadeList.NONE;
	float FadeAmount;
	public class FadeList
	{
		public static final int NONE = 0;
		public static final int FADE_IN = 1;
		public static final int FADE_OUT = 2;
	};
	public static long CurrentTimer;
	public static float FixedOneFrame = 0;
	public static float DeltaTime = 1;
	public static boolean PauseGame = false;/* 게임 일시 정지 여부 */
	public static Font font = new Font();
	
	static
	{
		int i;
		
		/* 120도, 60도 등등의 경우도 역시 정확한 sin 값을 사용하기 위해서 1도 간격의 테이블을 사용한다. */
		for(i=0;i<360;i++) 
		{
			// 0.0174532925 is pi/180, degrees to radians.
			SinTBL[i] = (float)Math.sin(i * 0.0174532925);
			CosTBL[i] = (float)Math.cos(i * 0.0174532925);
		}

		float ang = 0;
		for(i=0;i<10*360;i++) /* 0.1도 간격의 테이블을 만든다. */
		{
			SinTBL2[i] = (float)Math.sin(ang * 0.0174532925);
			CosTBL2[i] = (float)Math.cos(ang * 0.0174532925);
			ang += 0.1f;
		}
	}
	
	public GameInfo(int sx,int sy,float fps)
	{
		CurrentTimer = System.nanoTime();
		FixedOneFrame = 1000000000 / fps;
		DeltaTime = 1.0f;
		ScreenX = sx;
		ScreenY = sy;
		// At most 10 sounds play at once.
		SndPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
	}
	
	public GameInfo(int sx,int sy)
	{
		// A FixedOneFrame of 0 switches FixedFrame off, so DeltaTime stays at 1. These fields are
		// static, so the last constructor called sets them for every instance.
		GameInfo.FixedOneFrame = 0;
		DeltaTime = 1.0f;
		ScreenX = sx;
		ScreenY = sy;
		SndPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
	}
	
	public static void FixedFrame()
	{
		if(FixedOneFrame > 0)
		{
			float SystemDelta = (float)(System.nanoTime() - CurrentTimer);

			if(SystemDelta < FixedOneFrame)
				DeltaTime = 0;
			else
			{
				// DeltaTime is elapsed time measured in frames. At 60 fps FixedOneFrame is about
				// 16,666,667 ns, so 33 ms since the last reset gives a DeltaTime of about 2. The
				// timer is reset only here, so a short interval keeps adding up until it reaches a
				// full frame.
				DeltaTime = SystemDelta / FixedOneFrame;
				CurrentTimer = System.nanoTime();
			}
		}
	}
	
	/**
	 * 최대 사운드 버퍼를 정한다
	 * @param max
	 * 최대 사운드 버퍼수
	 */
	public void InitMaxSound(int max)
	{
		SndBuff = new SoundData[max];
		for(int i=0;i<SndBuff.length;i++)
			SndBuff[i] = new SoundData();
	}
	
	/**
	 * 음악 파일을 읽는다
	 * @param BuffNum
	 * 버퍼번호
	 * @param context
	 * @param ResID
	 * 리소스 ID
	 * @param Priority
	 * 우선순위
	 */
	public void LoadSound(int BuffNum,Context context,int ResID,int Priority)
	{
		if(SndBuff != null)
		{
			// A BuffNum past the end is ignored without a message.
			if(BuffNum < SndBuff.length)
				SndBuff[BuffNum].SoundID = SndPool.load(context,ResID,Priority);
		}else Log.e("바야바엔진","사운드 버퍼 초기화 오류. InitMaxSound를 호출하세요.");
	}
	
	/**
	 * 풀에 등록된 음악 파일을 연주한다
	 * @param ID
	 * 풀 ID
	 */
	public void PlaySound(int ID)
	{
		/* 재생을 한다 */
		SndPool.play(ID,1,1,0,0,1);
	}
	
	/**
	 * 등록된 버퍼 번호의 사운드를 연주한다
	 * @param BuffNum
	 * 버퍼번호
	 */
	public void PlaySoundID(int BuffNum)
	{
		SndBuff[BuffNum].StreamID = SndPool.play(SndBuff[BuffNum].SoundID,1,1,0,0,1);
	}
	
	/**
	 * 등록된 버퍼 번호의 사운드를 좌우 볼륨을 지정하여 연주한다
	 * @param BuffNum
	 * 버퍼번호
	 */
	public void PlaySoundID(int BuffNum,float left,float right)
	{ /* left/right는 0부터 1 사이의 값을 가지며 이 값에 맞게 소리의 좌우밸런스를 조정한다 */
		SndBuff[BuffNum].StreamID = SndPool.play(SndBuff[BuffNum].SoundID,left,right,0,0,1);
	}
	
	/**
	 * 현재 연주되는 음악을 멈춘다. 
	 * PlaySoundID로 연주된 버퍼의 번호를 넘겨줘야 한다. 그렇지 않으면 멈추지 않는다
	 * @param BuffNum
	 * 버퍼번호
	 */
	public void StopSoundID(int BuffNum)
	{
		// This stops only the stream most recently started for this buffer.
		SndPool.stop(SndBuff[BuffNum].StreamID);
	}
	
	/**
	 * 배경 음악을 로딩한다
	 * @param context
	 * @param mp
	 * MediaPlayer
	 * @param ResID
	 * 리소스 ID
	 * @param looping
	 * 반복여부
	 * @return
	 * the player made; mp is passed by value, so the caller's variable is not set
	 */
	public MediaPlayer LoadMusic(Context context,MediaPlayer mp,int ResID,boolean looping)
	{
		mp = MediaPlayer.create(context,ResID);
		mp.setLooping(looping); /* 계속 반복하려면 넣어주고 한번만 연주할려면 false를 넣어 준다. */
		return mp;
	}
	
	/**
	 * 스크린 크기로 부터 그래픽 확대 축소 배율을 구한다
	 */
	public void SetScale()
	{/* 그래픽을 스크린에 매핑한다 */
		// ScaleX maps logical to physical size, and ScalePx maps physical back to logical, as for
		// touch input.
		ScaleX = ScreenXsize / ScreenX;
		ScaleY = ScreenYsize / ScreenY;
		ScalePx = ScreenX / ScreenXsize;
		ScalePy = ScreenY / ScreenYsize;
	}
	
	/**
	 * 배경 색상을 설정한다
	 * @param gl
	 * GL10 객체
	 * @param r
	 * 빨강
	 * @param g
	 * 녹색
	 * @param b
	 * 파랑
	 */
	public void SetBackGroundColor(GL10 gl,float r,float g,float b)
	{ 
		BackR = r;
		BackG = g;
		BackB = b;
		gl.glClearColor(BackR,BackG,BackB,1.0f);
	}
	
	/**
	 * 스크린 크기로 부터 스케일을 구한다. ScreenXsize/ScreenYsize의 크기는 스케일 될후의 스크린 크기이다.
	 * 스크린이 가로/세로비가 다를 경우 기본 크기로부터 스크린을 가득채울 수 있도록 화면을 중앙으로 할 크기를 구한다.
	 * ScaleX/ScaleY 값은 그래픽을 스케일된 스크린 크기로 확대/축소하여 출력할때 필요한 값이다.
	 */
	public void SetRealScale()
	{
		float bx = ScreenXsize,by = ScreenYsize;
		// Example: a 480x800 logical screen on 720x1280 gives ax 1.5 and ay 1.6. The Y size
		// shrinks to 1280*1.5/1.6 = 1200, and AdjustY is (1280-1200)/2 = 40.
		float ax = ScreenXsize / ScreenX,ay = ScreenYsize / ScreenY;
		// ScalePx and ScalePy come from the full physical size, before the letterbox trim below.
		// ScreenXsize and ScreenYsize must hold the physical size on entry, and they are
		// overwritten, so a second call finds them already trimmed: it sets AdjustX and AdjustY
		// to 0 and takes ScalePx and ScalePy from the trimmed size.
		ScalePx = ScreenX / ScreenXsize;
		ScalePy = ScreenY / ScreenYsize;
		if(ax > ay) /* 세로폭을 기준으로 하고 가로폭을 계산한다. */ 
			ScreenXsize *= (ay / ax);
		if(ax < ay) ScreenYsize *= (ax / ay); /* 가로폭을 기준으로 하고 세로폭을 계산한다 */
		AdjustX = (bx - ScreenXsize) / 2;AdjustY = (by - ScreenYsize) / 2;
		ScaleX = ScreenXsize / ScreenX; /* 그래픽 스케일을 위한 스케일 계산 (1에 가까울 수록 스케일 비율이 적다) */
		ScaleY = ScreenYsize / ScreenY; /* 그래픽의 크기 * ScaleX * ScaleY가 스케일된 크기가 된다. */
	}

	/**
	 * 퀘이크 설정을 한다
	 * @param time
	 * 시간
	 * @param x
	 * 좌우 리히터 수치
	 * @param y
	 * 상하 리히터 수치
	 */
	public void SetQuake(long time,float x,float y)
	{
		QuakeTimer = System.currentTimeMillis() + time; /* 퀘이크 시작한다 */
		RichterX = x;
		RichterY = y;
	}
	
	/**
	 * 퀘이크를 적용한다
	 */
	public void DoQuake()
	{
		if(!PauseGame)
		{
			if(QuakeTimer >= System.currentTimeMillis()) /* 퀘이크가 끝나지 않았다면 퀘이크를 적용한다. */
			{
				// The offset flips sign depending on whether the current millisecond is odd or
				// even. While paused, the last offset stays in place.
				if(System.currentTimeMillis() % 2 == 0)
				{
					QuakeX = RichterX;
					QuakeY = RichterY;
				} else {
					QuakeX = -RichterX;
					QuakeY = -RichterY;
				}
			} else {
				QuakeY = 0;QuakeX = 0;
			}
		}
	}
	
	/**
	 * 충돌을 확인한다
	 * @param obj1
	 * GameObject
	 * @param obj2
	 * GameObject
	 * @param p1
	 * obj1의 충돌 범위 보정값 (픽셀)
	 * @param p2
	 * obj2의 충돌 범위 보정값 (픽셀)
	 * @return
	 * 충돌한 여부
	 */
	public static boolean CrashCheck(GameObject obj1,GameObject obj2,int p1,int p2)
	{
		// Strict comparisons mean boxes that only touch do not collide. A positive p1/p2 grows a
		// box and a negative one shrinks it.
		if(obj2.x1 - p2 < obj1.x2 + p1 && obj2.x2 + p2 > obj1.x1 - p1 && obj2.y1 - p2 < obj1.y2 + p1 && obj2.y2 + p2 > obj1.y1 - p1)
		{
			return true;
		} else return false;
	}
	
	/**
	 * 크래쉬 비트맵 버퍼를 초기화한다
	 * @param xsize
	 * 비트맵 가로길이
	 * @param ysize
	 * 비트맵 세로길이
	 */
	public void SetCrashScreen(int xsize,int ysize)
	{
		CmapXsize = xsize;CmapYsize = ysize;
		CrashMap = new byte[CmapXsize*CmapYsize]; /* 비트맵 버퍼를 생성한다. */
	}
	
	/**
	 * 두 객체의 충돌 비트맵을 비교한다.
	 * obj1의 충돌 비트맵을 공용 버퍼의 중앙에 출력한 뒤 obj2의 충돌 비트맵을 상대 위치에 겹쳐 비교한다.
	 * @param obj1
	 * 캐릭터 객체
	 * @param b1
	 * 맵에 적용할 비트맵 값
	 * @param obj2
	 * 비교할 객체
	 * @param b2
	 * 객체에 적용할 비트맵 값
	 * @return
	 * 충돌 여부
	 */
	public boolean BitmapCheck(GameObject obj1,byte b1,GameObject obj2,byte b2)
	{
		int i;
		
		// An empty crash bitmap on either object, or no CrashMap, means no collision.
		if(CrashMap == null || obj1.pattern.Crash.length <= 0 || obj2.pattern.Crash.length <= 0) return false;
		if(obj2.x1 < obj1.x2 && obj2.x2 > obj1.x1 && obj2.y1 < obj1.y2 && obj2.y2 > obj1.y1) /* 1차 충돌 검사 */
		{
			Arrays.fill(CrashMap, (byte)0);
			int xst = CmapXsize / 2 - (obj1.pattern.Xsize[obj1.frmnum] / 2) / obj1.pattern.CrashRatio;
			int yst = CmapYsize / 2 - (obj1.pattern.Ysize[obj1.frmnum] / 2) / obj1.pattern.CrashRatio;
			if(obj1.flip == false)
			{
				for(i=0;i<obj1.pattern.CYsize[obj1.frmnum];i++) /* 이미지의 비트맵을 CrashMap 버퍼로 출력한다. 출력은 좌에서 우 방향이다. */
				{
					// Each row of obj1's crash bitmap is copied into the shared buffer, starting
					// at the centred origin xst,yst. The buffer was cleared above, so the rest of
					// CrashMap holds no bytes from earlier calls.
					System.arraycopy(obj1.pattern.Crash[obj1.frmnum],i*obj1.pattern.CXsize[obj1.frmnum],CrashMap,(yst+i)*CmapXsize+xst,obj1.pattern.CXsize[obj1.frmnum]);
				}
			} else
			{/* 충돌 비트맵을 CrashMap에 좌우 반전하여 복사한다 */
				int srcBuf,desBuf;
				for(i=0;i<obj1.pattern.CYsize[obj1.frmnum];i++) 
				{
					// For a flipped object, srcBuf points at the last byte of the row, and the row
					// is read backwards into CrashMap.
					srcBuf = obj1.pattern.CXsize[obj1.frmnum] * i + obj1.pattern.CXsize[obj1.frmnum]-1;
					desBuf = (yst + i)*CmapXsize+xst;
					for(int j=0;j<obj1.pattern.CXsize[obj1.frmnum];j++) CrashMap[desBuf+j] = obj1.pattern.Crash[obj1.frmnum][srcBuf-j];
				}
			}
			/* CrashMap 버퍼의 상대 좌표를 구한다. */
			int ux = (int)((obj1.x - obj2.x) / obj1.pattern.CrashRatio);
			int uy = (int)((obj1.y - obj2.y) / obj1.pattern.CrashRatio);
			
			// ux,uy is obj2's top-left corner inside CrashMap. No index here is range-checked, so
			// CmapXsize and CmapYsize must be large enough to hold obj2's bitmap at that offset.
			ux = xst - ux;uy = yst - uy;
			if(obj2.flip == false)
			{ /* 목표 객체의 비트맵을 CrashMap의 비트맵과 비교한다 */
				for(i=0;i<obj2.pattern.CYsize[obj2.frmnum];i++)
				{
					for(int j=0;j<obj2.pattern.CXsize[obj2.frmnum];j++)
					{ /* CrashMap의 위치를 참조하면서 목표 객체의 비트 맵과 비교한다. */
						/* CrashMap의 위치를 참조하기 위해서는 CmapXsize의 값을 가지고 처리한다 */
						/* 바이트값이 겹친다면 true를 리턴한다. */
						if(CrashMap[(uy+i)*CmapXsize+ux+j] == b1)
							if(obj2.pattern.Crash[obj2.frmnum][i*obj2.pattern.CXsize[obj2.frmnum]+j] == b2) return true;
					}
				}
			}else
			{
				for(i=0;i<obj2.pattern.CYsize[obj2.frmnum];i++) /* 좌우 반전된 목표 객체의 비트맵을 CrashMap과 비교한다 */
				{
					// tbyte walks obj2's row from right to left while j walks CrashMap from left
					// to right. This compares obj2 as mirrored.
					int tbyte = obj2.pattern.CXsize[obj2.frmnum] - 1;
					for(int j=0;j<obj2.pattern.CXsize[obj2.frmnum];j++) /* CrashMap의 위치를 참조하면서 목표 객체의 비트 맵과 비교한다. */
					{
						/* CrashMap의 위치를 참조하기 위해서는 CmapXsize의 값을 가지고 처리한다 */
						/* 바이트값이 겹친다면 true를 리턴한다. */
						if(CrashMap[(uy+i)*CmapXsize+ux+j] == b1)
							if(obj2.pattern.Crash[obj2.frmnum][i*obj2.pattern.CXsize[obj2.frmnum]+tbyte] == b2)
							{
								return true;
							}
						tbyte--;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 프로젝트 라이브러리를 불러들인다
	 * @param context
	 * @param FileName
	 * 파일이름
	 * @param sprite > 스프라이트 객체 배열
	 * @param obj > 객체 객체 배열
	 * @return
	 * 불러들인 객체의 개수를 리턴한다.
	 */
	public int LoadProject(Context context,String FileName,Sprite[] sprite,GameObject[] obj)
	{
		byte[] FTmp = null;
		int j = 0;

		/* 데이블을 불러온다. */
		try
		{
			InputStream fis = context.getAssets().open(FileName);
			FTmp = new byte[fis.available()];
			new DataInputStream(fis).readFully(FTmp);
			fis.close();

			String VerTmp = new String(FTmp, 0, 6);
			// The first 6 bytes are a version tag. With "VER1.0" the sprite count sits at offset
			// 34, otherwise at offset 28.
			if(VerTmp.equals("VER1.0")) j = 34;
			else j = 28;
			
			// From here the file holds the sprite count, then 14 bytes per sprite name. This
			// overload skips the names, so the sprite array must already be loaded.
			int i = ParseUtil.GetInteger(FTmp,j); /* 스프라이트 개수 */
			j += 4 + i*14; /* 스프라이트 이름 영역은 건너뛴다 */
			i = ParseUtil.GetInteger(FTmp,j);
			j += 4;
			for(int k=0;k<i;k++)
			{
				// Each object record has 8 ints: type, layer, sprite index, motion, frame, x, y
				// and effect. That is 32 bytes, and VER1.0 adds 20 more. Two old-format objects
				// therefore take 4 + 2*32 = 68 bytes, counting the 4-byte object count.
				int num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				// obj must have at least as many slots as the file lists. Slots already filled are
				// reused and reset through Init().
				if(obj[k] == null) obj[k] = new GameObject();
				obj[k].Init();
				obj[k].type = num;
				obj[k].layer = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].pattern = sprite[num];
				obj[k].motion = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].frame = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].x = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].y = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].effect = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].ox = obj[k].x;
				obj[k].oy = obj[k].y;
				if(VerTmp.equals("VER1.0"))
				{
					obj[k].speed = ParseUtil.GetFloat(FTmp, j);
					// This value takes an 8-byte slot in the file, and energy does the same below.
					j += 8;
					obj[k].move = ParseUtil.GetInteger(FTmp,j);
					j += 4;
					obj[k].energy = ParseUtil.GetFloat(FTmp, j);
					j += 8;
				}
				obj[k].show = true;
				obj[k].dead = false;

				obj[k].PutSprite(this);
			}
			return i;
		}catch(IOException e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 프로젝트 라이브러리를 불러들인다
	 * @param gl
	 * GL10 객체
	 * @param context
	 * @param FileName
	 * 파일이름
	 * @param sprite > 스프라이트 객체 배열
	 * @param obj > 객체 객체 배열
	 * @return
	 * 불러들인 객체의 개수를 리턴한다.
	 */
	public int LoadProject(GL10 gl,Context context,String FileName,Sprite[] sprite,GameObject[] obj)
	{
		byte[] FTmp = null;
		int j = 0;
		/* 데이블을 불러온다. */
		try {
			InputStream fis = context.getAssets().open(FileName);
			FTmp = new byte[fis.available()];
			new DataInputStream(fis).readFully(FTmp);
			fis.close();

			String VerTmp = new String(FTmp, 0, 6);
			
			int i;
			
			if(VerTmp.equals("VER1.0")) 
			{
				i = ParseUtil.GetInteger(FTmp,34);
				j = 38;
			}
			else
			{
				i = ParseUtil.GetInteger(FTmp,28);
				j = 32;
			}
			
			for(int k=0;k<i;k++)
			{
				int l;
				// Sprite names are fixed 14-byte fields, zero-padded. A name of exactly 14 bytes
				// has no terminator.
				for(l=0;l<14;l++)
				{
					if(FTmp[j+l] == 0) break;
				}
				byte[] tmp = new byte[l];
				System.arraycopy(FTmp,j,tmp,0,l);
				String Lname = new String(tmp);
				if(sprite[k] == null) sprite[k] = new Sprite(); 
				sprite[k].LoadSprite(gl,context,Lname);
				j += 14;
			}
			
			i = ParseUtil.GetInteger(FTmp,j);
			j += 4;
			for(int k=0;k<i;k++)
			{
				int num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				if(obj[k] == null) obj[k] = new GameObject();
				obj[k].Init();
				obj[k].type = num;
				obj[k].layer = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].pattern = sprite[num];
				obj[k].motion = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].frame = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].x = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].y = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].effect = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				obj[k].ox = obj[k].x;
				obj[k].oy = obj[k].y;
				if(VerTmp.equals("VER1.0"))
				{
					obj[k].speed = ParseUtil.GetFloat(FTmp, j);
					j += 8;
					obj[k].move = ParseUtil.GetInteger(FTmp,j);
					j += 4;
					obj[k].energy = ParseUtil.GetFloat(FTmp, j);
					j += 8;
				}
				obj[k].show = true;
				obj[k].dead = false;

				obj[k].PutSprite(this);
			}
			return i;
		}catch(IOException e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 프로젝트 라이브러리를 불러들인다
	 * @param gl
	 * GL10 객체
	 * @param context
	 * @param FileName
	 * 파일이름
	 * @param sprite > 스프라이트 객체 배열
	 * @param objlist > 객체 객체 ArrayList
	 * @return
	 * 불러들인 객체의 개수를 리턴한다.
	 */
	public int LoadProject(GL10 gl,Context context,String FileName,Sprite[] sprite,ArrayList<GameObject> objlist)
	{
		byte[] FTmp;
		int j;
		/* 데이블을 불러온다. */
		try {
			int i;
			InputStream fis = context.getAssets().open(FileName);
			FTmp = new byte[fis.available()];
			new DataInputStream(fis).readFully(FTmp);
			fis.close();
			
			String VerTmp = new String(FTmp, 0, 6);	
			
			if(VerTmp.equals("VER1.0")) 
			{
				// In VER1.0 the tile map name is at offset 20, otherwise at offset 14. It is at
				// most 14 bytes and ends at the first zero byte.
				for(i=0;i<14;i++)
				{
					if(FTmp[20+i] == 0) break;
				}
				byte[] MapTemp = new byte[i];
				System.arraycopy(FTmp,20,MapTemp,0,i);
				String FFILE = new String(MapTemp);
				/* tilemap을 불러온다. */
				TileData.LoadMap(context,FFILE);
				i = ParseUtil.GetInteger(FTmp,34);
				j = 38;
			}
			else
			{
				for(i=0;i<14;i++)
				{
					if(FTmp[14+i] == 0) break;
				}
				byte[] MapTemp = new byte[i];
				System.arraycopy(FTmp,14,MapTemp,0,i);
				String FFILE = new String(MapTemp);
				/* tilemap을 불러온다. */
				TileData.LoadMap(context,FFILE);

				i = ParseUtil.GetInteger(FTmp,28);
				j = 32;
			}
			
			for(int k=0;k<i;k++)
			{
				int l;
				for(l=0;l<14;l++)
				{
					if(FTmp[j+l] == 0) break;
				}
				byte[] tmp = new byte[l];
				System.arraycopy(FTmp,j,tmp,0,l);
				String Lname = new String(tmp);
				if(sprite[k] == null) sprite[k] = new Sprite(); 
				sprite[k].LoadSprite(gl,context,Lname);
				j += 14;
			}
			
			i = ParseUtil.GetInteger(FTmp,j);
			j += 4;
			for(int k=0;k<i;k++)
			{
				int num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				GameObject gObj = new GameObject();
				gObj.Init();
				gObj.type = num;
				gObj.layer = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				num = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.pattern = sprite[num];
				gObj.motion = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.frame = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.x = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.y = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.effect = ParseUtil.GetInteger(FTmp,j);
				j += 4;
				gObj.ox = gObj.x;
				gObj.oy = gObj.y;
				if(VerTmp.equals("VER1.0"))
				{
					gObj.speed = ParseUtil.GetFloat(FTmp, j);
					j += 8;
					gObj.move = ParseUtil.GetInteger(FTmp,j);
					j += 4;
					gObj.energy = ParseUtil.GetFloat(FTmp, j);
					j += 8;
				}
				gObj.show = true;
				gObj.dead = false;

				gObj.PutSprite(this);
				objlist.add(gObj);
			}
			return i;
		}catch(IOException e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * index 값의 오름차순으로 index와 ID 배열을 함께 정렬한다
	 * @param ID
	 * index와 함께 재배열할 배열
	 * @param index
	 * 정렬 기준 값
	 * @param start
	 * 시작 위치
	 * @param end
	 * 끝 위치
	 */
	public static void Sort(int[] ID,int[] index,int start,int end)
	{  /* 퀵소트로 index 값의 순서대로 두 배열을 재배열한다. */
		int pivot;
		int num,tnum;
		int i,j;
		
		// This quicksort uses inclusive bounds: end is the last index, not one past it. ID gets
		// every swap made on index, so pairs stay matched.
		pivot = index[(start+end)/2];
		i = start;
		j = end;
		
		while(i <= j)
		{
			while(index[i] < pivot) i++; 
			while(index[j] > pivot) j--;
			if(i <= j) 
			{
				num = index[i]; index[i] = index[j]; index[j] = num; 
				tnum = ID[i]; ID[i] = ID[j]; ID[j] = tnum;
				i++;j--;
			}
		}
		if(start <= j) Sort(ID,index,start,j);
		if(i <= end) Sort(ID,index,i,end);
	}
	
	/* 라인을 그린다 */
	public void DrawLine(GL10 gl,float x1,float y1,float x2,float y2,float r,float g,float b,float alpha,float size)
	{
		float[] vertices = {
				x1, y1,
				x2, y2,
				};
		
		gl.glColor4f(r, g, b, alpha);
		// Lines are drawn without a texture. Texturing is switched back on afterwards, so callers
		// are assumed to draw with GL_TEXTURE_2D enabled.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		// put() advances the buffer position. Resetting it to 0 makes GL read from the start, and
		// the next call overwrites the same 4 floats instead of running past the 16-float buffer.
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		gl.glLineWidth(size);
		gl.glVertexPointer(2,GL10.GL_FLOAT,0,vertexBuffer);
		gl.glDrawArrays(GL10.GL_LINES,0,2);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	/* 정사각 라인을 그린다 */
	public void DrawBox(GL10 gl,int x1,int y1,int x2,int y2,float r,float g,float b,float alpha,float size)
	{ /* 바깥쪽 테두리를 그린다 */
		/* Left */
		DrawLine(gl,x1,y1,x1,y2,r,g,b,alpha,size);
		/* Right */
		DrawLine(gl,x2,y1,x2,y2,r,g,b,alpha,size);
		/* Top */
		DrawLine(gl,x1,y1,x2,y1,r,g,b,alpha,size);
		/* Bottom */
		DrawLine(gl,x1,y2,x2,y2,r,g,b,alpha,size);
	}
	
	/* 카메라 설정을 한다 */
	public void SetCamera(float x,float y)
	{
		ScrollX = x; ScrollY = y;
		/* 스크롤 영역 제한 체크 */
		if(CameraRect != null)
		{ 
			if(ScrollX < CameraRect.left)
			{
				ScrollX = CameraRect.left;
			}
			// The largest scroll keeps the whole screen inside the rect. For example, right 2000
			// with ScreenX 480 gives 1519. If the rect is narrower than the screen, this later
			// clamp overrides the left one.
			if(ScrollX > (CameraRect.right - ScreenX - 1))
			{
				ScrollX = CameraRect.right - ScreenX - 1;
			}
			if(ScrollY < CameraRect.top)
			{
				ScrollY = CameraRect.top;
			}
			if(ScrollY > (CameraRect.bottom - ScreenY - 1))
			{
				ScrollY = CameraRect.bottom - ScreenY - 1;
			}
		}
	}
	/* 카메라를 이동시킨다 */
	public boolean MoveCamera(float targx,float targy,float speed)
	{
		float xx = targx - ScrollX;
		float yy = targy - ScrollY;
		// Adding 90 degrees makes 0 point up (negative y) and turns the angle clockwise, and A_tan
		// ends up in [0,360). That keeps the table index in 0..3599. A target straight to the
		// right gives 90, so sin 90 = 1 and -cos 90 = 0.
		double A_tan = Math.atan2(yy,xx) * 180 / Math.PI + 90;
		if(A_tan < 0) A_tan = 360 + A_tan;
		if(!PauseGame)
		{
			float startX = ScrollX;
			float startY = ScrollY;
			
			if(ScrollX != targx) ScrollX += SinTBL2[(int)((A_tan*10))]*speed*DeltaTime;
			if(ScrollY != targy) ScrollY += -CosTBL2[(int)((A_tan*10))]*speed*DeltaTime;
			
			// If this step overshot the target, it snaps to the target. Without this the camera
			// would swing back and forth around the target.
			if(startX < targx){ 
				if(ScrollX >= targx) ScrollX = targx; 
			} else {
				if(ScrollX <= targx) ScrollX = targx; 
			}
			if(startY < targy){ 
				if(ScrollY >= targy) ScrollY = targy; 
			} else {
				if(ScrollY <= targy) ScrollY = targy; 
			}
			/* 스크롤 영역 제한 체크 (목표 위치도 제한된 위치로 맞춘다) */
			if(CameraRect != null)
			{ 
				if(ScrollX < CameraRect.left)
				{
					targx = CameraRect.left;
					ScrollX = targx;
				}
				if(ScrollX > (CameraRect.right - ScreenX - 1))
				{
					targx = CameraRect.right - ScreenX - 1;
					ScrollX = targx;
				}
				if(ScrollY < CameraRect.top)
				{
					targy = CameraRect.top;
					ScrollY = targy;
				}
				if(ScrollY > (CameraRect.bottom - ScreenY - 1))
				{
					targy = CameraRect.bottom - ScreenY - 1;
					ScrollY = targy;
				}
			}
		}
		// Only the integer parts are compared, so a camera within a fraction of a pixel counts as
		// arrived.
		if((int)ScrollX == (int)targx && (int)ScrollY == (int)targy) return true; else return false;
	}
	/* 카메라를 따라가게 설정한다 */
	public boolean FollowCamera(float targx,float targy,float factor)
	{
		// The target is kept at the centre of the screen, not at the top-left corner.
		float xx = targx - (ScreenX / 2);
		float yy = targy - (ScreenY / 2);
		if(!PauseGame)
		{
			// Each tick covers 1/factor of the remaining gap. With a gap of 100 and factor 10, the
			// camera moves 10 and then 9. factor must not be 0.
			ScrollX += ((xx - ScrollX) / factor)*DeltaTime;
			ScrollY += ((yy - ScrollY) / factor)*DeltaTime;
			/* 스크롤 영역 제한 체크 (목표 위치도 제한된 위치로 맞춘다) */
			if(CameraRect != null)
			{ 
				if(ScrollX < CameraRect.left)
				{
					xx = CameraRect.left;
					ScrollX = xx;
				}
				if(ScrollX > (CameraRect.right - ScreenX - 1))
				{
					xx = CameraRect.right - ScreenX - 1;
					ScrollX = xx;
				}
				if(ScrollY < CameraRect.top)
				{
					yy = CameraRect.top;
					ScrollY = yy;
				}
				if(ScrollY > (CameraRect.bottom - ScreenY - 1))
				{
					yy = CameraRect.bottom - ScreenY - 1;
					ScrollY = yy;
				}
			}
		}
		if((int)ScrollX == (int)xx && (int)ScrollY == (int)yy) return true; else return false;
	}
	/* 카메라 스크롤 영역 제한 */
	public void ScrollLimit()
	{
		if(CameraRect != null)
		{ 
			if(ScrollX < CameraRect.left)
			{
				ScrollX = CameraRect.left;
			}
			if(ScrollX > (CameraRect.right - ScreenX - 1))
			{
				ScrollX = CameraRect.right - ScreenX - 1;
			}
			if(ScrollY < CameraRect.top)
			{
				ScrollY = CameraRect.top;
			}
			if(ScrollY > (CameraRect.bottom - ScreenY - 1))
			{
				ScrollY = CameraRect.bottom - ScreenY - 1;
			}
		}
	}
	public void SetCameraRect(Rect Area)
	{
		CameraRect = Area;
	}
	
	public static double GetAngle(float x1, float y1, float x2, float y2) 
    {
        double dx = x2 - x1;
        double dy = y2 - y1;
        // 0 degrees points up (negative y), and the angle grows clockwise in screen coordinates. A
        // point directly above gives atan2 = -90, which becomes 0.
        double angle = Math.atan2(dy, dx) * 180 / Math.PI + 90;
        while (angle < 0) { angle += 360; }
        return (angle % 360);              
      } 
	
	public void SetRadio(ButtonObject...Radio){ 
		// At least two buttons are needed. Only the first two are linked, and the first starts
		// selected.
		Radio[0].radio_target = Radio[1];Radio[0].frame = 1;
		Radio[1].radio_target = Radio[0];Radio[1].frame = 0;
	}
	 
    public void SetListView(int x,int y,int x2,int y2,float acc,ButtonObject...view)
    {
    	// PutSprite runs on the last item first, so its x2/y2 are up to date before every item
    	// measures the list's extent from them.
    	view[view.length-1].PutSprite(this);
    	for(int i=0;i<view.length;i++)
    	{ 
    		view[i].PutSprite(this);
    		view[i].number = i;
    		view[i].gravity = acc;
    		view[i].mx1=x;view[i].my1=y;view[i].mx2=x2;view[i].my2=y2;
    		if(view[i].type == 11) 
    		{
    			// If the content fits inside the view, gravity is set to -1 and the list does not
    			// scroll. Otherwise lx is the furthest scroll position, where the last item's edge
    			// meets mx2.
    			if(view[view.length-1].x2 > view[i].mx2) view[i].lx = view[i].mx2 - (view[view.length-1].x2-view[i].x); else view[i].gravity = -1;
    		} else if (view[i].type == 10)
    			{
    			if(view[view.length-1].y2 > view[i].my2) view[i].ly =view[i].my2 - (view[view.length-1].y2-view[i].y); else view[i].gravity = -1;
    			}
    	}
    }
    public void SetListView(int x,int y,int x2,int y2,float acc,ArrayList<ButtonObject> view)
    {
    	ButtonObject first = null;
    	// This walks backwards, so first is the last eligible item in the list. Only items with
    	// gravity 0 and type 10 or 11 are set up, so items set up before are skipped unless acc
    	// was 0.
    	for(int i=view.size()-1;i>=0;i--)
    	{
    		if(view.get(i).gravity == 0 && (view.get(i).type == 10 || view.get(i).type == 11))
    		{ 
    			view.get(i).PutSprite(this);
    			if(first == null) first = view.get(i);
    			view.get(i).number = i;
    			view.get(i).gravity = acc;
    			view.get(i).mx1=x;view.get(i).my1=y;view.get(i).mx2=x2;view.get(i).my2=y2;
    			if(view.get(i).type == 11) 
    			{
    				if(first.x2 > view.get(i).mx2) view.get(i).lx = view.get(i).mx2 - (first.x2-view.get(i).x); else view.get(i).gravity = -1;
    			} else if (view.get(i).type == 10)
    				{
    				if(first.y2 > view.get(i).my2) view.get(i).ly =view.get(i).my2 - (first.y2-view.get(i).y); else view.get(i).gravity = -1;
    				}
    		}
    	}
    }
    
    
    public void ListViewActionDown(float pressed_x,float pressed_y)
    {
    	ListTimer = System.currentTimeMillis();
    	FirstX = pressed_x;
		FirstY = pressed_y;
		// Right after a press, MoveX and MoveY are always 0.
		MoveX = pressed_x - FirstX;MoveY = pressed_y - FirstY;
    }
    public void ListViewActionMove(float pressed_x,float pressed_y)
    {
    	MoveX = pressed_x - FirstX;MoveY = pressed_y - FirstY;
    }
    public void ScrollListView(int layer,long max_timer,float released_x,float released_y,int gcount,ButtonObject []gameobject)
    {
    	if(System.currentTimeMillis() - ListTimer <= max_timer)
		{
			// Timer is the time left in ms, and a quicker flick gives more power. With max_timer
			// 300 and release after 100 ms, scrpower is ±4000.
			float Timer = max_timer - (System.currentTimeMillis() - ListTimer);
    		boolean Scroll = false;
    		float gx = Math.abs(released_x - FirstX);
    		float gy = Math.abs(released_y - FirstY);
    		// Only the main drag axis is tested. A scroll needs at least 30 px of travel along it.
    		if(gx > gy)
    		{
    			if(gx >= 30) Scroll = true;
    		}else { if(gy >= 30) Scroll = true;};
    		if(Scroll == true)
			{
	    		for(int j = 0;j<gcount;j++)
	    		{
	    			if(gameobject[j].layer == layer)
	    			{
	    				if(FirstX >= gameobject[j].mx1 && FirstY >= gameobject[j].my1 && FirstX <= gameobject[j].mx2 && FirstY <= gameobject[j].my2)
						{
	    					if(gameobject[j].type == 10) gameobject[j].scrpower = (released_y > FirstY) ? 20*Timer:-(20*Timer);
	    					else if(gameobject[j].type == 11) gameobject[j].scrpower = (released_x > FirstX) ? 20*Timer:-(20*Timer);
	    				}
	    			}
	    		}
			}
			// In this overload the touch state is cleared only when the release falls within
			// max_timer.
			MoveX = 0;MoveY = 0;FirstY=0;FirstX=0;
		}
		ListFlag = false;
    }
    public void ScrollListView(int layer,long max_timer,float released_x,float released_y,int start,int end,ArrayList<ButtonObject> gameobject)
    {
    	if(System.currentTimeMillis() - ListTimer <= max_timer)
		{
			float Timer = max_timer - (System.currentTimeMillis() - ListTimer);
    		boolean Scroll = false;
    		float gx = Math.abs(released_x - FirstX);
    		float gy = Math.abs(released_y - FirstY);
    		if(gx > gy)
    		{
    			if(gx >= 30) Scroll = true;
    		}else { if(gy >= 30) Scroll = true;};
    		if(Scroll == true)
			{
	    		// start and end are both inclusive.
	    		for(int j = start;j<=end;j++)
	    		{
	    			if(gameobject.get(j).layer == layer)
	    			{
	    				if(FirstX >= gameobject.get(j).mx1 && FirstY >= gameobject.get(j).my1 && FirstX <= gameobject.get(j).mx2 && FirstY <= gameobject.get(j).my2)
						{
	    					if(gameobject.get(j).type == 10) gameobject.get(j).scrpower = (released_y > FirstY) ? 20*Timer:-(20*Timer);
	    					else if(gameobject.get(j).type == 11) gameobject.get(j).scrpower = (released_x > FirstX) ? 20*Timer:-(20*Timer);
	    				}
	    			}
	    		}
			}
		}
		MoveX = 0;MoveY = 0;FirstY=0;FirstX=0;
		ListFlag = false;
    }
    public void ScrollListView(int layer,long max_timer,float released_x,float released_y,ArrayList<ButtonObject> gameobject)
    {
    	if(System.currentTimeMillis() - ListTimer <= max_timer)
		{
			float Timer = max_timer - (System.currentTimeMillis() - ListTimer);
    		boolean Scroll = false;
    		float gx = Math.abs(released_x - FirstX);
    		float gy = Math.abs(released_y - FirstY);
    		if(gx > gy)
    		{
    			if(gx >= 30) Scroll = true;
    		}else { if(gy >= 30) Scroll = true;};
    		if(Scroll == true)
			{
	    		for(int j = 0;j<gameobject.size();j++)
	    		{
	    			if(gameobject.get(j).layer == layer)
	    			{
	    				if(FirstX >= gameobject.get(j).mx1 && FirstY >= gameobject.get(j).my1 && FirstX <= gameobject.get(j).mx2 && FirstY <= gameobject.get(j).my2)
						{
	    					if(gameobject.get(j).type == 10) gameobject.get(j).scrpower = (released_y > FirstY) ? 20*Timer:-(20*Timer);
	    					else if(gameobject.get(j).type == 11) gameobject.get(j).scrpower = (released_x > FirstX) ? 20*Timer:-(20*Timer);
	    				}
	    			}
	    		}
			}
		}
		MoveX = 0;MoveY = 0;FirstY=0;FirstX=0;
		ListFlag = false;
    }
    
    public static float GetDistance(float tx,float ty,float tx2,float ty2)
    {
    	float xx = Math.abs(tx - tx2);
    	float yy = Math.abs(ty - ty2);
    	return (float)Math.sqrt(xx*xx+yy*yy);
    }
    /* 서클 충돌 검사 */
    public static boolean CrashCircle(GameObject source,GameObject aim,double distance)
    {
    	/* 두 원의 중심 사이의 x,y 거리 */
    	float xaim = Math.abs(source.x-aim.x);
    	float yaim = Math.abs(source.y-aim.y);
    	double distance2 = Math.abs(Math.sqrt(xaim*xaim+yaim*yaim));
    	// Strict: centres exactly distance apart do not collide.
    	if(distance2 < distance) return true; else return false;
    }
    /* 반대 각도 구하기 */
    public static float CrashAngle(GameObject target,GameObject sprite)
    {
    	int Angle = (target.direct+180)%360;
    	int PAngle = (int)GetAngle(sprite.x,sprite.y,target.x,target.y);
    	// The result is the reverse of target's heading mirrored about the line between the
    	// objects, which is 2*PAngle - Angle mod 360. Adding 720 keeps the % operand from going
    	// negative. Example: direct 0 and PAngle 90 give Angle 180, Angle2 90, and a result of 0.
    	int Angle2 = (Angle - PAngle + 720) % 360;
    	return (PAngle - Angle2 + 720) % 360;
    }
    /* 프레임 계산 (사용 중단) */
    @Deprecated
    public void DrawFrame(GL10 gl,Font font)
    {
    	oneframe++;	/* FPS 측정 */
		// This shows the count from the last full one-second window. FrameTimer starts at 0, so the
		// first call already passes the check and the first second reads 1.
		if(System.currentTimeMillis() - FrameTimer >= 1000)
		{
			curframe = oneframe;FrameTimer = System.currentTimeMillis();oneframe = 0;
		}
		font.DrawColorFont(gl,10,10,1,0,0,20,"FPS = "+curframe);
    }
    /* 프레임 계산 */
    public void DrawFrame(GL10 gl)
    {
    	oneframe++;	/* FPS 측정 */
		if(System.currentTimeMillis() - FrameTimer >= 1000)
		{
			curframe = oneframe;FrameTimer = System.currentTimeMillis();oneframe = 0;
		}
		font.DrawColorFont(gl,10,10,1,0,0,20,"FPS = "+curframe);
    }
	public void SetFade(int fmode,float Amount)
	{
		FadeMode = fmode;FadeAmount = Amount;
	}
	/* 페이드가 완전히 끝났는지 확인해낸다 */
	public boolean FadeFinished(int fmode)
	{
		boolean finish = false;

		// This is true only if the current mode is the one asked about.
		if(fmode == FadeList.FADE_IN && FadeMode == fmode) 
		{
			// An exact comparison works because DoFade clamps Fade to exactly 1 or 0.
			if(Fade == 1.0f) finish = true;
		}
		if(fmode == FadeList.FADE_OUT && FadeMode == fmode)
		{
			if(Fade == 0) finish = true;
		}
		return finish;
	}
	/* 페이드를 적용한다 */
	public void DoFade()
	{
		if(FadeMode == FadeList.FADE_IN)
		{
			Fade += FadeAmount*DeltaTime;if(Fade > 1) Fade = 1;
		}
		if(FadeMode == FadeList.FADE_OUT)
		{
			Fade -= FadeAmount*DeltaTime;if(Fade < 0) Fade = 0;
		}
	}
	
	public void BeginFont()
	{
		font.BeginFont(this);
	}
	
	public void EndFont()
	{
		font.EndFont(this);
	}
}
