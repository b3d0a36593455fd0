/*
 * Drives GameMain's rules through the frame loop of a started device, after seeding the saved
 * preferences each test reads on entry. Each test sets the relevant keys, enters the diary, and
 * advances frames, often with Until, until a condition holds; then it checks the fields in memory
 * and, where saving is involved, the saved keys as well. MyRand is swapped for Low where the
 * numbers must be exact.
 */
package com.fenvevel.game.eveytag;

import static com.fenvevel.game.eveytag.MainActivityTest.Diary;
import static com.fenvevel.game.eveytag.MainActivityTest.Enter;
import static com.fenvevel.game.eveytag.MainActivityTest.Menu;
import static com.fenvevel.game.eveytag.MainActivityTest.Saved;
import static com.fenvevel.game.eveytag.MainActivityTest.Title;
import static com.fenvevel.game.eveytag.MainActivityTest.Touch;
import static com.fenvevel.game.eveytag.MainActivityTest.Until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The rules the jobs rest on, driven through the game loop: combat and levels, bosses and the
 * ending, auto mode's threshold and the reward timers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMainTest
{
	@Test
	public void LowestRollsDealHalfTheAttackLessDefenceAndTwoRabbitsGiveALevel()
	{
		Saved().edit().putBoolean("EVENT_0", true).commit();
		Device d = Menu();
		// Replaced after the menu is up but before entering, so every fight roll is 0.
		d.game.MyRand = new MainActivityTest.Low();
		Enter(d);
		// 12 ATK rolls 6, less the rabbit's DEF 1: five blows for its 24 HP; it hits four times for 6.
		Until(d, 30000, () -> d.game.Hero_Now_Exp_1 == 5);
		assertEquals(1, d.game.Selected_Enemy_1);
		assertEquals(96, d.game.Hero_Now_Hp_1);
		assertEquals(0, d.game.Potion_1);
		Until(d, 30000, () -> d.game.Level_1 == 2);
		// A second rabbit takes another 24: 96 - 24 = 72.
		assertEquals(72, d.game.Hero_Now_Hp_1);
		// 120 to 140: the level adds 20 to max HP, but the HP lost is not restored.
		assertEquals(140, d.game.Hero_Max_Hp_1);
		assertEquals(14, d.game.ATK_1);
		assertEquals(0, d.game.Hero_Now_Exp_1);
		// The exp needed becomes 10 per level: 20 at level 2.
		assertEquals(20, d.game.Hero_Max_Exp_1);
		assertEquals(1, d.game.Potion_1);
	}

	@Test
	public void ABossIsOneFightForOneLevelThenItsAccessoryOnceAndTheNextStage()
	{
		// ATK and DEF are set far above the boss's, so the fight ends without risk; the boss sits
		// at stage 6.
		SharedPreferences.Editor e = Saved().edit().putInt("Selected_Stage_1", 6).putInt("ATK_1", 5000).putInt("DEF_1", 1000);
		e.putInt("Level_1", 3).putInt("Hero_Max_Hp_1", 160).putInt("Hero_Max_Exp_1", 30).putBoolean("EVENT_0", true).putBoolean("EVENT_1", true).putBoolean("EVENT_2", true).commit();
		Device d = Diary();
		assertEquals("[BOSS] 숲을 병들게 하는 자", Title(d));
		assertEquals(1, d.game.Max_Monster);
		d.Answer("덤벼라 나뭇가지!");
		d.Frames(600);
		assertEquals(7, d.game.Selected_Enemy_1);
		Until(d, 30000, () -> d.game.Selected_Stage_1 == 7);
		assertEquals(4, d.game.Level_1);
		assertEquals(1, d.game.Selected_Accessory_1);
		// 160 + 20 from the level, as 120 to 140 above, plus the 200 the test expects once the
		// accessory is given.
		assertEquals(160 + 20 + 200, d.game.Hero_Max_Hp_1);
		assertTrue(d.game.EVENT[3]);
		assertEquals(25, d.game.Max_Monster);
		assertEquals(7, Saved().getInt("Selected_Stage_1", 0));
		assertEquals(1, Saved().getInt("Selected_Accessory_1", 0));
	}

	@Test
	public void StageFiftyFiveShowsTheEndingWithTheDaysAndANewHeroFollows()
	{
		SharedPreferences.Editor e = Saved().edit().putInt("Selected_Stage_1", 55).putInt("Diary_Day_1", 37);
		// EVENT_0 to EVENT_27 are answered, so the only thing left at stage 55 is the ending.
		for (int i = 0; i < 28; i++) e.putBoolean("EVENT_" + i, true);
		e.commit();
		Device d = Diary();
		assertEquals("엔딩 : 세계의 평화", Title(d));
		// The ending's text opens with the saved day count, 37.
		assertTrue(shadowOf(d.Showing()).getMessage().toString().startsWith("37일의 여정끝에"));
		d.Answer("메인 화면으로");
		d.Frames(5000);
		assertEquals(GameMain.GAMEMODE_MAIN, d.game.GAMEMODE);
		// The world saved, the next diary is a new hero's.
		assertEquals(0, Saved().getInt("Selected_Stage_1", -1));
	}

	@Test
	public void AutoDrinksOnlyBelowThirtyPercentOfMaxAndCampsWithoutPotions()
	{
		// Max HP 125 gives a threshold of 36, as the comment below works out; the one potion is
		// there to be spent.
		Saved().edit().putBoolean("EVENT_0", true).putInt("DEF_1", 100).putInt("Potion_1", 1).putInt("Reward_AutoTime", 300).putInt("Hero_Max_Hp_1", 125).commit();
		Device d = Diary();
		Touch(d, 450, 30);
		// 125 / 10 * 3 = 36
		d.game.Hero_Now_Hp_1 = 36;
		d.Frames(16);
		// At exactly 36 auto does not drink, so the rule is strictly below.
		assertEquals(36, d.game.Hero_Now_Hp_1);
		d.game.Hero_Now_Hp_1 = 35;
		d.Frames(16);
		// A potion heals 125 / 2 = 62 in integer division.
		assertEquals(35 + 62, d.game.Hero_Now_Hp_1);
		assertEquals(0, d.game.Potion_1);
		d.game.Hero_Now_Hp_1 = 35;
		// With no potion left, the hero's HP is full again at 125 once the day has turned.
		Until(d, 30000, () -> d.game.Diary_Day_1 == 2);
		assertEquals(125, d.game.Hero_Now_Hp_1);
	}

	@Test
	public void SpeedTimeCountsOnlyWhileNothingIsOpenAndRunsOutIntoTheOffer()
	{
		Saved().edit().putBoolean("EVENT_0", true).putInt("DEF_1", 100).putInt("Reward_SpeedTime", 2).commit();
		Device d = Diary();
		Touch(d, 400, 30);
		// Back opens the quit dialog. During the 3000 ms it is open, the timer stays at 2.
		d.Back();
		d.Frames(3000);
		assertEquals(2, d.game.Reward_SpeedTime);
		d.Answer("계속하기");
		// Closing it lets 1100 ms spend one unit.
		d.Frames(1100);
		assertEquals(1, d.game.Reward_SpeedTime);
		Until(d, 2000, () -> d.Showing() != null);
		assertEquals(0, d.game.Reward_SpeedTime);
		assertEquals("스피드 모드", Title(d));
		// Declining leaves the timer at 0, so the speed button makes the offer again.
		d.Answer("싫어요");
		Touch(d, 400, 30);
		assertEquals("스피드 모드", Title(d));
	}
}
