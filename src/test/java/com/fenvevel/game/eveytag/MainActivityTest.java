/*
 * Plays the game as a user would on Device: it starts the activity, steps frames in milliseconds,
 * taps at game units converted to screen pixels, presses Back, and answers dialogs by button text.
 * The preferences named FENVEVEL are seeded before each start and read back afterwards, so load
 * and save are checked from both sides. The helpers here (Menu, Enter, Diary, Touch, Until, Title,
 * Saved, Low) are also shared by GameMainTest. The tests cover the logo's timing, stories,
 * potions, camping, the paid speed and auto modes, death, Back handling, exit, music on pause and
 * resume, and the projection set on each surface size.
 */
package com.fenvevel.game.eveytag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowToast;

import device.Device;

/**
 * The game as a user meets it: MainActivity on the device stand-in, touched at the buttons' places
 * (game units) and answered through its dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/** Every roll is 0: the least damage, heal and find, and a potion after every kill. */
	static class Low extends Random
	{
		/**
		 * Only the bounded nextInt is overridden; Random's other methods still give ordinary
		 * values.
		 */
		public int nextInt(int bound) { return 0; }
	}

	/** Turns System.exit into an exception. Kept out of Robolectric's instrumentation of this package, whose calls would recurse into checkPermission. */
	@DoNotInstrument
	static class NoExit extends SecurityManager
	{
		/**
		 * Allowing every other permission keeps installing this manager from breaking the rest of
		 * the test's work.
		 */
		public void checkPermission(Permission perm) {}
		/**
		 * The status goes into the message, so a test can tell exit 0 from other codes.
		 */
		public void checkExit(int status) { throw new SecurityException("exit " + status); }
	}

	static SharedPreferences Saved()
	{
		// Mode 0 is MODE_PRIVATE; this is the file the game loads from and saves to.
		return RuntimeEnvironment.getApplication().getSharedPreferences("FENVEVEL", 0);
	}

	/** The main menu, the logo gone. */
	static Device Menu()
	{
		Device d = Device.Start();
		// 5000 ms is well past the logo's 3 seconds.
		d.Frames(5000);
		return d;
	}

	/** Taps the menu's diary: the game screen, its first steps taken. */
	static Device Enter(Device d)
	{
		// (240, 380) in game units is the menu's diary button; 3000 ms lets the game screen open
		// and run its first steps.
		Touch(d, 240, 380);
		d.Frames(3000);
		return d;
	}

	static Device Diary()
	{
		return Enter(Menu());
	}

	/** A tap at game units x, y. */
	static void Touch(Device d, float x, float y)
	{
		// Dividing by ScalePx and ScalePy turns game units into screen pixels, the inverse of the
		// conversion TouchesAreTurnedIntoGameUnits checks.
		d.Tap(x / d.game.gInfo.ScalePx, y / d.game.gInfo.ScalePy);
	}

	/** Runs frames until done, for at most ms. */
	static void Until(Device d, long ms, BooleanSupplier done)
	{
		// Steps 16 ms at a time and stops as soon as done holds. The assert fails the test if ms
		// ran out first.
		for (long t = 0; t < ms && !done.getAsBoolean(); t += 16) d.Frames(16);
		assertTrue(done.getAsBoolean());
	}

	static String Title(Device d)
	{
		// The title of the dialog now showing, for matching by text.
		return shadowOf(d.Showing()).getTitle().toString();
	}

	@Test
	public void LogoStaysThreeSecondsThenTheMenuAndItsMusic()
	{
		Device d = Device.Start();
		// One second in, the logo is still fully shown and already drawing.
		d.Frames(1000);
		assertEquals(GameMain.GAMEMODE_LOGO, d.game.GAMEMODE);
		assertEquals(1.0f, d.game.gInfo.Fade, 0);
		assertFalse(d.gl.Calls("glDrawArrays").isEmpty());
		// At 3100 ms the logo is still up but fading, and the music has not started yet.
		d.Frames(2100);
		assertEquals(GameMain.GAMEMODE_LOGO, d.game.GAMEMODE);
		assertTrue(d.game.gInfo.Fade < 1.0f);
		assertFalse(d.game.Bgm.isPlaying());
		// By 4000 ms the menu is up and its music plays.
		d.Frames(900);
		assertEquals(GameMain.GAMEMODE_MAIN, d.game.GAMEMODE);
		assertTrue(d.game.Bgm.isPlaying());
	}

	@Test
	public void TheDiaryOpensTheGameWithTheSavedHero()
	{
		// No HP keys are saved, so the HP comes out at 120 whatever the saved level.
		Saved().edit().putInt("Level_1", 4).putInt("Selected_Stage_1", 3).putInt("Potion_1", 2).putBoolean("EVENT_0", true).commit();
		Device d = Menu();
		Touch(d, 240, 380);
		// Half a second after the tap the mode is still the menu; the game mode follows within the
		// next half second.
		d.Frames(500);
		assertEquals(GameMain.GAMEMODE_MAIN, d.game.GAMEMODE);
		d.Frames(500);
		assertEquals(GameMain.GAMEMODE_GAME, d.game.GAMEMODE);
		assertEquals(4, d.game.Level_1);
		assertEquals(3, d.game.Selected_Stage_1);
		assertEquals(2, d.game.Potion_1);
		assertEquals(120, d.game.Hero_Now_Hp_1);
	}

	@Test
	public void TheFirstStoryAndItsAnswerGivePotionsAndAreSaved()
	{
		Device d = Diary();
		// Set after entering, so only the rolls from the answer on are 0.
		d.game.MyRand = new Low();
		assertEquals("이벤트 : 용사의 탄생", Title(d));
		assertTrue(d.game.Event_State);
		d.Answer("아직이야");
		d.Answer("확인");
		assertTrue(ShadowToast.showedToast("포션 1개를 챙겨 여행을 시작했다"));
		assertTrue(ShadowToast.showedToast("저장되었습니다"));
		assertEquals(1, d.game.Potion_1);
		assertTrue(Saved().getBoolean("EVENT_0", false));
		assertEquals(1, Saved().getInt("Potion_1", 0));
		// Once the story closes, 600 ms later no dialog is showing and Hero_State has moved to 1.
		d.Frames(600);
		assertNull(d.Showing());
		assertEquals(1, d.game.Hero_State);
	}

	@Test
	public void TheAdventureClearsAStageAndSavesIt()
	{
		// High stats let the frames reach stage 1 within Until's two minutes.
		Saved().edit().putBoolean("EVENT_0", true).putInt("ATK_1", 200).putInt("DEF_1", 100).commit();
		Device d = Diary();
		Until(d, 120000, () -> d.game.Selected_Stage_1 == 1);
		assertEquals(1, Saved().getInt("Selected_Stage_1", 0));
		assertTrue(d.game.Level_1 > 1);
		// Max exp is 10 times the level.
		assertEquals(10 * d.game.Level_1, d.game.Hero_Max_Exp_1);
	}

	@Test
	public void APotionHealsHalfTheMaxHpUpToTheMaxOrThereIsNone()
	{
		// Two potions at HP 10 test both the heal and its cap.
		Saved().edit().putBoolean("EVENT_0", true).putInt("DEF_1", 100).putInt("Potion_1", 2).putInt("Hero_Now_Hp_1", 10).commit();
		Device d = Diary();
		Touch(d, 440, 620);
		// (440, 620) is the potion button; it heals 60, half of 120: 10 + 60 = 70.
		assertEquals(70, d.game.Hero_Now_Hp_1);
		assertEquals("포션을 사용하였습니다", ShadowToast.getTextOfLatestToast());
		Touch(d, 440, 620);
		// 70 + 60 would be 130, but the heal is capped at 120.
		assertEquals(120, d.game.Hero_Now_Hp_1);
		assertEquals(0, d.game.Potion_1);
		Touch(d, 440, 620);
		assertEquals("포션이 없습니다", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void CampingAfterTheNextKillHealsMakesPotionsAndCountsADay()
	{
		Saved().edit().putBoolean("EVENT_0", true).commit();
		Device d = Diary();
		d.game.MyRand = new Low();
		// (386, 676) is the camp button; with Low the next kill comes quickly.
		Touch(d, 386, 676);
		Until(d, 60000, () -> d.game.Diary_Day_1 == 2);
		assertEquals(120, d.game.Hero_Now_Hp_1);
		assertEquals(2, d.game.Potion_1);
		// Another 20 seconds leaves the day at 2, so one press camps only once.
		d.Frames(20000);
		assertEquals(2, d.game.Diary_Day_1);
	}

	@Test
	public void SpeedOffersTheAdThenRunsThreeTimesFaster()
	{
		Saved().edit().putBoolean("EVENT_0", true).putInt("DEF_1", 100).commit();
		Device d = Diary();
		// (400, 30) is the speed button. With no time left it opens the ad offer at once.
		Touch(d, 400, 30);
		assertEquals("스피드 모드", Title(d));
		d.Answer("스피드 타임 획득");
		assertEquals("스피드 타임 획득", Title(d));
		d.Answer("일기 계속 쓰기");
		// The 300 is saved straight away, not at the next save point.
		assertEquals(300, d.game.Reward_SpeedTime);
		assertEquals(300, Saved().getInt("Reward_SpeedTime", 0));
		Touch(d, 400, 30);
		assertEquals("3배속으로 진행합니다", ShadowToast.getTextOfLatestToast());
		int steps = 0, state = d.game.Hero_State;
		// 125 frames of 16 ms is 2 seconds. Each change of Hero_State counts as one step.
		for (int i = 0; i < 125; i++)
		{
			d.Frames(16);
			if (d.game.Hero_State != state) { steps++; state = d.game.Hero_State; }
		}
		assertTrue("steps in 2 s: " + steps, steps >= 11);
		// The timer drops by only one in this span.
		assertEquals(299, d.game.Reward_SpeedTime);
	}

	@Test
	public void AutoOffersTheAdThenDrinksAPotionBelowThirtyPercent()
	{
		Saved().edit().putBoolean("EVENT_0", true).putInt("DEF_1", 100).putInt("Potion_1", 1).commit();
		Device d = Diary();
		Touch(d, 450, 30);
		// Unlike speed, the auto offer needs one frame before its dialog shows.
		d.Frames(16);
		assertEquals("오토 모드", Title(d));
		d.Answer("오토 타임 획득");
		d.Answer("일기 계속 쓰기");
		assertEquals(300, Saved().getInt("Reward_AutoTime", 0));
		Touch(d, 450, 30);
		// 30 is below 36, 30 percent of 120, so the next frame drinks: 30 + 60 = 90.
		d.game.Hero_Now_Hp_1 = 30;
		d.Frames(16);
		assertEquals(90, d.game.Hero_Now_Hp_1);
		assertEquals(0, d.game.Potion_1);
	}

	@Test
	public void DeathEndsTheGameAndTheHeroStartsOver()
	{
		// HP 1 at stage 3 makes the first hit fatal.
		Saved().edit().putBoolean("EVENT_0", true).putInt("Selected_Stage_1", 3).putInt("Level_1", 5).putInt("Hero_Now_Hp_1", 1).commit();
		Device d = Diary();
		Until(d, 30000, () -> d.Showing() != null);
		assertEquals("게임 오버", Title(d));
		d.Answer("메인으로");
		d.Frames(5000);
		assertEquals(GameMain.GAMEMODE_MAIN, d.game.GAMEMODE);
		// Death resets the saved stage to 0, the level to 1 and EVENT_0 to false.
		assertEquals(0, Saved().getInt("Selected_Stage_1", -1));
		assertEquals(1, Saved().getInt("Level_1", -1));
		assertFalse(Saved().getBoolean("EVENT_0", true));
		Touch(d, 240, 380);
		d.Frames(3000);
		// So the next diary opens with the first story again, at 120 HP.
		assertEquals("이벤트 : 용사의 탄생", Title(d));
		assertEquals(120, d.game.Hero_Now_Hp_1);
	}

	@Test
	public void BackInTheGameAsksThenLeavesAndTheStageIsResumed()
	{
		// Stage 50, past the castle guardian (EVENT_24) and with its story answered.
		SharedPreferences.Editor e = Saved().edit().putInt("Selected_Stage_1", 50).putInt("DEF_1", 100000);
		// EVENT_0 to EVENT_25 are all answered, so no story opens on entry.
		for (int i = 0; i <= 25; i++) e.putBoolean("EVENT_" + i, true);
		e.commit();
		Device d = Diary();
		d.Back();
		assertEquals("일기 그만쓰기", Title(d));
		d.Answer("계속하기");
		// Choosing continue leaves no event running.
		assertFalse(d.game.Event_State);
		d.Back();
		d.Answer("그만하기");
		d.Back();
		// After the quit is chosen, a further Back opens nothing.
		assertNull(d.Showing());
		d.Frames(5000);
		assertEquals(GameMain.GAMEMODE_MAIN, d.game.GAMEMODE);
		Touch(d, 240, 380);
		d.Frames(3000);
		assertEquals(GameMain.GAMEMODE_GAME, d.game.GAMEMODE);
		assertEquals(50, d.game.Selected_Stage_1);
	}

	@Test
	public void BackTwiceWithinTwoSecondsOnTheMenuExits()
	{
		Device d = Device.Start();
		d.Frames(1000);
		// Back during the logo shows no toast.
		d.Back();
		assertEquals(0, ShadowToast.shownToastCount());
		d.Frames(4000);
		d.Back();
		// The first Back on the menu only warns.
		assertEquals("한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
		d.Frames(2100);
		// This Back comes 2100 ms later, past the two seconds, so it warns again instead of
		// exiting.
		d.Back();
		assertEquals(2, ShadowToast.shownToastCount());
		SecurityManager before = System.getSecurityManager();
		// NoExit turns the exit into an exception that the catch below can check.
		System.setSecurityManager(new NoExit());
		try
		{
			d.Back();
			fail("no exit");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			// Restoring the previous manager keeps NoExit out of later tests.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void PauseAndResumeStopAndRestartTheMusicButNotOnTheLogo()
	{
		Device d = Device.Start();
		d.Pause();
		d.Resume();
		// Resuming during the logo does not start the music.
		assertFalse(d.game.Bgm.isPlaying());
		d.Frames(5000);
		d.Pause();
		assertFalse(d.game.Bgm.isPlaying());
		d.Resume();
		assertTrue(d.game.Bgm.isPlaying());
	}

	@Test
	public void SaveWritesEveryKeyThatLoadReads()
	{
		// Stage 2 with its story unanswered; the other values all differ.
		String[] keys = { "Diary_Day_1", "Reward_SpeedTime", "Reward_AutoTime", "Hero_Max_Hp_1", "Hero_Now_Hp_1", "Selected_Stage_1", "Level_1", "Hero_Max_Exp_1", "Hero_Now_Exp_1", "ATK_1", "DEF_1", "Selected_Weapon_1", "Selected_Armor_1", "Selected_Accessory_1", "Potion_1" };
		// Every value is distinct, so a key loaded into the wrong field shows up.
		int[] values = { 3, 40, 50, 600, 500, 2, 6, 60, 7, 30, 20, 4, 5, 1, 8 };
		SharedPreferences.Editor e = Saved().edit();
		for (int i = 0; i < keys.length; i++) e.putInt(keys[i], values[i]);
		// Every third event is true; EVENT_1 is false, so stage 2's story opens.
		for (int i = 0; i < 29; i++) e.putBoolean("EVENT_" + i, i % 3 == 0);
		e.commit();
		Device d = Diary();
		int[] loaded = { d.game.Diary_Day_1, d.game.Reward_SpeedTime, d.game.Reward_AutoTime, d.game.Hero_Max_Hp_1, d.game.Hero_Now_Hp_1, d.game.Selected_Stage_1, d.game.Level_1, d.game.Hero_Max_Exp_1, d.game.Hero_Now_Exp_1, d.game.ATK_1, d.game.DEF_1, d.game.Selected_Weapon_1, d.game.Selected_Armor_1, d.game.Selected_Accessory_1, d.game.Potion_1 };
		for (int i = 0; i < keys.length; i++) assertEquals(keys[i], values[i], loaded[i]);
		for (int i = 0; i < 29; i++) assertEquals("EVENT_" + i, i % 3 == 0, d.game.EVENT[i]);

		assertEquals("이벤트 : 얼얼한 주먹", Title(d));
		// These values are changed in memory before answering, to show the save writes what is
		// current, not what was loaded.
		d.game.Diary_Day_1 = 7; d.game.Level_1 = 8; d.game.Potion_1 = 9; d.game.EVENT[28] = true;
		d.Answer("주먹을 단련하자");
		d.Answer("확인");
		// 15 int keys plus 29 events: the save adds no key of its own.
		assertEquals(keys.length + 29, Saved().getAll().size());
		assertEquals(7, Saved().getInt("Diary_Day_1", 0));
		assertEquals(8, Saved().getInt("Level_1", 0));
		assertEquals(9, Saved().getInt("Potion_1", 0));
		assertTrue(Saved().getBoolean("EVENT_1", false));
		assertTrue(Saved().getBoolean("EVENT_28", false));
		// Reward_SpeedTime was not changed, so the loaded 40 is written back.
		assertEquals(40, Saved().getInt("Reward_SpeedTime", 0));
	}

	@Test
	public void TouchesAreTurnedIntoGameUnitsAndOnlyButtonsAct()
	{
		Saved().edit().putBoolean("EVENT_0", true).commit();
		Device d = Diary();
		d.Tap(100, 200);
		// A 320 x 470 screen maps to 480 x 800 game units: 100 pixels becomes 150.
		assertEquals(100 * 480f / 320, d.game.TouchX, 0.001f);
		assertEquals(200 * 800f / 470, d.game.TouchY, 0.001f);
		// (300, 620) is not on any button, so nothing shows.
		Touch(d, 300, 620);
		assertEquals(0, ShadowToast.shownToastCount());
		Touch(d, 440, 620);
		assertEquals("포션이 없습니다", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void EachSurfaceSizeSetsTheProjectionAfresh()
	{
		Device d = Device.Start();
		// A second call with the sides swapped, as on rotation.
		new SurfaceClass(d.game).onSurfaceChanged(d.gl.gl, 470, 320);
		// A second size, as on rotation, is not drawn through the first size's projection.
		List<String> steps = new ArrayList<String>();
		for (Object[] c : d.gl.calls)
		{
			if (c[0].equals("glMatrixMode")) steps.add((Integer) c[1] == GL10.GL_PROJECTION ? "projection" : "modelview");
			else if (c[0].equals("glLoadIdentity") || c[0].equals("glOrthof")) steps.add((String) c[0]);
		}
		// Each size switches to the projection matrix and loads identity before glOrthof, so the
		// new projection replaces the old one instead of multiplying it.
		assertEquals(Arrays.asList("projection", "projection", "glLoadIdentity", "glOrthof", "modelview",
			"projection", "glLoadIdentity", "glOrthof", "modelview"), steps);
	}
}
