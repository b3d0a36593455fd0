/*
 * Drives an Android game activity. It builds the shared GameMain state and its GL view, loads a
 * banner, prepares one rewarded video ad, and is the single place where story, boss, ending,
 * game-over, quit and reward dialogs are built. Game code and the ad listener post integer codes
 * to the public handler. Its switch either copies gMain's fields to or from the preferences file,
 * or builds an AlertDialog whose buttons apply the chosen outcome and usually post DATA_SAVE back
 * to the same handler. Event_State is the flag they share: onBackPressed raises it before posting
 * TO_MAIN, and dialog buttons, or the ad-close callback when an ad was shown, lower it again.
 */
package com.fenvevel.game.eveytag;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import bradeto.engine.lib.GameInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Hosts the GL game view and the banner, owns the "FENVEVEL" preferences file, and turns codes sent
 * to handler into dialogs, saves and rewarded ads. Every dialog button writes its result back into
 * gMain's public fields.
 */
public class MainActivity extends AppCompatActivity {
	/**
	 * The GL surface added into root_view after the layout is inflated; it and its SurfaceClass
	 * renderer both receive the same gMain, so input and drawing work on one state object.
	 */
	private GLView play;
	/**
	 * Every handler case reads or writes this object's public fields directly. It is assigned in
	 * onCreate before the rewarded-ad listener is registered, and that listener's close callback
	 * dereferences it.
	 */
	private GameMain gMain;
	/**
	 * Public and passed to GameMain's constructor; it holds the 480 by 800 size given to its
	 * constructor plus the real screen size in pixels.
	 */
	public GameInfo gInfo;
	/**
	 * True only inside the two-second window after the first back press on the main screen;
	 * Han_Exit clears it, and a second press while it is true exits the process.
	 */
	private boolean Exit;
	/**
	 * The one preferences file behind DATA_SAVE, DATA_LOAD and TIME_SAVE. A key written under one
	 * name and read under another would silently fall back to the load default.
	 */
	private SharedPreferences Save;
	/**
	 * A Handler separate from handler is needed because code 0 on handler is EVENT_END: posting
	 * the exit reset there would open the game-over dialog instead of clearing Exit.
	 */
	private Handler Han_Exit;

	/**
	 * The control codes are negative so they never collide with the event codes 0 to 29 or with
	 * TO_MAIN. All of them share one switch on msg.what.
	 */
	private final int DATA_SAVE = -1;
	private final int DATA_LOAD = -2; // 처음 데이터를 로드할 때
	private final int REWARD_SPEED = -3; //스피드 광고
	private final int REWARD_AUTO = -4; //자동사항 광고
	private final int REWARD_GET = -5; //광고 다 봤을 경우 처리하는 핸들러
	private final int TIME_SAVE = -6; //광고 보고 저장하는 핸들러
	/**
	 * Posted only from onBackPressed during play; 999 stays clear of both the negative control
	 * codes and the event codes 0 to 29.
	 */
	private final int TO_MAIN = 999; //메인으로

	/**
	 * Set to 0 or 1 just before the ad is shown and read later by REWARD_GET and its button; any
	 * value other than 0 is treated as the auto timer.
	 */
	private int Reward = 0; // 스피드 및 자동 구분

	/**
	 * The rewarded ad unit that loadRewardedVideoAd requests each time it runs.
	 */
	private String Ad_Time = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private String Ad_Test = "ca-app-pub-3940256099942544/5224354917";

	/**
	 * One rewarded ad object for the activity's lifetime; it is reloaded after each close so the
	 * next offer can find it ready.
	 */
	public RewardedVideoAd mRewardedVideoAd;
	/**
	 * Banner view from the inflated layout; it is loaded once in onCreate and never reloaded here.
	 */
	private AdView mAdView; //배너

	/* 이벤트 모음 */
	private final int EVENT_END = 0; //게임 오버
	/**
	 * Story codes run 1 to 29 in a row. For the non-boss events the handler case for code n sets
	 * EVENT[n - 1] when a choice finishes, e.g. EVENT_1_4 = 5 sets EVENT[4]. Boss cases and the
	 * ending set no EVENT flag in this class.
	 */
	private final int EVENT_1_0 = 1; // 용사의 탄생
	private final int EVENT_1_1 = 2; // 얼얼한 주먹
	private final int EVENT_1_2 = 3; // 숲 속 마을 그린가르덴의 촌장
	private final int EVENT_1_3 = 4; // [BOSS] 숲을 병들게 하는 자
	private final int EVENT_1_4 = 5; // 암석 마을 스톤빌의 주민
	private final int EVENT_1_5 = 6; // 아찔한 절벽
	private final int EVENT_1_6 = 7; // [BOSS] 골렘들이 따르는 자
	private final int EVENT_1_7 = 8; // 대장장이 마을 마크타운의 대장장이
	private final int EVENT_1_8 = 9; // 그럴듯한 이론
	private final int EVENT_1_9 = 10; // [BOSS] 지하굴의 여왕
	private final int EVENT_1_10 = 11; // 해저 마을 스프라티온의 낚시꾼
	private final int EVENT_1_11 = 12; // 좋은 재료
	private final int EVENT_1_12 = 13; // [BOSS] 인도하는 자
	private final int EVENT_1_13 = 14; // 실직자
	private final int EVENT_1_14 = 15; // 장의사 마을 소울리스의 장의사
	private final int EVENT_1_15 = 16; // [BOSS] 고대의 지배자
	private final int EVENT_1_16 = 17; // 갈증
	private final int EVENT_1_17 = 18; // 모래 마을 샌드릴의 지휘관
	private final int EVENT_1_18 = 19; // [BOSS] 늪지대의 주인
	private final int EVENT_1_19 = 20; // 부상당한 사냥꾼
	private final int EVENT_1_20 = 21; // 최전선의 사령관
	private final int EVENT_1_21 = 22; // [BOSS] 악마들의 선봉대장
	private final int EVENT_1_22 = 23; // 버려진 악마
	private final int EVENT_1_23 = 24; // 고블린 마법사
	private final int EVENT_1_24 = 25; // [BOSS] 마왕성 수호자
	private final int EVENT_1_25 = 26; // 마왕성 핫 플레이스
	private final int EVENT_1_26 = 27; // 어리석은 악마
	private final int EVENT_1_27 = 28; // [BOSS] 악마의 왕
	private final int EVENT_1_28 = 29; // 엔딩 : 세계의 평화



