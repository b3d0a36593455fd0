/*
 * Runs a self-playing text adventure on Android with OpenGL ES. The caller invokes DoGame once per
 * frame; holding a lock on mGL, it advances the screen fades in SetFade and then draws the logo,
 * main or game screen chosen by GAMEMODE. Fades also serve as screen changes: the logo gives way
 * to main after three seconds, a diary tap on main loads the game tables, and Hero_State 8 fades
 * the game back to main, resetting the hero after death or the final event. On the game screen,
 * SetPlay runs one Hero_Event step every Play_Speed milliseconds into a 16-line log, while
 * Auto_Mode and PushButton handle potions, speed and reward countdowns. Save, load, story and
 * reward requests are posted as numeric codes to the MainActivity handler, and Event_State pauses
 * play meanwhile.
 */
package com.fenvevel.game.eveytag;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameMain
{
    /**
     * Must be assigned by the caller before LoadLogoData or DoGame. The sprite loaders receive it,
     * and DoGame synchronizes on it, which throws NullPointerException if it is still null.
     */
    public GL10 mGL = null;                                     // OpenGL

    public static int GAMEMODE_LOGO = 0;                        // 0. LOGO
    public static int GAMEMODE_MAIN = 1;                        // 1. MAIN
    public static int GAMEMODE_GAME = 2;                        // 2. GAME

    /**
     * Drives every random choice here: enemy pick, both damage rolls, potion finds, camp healing
     * and potions made while camping.
     */
    public Random MyRand = new Random();                        // GameMain 전용 Random()

    /**
     * The caller sets these to the touch position before each PushButton call; every CheckButton
     * call reads them.
     */
    public float TouchX, TouchY;

    /**
     * Set at the end of every SetFade call to true while gInfo.Fade is not exactly 1.0f.
     * PushButton ignores all input while it is true, so taps during a transition do nothing.
     */
    private boolean Fade = false;                               // 페이드

    /**
     * Drawn at the top-left corner of the main screen only.
     */
    private static String Ver = "VER 1.1901.1";                 // 버전 정보

    /**
     * These negative codes sit apart from EVENT_END (0) and the story codes (1 to 29), which are
     * listed in the block above EVENT_1_0.
     */
    private final int DATA_SAVE = -1;                           // 데이터 SAVE
    private final int DATA_LOAD = -2;                           // 데이터 LOAD

    /**
     * REWARD_SPEED and REWARD_AUTO are posted when a player asks for a boost or a boost runs out,
     * always with Event_State set to true, so play is paused until something clears that flag.
     */
    private final int REWARD_SPEED = -3;                        // REWARD_SPEED
    private final int REWARD_AUTO = -4;                         // REWARD_AUTO
    private final int REWARD_GET = -5;                          // REWARD_GET

    // ********************************
    //               공통
    // ********************************
    public int GAMEMODE = GAMEMODE_LOGO;                        // GAMEMODE

    /**
     * Groups digits in threes for every number shown on screen; with a comma grouping symbol,
     * 1234567 prints as 1,234,567 and 0 prints as 0.
     */
    private DecimalFormat Format = new DecimalFormat("###,###,###,###,###"); // 쉼표 <###,###>

    /**
     * Sample ids by index: 0 start, 1 hero hit, 2 hero hurt, 3 potion, 4 enemy falls, 5 level up,
     * 6 event, 7 end, 8 heal, 9 item found, 10 experience. Each id comes from its own SoundPool,
     * so a play call must use the pool that loaded that index.
     */
    private int[] SndBuff = new int[11];                        // 사운드

    // ********************************
    //            Logo Data
    // ********************************
    private Sprite spr_Logo_Bg = new Sprite();                  // 로고 : 배경
    /**
     * Besides drawing the logo, its move field (0 = start fade-in, 1 = waiting) and its timer
     * field hold the logo screen's fade state for SetFade.
     */
    private GameObject go_Logo_Bg = new GameObject();

    // ********************************
    //            Main Data
    // ********************************
    private Sprite spr_Main_Bg = new Sprite();                  // 메인 : 배경
    /**
     * Its move field is the main screen's transition step: 0 fade in, 1 idle, 2 tap received, 3
     * waiting for fade-out to finish. PushButton sets 2; SetFade handles the rest.
     */
    private GameObject go_Main_Bg = new GameObject();

    private Sprite spr_Main_Ui = new Sprite();                  // 메인 : 다이어리
    /**
     * LoadMainData adds entries to this list, one per call, and PushButton and DoGame walk the
     * whole list.
     */
    private ArrayList<ButtonObject> bt_Main_Diary = new ArrayList<ButtonObject>();
    /**
     * Its x and y anchor two lines of centered text drawn on the main screen.
     */
    private GameObject go_Main_Bookmark = new GameObject();
    /**
     * Only the value 0 is used; LoadGameData and the game-screen drawing do work only when it is
     * 0.
     */
    private int Selected_Diary = 0;                              // 선택한 다이어리 0:원 히어로

    // ********************************
    //            Game Data
    // ********************************
    public int Hero_State = 10;                                 // 모험 상태 : 0:이동 1:조우 2:공격 3:피해 4,5:결과 6:지속 7:사망 8:귀환 9:야영 10:이벤트

    /**
     * Drives SetPlay. 0 waits for the fade and clears the log, 1 stamps the time, 2 waits
     * Play_Speed milliseconds and then runs one Hero_Event step, after which it returns to 1.
     */
    private int Play_State = 0;                                 // Play_State(플레이 상태) : 0:없음 1:시작 2:이동
    /**
     * Milliseconds between adventure steps. 500 is normal speed; the speed boost sets 167, about
     * one third of 500, for roughly three times as many steps.
     */
    private int Play_Speed = 500;                               // Play_Speed(플레이 속도)
    /**
     * Set in Play_State 1 and compared with the clock in Play_State 2.
     */
    private Long Play_Time = 0L;                                // Play_Time(플레이 체크)
    /**
     * Index 0 holds the newest line and is drawn lowest on screen. Each step shifts every line up
     * one slot and drops index 15.
     */
    private String[] Play_Text = new String[16];                // Play_Text(플레이 텍스트)

    private Sprite spr_Game_Bg_1 = new Sprite();                // 게임 : 바탕
    /**
     * Its move field is the game screen's transition step: 0 fade in, 1 playing, 2 waiting for the
     * end fade-out to reach zero.
     */
    private GameObject go_Game_Bg_1 = new GameObject();

    private Sprite spr_Game_Ui_1 = new Sprite();                // 게임 : 버튼
    /**
     * motion 1 means the speed boost is on; move and timer drive its once-per-second countdown in
     * Auto_Mode.
     */
    private ButtonObject bt_Speed_1 = new ButtonObject();
    /**
     * frame 1 is read as auto mode on. Auto_Mode then drinks potions at low health and counts down
     * Reward_AutoTime; move and timer hold that countdown's state.
     */
    private ButtonObject bt_Auto_1 = new ButtonObject();
    private ButtonObject bt_Potion_1 = new ButtonObject();
    /**
     * frame 1 sends the hero to camp at the next Hero_State 6 step. Auto_Mode also sets it when no
     * potions are left, and camping or a new stage clears it.
     */
    private ButtonObject bt_Camping_1 = new ButtonObject();
    /**
     * Holds two bar backgrounds at y 75 and 105, matching the hero and enemy health bars placed
     * over them.
     */
    private ArrayList<ButtonObject> bt_Hp_Back_1 = new ArrayList<ButtonObject>();
    /**
     * energy is a 0 to 100 fill percentage. It is also printed after the HP numbers, so it must be
     * recomputed whenever HP changes.
     */
    private ButtonObject bt_Hp_Hero_1 = new ButtonObject();
    private ButtonObject bt_Hp_Enemy_1 = new ButtonObject();

    /**
     * The experience bar and its background share the same position, y 565.
     */
    private ButtonObject bt_Exp_Back_1 = new ButtonObject();
    private ButtonObject bt_Exp_1 = new ButtonObject();

    /**
     * Seconds of speed boost left. Auto_Mode subtracts one for each second the boost runs while
     * play is active; reaching 0 ends the boost and posts REWARD_SPEED.
     */
    public int Reward_SpeedTime = 0;                            // Reward_SpeedTime(기록)
    /**
     * Seconds of auto mode left. Auto_Mode counts it down like the speed time; when the game
     * screen finds it at 0 with auto on, it turns auto off and posts REWARD_AUTO.
     */
    public int Reward_AutoTime = 0;                             // Reward_AutoTime(기록)

    /**
     * Goes up by one each time a camp ends with the hero at full HP; shown in the title line.
     */
    public int Diary_Day_1 = 1;                                 // 다이어리 일차

    /**
     * Sizes the stage-name array and bounds the loop that picks an enemy in Hero_State 1.
     */
    private int Diary_Stage_1 = 100;                            // Diary_Stage
    /**
     * Zero-based stage index; the screen shows it plus one. Hero_Event adds one to it after 25
     * kills, and stage-based rules compare against it directly.
     */
    public int Selected_Stage_1 = 0;                            // 현재 스테이지
    private String[] Stage_Name_1 = new String[Diary_Stage_1];  // 스테이지명

    /**
     * Kills in the current stage. It goes up on each kill; once it equals Max_Monster, the next
     * move step clears the stage and sets it back to 0.
     */
    private int Now_Monster = 0;                                // 현재 몬스터
    /**
     * Kills needed to clear a stage. It is set to 25 wherever it is assigned.
     */
    public int Max_Monster = 25;
    public int Level_1 = 1;                                     // 레벨
    /**
     * After each level-up it becomes 10 times the new level, so level 2 needs 20 and level 3 needs
     * 30.
     */
    public int Hero_Max_Exp_1 = 10;                             // 최대 경험치
    public int Hero_Now_Exp_1 = 0;                              // 현재 경험치
    /**
     * Raised by 20 per level and by accessory bonuses; it divides the hero's HP to get the bar's
     * fill.
     */
    public int Hero_Max_Hp_1 = 120;                             // 최대 생명력
    public int Hero_Now_Hp_1 = 120;                             // 현재 생명력
    /**
     * Base attack. It grows 2 per level plus accessory bonuses; the current weapon's stat is added
     * when attacking.
     */
    public int ATK_1 = 12;                                      // 공격력
    /**
     * Base defense. Only accessory bonuses raise it; the current armor's stat is added when the
     * hero is hit.
     */
    public int DEF_1 = 0;                                       // 방어력
    /**
     * Raised by finds on the road and by camping, and lowered by manual or automatic use; each
     * potion restores half of max HP.
     */
    public int Potion_1 = 0;                                    // 포션

    /**
     * Sizes the weapon tables; only indexes 0 to 9 are filled by LoadDiary1Data.
     */
    private int Weapon_1 = 100;                                 // 무기
    /**
     * Indexes Weapon_Stat_1 in the attack roll and the stat window; it is set back to 0 when the
     * hero resets.
     */
    public int Selected_Weapon_1 = 0;                           // 선택한 무기
    private String[] Weapon_Name_1 = new String[Weapon_1];      // 무기명
    private int[] Weapon_Stat_1 = new int[Weapon_1];            // 무기 스텟

    private int Armor_1 = 100;                                  // 방어구
    /**
     * Indexes Armor_Stat_1, which is added to DEF_1 when the hero is hit.
     */
    public int Selected_Armor_1 = 0;                            // 선택한 방어구
    private String[] Armor_Name_1 = new String[Armor_1];        // 방어구명
    private int[] Armor_Stat_1 = new int[Armor_1];              // 방어구 스텟

    private int Accessory_1 = 100;                              // 액세서리
    /**
     * Goes from 0 (none) up through 9, one step per boss stage cleared in Hero_Event. SetAccessory
     * reads it to add that item's bonus.
     */
    public int Selected_Accessory_1 = 0;                        // 선택한 액세서리
    private String[] Accessory_Name_1 = new String[Accessory_1];// 액세서리명
    /**
     * Display text only; the bonus itself is applied by SetAccessory.
     */
    private String[] Accessory_Info_1 = new String[Accessory_1];// 액세서리알림

    /**
     * Stays 0 until the first enemy is met. Every bar calculation that divides by it first checks
     * that Enemy_Now_Hp_1 is above 0.
     */
    private int Enemy_Max_Hp_1 = 0;                             // 몬스터 Max 생명력
    /**
     * Reduced by each hit and held at 0 when the enemy falls; it is the guard for the enemy bar's
     * division.
     */
    private int Enemy_Now_Hp_1 = 0;                             // 몬스터 Now 생명력

    private int Enemy_1 = 100;                                  // 적
    /**
     * Indexes the enemy tables. Index 0 is a placeholder with name "-" and zero stats, used before
     * the first encounter and after a return to the main screen.
     */
    public int Selected_Enemy_1 = 0;                            // 현재 몬스터
    private String[] Enemy_Name_1 = new String[Enemy_1];        // 적 이름
    private int[] Enemy_HP_1 = new int[Enemy_1];                // 적 생명력
    private int[] Enemy_ATK_1 = new int[Enemy_1];               // 적 공격력
    private int[] Enemy_DEF_1 = new int[Enemy_1];               // 적 방어력
    private int[] Enemy_EXP_1 = new int[Enemy_1];               // 적 경험치

    /**
     * While true, DoGame skips SetPlay and Auto_Mode stops its reward countdowns, so the adventure
     * is paused. It is set before each event or reward message is posted.
     */
    public boolean Event_State = false;                         // Event_State(이벤트 상태)
    /**
     * Filled with the death line when the hero dies, just before EVENT_END is posted.
     */
    public String str_END = "";                                 // str_END(엔딩 스토리)

    /**
     * Posted when the hero dies; shares the value 0 with no other code.
     */
    private final int EVENT_END = 0;                            // END Event
    /**
     * Indexes 0 to 28 gate the story events in Hero_State 10, and Hero_Event sets every third one
     * from 3 to 27 when it gives an accessory. All 29 are cleared when the hero is reset.
     */
    public boolean[] EVENT = new boolean[29];                   // EVENT

    /**
     * Message codes sent to the handler: DATA_SAVE -1, DATA_LOAD -2, REWARD_SPEED -3, REWARD_AUTO
     * -4, REWARD_GET -5, EVENT_END 0, and EVENT_1_0 through EVENT_1_28 as 1 to 29. Each story code
     * is the EVENT index plus one. All these codes must stay distinct, because the handler tells
     * the requests apart by this number alone.
     */
    // 이벤트 메시지 번호 (EVENT 배열 인덱스 + 1)
    private final int EVENT_1_0 = 1;
    private final int EVENT_1_1 = 2;
    private final int EVENT_1_2 = 3;
    private final int EVENT_1_3 = 4;
    private final int EVENT_1_4 = 5;
    private final int EVENT_1_5 = 6;
    private final int EVENT_1_6 = 7;
    private final int EVENT_1_7 = 8;
    private final int EVENT_1_8 = 9;
    private final int EVENT_1_9 = 10;
    private final int EVENT_1_10 = 11;
    private final int EVENT_1_11 = 12;
    private final int EVENT_1_12 = 13;
    private final int EVENT_1_13 = 14;
    private final int EVENT_1_14 = 15;
    private final int EVENT_1_15 = 16;
    private final int EVENT_1_16 = 17;
    private final int EVENT_1_17 = 18;
    private final int EVENT_1_18 = 19;
    private final int EVENT_1_19 = 20;
    private final int EVENT_1_20 = 21;
    private final int EVENT_1_21 = 22;
    private final int EVENT_1_22 = 23;
    private final int EVENT_1_23 = 24;
    private final int EVENT_1_24 = 25;
    private final int EVENT_1_25 = 26;
    private final int EVENT_1_26 = 27;
    private final int EVENT_1_27 = 28;
    private final int EVENT_1_28 = 29;

    // ********************************
    //              미디어
    // ********************************

    public Context MainContext = null;
    /**
     * Supplies the fade value and fade calls, and is passed to every button check and draw call.
     */
    public GameInfo gInfo = null;

    /**
     * Looping background music, started when the main screen loads.
     */
    public MediaPlayer Bgm;

    private SoundPool sp_Start;                                 // Start Sound
    private SoundPool sp_Hit_0;                                 // hit_0 Sound
    private SoundPool sp_Hit_1;                                 // hit_1 Sound
    private SoundPool sp_Potion;                                // potion Sound
    private SoundPool sp_Boom; 					                // boom Sound
    private SoundPool sp_Level; 				                // level Sound
    private SoundPool sp_Event; 				                // event Sound
    private SoundPool sp_End; 					                // end Sound
    private SoundPool sp_Up; 					                // up Sound
    private SoundPool sp_Get;                                   // get Sound
    private SoundPool sp_Exp;                                   // exp Sound

    /******************************************************************************************************************/

    // GameMain()
    public GameMain(Context context, GameInfo gInfo)
    {
        // The context is kept because later calls cast it to MainActivity to reach its handler and
        // SetToast, so it must be that activity.
        this.MainContext = context;
        this.gInfo = gInfo;

        // The font is loaded once here, before any BeginFont or draw call in DoGame uses it.
        GameInfo.font.LoadFont(MainContext, "font.ttf");
        // ********************************
        //              Sound
        // ********************************
        Bgm = MediaPlayer.create(context, R.raw.bgm);
        // The player is created here but started only in LoadMainData, so the logo screen is
        // silent.
        Bgm.setLooping(true);

        // Each sound gets its own pool. load returns the sample id that play needs, and it is
        // stored at the matching SndBuff index.
        sp_Start = new SoundPool.Builder().build();
        SndBuff[0] = sp_Start.load(context, R.raw.start, 0);
        sp_Hit_0 = new SoundPool.Builder().build();
        SndBuff[1] = sp_Hit_0.load(context, R.raw.hit_0, 0);
        sp_Hit_1 = new SoundPool.Builder().build();
        SndBuff[2] = sp_Hit_1.load(context, R.raw.hit_1, 0);
        sp_Potion = new SoundPool.Builder().build();
        SndBuff[3] = sp_Potion.load(context, R.raw.potion, 0);
        sp_Boom = new SoundPool.Builder().build();
        SndBuff[4] = sp_Boom.load(context, R.raw.boom, 0);
        sp_Level = new SoundPool.Builder().build();
        SndBuff[5] = sp_Level.load(context, R.raw.level, 0);
        sp_Event = new SoundPool.Builder().build();
        SndBuff[6] = sp_Event.load(context, R.raw.event, 0);
        sp_End = new SoundPool.Builder().build();
        SndBuff[7] = sp_End.load(context, R.raw.end, 0);
        sp_Up = new SoundPool.Builder().build();
        SndBuff[8] = sp_Up.load(context, R.raw.up, 0);
        sp_Get = new SoundPool.Builder().build();
        SndBuff[9] = sp_Get.load(context, R.raw.get, 0);
        sp_Exp = new SoundPool.Builder().build();
        SndBuff[10] = sp_Exp.load(context, R.raw.exp, 0);

    }
    /******************************************************************************************************************/

    // LoadLogoData()
    public void LoadLogoData()
    {
        // ********************************
        //          Logo Data
        // ********************************
        spr_Logo_Bg.LoadSprite(mGL, MainContext, "Logo_Bg.spr");
        // Placed at x 240, half of the 480-pixel width used elsewhere in the layout.
        go_Logo_Bg.SetObject(spr_Logo_Bg, 0, 0.0f, 240.0f, 400.0f, 0, 0);

        // The first SetFade call then starts the logo fade-in, because go_Logo_Bg.move is still 0.
        GAMEMODE = GAMEMODE_LOGO;
    }
    /******************************************************************************************************************/

    // LoadMainData()
    private void LoadMainData()
    {
        // ********************************
        //          Main Data
        // ********************************
        spr_Main_Bg.LoadSprite(mGL, MainContext, "Main_Bg.spr");
        // Uses the same placement as the logo background.
        go_Main_Bg.SetObject(spr_Main_Bg, 0, 0.0f, 240.0f, 400.0f, 0, 0);

        // The main UI sprite sheet supplies the diary button and the bookmark.
        spr_Main_Ui.LoadSprite(mGL, MainContext, "Main_Ui.spr");
        // Runs once, so exactly one diary button is added per call, placed at y 380 (480 minus
        // 100).
        for(int i = 0; i < 1; i++)
        {
            ButtonObject temp = new ButtonObject();
            temp.SetButton(spr_Main_Ui, 2, 0, 240.0f, 480.0f - 100.0f, 0);
            bt_Main_Diary.add(temp);
        }

        // The bookmark anchors the title and feature text drawn in DoGame.
        go_Main_Bookmark.SetObject(spr_Main_Ui, 0, 0.0f, 240.0f, 600.0f, 1, 0);

        // Called from SetFade once the logo's three seconds and fade-out are done, so the music
        // starts with the main screen.
        Bgm.start();

        // Changing the mode sends the next SetFade call to the main branch, where go_Main_Bg.move
        // 0 starts the fade-in.
        GAMEMODE = GAMEMODE_MAIN;
    }
    /******************************************************************************************************************/

    // LoadGameData()
    private void LoadGameData()
    {
        // ********************************
        //       Game Data 원 히어로
        // ********************************
        if(Selected_Diary == 0)
        {
            ((MainActivity)(MainContext)).handler.sendEmptyMessage(DATA_LOAD);

            // The DATA_LOAD request is posted first, then the game sprites and bars are set up and
            // the tables filled in the same call.
            spr_Game_Bg_1.LoadSprite(mGL, MainContext, "Game_Bg_1.spr");
            go_Game_Bg_1.SetObject(spr_Game_Bg_1, 0, 0.0f, 240.0f, 400.0f, 0, 0);

            spr_Game_Ui_1.LoadSprite(mGL, MainContext, "Game_Ui_1.spr");
            // Speed and auto buttons sit at the top right; potion and camping buttons sit near the
            // bottom.
            bt_Speed_1.SetButton(spr_Game_Ui_1, 2, 0, 400.0f, 30.0f, 0);
            bt_Auto_1.SetButton(spr_Game_Ui_1, 1, 0, 450.0f, 30.0f, 3);
            bt_Potion_1.SetButton(spr_Game_Ui_1, 2, 0, 440.0f, 620.0f, 8);
            bt_Camping_1.SetButton(spr_Game_Ui_1, 1, 0, 386.0f, 676.0f, 9);

            // Two bar backgrounds, at y 75 and 75 + 30 = 105, sit under the hero and enemy bars.
            for(int i = 0; i < 2; i++)
            {
                ButtonObject temp = new ButtonObject();
                // Every time LoadGameData runs, two more entries are added to this list; the
                // drawing code uses only the first two.
                temp.SetButton(spr_Game_Ui_1, 5, 0, 480.0f/2.0f, 75.0f + (i*30), 4);
                bt_Hp_Back_1.add(temp);
            }

            bt_Hp_Hero_1.SetButton(spr_Game_Ui_1, 7, 0, 480.0f/2.0f, 75.0f, 5);
            // Example: 90 of 120 HP gives 100 * 90 / 120 = 75. The multiplication comes first,
            // because 90 / 120 in integer math is 0.
            bt_Hp_Hero_1.energy = 100 * Hero_Now_Hp_1 / Hero_Max_Hp_1;

            bt_Hp_Enemy_1.SetButton(spr_Game_Ui_1, 7, 0, 480.0f/2.0f, 105.0f, 6);
            // On a first load Enemy_Max_Hp_1 is 0, so this guard keeps the division from running
            // and the bar starts empty.
            if(Enemy_Now_Hp_1 > 0)
            {
                bt_Hp_Enemy_1.energy = 100 * Enemy_Now_Hp_1 / Enemy_Max_Hp_1;
            }
            else
            {
                bt_Hp_Enemy_1.energy = 0;
            }

            bt_Exp_Back_1.SetButton(spr_Game_Ui_1, 5, 0, 480.0f/2.0f, 565.0f, 4);
            bt_Exp_1.SetButton(spr_Game_Ui_1, 7, 0, 480.0f/2.0f, 565.0f, 7);
            // When experience is 0 the bar is set to empty directly instead of dividing.
            if(Hero_Now_Exp_1 > 0)
            {
                bt_Exp_1.energy = 100 * Hero_Now_Exp_1 / Hero_Max_Exp_1;
            }
            else
            {
                bt_Exp_1.energy = 0;
            }

            // Filled after the sprites; the name and stat tables must be ready before SetPlay and
            // the draw code read them.
            LoadDiary1Data();


        }

        // The next SetFade call sees go_Game_Bg_1.move 0 and fades the game screen in.
        GAMEMODE = GAMEMODE_GAME;
    }
    /******************************************************************************************************************/

    // LoadDiary1Data()
    private void LoadDiary1Data()
    {
        // 스테이지명 / 몬스터
        Stage_Name_1[0] = "\ub18d\ucd0c \ub9c8\uc744 \ud30c\ub974\ubc0d";                  // 스테이지명 0
        // Table layout: Enemy_*_1[k + 1] is filled just before Stage_Name_1[k + 1]. Stage s picks
        // enemy s or s + 1 in Hero_State 1, so each stage meets its own row or the next one.
        Enemy_Name_1[1] = "\ub09c\ud3ed\ud55c \ud1a0\ub07c";                                // 몬스터명 1
        // The first enemy's 24 HP against a level 1 attack roll of 6 to 12, minus its DEF 1, takes
        // 3 to 5 hits.
        Enemy_HP_1[1] = 24;                                          // 몹생명
        Enemy_ATK_1[1] = 12;                                         // 몹공격
        Enemy_DEF_1[1] = 1;                                          // 몹방어
        Enemy_EXP_1[1] = 5;                                          // 몬경험
        Stage_Name_1[1] = "\uc5b4\uc218\uc120\ud55c \ub18d\uc7a5";                          // 스테이지명 1
        Enemy_Name_1[2] = "\ud654\ub09c \uc5fc\uc18c";                                      // 몬스터명 2
        Enemy_HP_1[2] = 40;                                          // 몹생명
        Enemy_ATK_1[2] = 20;                                         // 몹공격
        Enemy_DEF_1[2] = 2;                                          // 몹방어
        Enemy_EXP_1[2] = 18;                                         // 몬경험
        Stage_Name_1[2] = "\uc6b8\ucc3d\ud55c \uc232";                                      // 스테이지명 2
        Enemy_Name_1[3] = "\uad76\uc8fc\ub9b0 \uba67\ub3fc\uc9c0";                          // 몬스터명 3
        Enemy_HP_1[3] = 120;                                         // 몹생명
        Enemy_ATK_1[3] = 30;                                         // 몹공격
        Enemy_DEF_1[3] = 6;                                          // 몹방어
        Enemy_EXP_1[3] = 30;                                         // 몬경험
        Stage_Name_1[3] = "\uc232 \uc18d \uac1c\uc6b8\uac00";                               // 스테이지명 3
        Enemy_Name_1[4] = "\ud070 \ubfd4 \uc0ac\uc2b4";                                     // 몬스터명 4
        Enemy_HP_1[4] = 140;                                         // 몹생명
        Enemy_ATK_1[4] = 40;                                         // 몹공격
        Enemy_DEF_1[4] = 7;                                          // 몹방어
        Enemy_EXP_1[4] = 43;                                         // 몬경험
        Stage_Name_1[4] = "\uc232 \uc18d \ub9c8\uc744 \uadf8\ub9b0\uac00\ub974\ub374";      // 스테이지명 4
        Enemy_Name_1[5] = "\uc6c0\uc9c1\uc774\ub294 \ub098\ubb47\uac00\uc9c0";              // 몬스터명 5
        Enemy_HP_1[5] = 160;                                         // 몹생명
        Enemy_ATK_1[5] = 70;                                         // 몹공격
        Enemy_DEF_1[5] = 8;                                          // 몹방어
        Enemy_EXP_1[5] = 55;                                         // 몬경험
        Stage_Name_1[5] = "\ub9d0\ub77c\uac00\ub294 \uc232";                                // 스테이지명 5
        Enemy_Name_1[6] = "\uc0ac\ub098\uc6b4 \uae4c\ub9c8\uadc0";                          // 몬스터명 6
        Enemy_HP_1[6] = 180;                                         // 몹생명
        Enemy_ATK_1[6] = 80;                                         // 몹공격
        Enemy_DEF_1[6] = 9;                                          // 몹방어
        Enemy_EXP_1[6] = 68;                                         // 몬경험
        Stage_Name_1[6] = "\uba54\ub9c8\ub978 \ub545";                                      // 스테이지명 6
        // Rows 7, 13, 19, 25, 31, 37, 43, 49 and 55 have names starting with [BOSS], much larger
        // HP, and 9999 experience. Since Hero_Max_Exp_1 is 10 times the level, a boss kill always
        // gives a level-up below level 1000.
        Enemy_Name_1[7] = "[BOSS] \uc3dc \ud2b8\ub9ac";                                     // 몬스터명 7
        // Hero_State 1 picks this row only at stage index 6; stage 7 always picks row 8, so this
        // boss can't appear a second time.
        Enemy_HP_1[7] = 2000;                                        // 몹생명
        Enemy_ATK_1[7] = 81;                                         // 몹공격
        Enemy_DEF_1[7] = 10;                                         // 몹방어
        Enemy_EXP_1[7] = 9999;                                       // 몬경험
        Stage_Name_1[7] = "\uc554\uc11d \uc9c0\ub300";                                      // 스테이지명 7
        Enemy_Name_1[8] = "\uad76\uc8fc\ub9b0 \ud558\uc774\uc5d0\ub098";                    // 몬스터명 8
        Enemy_HP_1[8] = 204;                                         // 몹생명
        Enemy_ATK_1[8] = 112;                                        // 몹공격
        Enemy_DEF_1[8] = 10;                                         // 몹방어
        Enemy_EXP_1[8] = 65;                                         // 몬경험
        Stage_Name_1[8] = "\uc554\uc11d \ub9c8\uc744 \uc2a4\ud1a4\ube4c";                   // 스테이지명 8
        Enemy_Name_1[9] = "\uc6c0\uc9c1\uc774\ub294 \ub3cc\ubd80\ub9ac";                    // 몬스터명 9
        Enemy_HP_1[9] = 360;                                         // 몹생명
        Enemy_ATK_1[9] = 120;                                        // 몹공격
        Enemy_DEF_1[9] = 18;                                         // 몹방어
        Enemy_EXP_1[9] = 93;                                         // 몬경험
        Stage_Name_1[9] = "\ub3cc \ubb34\ub354\uae30 \uace0\uc6d0";                         // 스테이지명 9
        Enemy_Name_1[10] = "\ub3cc\ub369\uc774 \uace8\ub7a8";                               // 몬스터명 10
        Enemy_HP_1[10] = 380;                                        // 몹생명
        Enemy_ATK_1[10] = 130;                                       // 몹공격
        Enemy_DEF_1[10] = 19;                                        // 몹방어
        Enemy_EXP_1[10] = 105;                                       // 몬경험
        Stage_Name_1[10] = "\uc544\ucc14\ud55c \uc808\ubcbd";                               // 스테이지명 10
        Enemy_Name_1[11] = "\ube45\ud5e4\ub4dc \uc774\uae00";                               // 몬스터명 11
        Enemy_HP_1[11] = 400;                                        // 몹생명
        Enemy_ATK_1[11] = 170;                                       // 몹공격
        Enemy_DEF_1[11] = 20;                                        // 몹방어
        Enemy_EXP_1[11] = 118;                                       // 몬경험
        Stage_Name_1[11] = "\uc2a4\ud1a4 \ub9c8\uc6b4\ud2f4 \uc785\uad6c";                  // 스테이지명 11
        Enemy_Name_1[12] = "\uc2a4\ud1a4 \uace8\ub7a8";                                     // 몬스터명 12
        Enemy_HP_1[12] = 420;                                        // 몹생명
        Enemy_ATK_1[12] = 180;                                       // 몹공격
        Enemy_DEF_1[12] = 21;                                        // 몹방어
        Enemy_EXP_1[12] = 130;                                       // 몬경험
        Stage_Name_1[12] = "\uc2a4\ud1a4 \ub9c8\uc6b4\ud2f4 \uc624\ub974\ub9c9\uae38 1";    // 스테이지명 12
        Enemy_Name_1[13] = "[BOSS] \ube45 \uace8\ub7a8";                                    // 몬스터명 13
        Enemy_HP_1[13] = 4400;                                       // 몹생명
        Enemy_ATK_1[13] = 190;                                       // 몹공격
        Enemy_DEF_1[13] = 22;                                        // 몹방어
        Enemy_EXP_1[13] = 9999;                                      // 몬경험
        Stage_Name_1[13] = "\uc2a4\ud1a4 \ub9c8\uc6b4\ud2f4 \uc624\ub974\ub9c9\uae38 2";    // 스테이지명 13
        Enemy_Name_1[14] = "\ubbf8\uc2a4\ub9b4 \uace8\ub7a8";                               // 몬스터명 14
        Enemy_HP_1[14] = 444;                                        // 몹생명
        Enemy_ATK_1[14] = 242;                                       // 몹공격
        Enemy_DEF_1[14] = 22;                                        // 몹방어
        Enemy_EXP_1[14] = 115;                                       // 몬경험
        Stage_Name_1[14] = "\ub300\uc7a5\uc7a5\uc774 \ub9c8\uc744 \ub9c8\ud06c\ud0c0\uc6b4";  // 스테이지명 14
        Enemy_Name_1[15] = "\uc2e4\ubc84 \uace8\ub7a8";                                     // 몬스터명 15
        Enemy_HP_1[15] = 660;                                        // 몹생명
        Enemy_ATK_1[15] = 250;                                       // 몹공격
        Enemy_DEF_1[15] = 33;                                        // 몹방어
        Enemy_EXP_1[15] = 155;                                       // 몬경험
        Stage_Name_1[15] = "\uc2a4\ud1a4 \ub9c8\uc6b4\ud2f4 \ub0b4\ub9ac\ub9c9\uae38";      // 스테이지명 15
        Enemy_Name_1[16] = "\uace8\ub4e0 \uace8\ub7a8";                                     // 몬스터명 16
        Enemy_HP_1[16] = 680;                                        // 몹생명
        Enemy_ATK_1[16] = 260;                                       // 몹공격
        Enemy_DEF_1[16] = 34;                                        // 몹방어
        Enemy_EXP_1[16] = 168;                                       // 몬경험
        Stage_Name_1[16] = "\ub9c8\uadf8\ub9c8 \ub85c\ub4dc 1";                             // 스테이지명 16
        Enemy_Name_1[17] = "\ub9c8\uadf8\ub9c8 \uc8fc\ub2c8\uc5b4";                         // 몬스터명 17
        Enemy_HP_1[17] = 700;                                        // 몹생명
        Enemy_ATK_1[17] = 320;                                       // 몹공격
        Enemy_DEF_1[17] = 35;                                        // 몹방어
        Enemy_EXP_1[17] = 180;                                       // 몬경험
        Stage_Name_1[17] = "\ub9c8\uadf8\ub9c8 \ub85c\ub4dc 2";                             // 스테이지명 17
        Enemy_Name_1[18] = "\ub9c8\uadf8\ub9c8 \ub370\ub514";                               // 몬스터명 18
        Enemy_HP_1[18] = 720;                                        // 몹생명
        Enemy_ATK_1[18] = 330;                                       // 몹공격
        Enemy_DEF_1[18] = 36;                                        // 몹방어
        Enemy_EXP_1[18] = 193;                                       // 몬경험
        Stage_Name_1[18] = "\uc9c0\ud558\uad74 1";                                          // 스테이지명 18
        Enemy_Name_1[19] = "[BOSS] \uc564\ud2b8 \ud038";                                    // 몬스터명 19
        Enemy_HP_1[19] = 7400;                                       // 몹생명
        Enemy_ATK_1[19] = 340;                                       // 몹공격
        Enemy_DEF_1[19] = 37;                                        // 몹방어
        Enemy_EXP_1[19] = 9999;                                      // 몬경험
        Stage_Name_1[19] = "\uc9c0\ud558\uad74 2";                                          // 스테이지명 19
        Enemy_Name_1[20] = "\uc564\ud2b8 \uc194\uc800";                                     // 몬스터명 20
        Enemy_HP_1[20] = 944;                                        // 몹생명
        Enemy_ATK_1[20] = 342;                                       // 몹공격
        Enemy_DEF_1[20] = 47;                                        // 몹방어
        Enemy_EXP_1[20] = 165;                                       // 몬경험
        Stage_Name_1[20] = "\ud574\uc800 \ub9c8\uc744 \uc2a4\ud504\ub77c\ud2f0\uc628";      // 스테이지명 20
        Enemy_Name_1[21] = "\ud578\ub4dc \ud53c\uc26c";                                     // 몬스터명 21
        Enemy_HP_1[21] = 1260;                                       // 몹생명
        Enemy_ATK_1[21] = 350;                                       // 몹공격
        Enemy_DEF_1[21] = 63;                                        // 몹방어
        Enemy_EXP_1[21] = 218;                                       // 몬경험
        Stage_Name_1[21] = "\ud574\uc800 \ud130\ub110";                                     // 스테이지명 21
        Enemy_Name_1[22] = "\uc6cc\ud0b9 \ud53c\uc26c";                                     // 몬스터명 22
        Enemy_HP_1[22] = 1280;                                       // 몹생명
        Enemy_ATK_1[22] = 360;                                       // 몹공격
        Enemy_DEF_1[22] = 64;                                        // 몹방어
        Enemy_EXP_1[22] = 230;                                       // 몬경험
        Stage_Name_1[22] = "\ub525 \ud37c\ud50c \uc624\uc158 1";                            // 스테이지명 22
        Enemy_Name_1[23] = "\uc624\uc158 \uc0e4\ud06c";                                     // 몬스터명 23
        Enemy_HP_1[23] = 1300;                                       // 몹생명
        Enemy_ATK_1[23] = 470;                                       // 몹공격
        Enemy_DEF_1[23] = 65;                                        // 몹방어
        Enemy_EXP_1[23] = 243;                                       // 몬경험
        Stage_Name_1[23] = "\ub525 \ud37c\ud50c \uc624\uc158 2";                            // 스테이지명 23
        Enemy_Name_1[24] = "\uc640\uc77c\ub4dc \uc0e4\ud06c";                               // 몬스터명 24
        Enemy_HP_1[24] = 1320;                                       // 몹생명
        Enemy_ATK_1[24] = 480;                                       // 몹공격
        Enemy_DEF_1[24] = 66;                                        // 몹방어
        Enemy_EXP_1[24] = 255;                                       // 몬경험
        Stage_Name_1[24] = "\ubc84\ub824\uc9c4 \uc12c";                                     // 스테이지명 24
        Enemy_Name_1[25] = "[BOSS] \ub9dd\ub839 \uc778\ub3c4\uc790";                        // 몬스터명 25
        Enemy_HP_1[25] = 13400;                                      // 몹생명
        Enemy_ATK_1[25] = 490;                                       // 몹공격
        Enemy_DEF_1[25] = 67;                                        // 몹방어
        Enemy_EXP_1[25] = 9999;                                      // 몬경험
        Stage_Name_1[25] = "\uae30\ubd84 \ub098\uc05c \uc232";                              // 스테이지명 25
        Enemy_Name_1[26] = "\ubc29\ud669\ud558\ub294 \uc720\ub839";                         // 몬스터명 26
        Enemy_HP_1[26] = 1344;                                       // 몹생명
        Enemy_ATK_1[26] = 592;                                       // 몹공격
        Enemy_DEF_1[26] = 68;                                        // 몹방어
        Enemy_EXP_1[26] = 215;                                       // 몬경험
        Stage_Name_1[26] = "\uc74c\uce68\ud55c \uc232";                                     // 스테이지명 26
        Enemy_Name_1[27] = "\uae38\uc783\uc740 \ub9dd\ub839";                               // 몬스터명 27
        Enemy_HP_1[27] = 1760;                                       // 몹생명
        Enemy_ATK_1[27] = 600;                                       // 몹공격
        Enemy_DEF_1[27] = 88;                                        // 몹방어
        Enemy_EXP_1[27] = 280;                                       // 몬경험
        Stage_Name_1[27] = "\uacf5\ub3d9\ubb18\uc9c0";                                      // 스테이지명 27
        Enemy_Name_1[28] = "\ubd84\ub178\ud558\ub294 \ub9dd\ub839";                         // 몬스터명 28
        Enemy_HP_1[28] = 1780;                                       // 몹생명
        Enemy_ATK_1[28] = 610;                                       // 몹공격
        Enemy_DEF_1[28] = 89;                                        // 몹방어
        Enemy_EXP_1[28] = 292;                                       // 몬경험
        Stage_Name_1[28] = "\uc7a5\uc758\uc0ac \ub9c8\uc744 \uc18c\uc6b8\ub9ac\uc2a4";      // 스테이지명 28
        Enemy_Name_1[29] = "\uc0ac\uc545\ud55c \uc545\ub839";                               // 몬스터명 29
        Enemy_HP_1[29] = 1800;                                       // 몹생명
        Enemy_ATK_1[29] = 820;                                       // 몹공격
        Enemy_DEF_1[29] = 90;                                        // 몹방어
        Enemy_EXP_1[29] = 305;                                       // 몬경험
        Stage_Name_1[29] = "\uace0\ub300\uc758 \uc2e0\uc804 \uc785\uad6c";                  // 스테이지명 29
        Enemy_Name_1[30] = "\ubbf8\ub77c";                                                  // 몬스터명 30
        Enemy_HP_1[30] = 1820;                                       // 몹생명
        Enemy_ATK_1[30] = 830;                                       // 몹공격
        Enemy_DEF_1[30] = 91;                                        // 몹방어
        Enemy_EXP_1[30] = 317;                                       // 몬경험
        Stage_Name_1[30] = "\uace0\ub300\uc758 \uc2e0\uc804 \uae4a\uc740 \uacf3";           // 스테이지명 30
        Enemy_Name_1[31] = "[BOSS] \uc544\ub204\ube44\uc2a4";                               // 몬스터명 31
        Enemy_HP_1[31] = 18400;                                      // 몹생명
        Enemy_ATK_1[31] = 840;                                       // 몹공격
        Enemy_DEF_1[31] = 92;                                        // 몹방어
        Enemy_EXP_1[31] = 9999;                                      // 몬경험
        Stage_Name_1[31] = "\uace0\ub300\uc758 \uc2e0\uc804 \ud2c8\uc0c8";                  // 스테이지명 31
        Enemy_Name_1[32] = "\ubd84\ub178\ud55c \ubbf8\ub77c";                               // 몬스터명 32
        Enemy_HP_1[32] = 2544;                                       // 몹생명
        Enemy_ATK_1[32] = 842;                                       // 몹공격
        Enemy_DEF_1[32] = 127;                                       // 몹방어
        Enemy_EXP_1[32] = 265;                                       // 몬경험
        Stage_Name_1[32] = "\uad11\ud65c\ud55c \uc0ac\ub9c9";                               // 스테이지명 32
        Enemy_Name_1[33] = "\uc2a4\ucf5c\ud53c\uc628";                                      // 몬스터명 33
        Enemy_HP_1[33] = 2960;                                       // 몹생명
        Enemy_ATK_1[33] = 850;                                       // 몹공격
        Enemy_DEF_1[33] = 148;                                       // 몹방어
        Enemy_EXP_1[33] = 342;                                       // 몬경험
        Stage_Name_1[33] = "\uc791\uc5f4\ud558\ub294 \ud0dc\uc591";                         // 스테이지명 33
        Enemy_Name_1[34] = "\ubaa8\ub798\ucf58\ub2e4";                                      // 몬스터명 34
        Enemy_HP_1[34] = 2980;                                       // 몹생명
        Enemy_ATK_1[34] = 860;                                       // 몹공격
        Enemy_DEF_1[34] = 149;                                       // 몹방어
        Enemy_EXP_1[34] = 355;                                       // 몬경험
        Stage_Name_1[34] = "\ubaa8\ub798 \ub9c8\uc744 \uc0cc\ub4dc\ub9b4";                  // 스테이지명 34
        Enemy_Name_1[35] = "\ubaa8\ub798\uace0\ub798";                                      // 몬스터명 35
        Enemy_HP_1[35] = 3000;                                       // 몹생명
        Enemy_ATK_1[35] = 1020;                                      // 몹공격
        Enemy_DEF_1[35] = 150;                                       // 몹방어
        Enemy_EXP_1[35] = 368;                                       // 몬경험
        Stage_Name_1[35] = "\uc9c8\ud37d\uac70\ub9ac\ub294 \uc0ac\ub9c9";                   // 스테이지명 35
        Enemy_Name_1[36] = "\ubaa8\ub798\uc0c1\uc5b4";                                      // 몬스터명 36
        Enemy_HP_1[36] = 3020;                                       // 몹생명
        Enemy_ATK_1[36] = 1030;                                      // 몹공격
        Enemy_DEF_1[36] = 151;                                       // 몹방어
        Enemy_EXP_1[36] = 380;                                       // 몬경험
        Stage_Name_1[36] = "\ub2aa\uc9c0\ub300 1";                                          // 스테이지명 36
        Enemy_Name_1[37] = "[BOSS] \ud06c\ub85c\ucee4\ub2e4\uc77c";                         // 몬스터명 37
        Enemy_HP_1[37] = 30400;                                      // 몹생명
        Enemy_ATK_1[37] = 1040;                                      // 몹공격
        Enemy_DEF_1[37] = 152;                                       // 몹방어
        Enemy_EXP_1[37] = 9999;                                      // 몬경험
        Stage_Name_1[37] = "\ub2aa\uc9c0\ub300 2";                                          // 스테이지명 37
        Enemy_Name_1[38] = "\uc545\uc5b4\uc0c8";                                            // 몬스터명 38
        Enemy_HP_1[38] = 3044;                                       // 몹생명
        Enemy_ATK_1[38] = 1342;                                      // 몹공격
        Enemy_DEF_1[38] = 152;                                       // 몹방어
        Enemy_EXP_1[38] = 315;                                       // 몬경험
        Stage_Name_1[38] = "\uc545\ucde8\ub098\ub294 \uc232";                               // 스테이지명 38
        Enemy_Name_1[39] = "\uc6cc\ud0b9 \uc880\ube44";                                     // 몬스터명 39
        Enemy_HP_1[39] = 3660;                                       // 몹생명
        Enemy_ATK_1[39] = 1350;                                      // 몹공격
        Enemy_DEF_1[39] = 183;                                       // 몹방어
        Enemy_EXP_1[39] = 405;                                       // 몬경험
        Stage_Name_1[39] = "\uc624\uc5fc\ub41c \uc232";                                     // 스테이지명 39
        Enemy_Name_1[40] = "\ub7ec\ub2dd \uc880\ube44";                                     // 몬스터명 40
        Enemy_HP_1[40] = 3680;                                       // 몹생명
        Enemy_ATK_1[40] = 1360;                                      // 몹공격
        Enemy_DEF_1[40] = 184;                                       // 몹방어
        Enemy_EXP_1[40] = 418;                                       // 몬경험
        Stage_Name_1[40] = "\ucd5c\uc804\uc120";                                            // 스테이지명 40
        Enemy_Name_1[41] = "\uc815\ucc30\ub300 \uac00\uace0\uc77c";                         // 몬스터명 41
        Enemy_HP_1[41] = 3700;                                       // 몹생명
        Enemy_ATK_1[41] = 1670;                                      // 몹공격
        Enemy_DEF_1[41] = 185;                                       // 몹방어
        Enemy_EXP_1[41] = 430;                                       // 몬경험
        Stage_Name_1[41] = "\uc810\ub839\ub2f9\ud55c \uc601\ud1a0";                         // 스테이지명 41
        Enemy_Name_1[42] = "\uc810\ub839\ub300 \uac00\uace0\uc77c";                         // 몬스터명 42
        Enemy_HP_1[42] = 3730;                                       // 몹생명
        Enemy_ATK_1[42] = 1680;                                      // 몹공격
        Enemy_DEF_1[42] = 186;                                       // 몹방어
        Enemy_EXP_1[42] = 443;                                       // 몬경험
        Stage_Name_1[42] = "\uc545\ub9c8\uc758 \ub545 1";                                   // 스테이지명 42
        Enemy_Name_1[43] = "[BOSS] \ub300\uc7a5 \uac00\uace0\uc77c";                        // 몬스터명 43
        Enemy_HP_1[43] = 37400;                                      // 몹생명
        Enemy_ATK_1[43] = 1690;                                      // 몹공격
        Enemy_DEF_1[43] = 187;                                       // 몹방어
        Enemy_EXP_1[43] = 9999;                                      // 몬경험
        Stage_Name_1[43] = "\uc545\ub9c8\uc758 \ub545 2";                                   // 스테이지명 43
        Enemy_Name_1[44] = "\uc218\ub828\uc911\uc778 \uc545\ub9c8";                         // 몬스터명 44
        Enemy_HP_1[44] = 3744;                                       // 몹생명
        Enemy_ATK_1[44] = 1842;                                      // 몹공격
        Enemy_DEF_1[44] = 187;                                       // 몹방어
        Enemy_EXP_1[44] = 365;                                       // 몬경험
        Stage_Name_1[44] = "\ub370\ub4dc \ud3ec\ub808\uc2a4\ud2b8 1";                       // 스테이지명 44
        Enemy_Name_1[45] = "\ub370\ube14 \ubabd\ud0a4";                                     // 몬스터명 45
        Enemy_HP_1[45] = 4760;                                       // 몹생명
        Enemy_ATK_1[45] = 1850;                                      // 몹공격
        Enemy_DEF_1[45] = 238;                                       // 몹방어
        Enemy_EXP_1[45] = 468;                                       // 몬경험
        Stage_Name_1[45] = "\ub370\ub4dc \ud3ec\ub808\uc2a4\ud2b8 2";                       // 스테이지명 45
        Enemy_Name_1[46] = " \ub370\ube14 \ud0c0\uc774\uac70";                              // 몬스터명 46
        Enemy_HP_1[46] = 4780;                                       // 몹생명
        Enemy_ATK_1[46] = 1860;                                      // 몹공격
        Enemy_DEF_1[46] = 239;                                       // 몹방어
        Enemy_EXP_1[46] = 480;                                       // 몬경험
        Stage_Name_1[46] = "\uc808\ubcbd \uc678\uae38 1";                                   // 스테이지명 46
        Enemy_Name_1[47] = "\ub370\ube14 \uc774\uae00";                                     // 몬스터명 47
        Enemy_HP_1[47] = 4800;                                       // 몹생명
        Enemy_ATK_1[47] = 2020;                                      // 몹공격
        Enemy_DEF_1[47] = 240;                                       // 몹방어
        Enemy_EXP_1[47] = 493;                                       // 몬경험
        Stage_Name_1[47] = "\uc808\ubcbd \uc678\uae38 2";                                   // 스테이지명 47
        Enemy_Name_1[48] = "\ud50c\ub77c\uc789 \uac00\uace0\uc77c";                         // 몬스터명 48
        Enemy_HP_1[48] = 4820;                                       // 몹생명
        Enemy_ATK_1[48] = 2030;                                      // 몹공격
        Enemy_DEF_1[48] = 241;                                       // 몹방어
        Enemy_EXP_1[48] = 505;                                       // 몬경험
        Stage_Name_1[48] = "\ub9c8\uc655\uc131 \uc785\uad6c";                               // 스테이지명 48
        Enemy_Name_1[49] = "[BOSS] \ubb38\uc9c0\uae30 \uc545\ub9c8";                        // 몬스터명 49
        Enemy_HP_1[49] = 48400;                                      // 몹생명
        Enemy_ATK_1[49] = 2040;                                      // 몹공격
        Enemy_DEF_1[49] = 242;                                       // 몹방어
        Enemy_EXP_1[49] = 9999;                                      // 몬경험
        Stage_Name_1[49] = "\ub9c8\uc655\uc131 1\uce35";                                    // 스테이지명 49
        Enemy_Name_1[50] = "\ud558\uae09 \uc545\ub9c8";                                     // 몬스터명 50
        Enemy_HP_1[50] = 6244;                                       // 몹생명
        Enemy_ATK_1[50] = 2042;                                      // 몹공격
        Enemy_DEF_1[50] = 312;                                       // 몹방어
        Enemy_EXP_1[50] = 415;                                       // 몬경험
        Stage_Name_1[50] = "\ub9c8\uc655\uc131 2\uce35";                                    // 스테이지명 50
        Enemy_Name_1[51] = "\uac00\uace0\uc77c \uc870\ub828\uc545\ub9c8";                   // 몬스터명 51
        Enemy_HP_1[51] = 9260;                                       // 몹생명
        Enemy_ATK_1[51] = 2050;                                      // 몹공격
        Enemy_DEF_1[51] = 463;                                       // 몹방어
        Enemy_EXP_1[51] = 530;                                       // 몬경험
        Stage_Name_1[51] = "\ub9c8\uc655\uc131 3\uce35";                                    // 스테이지명 51
        Enemy_Name_1[52] = "\uc911\uae09 \uc545\ub9c8";                                     // 몬스터명 52
        Enemy_HP_1[52] = 9280;                                       // 몹생명
        Enemy_ATK_1[52] = 2060;                                      // 몹공격
        Enemy_DEF_1[52] = 464;                                       // 몹방어
        Enemy_EXP_1[52] = 543;                                       // 몬경험
        Stage_Name_1[52] = "\ub9c8\uc655\uc131 4\uce35";                                    // 스테이지명 52
        Enemy_Name_1[53] = "\uc545\ub9c8 \ud751\ub9c8\ubc95\uc0ac";                         // 몬스터명 53
        Enemy_HP_1[53] = 9300;                                       // 몹생명
        Enemy_ATK_1[53] = 3070;                                      // 몹공격
        Enemy_DEF_1[53] = 465;                                       // 몹방어
        Enemy_EXP_1[53] = 555;                                       // 몬경험
        Stage_Name_1[53] = "\ub9c8\uc655\uc131 5\uce35";                                    // 스테이지명 53
        Enemy_Name_1[54] = "\uc0c1\uae09 \uc545\ub9c8";                                     // 몬스터명 54
        Enemy_HP_1[54] = 9320;                                       // 몹생명
        Enemy_ATK_1[54] = 3080;                                      // 몹공격
        Enemy_DEF_1[54] = 466;                                       // 몹방어
        Enemy_EXP_1[54] = 568;                                       // 몬경험
        Stage_Name_1[54] = "\ub9c8\uc655\uc131 \uc54c\ud604\uc2e4";                         // 스테이지명 54
        Enemy_Name_1[55] = "[BOSS] \ub9c8\uc655";                                           // 몬스터명 55
        Enemy_HP_1[55] = 100000;                                     // 몹생명
        Enemy_ATK_1[55] = 3000;                                      // 몹공격
        Enemy_DEF_1[55] = 500;                                       // 몹방어
        Enemy_EXP_1[55] = 9999;                                      // 몬경험
        Stage_Name_1[55] = "\ud30c\uad34\ub41c \ub9c8\uc655\uc131";                         // 스테이지명 55
        // Only indexes 0 to 9 are filled. Weapon_Stat_1 is added to ATK_1 before the damage roll,
        // so index 0 with stat 0 means bare base attack.
        Weapon_Name_1[0] = "\uc6a9\uc0ac\uc758 \uc8fc\uba39";
        Weapon_Stat_1[0] = 0;
        Weapon_Name_1[1] = "\ub2e8\ub2e8\ud55c \ub098\ubb47\uac00\uc9c0";
        Weapon_Stat_1[1] = 30;
        Weapon_Name_1[2] = "\ub2e4\ub4ec\uc5b4\uc9c4 \ub3cc \ubc29\ub9dd\uc774";
        Weapon_Stat_1[2] = 100;
        Weapon_Name_1[3] = "\ub300\uc7a5\uc7a5\uc774\uc758 \uac15\ucca0\uac80";
        Weapon_Stat_1[3] = 200;
        Weapon_Name_1[4] = "\uc2a4\ud504\ub77c\ud2f0\uc628 \uc0bc\uc9c0\ucc3d";
        Weapon_Stat_1[4] = 350;
        Weapon_Name_1[5] = "\ud798 \uc783\uc740 \uc0ac\uc2e0\uc758 \ub0ab";
        Weapon_Stat_1[5] = 500;
        Weapon_Name_1[6] = "\uc2a4\ucf5c\ud53c\uc628\uc758 \uaf2c\ub9ac\ucc3d";
        Weapon_Stat_1[6] = 700;
        Weapon_Name_1[7] = "\uc0ac\ub0e5\uafbc\uc758 \ud3f4\uc554";
        Weapon_Stat_1[7] = 1000;
        Weapon_Name_1[8] = "\uc545\ub9c8\uc758 \ub0ab";
        Weapon_Stat_1[8] = 1500;
        Weapon_Name_1[9] = "\uc804\uc124\uc758 \uc601\uc6c5\uac80";
        Weapon_Stat_1[9] = 3000;
        // Armor stats are added to DEF_1 and subtracted from every enemy roll; index 0 adds
        // nothing.
        Armor_Name_1[0] = "\uc6a9\uc0ac\uc758 \ub0b4\ubcf5";
        Armor_Stat_1[0] = 0;
        Armor_Name_1[1] = "\ub098\ubb34 \uac11\uc637";
        Armor_Stat_1[1] = 20;
        Armor_Name_1[2] = "\ubc84\ub824\uc9c4 \uac11\uc637";
        Armor_Stat_1[2] = 50;
        Armor_Name_1[3] = "\ub2e8\ub2e8\ud55c \uac11\uc637";
        Armor_Stat_1[3] = 100;
        Armor_Name_1[4] = "\uc0c1\uc5b4\ube44\ub298 \uac11\uc637";
        Armor_Stat_1[4] = 200;
        Armor_Name_1[5] = "\uc2e0\uc131\ud55c \uc7a5\uc758\ubcf5";
        Armor_Stat_1[5] = 400;
        Armor_Name_1[6] = "\ubaa8\ub798\uc804\uc0ac\uc758 \uac11\uc637";
        Armor_Stat_1[6] = 550;
        Armor_Name_1[7] = "\uae30\uc0ac\ub2e8 \uac11\uc637";
        Armor_Stat_1[7] = 850;
        Armor_Name_1[8] = "\ud751\ub9c8\ubc95 \ub9dd\ud1a0";
        Armor_Stat_1[8] = 1000;
        Armor_Name_1[9] = "\uc804\uc124\uc758 \uc601\uc6c5\uac11\uc637";
        Armor_Stat_1[9] = 2000;
        // Index 0 stands for no accessory, with "-" as its info. The numbers in the info texts for
        // 1 to 9 match the amounts SetAccessory adds for the same index.
        Accessory_Name_1[0] = "\ubbf8\ucc29\uc6a9";
        Accessory_Info_1[0] = "-";
        Accessory_Name_1[1] = "\uac00\uc2dc\ub098\ubb34\uc870\uac01";
        Accessory_Info_1[1] = "\uccb4\ub825 +200";
        Accessory_Name_1[2] = "\uace8\ub7a8\uc758 \ud575";
        Accessory_Info_1[2] = "\ubc29\uc5b4\ub825 +50";
        Accessory_Name_1[3] = "\uc5ec\uc655\uc758 \ucd09\uc218";
        Accessory_Info_1[3] = "\uacf5\uaca9\ub825 +100";
        Accessory_Name_1[4] = "\uc778\ub3c4\uc790\uc758 \ubaa9\uac78\uc774";
        Accessory_Info_1[4] = "\uccb4\ub825 +1000";
        Accessory_Name_1[5] = "\uc544\ub204\ube44\uc2a4\uc758 \ud314\ucc0c";
        Accessory_Info_1[5] = "\uacf5\uaca9\ub825 +350";
        Accessory_Name_1[6] = "\ud06c\ub85c\ucee4\ub2e4\uc77c\uc758 \uac00\uc8fd";
        Accessory_Info_1[6] = "\ubc29\uc5b4\ub825 +300";
        Accessory_Name_1[7] = "\uac00\uace0\uc77c\uc758 \ubc1c\ud1b1";
        Accessory_Info_1[7] = "\uccb4\ub825 +1500";
        Accessory_Name_1[8] = "\ubb38\uc9c0\uae30\uc758 \ubfd4";
        Accessory_Info_1[8] = "\uacf5\uaca9\ub825 +700";
        Accessory_Name_1[9] = "\ub9c8\uc655\uc758 \uc655\uad00";
        Accessory_Info_1[9] = "\uacf5\uaca9\ub825 +1000";
        // Enemy 0 is the placeholder shown after a reset. Its zero HP keeps the enemy bar at 0 and
        // skips the division by Enemy_Max_Hp_1.
        Enemy_Name_1[0] = "-";
        Enemy_HP_1[0] = 0;
        Enemy_ATK_1[0] = 0;
        Enemy_DEF_1[0] = 0;
        Enemy_EXP_1[0] = 0;
    }
    /******************************************************************************************************************/
    /*                                                         INIT                                                   */
    /******************************************************************************************************************/

    // SetFade()
    private void SetFade()
    {
        // ********************************
        //             Logo Fade
        // ********************************
        if(GAMEMODE == GAMEMODE_LOGO)
        {
            // The fades are driven by each mode's background object. Its move field holds the step
            // and its timer field holds the start time. In every branch, SetFade(FADE_IN, ...) is paired
            // with Fade reset to 0.0f, and SetFade(FADE_OUT, ...) is followed by waiting for Fade to
            // return to 0.0f before switching screens.
            if(go_Logo_Bg.move == 0)
            {
                // Fade is set to 0.0f before the fade-in starts, so each screen begins fully dark
                // whatever value the last fade left.
                gInfo.Fade = 0.0f;
                gInfo.SetFade(GameInfo.FadeList.FADE_IN, 0.02f);

                // The timer is stamped when the fade-in starts, so the three seconds include the
                // fade-in.
                go_Logo_Bg.timer = System.currentTimeMillis();
                go_Logo_Bg.move = 1;
            }
            else if(go_Logo_Bg.move == 1)
            {
                // 3초면 Home으로
                if(System.currentTimeMillis() - go_Logo_Bg.timer >= 3000L)
                {
                    // This line runs every frame after the three seconds until the fade reaches
                    // 0.0f, not just once.
                    gInfo.SetFade(GameInfo.FadeList.FADE_OUT, 0.02f);
                    if(gInfo.Fade == 0.0f)
                    {
                        // LoadMainData switches GAMEMODE, so from the next frame the main branch
                        // runs. move is set back to 0, so the logo would fade in again if it were
                        // shown once more.
                        LoadMainData();
                        go_Logo_Bg.move = 0;
                    }
                }
            }
        }
        // ********************************
        //             Main Fade
        // ********************************
        else if(GAMEMODE == GAMEMODE_MAIN)
        {
            // move 1 is the idle state, and nothing here changes it; PushButton moves it to 2 when
            // a diary is tapped.
            if(go_Main_Bg.move == 0)
            {
                gInfo.Fade = 0.0f;
                gInfo.SetFade(GameInfo.FadeList.FADE_IN, 0.02f);
                go_Main_Bg.move = 1;
            }
            else
            {
                if(go_Main_Bg.move == 2)
                {
                    // The timer is stamped, but this branch moves on only when the fade value
                    // reaches zero.
                    go_Main_Bg.timer = System.currentTimeMillis();
                    gInfo.SetFade(GameInfo.FadeList.FADE_OUT, 0.02f);

                    // Step 3 keeps the fade-out from being started again on later frames.
                    go_Main_Bg.move = 3;
                }
                else if(go_Main_Bg.move == 3)
                {
                    // The screen switches only after the fade-out reaches exactly 0.0f.
                    if(gInfo.Fade == 0.0f)
                    {
                        // Hero_State 8 is the state left by a game session that faded back to
                        // main, so the game sprites are already loaded. This path skips
                        // LoadGameData and reuses them.
                        if(Hero_State == 8)
                        {
                            ((MainActivity)(MainContext)).handler.sendEmptyMessage(DATA_LOAD);

                            // Setting Hero_State to 10 and Play_State to 0 makes the resumed
                            // session clear the log and check for a story event before moving on.
                            GAMEMODE = GAMEMODE_GAME;
                            Hero_State = 10;
                            Play_State = 0;
                        }
                        else
                        {
                            // First entry: Hero_State still has its starting value 10, so the game
                            // sprites, bars and tables are loaded here.
                            LoadGameData();
                        }

                        // Setting move back to 0 makes the main screen fade in again the next time
                        // GAMEMODE returns to main.
                        go_Main_Bg.move = 0;
                    }
                }
            }

        }
        // ********************************
        //             Game Fade
        // ********************************
        else if(GAMEMODE == GAMEMODE_GAME)
        {
            // The fade-in runs on the first game frame, then move stays at 1 during play.
            if(go_Game_Bg_1.move == 0)
            {
                gInfo.Fade = 0.0f;
                gInfo.SetFade(GameInfo.FadeList.FADE_IN, 0.02f);

                go_Game_Bg_1.move = 1;
            }


            // Hero_State 8 stops SetPlay from stepping and starts the return to the main screen.
            if(Hero_State == 8)
            {
                if(go_Game_Bg_1.move == 1)
                {
                    // Played once, when move is 1; changing move to 2 below keeps it from playing
                    // again.
                    sp_End.play(SndBuff[7], 1f, 1f, 0, 0, 1);

                    // 0.005f is a quarter of the usual 0.02f step, so this fade-out lasts about
                    // four times as long as the others.
                    gInfo.SetFade(GameInfo.FadeList.FADE_OUT, 0.005f);

                    go_Game_Bg_1.move = 2;
                }
                else if(go_Game_Bg_1.move == 2)
                {
                    // Nothing below runs until the slow fade-out reaches exactly zero.
                    if(gInfo.Fade == 0.0f)
                    {
                        // Hero_State stays 8, which sends the next main-screen tap down the
                        // quick-resume path.
                        GAMEMODE = GAMEMODE_MAIN;
                        // Setting move back to 0 lets the game screen fade in again on the next
                        // entry.
                        go_Game_Bg_1.move = 0;

                        // 죽었거나 EVENT[27]가 켜져 있으면 진행 상황 초기화
                        if(Hero_Now_Hp_1 == 0 || EVENT[27] == true)
                        {
                            // Full reset to a new hero. This runs when the hero died (HP exactly
                            // 0) or when EVENT[27] is set, the last boss beaten, so after the ending.
                            // The values must match the field initializers. DATA_SAVE is then
                            // posted, so the stored progress is replaced by these starting values.
                            Event_State = false;

                            // Together with the lines below, this restores every hero field to its
                            // starting value, including stats raised by levels and by
                            // SetAccessory.
                            Diary_Day_1 = 1;
                            Max_Monster = 25;

                            Now_Monster = 0;
                            Selected_Stage_1 = 0;
                            ATK_1 = 12;
                            DEF_1 = 0;
                            Potion_1 = 0;
                            Selected_Weapon_1 = 0;
                            Selected_Armor_1 = 0;
                            Selected_Accessory_1 = 0;

                            Hero_Max_Hp_1 = 120;
                            Hero_Now_Hp_1 = 120;
                            Level_1 = 1;
                            Hero_Max_Exp_1 = 10;
                            Hero_Now_Exp_1 = 0;

                            // Recomputed right away, so the bar shows the restored 120 of 120 as
                            // 100 before play resumes.
                            bt_Hp_Hero_1.energy = 100 * Hero_Now_Hp_1 / Hero_Max_Hp_1;

                            // 이벤트 모두 FALSE
                            for(int i = 0; i < 29; i++)
                            {
                                EVENT[i] = false;
                            }

                            ((MainActivity)(MainContext)).handler.sendEmptyMessage(DATA_SAVE);

                        }

                        // These lines run on every return to main, including when the hero is
                        // alive. Speed goes back to 500 with the boost off, auto and camping are
                        // turned off, and the kill count restarts at 0 of 25 for the current
                        // stage.
                        bt_Speed_1.motion = 0;
                        Play_Speed = 500;
                        bt_Auto_1.frame = 0;
                        bt_Camping_1.frame = 0;
                        Max_Monster = 25;
                        Now_Monster = 0;
                        // Enemy 0 with both HP fields at 0 empties the enemy bar and shows the
                        // placeholder name until the next encounter.
                        Selected_Enemy_1 = 0;
                        Enemy_Max_Hp_1 = 0;
                        Enemy_Now_Hp_1 = 0;
                    }
                }
            }
        }


        // DoFade advances the fade one step per frame; SetFade runs once per DoGame call, so fade
        // speed depends on the frame rate.
        gInfo.DoFade();
        // Exactly 1.0f counts as fully shown; any other value, including 0.0f, blocks touches
        // through Fade.
        if(gInfo.Fade == 1.0f) { Fade = false; }
        else { Fade = true; }
    }
    /******************************************************************************************************************/

    // SetPlay()
    private void SetPlay()
    {
        // The log is not set up until the game screen has fully faded in.
        if(Play_State == 0 && gInfo.Fade == 1.0f)
        {
            // All 16 slots get a string here. Drawing is gated on Play_State being non-zero, so no
            // slot is drawn before this runs.
            Play_Text[0] = "용사의 일기를 펼쳤다.";
            Play_Text[1] = "";
            Play_Text[2] = "";
            Play_Text[3] = "";
            Play_Text[4] = "";
            Play_Text[5] = "";
            Play_Text[6] = "";
            Play_Text[7] = "";
            Play_Text[8] = "";
            Play_Text[9] = "";
            Play_Text[10] = "";
            Play_Text[11] = "";
            Play_Text[12] = "";
            Play_Text[13] = "";
            Play_Text[14] = "";
            Play_Text[15] = "";


            Play_State = 1;
        }
        else if(Play_State == 1)
        {
            // The time is stamped one frame after each step, and the next step waits Play_Speed
            // milliseconds from here.
            Play_Time = System.currentTimeMillis();

            Play_State = 2;
        }
        else if(Play_State == 2)
        {
            // 귀환(8) 상태에서는 멈춘다.
            if(Hero_State != 8)
            {
                // With Play_Speed 500, a step runs on the first frame at least half a second after
                // the stamp.
                if(System.currentTimeMillis() - Play_Time >= Play_Speed)
                {
                    // 텍스트 이동
                    if(Hero_State != 10)
                    {
                        // Runs from the top down, so each line moves one slot up before its old
                        // slot is overwritten; the line in slot 15 is lost.
                        for(int i = 15; i > 0; i--)
                        {
                            // The shift is skipped in Hero_State 10 because that state writes no
                            // text. Shifting would copy slot 0 into slot 1 while leaving slot 0 as
                            // it was, showing the same line twice.
                            Play_Text[i] = Play_Text[i-1];
                        }
                    }

                    // Hero_Event writes only slot 0, so it must run after the shift.
                    Hero_Event();
                    // Going back to 1 stamps a new time before the next wait.
                    Play_State = 1;
                }
            }
        }

        // The bars are recomputed every frame that SetPlay runs, so HP changes from potions or
        // combat show up without waiting for the next step.
        if(Hero_Now_Hp_1 > 0)
        {
            bt_Hp_Hero_1.energy = 100 * Hero_Now_Hp_1 / Hero_Max_Hp_1;
        }
        else
        {
            bt_Hp_Hero_1.energy = 0;
        }


        if(Enemy_Now_Hp_1 > 0)
        {
            // Guarded by Enemy_Now_Hp_1 > 0, so the division never runs while Enemy_Max_Hp_1 is
            // still 0.
            bt_Hp_Enemy_1.energy = 100 * Enemy_Now_Hp_1 / Enemy_Max_Hp_1;
        }
        else
        {
            bt_Hp_Enemy_1.energy = 0;
        }


        if(Hero_Now_Exp_1 > 0)
        {
            // Example: 15 of 20 experience gives 100 * 15 / 20 = 75.
            bt_Exp_1.energy = 100 * Hero_Now_Exp_1 / Hero_Max_Exp_1;
        }
        else
        {
            bt_Exp_1.energy = 0;
        }

    }
    /******************************************************************************************************************/

    private void SetAccessory()
    {
        // Adds the bonus for the current accessory once per call. Hero_Event calls it once per new
        // accessory and never takes an old bonus away, so holding accessory 9 means the bonuses of
        // 1 to 9 have all been added. Raising Hero_Max_Hp_1 here leaves Hero_Now_Hp_1 as it was.
        if(Selected_Accessory_1 == 1)
        {
            Hero_Max_Hp_1 += 200;
        }
        if(Selected_Accessory_1 == 2)
        {
            DEF_1 += 50;
        }
        if(Selected_Accessory_1 == 3)
        {
            ATK_1 += 100;
        }
        if(Selected_Accessory_1 == 4)
        {
            Hero_Max_Hp_1 += 1000;
        }
        if(Selected_Accessory_1 == 5)
        {
            ATK_1 += 350;
        }
        if(Selected_Accessory_1 == 6)
        {
            DEF_1 += 300;
        }
        if(Selected_Accessory_1 == 7)
        {
            Hero_Max_Hp_1 += 1500;
        }
        if(Selected_Accessory_1 == 8)
        {
            ATK_1 += 700;
        }
        if(Selected_Accessory_1 == 9)
        {
            ATK_1 += 1000;
        }
    }
    /******************************************************************************************************************/

    // Hero_Event()
    private void Hero_Event()
    {
        // ********************************
        // 이동
        // ********************************
        if(Hero_State == 0)
        {
            // The stage is cleared once the kill count equals 25.
            if(Now_Monster == Max_Monster)
            {
                // ********************************
                // ACC 획득
                // ********************************
                if(Selected_Stage_1 == 7 - 1 && Selected_Accessory_1 == 0)
                {
                    // After the award Hero_State stays 0, so the next step returns here. The
                    // accessory no longer matches, so that step takes the stage-advance branch
                    // below; a boss stage therefore ends with two steps.
                    Selected_Accessory_1 = 1;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    // The flag set here shares its index with the story event checked at this
                    // stage's start.
                    EVENT[3] = true;
                }
                else if(Selected_Stage_1 == 13 - 1 && Selected_Accessory_1 == 1)
                {
                    Selected_Accessory_1 = 2;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[6] = true;
                }
                else if(Selected_Stage_1 == 19 - 1 && Selected_Accessory_1 == 2)
                {
                    Selected_Accessory_1 = 3;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[9] = true;
                }
                else if(Selected_Stage_1 == 25 - 1 && Selected_Accessory_1 == 3)
                {
                    Selected_Accessory_1 = 4;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[12] = true;
                }
                else if(Selected_Stage_1 == 31 - 1 && Selected_Accessory_1 == 4)
                {
                    Selected_Accessory_1 = 5;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[15] = true;
                }
                else if(Selected_Stage_1 == 37 - 1 && Selected_Accessory_1 == 5)
                {
                    Selected_Accessory_1 = 6;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[18] = true;
                }
                else if(Selected_Stage_1 == 43 - 1 && Selected_Accessory_1 == 6)
                {
                    Selected_Accessory_1 = 7;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[21] = true;
                }
                else if(Selected_Stage_1 == 49 - 1 && Selected_Accessory_1 == 7)
                {
                    Selected_Accessory_1 = 8;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    EVENT[24] = true;
                }
                else if(Selected_Stage_1 == 55 - 1 && Selected_Accessory_1 == 8)
                {
                    Selected_Accessory_1 = 9;
                    SetAccessory();

                    Play_Text[0] = "용사는 " + Accessory_Name_1[Selected_Accessory_1] + "를 획득했다.";
                    // The last accessory sets EVENT[27], which SetFade later treats as the game
                    // being finished and resets the hero on the next return to main.
                    EVENT[27] = true;
                }
                // ********************************
                else
                {
                    // The kill count is reset before the stage index goes up, so the new stage
                    // starts at 0 of 25.
                    Max_Monster = 25;
                    Now_Monster = 0;
                    // Selected_Stage_1 goes up by one here.
                    Selected_Stage_1++;
                    // Camping is turned off, so a pending camp is dropped when a new stage begins.
                    bt_Camping_1.frame = 0;

                    Play_Text[0] = "용사는 " + Stage_Name_1[Selected_Stage_1] + "에 도착했다.";
                    // State 10 checks for a story event at the new stage before walking on.
                    Hero_State = 10;

                    ((MainActivity)(MainContext)).handler.sendEmptyMessage(DATA_SAVE);
                }
            }
            else
            {
                // Every walk step that doesn't clear a stage leads to an encounter on the next
                // step.
                Play_Text[0] = "용사는 앞으로 나아갔다.";
                Hero_State = 1;
            }
        }
        // ********************************
        // 몬스터
        // ********************************
        else if(Hero_State == 1)
        {
            // ********************************
            // 몬스터 조건
            // ********************************
            if(Selected_Stage_1 == 0)
            {
                // Stage 0 always meets enemy 1.
                Selected_Enemy_1 = 1;
            }
            else if(Selected_Stage_1 >= 1)
            {
                // The loop matches i to Selected_Stage_1 exactly once, so i always equals the
                // stage index inside.
                for(int i = 1; i < Diary_Stage_1; i++)
                {
                    if(Selected_Stage_1 == i)
                    {
                        // 보스 스테이지(6, 12, ..., 54)와 그 다음 스테이지는 i+1
                        // 그 외는 i+0~1
                        if(Selected_Stage_1 == 6 || Selected_Stage_1 == 7) { Selected_Enemy_1 = i + 1; }
                        else
                        {
                            if(Selected_Stage_1 == 12 || Selected_Stage_1 == 13) { Selected_Enemy_1 = i + 1; }
                            else
                            {
                                if(Selected_Stage_1 == 18 || Selected_Stage_1 == 19) { Selected_Enemy_1 = i + 1; }
                                else
                                {
                                    if(Selected_Stage_1 == 24 || Selected_Stage_1 == 25) { Selected_Enemy_1 = i + 1; }
                                    else
                                    {
                                        if(Selected_Stage_1 == 30 || Selected_Stage_1 == 31) { Selected_Enemy_1 = i + 1; }
                                        else
                                        {
                                            if(Selected_Stage_1 == 36 || Selected_Stage_1 == 37) { Selected_Enemy_1 = i + 1; }
                                            else
                                            {
                                                if(Selected_Stage_1 == 42 || Selected_Stage_1 == 43) { Selected_Enemy_1 = i + 1; }
                                                else
                                                {
                                                    if(Selected_Stage_1 == 48 || Selected_Stage_1 == 49) { Selected_Enemy_1 = i + 1; }
                                                    else
                                                    {
                                                        if(Selected_Stage_1 == 54 || Selected_Stage_1 == 55) { Selected_Enemy_1 = i + 1; }
                                                        else
                                                        {
                                                            // Other stages get their own row or the next: stage
                                                            // 3 picks enemy 3 or 4, each with probability one
                                                            // half.
                                                            Selected_Enemy_1 = i + MyRand.nextInt(2);
                                                        }


                                                    }


                                                }


                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }


            // Enemy_Name_1 and Enemy_HP_1 are read at the index just chosen.
            Play_Text[0] = Enemy_Name_1[Selected_Enemy_1] + "을(를) 마주쳤다!";

            // 현재 몬스터 생명력 Max값
            Enemy_Max_Hp_1 = Enemy_HP_1[Selected_Enemy_1];
            // The enemy starts each fight at full HP, with Max kept as the bar's divisor.
            Enemy_Now_Hp_1 = Enemy_HP_1[Selected_Enemy_1];

            // Every fight starts with the hero's attack.
            Hero_State = 2;
        }
        // ********************************
        // 전투 > 공격
        // ********************************
        else if(Hero_State == 2)
        {
            // 용사의 공격력 (용사 + 무기)
            // 공격력 RND((용사 + 무기)/2+1) + (용사 + 무기)/2
            // 공격 옵션추가시 위에 연산 추가 할것
            int ATK = MyRand.nextInt((ATK_1 + Weapon_Stat_1[Selected_Weapon_1])/2+1) + (ATK_1 + Weapon_Stat_1[Selected_Weapon_1])/2;

            // 용사 피해 = 용사가 가한 피해 - 적 방어력
            int ATK_F = ATK - Enemy_DEF_1[Selected_Enemy_1];

            if(ATK_F > 0)
            {
                sp_Hit_0.play(SndBuff[1], 1f, 1f, 0, 0, 1);
                Play_Text[0] = Enemy_Name_1[Selected_Enemy_1] + "에게 " + Format.format(ATK_F) + "의 피해를 가했다!";
            }
            else
            {
                Play_Text[0] = Enemy_Name_1[Selected_Enemy_1] + "에게 " + "피해를 입히지 못했다!";
                // Damage is set to 0 so a defense higher than the roll can't add HP to the enemy.
                ATK_F = 0;
            }


            // 적 현재 생명력 = 적 현재 생명력 - 용사 피해
            Enemy_Now_Hp_1 -= ATK_F;


            // 적 현재 생명력이 0 이하가 되면
            if(Enemy_Now_Hp_1 <= 0)
            {
                Enemy_Now_Hp_1 = 0;
                Hero_State = 4;

                // The kill is counted here, at the hit, before the fall and experience steps are
                // shown.
                Now_Monster++;
            }
            else
            {
                // A surviving enemy strikes back on the next step.
                Hero_State = 3;
            }


        }
        // ********************************
        // 피해
        // ********************************
        else if(Hero_State == 3)
        {
            // 적 공격력 = 적 공격력 / 2(최소) + RND(적 공격력 / 2 + 1)
            int E_ATK = MyRand.nextInt(Enemy_ATK_1[Selected_Enemy_1]/2+1) + Enemy_ATK_1[Selected_Enemy_1]/2;

            // 용사 피해 = 적 공격력 - (방어력+방어구 스텟)
            int ATK_F = E_ATK - (DEF_1 + Armor_Stat_1[Selected_Armor_1]);


            if(ATK_F > 0)
            {
                sp_Hit_1.play(SndBuff[2], 1f, 1f, 0, 0, 1);
                Play_Text[0] = "용사는 " + Format.format(ATK_F) + "의 피해를 입었다!";
            }
            else
            {
                Play_Text[0] = "용사는 피해를 입지 않았다.";
                // Damage is set to 0 so blocked hits never heal the hero.
                ATK_F = 0;
            }

            // 현재 생명력 = 현재 생명력 - 용사 피해
            Hero_Now_Hp_1 -= ATK_F;


            if(Hero_Now_Hp_1 <= 0)
            {
                // HP is set to exactly 0, which is the value SetFade tests to decide on a full
                // reset.
                Hero_Now_Hp_1 = 0;
                // State 7 ends the run on the next step.
                Hero_State = 7;
            }
            else
            {
                Hero_State = 2;
            }
        }
        // ********************************
        // 몬스터 쓰러짐
        // ********************************
        else if(Hero_State == 4)
        {
            // This step only shows the fall; the experience is given on the next one.
            sp_Boom.play(SndBuff[4], 1f, 1f, 0, 0, 1);

            Play_Text[0] = Enemy_Name_1[Selected_Enemy_1] + "이(가) 쓰러졌다!";

            Hero_State = 5;
        }
        // ********************************
        // 용사 경험
        // ********************************
        else if(Hero_State == 5)
        {
            // Adds the whole enemy experience in one go.
            Hero_Now_Exp_1 += Enemy_EXP_1[Selected_Enemy_1];

            // 레벨 Event
            if(Hero_Now_Exp_1 >= Hero_Max_Exp_1)
            {
                // Only one level is gained per kill, and any experience above the threshold is
                // lost because the count goes back to 0. Example: at level 1, 18 experience
                // against 10 needed gives level 2 with 0 of 20.
                sp_Level.play(SndBuff[5], 1f, 1f, 0, 0, 1);

                ATK_1 += 2;
                Hero_Max_Hp_1 += 20;
                Level_1++;
                Hero_Now_Exp_1 = 0;
                // Uses the new level: at level 2 the next threshold is 20.
                Hero_Max_Exp_1 = 10 * Level_1;

                Play_Text[0] = "레벨이 올랐다!";

            }
            else
            {
                sp_Exp.play(SndBuff[10], 1f, 1f, 0, 0, 1);
                Play_Text[0] = "경험치를 " + Format.format(Enemy_EXP_1[Selected_Enemy_1]) + "만큼 획득했다.";
            }

            // State 6 then decides between camping, a potion find, or walking on.
            Hero_State = 6;
        }
        // ********************************
        // 지속
        // ********************************
        else if(Hero_State == 6)
        {
            // Camping is checked only after a kill, so a camp turned on during a fight starts once
            // that fight is won.
            if(bt_Camping_1.frame == 1)
            {
                Play_Text[0] = "지쳐버렸다. 여기에서 야영을 하기로 했다.";
                Hero_State = 9;
            }
            else
            {
                // nextInt(20) == 0 happens with a chance of 1 in 20; either way the next step
                // walks on.
                if(MyRand.nextInt(20) == 0)
                {
                    sp_Get.play(SndBuff[9], 1f, 1f, 0, 0, 1);
                    Potion_1++;
                    Play_Text[0] = "길에서 포션을 주웠다.";
                    Hero_State = 0;
                }
                else
                {
                    Play_Text[0] = "앞으로 더 갈 수 있을 듯 하다.";
                    Hero_State = 0;
                }
            }
        }
        // ********************************
        // 사망
        // ********************************
        else if(Hero_State == 7)
        {
            // The line is stored in str_END before EVENT_END is posted. Hero_State stays 7, so the
            // next step, once stepping resumes, would post it again.
            str_END = Enemy_Name_1[Selected_Enemy_1] + "에게 치명상을 입었다. 나는 여기까지인가…";
            Play_Text[0] = Enemy_Name_1[Selected_Enemy_1] + "에게 치명상을 입었다. 나는 여기까지인가…";
            Event_State = true;
            ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_END);
        }
        // ********************************
        // 야영
        // ********************************
        else if(Hero_State == 9)
        {
            // Each camp step heals once until HP is full, then one more step ends the camp.
            if(Hero_Now_Hp_1 < Hero_Max_Hp_1)
            {
                sp_Up.play(SndBuff[8], 1f, 1f, 0, 0, 1);

                // Example with 120 max HP: nextInt(12) + 12 gives 12 to 23, and the extra 1 makes
                // it 13 to 24. nextInt needs a bound above 0, which every assignment here keeps by
                // holding max HP at 120 or more.
                int MyUp = MyRand.nextInt(Hero_Max_Hp_1/10) + (Hero_Max_Hp_1/10);
                Hero_Now_Hp_1 += MyUp + 1;
                Play_Text[0] = "체력을 " + Format.format(MyUp + 1) + " 회복하였다.";

                // HP is capped at the maximum after the heal is added.
                if(Hero_Now_Hp_1 > Hero_Max_Hp_1) { Hero_Now_Hp_1 = Hero_Max_Hp_1; }

            }
            else
            {
                // nextInt(4) + 2 gives 2 to 5 potions per completed camp.
                int Buff_Potion = MyRand.nextInt(4) + 2;
                Potion_1 += Buff_Potion;
                Hero_Now_Hp_1 = Hero_Max_Hp_1;
                // The day goes up only here, so each full camp counts as one day.
                Diary_Day_1++;
                // Camping is turned off so the next State 6 walks on instead of camping again.
                bt_Camping_1.frame = 0;

                Play_Text[0] = "야영을 하며 포션을 " + Buff_Potion + "개 만들었다. 다시 출발해볼까?";

                Hero_State = 0;
            }

        }
        // ********************************
        // 이벤트 스토리
        // ********************************
        else if(Hero_State == 10)
        {
            // The event sound plays on every state 10 step, including steps where no story event
            // is pending.
            sp_Event.play(SndBuff[6], 1f, 1f, 0, 0, 1);
            // Set before the message is posted, so play pauses. When an event code is sent,
            // Hero_State stays 10, so the same flags are checked again once play resumes.
            Event_State = true;


            // ********************************
            // STAGE 0
            // ********************************
            if(Selected_Stage_1 == 0 && EVENT[0] == false)
            {
                // {00}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_0);
            }
            // ********************************
            // STAGE 2
            else if(Selected_Stage_1 == 1*2 && EVENT[1] == false)
            {
                // {01}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_1);
            }
            // ********************************
            // STAGE 4
            else if(Selected_Stage_1 == 2*2 && EVENT[2] == false)
            {
                // {02}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_2);
            }
            // ********************************
            // STAGE 6
            else if(Selected_Stage_1 == 3*2 && EVENT[3] == false)
            {
                // {03}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_3);
            }
            // ********************************
            // STAGE 8
            else if(Selected_Stage_1 == 4*2 && EVENT[4] == false)
            {
                // {04}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_4);
            }
            else if(Selected_Stage_1 == 5*2 && EVENT[5] == false)
            {
                // {05}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_5);
            }
            // ********************************
            // STAGE 12
            else if(Selected_Stage_1 == 6*2 && EVENT[6] == false)
            {
                // {06}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_6);
            }
            else if(Selected_Stage_1 == 7*2 && EVENT[7] == false)
            {
                // {07}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_7);
            }
            else if(Selected_Stage_1 == 8*2 && EVENT[8] == false)
            {
                // {08}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_8);
            }
            // ********************************
            // STAGE 18
            else if(Selected_Stage_1 == 9*2 && EVENT[9] == false)
            {
                // {09}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_9);
            }
            // ********************************
            // STAGE 20
            else if(Selected_Stage_1 == 10*2 && EVENT[10] == false)
            {
                // {10}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_10);
            }
            else if(Selected_Stage_1 == 11*2 && EVENT[11] == false)
            {
                // {11}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_11);
            }
            // ********************************
            // STAGE 24
            else if(Selected_Stage_1 == 12*2 && EVENT[12] == false)
            {
                // {12}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_12);
            }
            else if(Selected_Stage_1 == 13*2 && EVENT[13] == false)
            {
                // {13}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_13);
            }
            // ********************************
            // STAGE 28
            else if(Selected_Stage_1 == 14*2 && EVENT[14] == false)
            {
                // {14}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_14);
            }
            // ********************************
            // STAGE 30
            else if(Selected_Stage_1 == 15*2 && EVENT[15] == false)
            {
                // {15}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_15);
            }
            else if(Selected_Stage_1 == 16*2 && EVENT[16] == false)
            {
                // {16}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_16);
            }
            // ********************************
            // STAGE 34
            else if(Selected_Stage_1 == 17*2 && EVENT[17] == false)
            {
                // {17}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_17);
            }
            // ********************************
            // STAGE 36
            else if(Selected_Stage_1 == 18*2 && EVENT[18] == false)
            {
                // {18}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_18);
            }
            // ********************************
            // STAGE 38
            else if(Selected_Stage_1 == 19*2 && EVENT[19] == false)
            {
                // {19}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_19);
            }
            // ********************************
            // STAGE 40
            else if(Selected_Stage_1 == 20*2 && EVENT[20] == false)
            {
                // {20}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_20);
            }
            // ********************************
            // STAGE 42
            else if(Selected_Stage_1 == 21*2 && EVENT[21] == false)
            {
                // {21}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_21);
            }
            // ********************************
            // STAGE 44
            else if(Selected_Stage_1 == 22*2 && EVENT[22] == false)
            {
                // {22}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_22);
            }
            // ********************************
            // STAGE 46
            else if(Selected_Stage_1 == 23*2 && EVENT[23] == false)
            {
                // {23}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_23);
            }
            // ********************************
            // STAGE 48
            else if(Selected_Stage_1 == 24*2 && EVENT[24] == false)
            {
                // {24}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_24);
            }
            // ********************************
            // STAGE 50
            else if(Selected_Stage_1 == 25*2 && EVENT[25] == false)
            {
                // {25}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_25);
            }
            // ********************************
            // STAGE 52
            else if(Selected_Stage_1 == 26*2 && EVENT[26] == false)
            {
                // {26}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_26);
            }
            // ********************************
            // STAGE 54
            else if(Selected_Stage_1 == 27*2 && EVENT[27] == false)
            {
                // {27}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_27);
            }
            // ********************************
            // STAGE 55
            else if(Selected_Stage_1 == 28*2-1 && EVENT[28] == false)
            {
                // {28}
                ((MainActivity)(MainContext)).handler.sendEmptyMessage(EVENT_1_28);
            }


            // ********************************
            else
            {
                // Reached when no story flag is pending at this stage; walking starts on the next
                // step.
                Hero_State = 0;
                // Cleared in the same step it was set, so SetPlay never pauses when there is no
                // event.
                Event_State = false;
            }
        }
    }
    /******************************************************************************************************************/

    // Auto_Mode()
    private void Auto_Mode()
    {
        // The potion check runs every frame, even while Event_State pauses play or a fade runs.
        if(bt_Auto_1.frame == 1)
        {
            // Example with 120 max HP: (120 / 10) * 3 = 36, so a potion is drunk when HP drops to
            // 35 or below.
            if(Hero_Now_Hp_1 < (Hero_Max_Hp_1 / 10) * 3)
            {
                if(Potion_1 > 0)
                {
                    sp_Potion.play(SndBuff[3], 1f, 1f, 0, 0, 1);
                    Potion_1--;
                    // Half of max HP, 60 for 120, is added and then capped at the maximum.
                    Hero_Now_Hp_1 += Hero_Max_Hp_1/2;

                    if(Hero_Now_Hp_1 > Hero_Max_Hp_1) { Hero_Now_Hp_1 = Hero_Max_Hp_1; }
                }
                else
                {
                    // With no potions left, camping is turned on, so after the current fight is
                    // won the hero rests instead of walking on.
                    bt_Camping_1.frame = 1;
                }
            }
        }


        // The reward countdowns run only during active play, so time spent in events or fades is
        // not charged.
        if(Event_State == false)
        {
            if(gInfo.Fade == 1.0f)
            {
                if(bt_Speed_1.motion == 1)
                {
                    if(Reward_SpeedTime > 0)
                    {
                        // Two steps: move 0 stamps the time, move 1 waits 1000 ms and then takes
                        // one second off. Each second of active boost costs one unit.
                        if(bt_Speed_1.move == 0)
                        {
                            bt_Speed_1.timer = System.currentTimeMillis();
                            bt_Speed_1.move = 1;
                        }
                        else if(bt_Speed_1.move == 1)
                        {
                            if(System.currentTimeMillis() - bt_Speed_1.timer >= 1000L)
                            {
                                // After this, move 0 stamps the time again on the next frame,
                                // which starts the next second.
                                Reward_SpeedTime--;
                                bt_Speed_1.move = 0;
                            }
                        }
                    }
                    else
                    {
                        // When the time runs out, the boost turns off and play returns to 500 ms
                        // steps before the reward request is posted.
                        Play_Speed = 500;
                        bt_Speed_1.motion = 0;

                        // Play pauses until the REWARD_SPEED request is dealt with.
                        Event_State = true;
                        ((MainActivity)(MainContext)).handler.sendEmptyMessage(REWARD_SPEED);
                    }
                }


                if(bt_Auto_1.frame == 1)
                {
                    // Auto time counts down the same way; when it reaches 0 the game-screen draw
                    // code turns auto off, not this method.
                    if(Reward_AutoTime > 0)
                    {
                        if(bt_Auto_1.move == 0)
                        {
                            bt_Auto_1.timer = System.currentTimeMillis();
                            bt_Auto_1.move = 1;
                        }
                        else if(bt_Auto_1.move == 1)
                        {
                            if(System.currentTimeMillis() - bt_Auto_1.timer >= 1000L)
                            {
                                Reward_AutoTime--;
                                bt_Auto_1.move = 0;
                            }
                        }
                    }
                }


            }
        }
    }
    /******************************************************************************************************************/
    /*                                                         TOUCH                                                  */
    /******************************************************************************************************************/

    // PushButton
    public void PushButton(boolean press)
    {
        // No touch is handled while a fade is under way.
        if(!Fade)
        {
            // ********************************
            //            Main Button
            // ********************************
            if(GAMEMODE == GAMEMODE_MAIN)
            {
                // ********************************
                //            다이어리 들어가기
                // ********************************
                for(int i = 0; i < bt_Main_Diary.size(); i++)
                {
                    // Every diary button is checked on every touch call.
                    bt_Main_Diary.get(i).CheckButton(gInfo, press, TouchX, TouchY);

                    // A click value of 101 is treated as a finished tap; ResetButton clears it so
                    // the tap is handled once.
                    if(bt_Main_Diary.get(i).click == 101)
                    {
                        sp_Start.play(SndBuff[0], 1f, 1f, 0, 0, 1);
                        // Setting move to 2 makes SetFade start the main-screen fade-out toward
                        // the game.
                        go_Main_Bg.move = 2;
                        bt_Main_Diary.get(i).ResetButton();
                    }
                }
            }

            // ********************************
            //             Game Button
            // ********************************
            if(GAMEMODE == GAMEMODE_GAME)
            {
                // ********************************
                //             Speed Button
                // ********************************
                bt_Speed_1.CheckButton(gInfo, press, TouchX, TouchY);
                // Each tap switches the speed boost on or off.
                if(bt_Speed_1.click == 101)
                {
                    if(bt_Speed_1.motion == 0)
                    {
                        // The boost can start only with time left; otherwise play pauses and
                        // REWARD_SPEED is posted.
                        if(Reward_SpeedTime > 0)
                        {
                            // 167 ms is about one third of 500 ms, which the toast shows as three
                            // times the speed.
                            Play_Speed = 167;
                            bt_Speed_1.motion = 1;

                            ((MainActivity)(MainContext)).SetToast("3배속으로 진행합니다");
                        }
                        else
                        {
                            Event_State = true;
                            ((MainActivity)(MainContext)).handler.sendEmptyMessage(REWARD_SPEED);
                        }
                    }
                    else
                    {
                        // Turning the boost off goes back to the normal 500 ms pace.
                        Play_Speed = 500;
                        bt_Speed_1.motion = 0;

                        ((MainActivity)(MainContext)).SetToast("1배속으로 진행합니다");
                    }

                    bt_Speed_1.ResetButton();
                }

                // ********************************
                //             Auto Button
                // ********************************
                bt_Auto_1.CheckButton(gInfo, press, TouchX, TouchY);


                // ********************************
                //            Potion Button
                // ********************************
                bt_Potion_1.CheckButton(gInfo, press, TouchX, TouchY);
                // A manual potion works the same as the automatic one, at any HP.
                if(bt_Potion_1.click == 101)
                {
                    if(Potion_1 > 0)
                    {
                        sp_Potion.play(SndBuff[3], 1f, 1f, 0, 0, 1);
                        Potion_1--;
                        // Example: at 80 of 120 HP, 60 is added to give 140, which is then capped
                        // at 120.
                        Hero_Now_Hp_1 += Hero_Max_Hp_1/2;

                        if(Hero_Now_Hp_1 > Hero_Max_Hp_1) { Hero_Now_Hp_1 = Hero_Max_Hp_1; }

                        ((MainActivity)(MainContext)).SetToast("포션을 사용하였습니다");
                    }
                    else
                    {
                        ((MainActivity)(MainContext)).SetToast("포션이 없습니다");
                    }

                    // The tap is cleared whether or not a potion was used.
                    bt_Potion_1.ResetButton();
                }

                // ********************************
                //            Camping Button
                // ********************************
                bt_Camping_1.CheckButton(gInfo, press, TouchX, TouchY);

            }

        }

    }
    /******************************************************************************************************************/
    /*                                                         DRAW                                                   */
    /******************************************************************************************************************/

    // DoGame
    public void DoGame()
    {
        // The lock on mGL covers font setup, fades, drawing and game updates for the whole frame.
        // SetFade runs first, so a mode change it makes is drawn in the same frame.
        synchronized (mGL)
        {
            // ******************************************************
            //                     Init Font
            // ******************************************************
            GameInfo.font.BeginFont(gInfo);


            // ******************************************************
            //                     Set Fade
            // ******************************************************
            SetFade();


            // ******************************************************
            //                     Draw Logo
            // ******************************************************
            if(GAMEMODE == GAMEMODE_LOGO)
            {
                // The logo screen draws only its background; the fade in SetFade gives the effect.
                go_Logo_Bg.DrawSprite(gInfo);
            }
            // ******************************************************
            //                    Draw Main
            // ******************************************************
            else if(GAMEMODE == GAMEMODE_MAIN)
            {
                go_Main_Bg.DrawSprite(gInfo);


                for(int i = 0; i < bt_Main_Diary.size(); i++)
                {
                    // Selected_Diary is 0 and the list has one entry, so one diary button is
                    // drawn.
                    bt_Main_Diary.get(Selected_Diary).DrawSprite(mGL, 0, gInfo, null);
                }


                go_Main_Bookmark.DrawSprite(gInfo);


                // The last argument to DrawFontLF is 0 for text placed at a left x such as 10 or
                // 20, 2 for text placed at x 460 (480 minus 20), and 1 for text placed at an
                // object's x.
                GameInfo.font.DrawFontLF(mGL, gInfo, 10.0f, 10.0f, 1.0f, 1.0f, 1.0f, 16.0f, Ver, 0);
                GameInfo.font.DrawFontLF(mGL, gInfo, go_Main_Bookmark.x, go_Main_Bookmark.y - 12.0f, 1.0f, 1.0f, 1.0f, 20.0f, "원 라이프, 원 히어로", 1);
                GameInfo.font.DrawFontLF(mGL, gInfo, go_Main_Bookmark.x, go_Main_Bookmark.y + 50.0f, 1.0f, 1.0f, 1.0f, 18.0f, "특징 : 용사가 죽으면 세이브 파일이 삭제됩니다.", 1);
            }
            // ******************************************************
            //                    Draw Game
            // ******************************************************
            else if(GAMEMODE == GAMEMODE_GAME)
            {
                // ********************************
                //           Select Diary
                // ********************************
                if(Selected_Diary == 0)
                {
                    go_Game_Bg_1.DrawSprite(gInfo);

                    bt_Speed_1.DrawSprite(mGL, 0, gInfo, null);
                    // The speed button animates while the boost is on.
                    if(bt_Speed_1.motion >= 1)
                    {
                        bt_Speed_1.AddFrameLoop(0.1f);
                    }
                    bt_Auto_1.DrawSprite(mGL, 0, gInfo, null);
                    if(bt_Auto_1.frame == 1)
                    {
                        // The auto time has run out, so auto turns off and play pauses while the
                        // REWARD_AUTO request is dealt with.
                        if(Reward_AutoTime == 0)
                        {
                            Event_State = true;
                            ((MainActivity)(MainContext)).handler.sendEmptyMessage(REWARD_AUTO);
                            bt_Auto_1.frame = 0;
                        }
                        else
                        {
                            // While auto mode is on, the auto button turns by 2 degrees each
                            // frame.
                            bt_Auto_1.angle += 2.0f;
                        }
                    }

                    // The remaining speed and auto seconds are drawn just under each button.
                    GameInfo.font.DrawFontLF(mGL, gInfo, bt_Speed_1.x, bt_Speed_1.y + 8, 1.0f, 1.0f, 1.0f, 14.0f, "" + Reward_SpeedTime, 1);
                    GameInfo.font.DrawFontLF(mGL, gInfo, bt_Auto_1.x, bt_Auto_1.y + 8, 1.0f, 1.0f, 1.0f, 14.0f, "" + Reward_AutoTime, 1);

                    bt_Potion_1.DrawSprite(mGL, 0, gInfo, null);
                    bt_Camping_1.DrawSprite(mGL, 0, gInfo, null);
                    for(int i = 0; i < 2; i++)
                    {
                        bt_Hp_Back_1.get(i).DrawSprite(mGL, 0, gInfo, null);
                    }
                    bt_Hp_Hero_1.DrawSprite(mGL, 0, gInfo, null);
                    bt_Hp_Enemy_1.DrawSprite(mGL, 0, gInfo, null);

                    bt_Exp_Back_1.DrawSprite(mGL, 0, gInfo, null);
                    bt_Exp_1.DrawSprite(mGL, 0, gInfo, null);

                    // Header line with the day count formatted with grouping.
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f, 17.0f, 1.0f, 1.0f, 1.0f, 20.0f, "[ 원 라이프, 원 히어로 ] " + Format.format(Diary_Day_1) + "일째", 0);
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f, 65.0f, 1.0f, 1.0f, 1.0f, 16.0f, "용사", 0);
                    // The percentage is the bar's energy value, so it shows whatever SetPlay or a
                    // reset last computed.
                    GameInfo.font.DrawFontLF(mGL, gInfo, 480.0f-20.0f, 65.0f, 1.0f, 1.0f, 1.0f, 16.0f, "[ " + Format.format(Hero_Now_Hp_1) + " / " + Format.format(Hero_Max_Hp_1) + " ] " + (int) bt_Hp_Hero_1.energy + "%", 2);
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f, 95.0f, 1.0f, 1.0f, 1.0f, 16.0f, Enemy_Name_1[Selected_Enemy_1], 0);
                    GameInfo.font.DrawFontLF(mGL, gInfo, 480.0f-20.0f, 95.0f, 1.0f, 1.0f, 1.0f, 16.0f, "[ " + Format.format(Enemy_Now_Hp_1) + " / " + Format.format(Enemy_Max_Hp_1) + " ] " + (int) bt_Hp_Enemy_1.energy + "%", 2);

                    // The stage shows as the index plus one, with kills as Now_Monster of
                    // Max_Monster, for example "( 12 / 25 )".
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f, 130.0f, 1.0f, 1.0f, 1.0f, 18.0f, "스테이지 " + Format.format(Selected_Stage_1 + 1) + " : " + Stage_Name_1[Selected_Stage_1] + " ( " + Now_Monster + " / " + Max_Monster + " )", 0);


                    // ********************************
                    //           Game Play
                    // ********************************
                    if(Event_State == false) { SetPlay(); }
                    // The log stays on screen during events because only SetPlay is skipped, not
                    // the drawing.
                    if(Play_State != 0)
                    {
                        for(int i = 0; i < 16; i++)
                        {
                            // Rows are 22 apart: slot 0 is drawn at y 504 and slot 15 at y 174, so
                            // the newest line is lowest and older lines rise above it.
                            GameInfo.font.DrawFontLF(mGL, gInfo, 25.0f, 175.0f + 329.0f - (i*22), 1.0f, 1.0f, 1.0f, 16.0f, Play_Text[i], 0);
                        }
                    }




                    // ********************************
                    //           StatWindow
                    // ********************************
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f, 555.0f, 1.0f, 1.0f, 1.0f, 16.0f, "LV." + Level_1, 0);
                    GameInfo.font.DrawFontLF(mGL, gInfo, 480.0f-20.0f, 555.0f, 1.0f, 1.0f, 1.0f, 16.0f, "[ " + Format.format(Hero_Now_Exp_1) + " / " + Format.format(Hero_Max_Exp_1) + " ] " + (int) bt_Exp_1.energy + "%", 2);
                    // Attack shows as (base + weapon) / 2 to base + weapon, the same range as the
                    // damage roll; at level 1 that is 6~12. Defense and the accessory text follow.
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f + 45.0f, 541.0f + 65.0f, 1.0f, 1.0f, 1.0f, 18.0f, Format.format((ATK_1 + Weapon_Stat_1[Selected_Weapon_1])/2) +"~" + Format.format(ATK_1 + Weapon_Stat_1[Selected_Weapon_1])  + "/n/n" + Format.format(DEF_1 + Armor_Stat_1[Selected_Armor_1]) + "/n/n" + Accessory_Info_1[Selected_Accessory_1] , 0);
                    GameInfo.font.DrawFontLF(mGL, gInfo, 20.0f + 180.0f - 20.0f, 541.0f + 65.0f, 1.0f, 1.0f, 1.0f, 18.0f, Weapon_Name_1[Selected_Weapon_1]  + "/n/n" + Armor_Name_1[Selected_Armor_1] + "/n/n" + Accessory_Name_1[Selected_Accessory_1]  , 0);
                    // Potion count drawn next to the potion button.
                    GameInfo.font.DrawFontLF(mGL, gInfo, 480.0f-40.0f, 640.0f+5.0f, 1.0f, 1.0f, 1.0f, 14.0f, Format.format(Potion_1) + "개", 1);





                    // ********************************
                    //           Auto Mode
                    // ********************************
                    Auto_Mode();
                }


            }



            // ******************************************************
            //                     End Font
            // ******************************************************
            GameInfo.font.EndFont(gInfo);
        }
    }
    /******************************************************************************************************************/

}
/**********************************************************************************************************************/