	/**
	 * The lint suppression covers the anonymous Han_Exit Handler created inside this method.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) { //액티비티 생성
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //화면 꺼지지 않게 하기
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView, and it does here.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀바 없애기
		setVolumeControlStream(AudioManager.STREAM_MUSIC); //음악 소리 모드

		// The GameInfo is built first with 480 by 800, then given the device's real pixel width
		// and height; SetScale is called only after both sizes are stored.
		gInfo = new GameInfo(480, 800);
		gInfo.ScreenXsize = getResources().getDisplayMetrics().widthPixels;
		gInfo.ScreenYsize = getResources().getDisplayMetrics().heightPixels;
		gInfo.SetScale();

		// GameMain receives this activity and gInfo. It has to exist before GLView and
		// SurfaceClass are built, because both are handed this same instance.
		gMain = new GameMain(this, gInfo);
		play = new GLView(this, gMain);
		play.setRenderer(new SurfaceClass(gMain));
		// The layout is inflated before any findViewById call, so root_view and adView exist when
		// they are looked up.
		setContentView(R.layout.main);

		// FrameLayout draws its children in order, so play, added last, is drawn above any child
		// the layout already contained.
		FrameLayout rootView = findViewById(R.id.root_view); //화면에 삽입
		rootView.addView(play);

		// Handler messages are delivered only after onCreate returns, so a DATA_SAVE or DATA_LOAD
		// posted while GameMain is being built still finds Save assigned.
		Save = getSharedPreferences("FENVEVEL", MODE_PRIVATE);

		////////////////////////////////// 엑시트에 딜레이 넣기 //////////////////////////////////////
		Han_Exit = new Handler(){
			// Only what == 0 clears the flag; onBackPressed posts it with a 2000 ms delay.
			// Example: a press at 0 s sets Exit, a second press at 1.5 s exits, and a second press
			// at 2.5 s just shows the toast again.
			public void handleMessage(Message msg) {
				if(msg.what == 0)
				{
					Exit = false;
				}
			}
		};

		///광고///
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		// The banner gets a default request once; a failed banner load is not retried anywhere in
		// this class.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The listener is attached before the first loadAd call at the end of onCreate, so
		// callbacks from that first load already reach it.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewarded(RewardItem reward) { //보상
				// The reward is routed through the handler as REWARD_GET instead of building a
				// dialog here, so the dialog logic and its use of Reward stay in the one switch.
				handler.sendEmptyMessage(REWARD_GET);
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
			}

			@Override
			public void onRewardedVideoAdClosed() { //광고 닫힘
				// Reloading on every close means the next REWARD_SPEED or REWARD_AUTO offer can
				// find isLoaded true. Event_State is lowered here whether or not onRewarded fired,
				// so closing an ad early still hands control back to the game.
				loadRewardedVideoAd();
				gMain.Event_State = false;
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onRewardedVideoAdLoaded() {
			}

			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoStarted() {
			}

			@Override
			public void onRewardedVideoCompleted() {
			}
		});

		// Preloads a rewarded ad at startup so the first offer may already have one ready.
		if (!mRewardedVideoAd.isLoaded()) {
			loadRewardedVideoAd();
		}
	}


	///////////////////////////////////////////핸들러 시작
	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) { // 핸들러 메세지 처리
			// Dispatches on msg.what; codes below 0 are saves, loads and ads, 0 to 29 are story
			// dialogs, 999 is the quit prompt, and anything else falls through to default.
			switch (msg.what) {
			// Writes fifteen int fields and 29 booleans; each key name mirrors the one DATA_LOAD
			// reads, so a field added here also needs its read in DATA_LOAD.
			case DATA_SAVE:
				SharedPreferences.Editor editor = Save.edit();
				editor.putInt("Diary_Day_1", gMain.Diary_Day_1); //저장값 넣기
				editor.putInt("Reward_SpeedTime", gMain.Reward_SpeedTime);
				editor.putInt("Reward_AutoTime", gMain.Reward_AutoTime);
				editor.putInt("Hero_Max_Hp_1", gMain.Hero_Max_Hp_1);
				editor.putInt("Hero_Now_Hp_1", gMain.Hero_Now_Hp_1);
				editor.putInt("Selected_Stage_1", gMain.Selected_Stage_1);
				// Indices 0 to 28 match the 29 story codes 1 to 29 minus one, so EVENT must hold
				// at least 29 entries.
				for(int i = 0; i < 29; i++) editor.putBoolean("EVENT_"+i, gMain.EVENT[i]);
				editor.putInt("Level_1", gMain.Level_1);
				editor.putInt("Hero_Max_Exp_1", gMain.Hero_Max_Exp_1);
				editor.putInt("Hero_Now_Exp_1", gMain.Hero_Now_Exp_1);
				editor.putInt("ATK_1", gMain.ATK_1);
				editor.putInt("DEF_1", gMain.DEF_1);
				editor.putInt("Selected_Weapon_1", gMain.Selected_Weapon_1);
				editor.putInt("Selected_Armor_1", gMain.Selected_Armor_1);
				editor.putInt("Selected_Accessory_1", gMain.Selected_Accessory_1);
				editor.putInt("Potion_1", gMain.Potion_1);

				// apply updates the in-memory preferences at once and writes to disk in the
				// background, so a DATA_LOAD handled right after already sees these values.
				editor.apply();
				// The toast appears on every full save, and every story choice below posts one.
				SetToast("저장되었습니다"); //저장 알림
				break;
			case DATA_LOAD:
				// The second argument of each getInt is what a first launch with an empty file
				// gets: day 1, 120 of 120 HP, stage 0, level 1, 0 of 10 experience, ATK 12, DEF 0,
				// no equipment or accessory index, no potions and no timers.
				gMain.Diary_Day_1 = Save.getInt("Diary_Day_1", 1); //저장된 것을 불러오면서, 없으면 넣기
				gMain.Reward_SpeedTime = Save.getInt("Reward_SpeedTime", 0);
				gMain.Reward_AutoTime = Save.getInt("Reward_AutoTime", 0);

				gMain.Hero_Max_Hp_1 = Save.getInt("Hero_Max_Hp_1", 120);
				gMain.Hero_Now_Hp_1 = Save.getInt("Hero_Now_Hp_1", 120);
				gMain.Selected_Stage_1 = Save.getInt("Selected_Stage_1", 0);
				// A missing key reads as false, so on a fresh file every event counts as not yet
				// seen.
				for(int i = 0; i < 29; i++) gMain.EVENT[i] = Save.getBoolean("EVENT_"+i, false);
				gMain.Level_1 = Save.getInt("Level_1", 1);
				gMain.Hero_Max_Exp_1 = Save.getInt("Hero_Max_Exp_1", 10);
				gMain.Hero_Now_Exp_1 = Save.getInt("Hero_Now_Exp_1", 0);
				gMain.ATK_1 = Save.getInt("ATK_1", 12);
				gMain.DEF_1 = Save.getInt("DEF_1", 0);
				gMain.Selected_Weapon_1 = Save.getInt("Selected_Weapon_1", 0);
				gMain.Selected_Armor_1 = Save.getInt("Selected_Armor_1", 0);
				gMain.Selected_Accessory_1 = Save.getInt("Selected_Accessory_1", 0);
				// Unlike DATA_SAVE, loading shows no toast and posts nothing, so it can run
				// quietly at startup.
				gMain.Potion_1 = Save.getInt("Potion_1", 0);
				break;

			// Offer for the speed timer; because the dialog cannot be cancelled, the game stays
			// held by Event_State until one of its two buttons is pressed.
			case REWARD_SPEED: //스피드 보상
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("스피드 모드")
						.setMessage("짧은 광고 시청 후 300초 동안 3배의 속도로 진행해보세요!")
						.setPositiveButton("스피드 타임 획득", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Reward is set to 0 before show() so that, when onRewarded later
								// posts REWARD_GET, that case grants the speed timer rather than
								// the auto one.
								if(mRewardedVideoAd.isLoaded()) {
									Reward = 0;
									mRewardedVideoAd.show();
								}
								else {
									// With no ad ready the player gets a toast, a new load is
									// requested for the next try, and Event_State is lowered at
									// once because no close callback will come to do it.
									Toast.makeText(MainActivity.this,
											"광고가 준비되지 않았습니다. 잠시후에 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
									loadRewardedVideoAd();
									gMain.Event_State = false;
								}
							}
						})
						.setNegativeButton("싫어요", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Declining grants nothing and only releases the game.
								gMain.Event_State = false;
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Same flow as REWARD_SPEED, but Reward is set to 1 so the later REWARD_GET grants the
			// auto timer.
			case REWARD_AUTO: //오토 보상
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("오토 모드")
						.setMessage("짧은 광고 시청 후 300초 동안 게임을 자동으로 진행해보세요\n" +
								"1. HP 30% 미만 시 포션 자동 사용\n2. 포션이 없다면 자동으로 야영 실시")
						.setPositiveButton("오토 타임 획득", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(mRewardedVideoAd.isLoaded()) {
									// Set before show() for the same reason as in the speed offer.
									Reward = 1;
									mRewardedVideoAd.show();
								}
								else {
									Toast.makeText(MainActivity.this,
											"광고가 준비되지 않았습니다. 잠시후에 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
									loadRewardedVideoAd();
									// As in the speed offer, no ad means no close callback, so the
									// flag is lowered here.
									gMain.Event_State = false;
								}
							}
						})
						.setNegativeButton("싫어요", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Event_State = false;
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Chosen by the Reward value left by the last offer; 0 gives the speed texts and any
			// other value the auto texts.
			case REWARD_GET: //광고 다 본 경우 : 스피드, 자동 시간 추가
				String title;
				String message;
				if(Reward == 0) {
					title = "스피드 타임 획득";
					message = "스피드 타임 300초를 획득하였습니다. 이제 게임을 3배의 속도로 즐겨보세요!";
				}
				else {
					title = "오토 타임 획득";
					message = "오토 타임 300초를 획득하였습니다. 이제 게임을 자동으로 편하게 즐겨보세요!";
				}
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton("일기 계속 쓰기", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The timer is assigned, not added: with 120 seconds still left,
								// watching another ad sets it to 300, not 420. Nothing is granted
								// until the player taps this button, since onRewarded only opens
								// this dialog.
								if(Reward == 0) gMain.Reward_SpeedTime = 300;
								else gMain.Reward_AutoTime = 300;
								gMain.Event_State = false;
								// Posting TIME_SAVE runs after this click returns, and by then the
								// new timer value is already in gMain.
								handler.sendEmptyMessage(TIME_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Persists only the two timers, with no toast, leaving every other saved field as it
			// was on disk.
			case TIME_SAVE: //광고 시청 후 저장
				SharedPreferences.Editor editor2 = Save.edit();
				editor2.putInt("Reward_SpeedTime", gMain.Reward_SpeedTime); //저장값 넣기
				editor2.putInt("Reward_AutoTime", gMain.Reward_AutoTime);
				editor2.apply();
				break;

			// Shown from onBackPressed during play, which has already raised Event_State. Both
			// buttons lower it again, and so does cancelling the prompt.
			case TO_MAIN: //일기 그만쓰기
				// This is the only dialog here left cancellable, which is why it needs a cancel
				// listener as well as its two buttons.
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("일기 그만쓰기")
						.setMessage("일기를 벗어나시겠습니까? 가장 최근에 도착한 스테이지부터 다시 시작해야합니다.")
						.setNegativeButton("계속하기", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Event_State = false;
							}
						})
						.setPositiveButton("그만하기", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Quitting sets Hero_State to 8 and posts no save, so the file
								// keeps whatever the last DATA_SAVE wrote; onBackPressed shows no
								// further prompt while Hero_State is 8.
								gMain.Hero_State = 8;
								gMain.Event_State = false;
							}
						})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								gMain.Event_State = false;
							}
						})
						.show();
				break;
			// The text comes from gMain.str_END, read when the dialog is built. Its single button
			// sets Hero_State to 8 like the quit prompt, and posts no save.
			case EVENT_END: //게임 오버
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("게임 오버")
						.setMessage(gMain.str_END)
						.setNegativeButton("메인으로", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 8;
								gMain.Event_State = false;
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Opening event with two choices, each leading to a one-button follow-up that applies
			// the outcome; both outcomes set EVENT[0] and Hero_State 0.
			case EVENT_1_0: //용사의 탄생
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 용사의 탄생")
						.setMessage("오늘부터 나의 고향 파르밍을 떠나 용사의 길을 걸어 나가기로 했다. 가진 것이라곤 이 주먹뿐이지만 내 손으로 이 세계의 평화를 되찾고 말겠다. 부와 명예는 덤이지! 바로 출발할까?")
						.setNeutralButton("준비는 끝났다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 용사의 탄생")
										.setMessage("용사는 꾸물대지 않는다! 바로 출발이다!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The fields are set before DATA_SAVE is posted;
												// that message is handled after this click returns,
												// so the save reads the updated EVENT[0].
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[0] = true;
												SetToast("바로 여행을 시작했다");
												handler.sendEmptyMessage(DATA_SAVE);
											}})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("아직이야", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 용사의 탄생")
										.setMessage("혹시 모르니 집에 있는 포션을 다 챙겨가야겠다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[0] = true;
												// nextInt(10) gives 0 to 9, so r is 1 to 10 and is
												// added to the current stock: 2 potions held and a
												// draw of 6 give r = 7 and 9 potions.
												int r = gMain.MyRand.nextInt(10)+1; //포션 1~10개 획득
												gMain.Potion_1 += r;
												// The toast is built from the same r that was added,
												// so the number shown matches the change.
												SetToast("포션 " + r + "개를 챙겨 여행을 시작했다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 1 and the positive one leaves it
			// unchanged; both set EVENT[1].
			case EVENT_1_1: //얼얼한 주먹
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 얼얼한 주먹")
						.setMessage("주먹이 너무 아프다… 근처에 뭐 쓸만한 게 없을까?")
						.setNeutralButton("주위를 둘러보자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 얼얼한 주먹")
										.setMessage("저기 있는 나무가 단단해 보이는데? 저걸로 몬스터를 때려잡자!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Overwrites Selected_Weapon_1 with 1 whatever it
												// held before.
												gMain.Selected_Weapon_1 = 1;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[1] = true;
												SetToast("근처에서 나뭇가지를 주웠다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("주먹을 단련하자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 얼얼한 주먹")
										.setMessage("진정한 장인은 도구를 탓하지 않아! 내 주먹을 믿는 거야!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[1] = true;
												SetToast("난 용사다. 아픔을 모른다!");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 1 and the neutral one changes no item;
			// both set EVENT[2].
			case EVENT_1_2: //숲 속 마을 그린가르덴의 촌장
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 숲 속 마을 그린가르덴의 촌장")
						.setMessage("그린가르덴에 온 것을 환영하네! 우리 마을에서는 나무를 베어 상품을 만들고 있다네. " +
								"역시 나무는 쓰러뜨려야 제맛 아니겠는가?")
						.setNeutralButton("저도 벌목이 취미입니다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 숲 속 마을 그린가르덴의 촌장")
										.setMessage("뭐라고? 자네도 다른 사람들과 똑깥구먼! 당장 마을을 떠나게!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[2] = true;
												SetToast("촌장에게 물벼락을 맞았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("나무를 보호해야죠!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 숲 속 마을 그린가르덴의 촌장")
										.setMessage("그렇지! 나무는 보호해야 하고말고! 자네 같은 사람이 나타나길 바랬다네. 이걸 받아주게나.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 1;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[2] = true;
												SetToast("촌장에게 방어구를 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Boss encounter: Max_Monster is set to 1 as soon as the message is handled, before
			// the player taps anything.
			case EVENT_1_3: //[BOSS] 숲을 병들게 하는 자
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 숲을 병들게 하는 자")
						.setMessage("커다란 가시나무가 앞길을 막고 있다. 이 숲을 점점 메마르게 하는 장본인인 것 같다.")
						.setPositiveButton("덤벼라 나뭇가지!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The single button sets Hero_State to 1 instead of the 0 used by
								// ordinary events, and marks no EVENT flag; a save is still
								// posted.
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 2 and the positive one changes nothing;
			// both set EVENT[4].
			case EVENT_1_4: //암석 마을 스톤빌의 주민
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 암석 마을 스톤빌의 주민")
						.setMessage("우리 마을에서는 암석을 이용해 상품을 만들어 판매해. 하지만 최근에 주변 암석들이 움직이기 시작해서 일을 못하고 있어. " +
								"빌어먹을 돌덩어리!")
						.setNeutralButton("빌어먹을 돌덩어리!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 암석 마을 스톤빌의 주민")
										.setMessage("후우… 그래도 소리를 지르니 마음이 조금 풀리네. 이걸로 빌어먹을 돌덩어리들 좀 없애주겠어?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 2;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[4] = true;
												SetToast("주민에게 무기를 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("암석을 보호해야죠!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 암석 마을 스톤빌의 주민")
										.setMessage("무슨소리야? 안 그래도 짜증나 죽겠는데! 이거나 먹어라!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[4] = true;
												SetToast("주민이 돌을 던지길래 도망쳤다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 2 and the neutral one changes nothing;
			// both set EVENT[5].
			case EVENT_1_5: //이벤트 : 아찔한 절벽
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 아찔한 절벽")
						.setMessage("아찔한 높이의 절벽이다. 보통 절벽 밑에 아이템이 떨어져 있지 않나?")
						.setNeutralButton("한 번 내려다보자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 아찔한 절벽")
										.setMessage("천천히 절벽으로 다가가는데 바람이 세게 불었다. 하마터면 떨어질 뻔하였다. 무서워서 다시 못 다가가겠다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[5] = true;
												SetToast("고소공포증이 있다는 걸 알게 됐다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("높은 건 무서워", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 아찔한 절벽")
										.setMessage("높은 건 딱 질색이다. 최대한 벽으로 붙어가고 있는데 벽 가장자리에 무언가 떨어져 있다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 2;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[5] = true;
												SetToast("길에서 갑옷을 주웠다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Second boss, handled the same way: Max_Monster 1 when the message is handled,
			// Hero_State 1 on the button, and a save.
			case EVENT_1_6: //[BOSS] 골렘들이 따르는 자
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 골렘들이 따르는 자")
						.setMessage("지금까지 만났던 골렘보다 훨씬 큰 골렘이다. 골렘들의 우두머리로 보인다.")
						.setPositiveButton("덤벼라 돌덩이!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 3 and the positive one changes nothing;
			// both set EVENT[7].
			case EVENT_1_7: //대장장이 마을 마크타운의 대장장이
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 대장장이 마을 마크타운의 대장장이")
						.setMessage("여기까지 오는 길에 골렘들을 보았나? 그 녀석들이 채굴을 방해해 불편이 이만저만이 아니야. " +
								"누군가는 나서야 할텐데…")
						.setNeutralButton("뭐해요? 나가 싸웁시다!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 대장장이 마을 마크타운의 대장장이")
										.setMessage("정말 같이 싸워 주겠나? 오랜만의 옛 실력을 발휘해봐야겠군. 자네도 이걸 받게.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 3;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[7] = true;
												SetToast("대장장이에게 무기를 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("최고의 검을 만들어 주세요!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 대장장이 마을 마크타운의 대장장이")
										.setMessage("뭐야? 어디서 날로 먹으려고! 우리가 알아서 해결할 테니 갈 길 가게나!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[7] = true;
												SetToast("대장장이들이 무기를 들고 떠났다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 3 and the neutral one changes nothing;
			// both set EVENT[8].
			case EVENT_1_8: //그럴듯한 이론
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 그럴듯한 이론")
						.setMessage("마크타운에 굴러다니는 낡은 갑옷을 마그마에 담궜다가 식히면 더 단단해지지 않을까?")
						.setNeutralButton("그러다 빠지면?", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 그럴듯한 이론")
										.setMessage("내 호기심을 위해 목숨을 걸 수는 없지. 안전제일!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[8] = true;
												SetToast("목숨은 소중한 거다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("완벽한 이론이다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 그럴듯한 이론")
										.setMessage("마크타운에서 버려진 갑옷을 들고와 마그마에 담군 후 바로 찬 물로 식혔다. 물론 두드리는 것도 잊지 않았다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 3;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[8] = true;
												SetToast("단단한 갑옷을 얻었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Third boss: Max_Monster 1, then Hero_State 1 and a save when the only button is
			// tapped.
			case EVENT_1_9: //[BOSS] 지하굴의 여왕
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 지하굴의 여왕")
						.setMessage("지하굴을 막고 있는 왕관을 쓴 커다란 여왕 개미가 있다. 입구를 비켜줄 생각은 없어 보인다.")
						.setPositiveButton("덤벼라 개미!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 4 and the positive one changes nothing;
			// both set EVENT[10].
			case EVENT_1_10: //해저 마을 스프라티온의 낚시꾼
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 해저 마을 스프라티온의 낚시꾼")
						.setMessage("오랜만의 보는 외부인이군. 마침 심심했는데… 자네. 낚시를 좋아하나?")
						.setNeutralButton("물고기 알레르기가…", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 해저 마을 스프라티온의 낚시꾼")
										.setMessage("바깥사람들은 물고기를 즐겨 먹는다던데 어떻게 그렇게 잔인할 수 있는지… 자네라면 이걸 맡길 수 있겠군.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 4;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[10] = true;
												SetToast("낚시꾼에게 무기를 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("낚시라면 환장합니다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 해저 마을 스프라티온의 낚시꾼")
										.setMessage("역시 그렇군. 소문만 들었는데 외부인은 정말 극악무도한 존재들이야! 당신들이 물고기의 마음을 아는가!?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[10] = true;
												SetToast("흥분하며 낚시대로 때리길래 도망쳤다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 4 and the neutral one changes nothing;
			// both set EVENT[11].
			case EVENT_1_11: //좋은 재료
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 좋은 재료")
						.setMessage("터널을 빠져나와 바다로 나왔다. 저 멀리 상어 사체가 둥둥 떠다니는 게 보인다.")
						.setNeutralButton("멀리 돌아가자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 좋은 재료")
										.setMessage("위장 전술일지 몰라. 안전이 최고지.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[11] = true;
												SetToast("상어를 멀리 돌아갔다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("이건 기회야", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 좋은 재료")
										.setMessage("상어 사체로 다가가 상어의 비늘을 때어 갑옷을 만들었다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 4;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[11] = true;
												SetToast("상어비늘 갑옷을 얻었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Fourth boss, same pattern: Max_Monster 1, Hero_State 1 and a save.
			case EVENT_1_12: //[BOSS] 인도하는 자
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 인도하는 자 ")
						.setMessage("기다란 랜턴을 들고 있는 커다란 유령이 보인다. 나를 보더니 갑자기 손짓하며 빠르게 다가오고 있다.")
						.setPositiveButton("덤벼라 식탁보!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 5 and the positive one changes nothing;
			// both set EVENT[13].
			case EVENT_1_13: //실직자
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 실직자")
						.setMessage("난 사신이야… 여기 섬 입구에 커다란 유령 봤지? 원래 내 역할인데 후임에게 빼앗겨 버렸어… 요즘 애들 정말 무섭다니까…")
						.setNeutralButton("됐고, 덤벼라 식탁보!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 실직자")
										.setMessage("능력도 잃었는데 왜 이러는 거야? 으아! 저리가!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 5;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[13] = true;
												SetToast("사신이 무기를 버리고 도망갔다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("요즘 애들 무섭지…", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 실직자")
										.setMessage("그치? 인간이나 유령이나 다 똑같아. 내가 인간에게 위로를 받다니… 못 들은 거로 해줘.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[13] = true;
												SetToast("사신이 서서히 옅어지더니 사라졌다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 5 and the neutral one changes nothing;
			// both set EVENT[14].
			case EVENT_1_14: //장의사 마을 소울리스의 장의사
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 장의사 마을 소울리스의 장의사")
						.setMessage("여긴 장의사들의 마을 소울리스네. 그런데 얼마 전부터 망령들이 오지 않고 있다네. 섬 입구에 망령들을 인도해주는 자가 있었는데 어떻게 된 일인지 요즘 보이질 않더군…")
						.setNeutralButton("어, 어떻게 된 일일까요?", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 장의사 마을 소울리스의 장의사")
										.setMessage("그러게나 말일세… 망령들이 길을 찾지 못하고 섬을 배회하기 시작했어. 큰일이야…")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[14] = true;
												SetToast("장의사에게서 천천히 멀어졌다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("… 사실 제가…", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 장의사 마을 소울리스의 장의사")
										.setMessage("뭐라고? 인도자를 퇴치했다니 말도 안 돼! 이렇게 된 이상 자네가 수고해줘야겠네. 이걸 받고 망령들을 인도해주게.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 5;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[14] = true;
												SetToast("장의복을 얻었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Fifth boss: Max_Monster 1, Hero_State 1 and a save.
			case EVENT_1_15: //[BOSS] 고대의 지배자
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 고대의 지배자 ")
						.setMessage("신전 중앙 커다란 의자에 미라들의 왕 아누비스가 보인다. 그가 천천히 일어나 나에게 다가온다.")
						.setPositiveButton("덤벼라 멍멍이!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Weapon_1 to 6 and the positive one changes nothing;
			// both set EVENT[16] even though the neutral follow-up uses a different title.
			case EVENT_1_16: //갈증
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 갈증")
						.setMessage("신전을 벗어나자 끝없는 사막이 펼쳐 졌다. 얼마 걷지 않아 엄청난 갈증이 느껴졌다. 그러다 저 멀리 오아시스가 보인다.")
						.setNeutralButton("물이다 물!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 신기루")
										.setMessage("오아시스에서 물을 마음껏 마셨다. 훨씬 기운이 난다. 그런데 이건 뭐지?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 6;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[16] = true;
												SetToast("떨어져 있던 무기를 획득했다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("누가 봐도 신기루다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 갈증")
										.setMessage("사막의 오아시스는 대부분이 신기루라고 했다. 괜한 고생 말고 부지런히 걷자.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[16] = true;
												SetToast("무시하고 발걸음을 재촉했다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Armor_1 to 6 and the positive one changes nothing;
			// both set EVENT[17].
			case EVENT_1_17: //모래 마을 샌드릴의 지휘관
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 모래 마을 샌드릴의 지휘관")
						.setMessage("여긴 모래 마을 샌드릴이네. 마왕성과 가장 가까이 위치한 전투를 위한 마을이지. 하지만 최근 들어 모래전사에 지원하는 젊은이들이 줄어들어 걱정이라네.")
						.setNeutralButton("강제로라도 징집을 합시다", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 모래 마을 샌드릴의 지휘관")
										.setMessage("흠… 그래. 때가 때인 만큼 방법을 가려서는 안 되겠지. 그럼 먼저 자네부터 입단하도록 하게! 여기 이걸 받게나.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 6;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[17] = true;
												SetToast("모래전사의 갑옷을 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("홍보가 부족한 거 아닐까요?", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 모래 마을 샌드릴의 지휘관")
										.setMessage("자네 말도 일리가 있군. 모래전사에 지원하면 좋은 점들을 홍보해야겠어. 이것도 인연인데 자네가 홍보대사가 되어주겠나?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[17] = true;
												SetToast("모래전사 홍보대사가 되었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Sixth boss: Max_Monster 1, Hero_State 1 and a save.
			case EVENT_1_18: //[BOSS] 늪지대의 주인
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 늪지대의 주인 ")
						.setMessage("커다란 악어가 늪 위로 등가죽을 내민 채 서서히 다가오고 있다. 자기 영역을 침범해 기분이 나쁜듯하다.")
						.setPositiveButton("덤벼라 악어!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Weapon_1 to 7 and the neutral one changes nothing;
			// both set EVENT[19].
			case EVENT_1_19: //부상당한 사냥꾼
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 부상당한 사냥꾼")
						.setMessage("어이 이봐! 이쪽이야! 난 이곳의 좀비들을 사냥하고 있는 사냥꾼이야. 그런데 보다시피 이렇게 부상을 당했어. 미안한데 나 좀 마을에 데려다주겠어?")
						.setNeutralButton("나한테 업혀", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 부상당한 사냥꾼")
										.setMessage("정말 고마워. 사냥꾼 체면이 말이 아니지만, 마을까지만 부탁할게.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[19] = true;
												SetToast("사냥꾼을 마을에 데려다주었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("지금 좀 바빠", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 부상당한 사냥꾼")
										.setMessage("뭐? 마왕을 쓰러트리러 간다고? 내가 용사를 몰라봤군. 난 괜찮으니까 필요하면 이거라도 가져가.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 7;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[19] = true;
												SetToast("사냥꾼의 폴암을 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Armor_1 to 7 and the neutral one changes nothing;
			// both set EVENT[20].
			case EVENT_1_20: //최전선의 사령관
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 최전선의 사령관")
						.setMessage("이곳은 악마와의 목숨을 건 전쟁이 한창인 최전선이네. 이 지역을 넘어가면 바로 악마들의 땅이라 아주 위험하지. 그건 그렇고 자네는 여기까지 무슨 일인가? 무엇을 위해 왔지?")
						.setNeutralButton("꿈과 희망을 위해", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 최전선의 사령관")
										.setMessage("꿈과 희망이라고? 이 순간에도 병사가 죽어가는 마당에 그런 허무맹랑한 소리라니! 당장 사라지게!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[20] = true;
												SetToast("지휘실에서 쫓겨났다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("부와 명예를 위해", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 최전선의 사령관")
										.setMessage("부와 명예라… 오히려 그런 현실적인 야망이 전투력에 더 큰 도움이 되지. 기사단에 들 생각 없나? 자네 야망을 더 빠르게 이루어주도록 하지.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 7;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[20] = true;
												SetToast("기사단의 갑옷을 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Seventh boss: Max_Monster 1, Hero_State 1 and a save.
			case EVENT_1_21: //[BOSS] 악마들의 선봉대장
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 악마들의 선봉대장")
						.setMessage("악마의 땅 정중앙에 있던 커다란 동상이 쩍 하고 갈라지더니 가고일이 되어 나에게 날아온다.")
						.setPositiveButton("덤벼라 박쥐!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Weapon_1 to 8 and the neutral one changes nothing;
			// both set EVENT[22].
			case EVENT_1_22: //버려진 악마
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 버려진 악마")
						.setMessage("너 혹시 인간이야? 잠깐! 때리지 말아봐! 난 이 전쟁에 반기를 들어 쫓겨난 악마야. 평화를 바라는 악마도 있다고.")
						.setNeutralButton("됐고, 덤벼라 악마!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 버려진 악마")
										.setMessage("젠장! 역시 인간은 믿을게 못 되는 거였나! 으악!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[22] = true;
												SetToast("악마를 처리하였다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("정말이야?", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 버려진 악마")
										.setMessage("그래! 진짜라고! 난 인간이든 악마든 모두가 평화롭게 지냈으면 좋겠어. 그러기 위해선 악마들을 부리는 마왕을 물리쳐야 해. 그 무기보단 이걸 쓰는 게 어때?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 8;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[22] = true;
												SetToast("악마의 낫을 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Armor_1 to 8 and the positive one changes nothing;
			// both set EVENT[23].
			case EVENT_1_23: //고블린 마법사
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 고블린 마법사")
						.setMessage("이봐! 드디어 말이 통하는 인간을 만났군. 여기가 어딘지 알아? 시간 여행 중에 이상한 곳에 떨어진 것 같아서 말이야. 아니면 지금이 몇 년도인지라도 알려주겠어?")
						.setNeutralButton("다이어리력 1011년", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 고블린 마법사")
										.setMessage("세상에! 내가 얼마나 과거로 와버린 거람! 알려줘서 고마워. 이건 선물이야. 그럼 난 이만!")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 8;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[23] = true;
												SetToast("고블린의 망토를 받았다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("다이어리력 1036년", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 고블린 마법사")
										.setMessage("무슨 소리야? 내가 1036년에서 출발했는데. 알려줄 마음이 없다면 난 이만 가도록 하지. 정말 매정한 친구군.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[23] = true;
												SetToast("고블린이 포탈을 타고 사라졌다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Eighth boss: Max_Monster 1, Hero_State 1 and a save.
			case EVENT_1_24: //[BOSS] 마왕성 수호자
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 마왕성 수호자")
						.setMessage("마왕성의 입구 전체를 막을 정도로 거대한 악마가 앞을 막아섰다. 마왕성에 들어가기 위해 꼭 물리쳐야 한다.")
						.setPositiveButton("덤벼라 덩치!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The positive choice sets Selected_Weapon_1 to 9, the last weapon index given out in
			// this switch; the neutral one changes nothing; both set EVENT[25].
			case EVENT_1_25: //마왕성 핫 플레이스
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 마왕성 핫 플레이스")
						.setMessage("마왕성 구석에 악마들이 모여있다. 시끌벅적한 게 조용히 지나가면 편하게 다른 악마들을 상대할 수 있을 듯 하다.")
						.setNeutralButton("조심조심 지나가자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 마왕성 핫 플레이스")
										.setMessage("뭔가에 빠져있는 악마들을 피해 조용히 지나갔다. 저렇게 많은 무리는 무리였겠지?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[25] = true;
												SetToast("무사히 악마 무리를 지나쳤다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("17대 1의 전설을 만들자", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 마왕성 핫 플레이스")
										.setMessage("악마 무리로 뛰어들어 모여있던 악마들을 쓰러뜨렸다. 잠시 숨을 고른 후 악마들이 모여있던 곳을 보니 검이 꽂혀있었다. 다가가 가볍게 힘을 주니 검이 뽑혔다. 이게 바로 엑스칼리버인가?")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Weapon_1 = 9;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[25] = true;
												SetToast("전설의 검을 얻었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The neutral choice sets Selected_Armor_1 to 9, the last armor index given out here;
			// the positive one changes nothing; both set EVENT[26].
			case EVENT_1_26: //어리석은 악마
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("이벤트 : 어리석은 악마")
						.setMessage("으아악! 나 좀 도와줘! 이 갑옷을 입었더니 온몸이 아파 죽을 것 같아!! 으아아아악! 악마 살려!!")
						.setNeutralButton("좋은 구경거리군", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 어리석은 악마")
										.setMessage("악마는 얼마 동안 고통받더니 이내 소멸하였다. 악마가 입고 고통스러워하던 갑옷만이 덩그러니 남았다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Selected_Armor_1 = 9;
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[26] = true;
												SetToast("전설의 갑옷을 얻었다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setPositiveButton("됐고, 덤벼라 악마!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
										.setTitle("이벤트 : 어리석은 악마")
										.setMessage("괴로워하는 악마를 마구 때려잡았다. 악마는 이내 편안한 표정을 지으며 갑옷과 함께 소멸하였다.")
										.setNegativeButton("확인", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												gMain.Hero_State = 0;
												gMain.Event_State = false;
												gMain.EVENT[26] = true;
												SetToast("악마를 처치하였다");
												handler.sendEmptyMessage(DATA_SAVE);
											}
										})
										.setCancelable(false) //뒤로가기 막기
										.show();
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Final boss: Max_Monster 1, Hero_State 1 and a save, the same as the earlier bosses.
			case EVENT_1_27: //[BOSS] 악마의 왕
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("[BOSS] 악마의 왕")
						.setMessage("이 세계의 평화를 파괴한 악마들의 왕이 눈앞에 있다. 이제 물러설 곳은 없다. 최후의 결전이다.")
						.setPositiveButton("간다 마왕!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gMain.Hero_State = 1;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// The ending also sets Max_Monster to 1. Its message embeds Diary_Day_1 as it is when
			// the dialog is built, e.g. 42 gives a text starting with 42.
			case EVENT_1_28: //엔딩 : 세계의 평화
				gMain.Max_Monster = 1;
				new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_AppCompat_DayNight_Dialog))
						.setTitle("엔딩 : 세계의 평화")
						.setMessage(gMain.Diary_Day_1 + "일의 여정끝에 드디어 마왕을 물리쳤다. 어두웠던 하늘이 맑아지고 대지를 감싸던 어두운 기운도 사라진다. 나는 이 세계를 구한 영웅이 되었다.")
						.setPositiveButton("메인 화면으로", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Unlike quitting or game over, the ending posts DATA_SAVE after
								// setting Hero_State to 8, so the final state reaches the file.
								gMain.Hero_State = 8;
								gMain.Event_State = false;
								handler.sendEmptyMessage(DATA_SAVE);
							}
						})
						.setCancelable(false) //뒤로가기 막기
						.show();
				break;
			// Codes with no case, such as 30 or -7, are dropped without any effect.
			default:
				break;
			}
		}
	};

	/**
	 * Public so code outside this class can show a short toast; inside this class the dialog
	 * buttons use it for the outcome text and DATA_SAVE for its confirmation.
	 */
	public void SetToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Requests a fresh rewarded ad for Ad_Time with a default request; called at startup, after
	 * every close and whenever an offer finds no ad ready.
	 */
	public void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd(Ad_Time, new AdRequest.Builder().build());
	}

	@Override
	public void onPause() { //포즈
		super.onPause();
		// Music is paused only if it is playing, so pausing during the logo mode, or when already
		// paused, does nothing.
		if(gMain.Bgm.isPlaying()) gMain.Bgm.pause();
	}

	@Override
	public void onResume() { //리줌
		super.onResume();
		// onResume also runs right after onCreate, so music starts at launch unless GAMEMODE is
		// still the logo mode.
		if(gMain.GAMEMODE != GameMain.GAMEMODE_LOGO) gMain.Bgm.start();
	}

	@Override
	public void onBackPressed() { //백버튼 처리
		// super.onBackPressed is never called, so the back key never finishes the activity the
		// default way; in logo mode it does nothing at all.
		if(gMain.GAMEMODE != GameMain.GAMEMODE_LOGO) {
			if(gMain.GAMEMODE == GameMain.GAMEMODE_MAIN) {
				// A first press shows the toast, sets Exit and schedules Han_Exit to clear it 2000
				// ms later; only a press inside that window reaches System.exit.
				if(!Exit){
					Toast.makeText(this, "한 번 더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show();
					Exit = true;
					Han_Exit.sendEmptyMessageDelayed(0, 2000);
				}else{
					// System.exit ends the whole process at once, so no further activity callbacks
					// or pending handler messages run after it.
					System.exit(0);
				}
			}
			else if(gMain.GAMEMODE == GameMain.GAMEMODE_GAME){ //일기접기
				// No prompt while Hero_State is already 8. Otherwise Event_State is raised before
				// TO_MAIN is posted, and that prompt's buttons or its cancel lower it again.
				if(gMain.Hero_State != 8) {
					gMain.Event_State = true;
					handler.sendEmptyMessage(TO_MAIN);
				}
			}
		}
	}
}
