package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class ButtonObjectTest
{
	final GameInfo info = new GameInfo(480, 800);
	final StandInGL gl = new StandInGL();
	final Sprite ui = new Sprite();

	{
		ui.LoadSprite(gl.gl, RuntimeEnvironment.getApplication(), "Game_Ui_1.spr");
	}

	/** A touch as GLView hands it on: DOWN and MOVE are presses, UP a release. */
	void Down(float x, float y, ButtonObject... b)
	{
		info.ListViewActionDown(x, y);
		Move(x, y, b);
	}

	void Move(float x, float y, ButtonObject... b)
	{
		info.ListViewActionMove(x, y);
		for (ButtonObject o : b) o.CheckButton(info, true, x, y);
	}

	void Up(float x, float y, ButtonObject... b)
	{
		for (ButtonObject o : b) o.CheckButton(info, false, x, y);
	}

	ButtonObject Button(int type, float x, float y, int motion)
	{
		ButtonObject b = new ButtonObject();
		b.SetButton(ui, type, 0, x, y, motion);
		return b;
	}

	@Test
	public void gameButtonsClickToggleAndGaugeAsGameMainUsesThem()
	{
		// GameMain's speed (push), auto (toggle) and HP bar (background and gauge).
		ButtonObject speed = Button(2, 400, 30, 0), auto = Button(1, 450, 30, 3);
		ButtonObject back = Button(5, 240, 75, 4), hp = Button(7, 240, 75, 5);
		ButtonObject[] all = {speed, auto, back, hp};

		Down(405, 35, all);
		assertEquals(1, speed.click);
		assertEquals(1, speed.frame, 0);
		assertTrue(info.ClickButton);
		Up(405, 35, all);
		assertEquals(101, speed.click);
		assertEquals(0, speed.frame, 0);
		assertFalse(info.ClickButton);
		speed.ResetButton();
		assertEquals(0, speed.click);

		Down(450, 30, all);
		Up(450, 30, all);
		assertEquals(1, auto.frame, 0);
		assertEquals(101, auto.click);
		Down(450, 30, all);
		Up(450, 30, all);
		assertEquals(0, auto.frame, 0);

		// Bars take the same touches and stay as they are.
		Down(240, 75, all);
		Up(240, 75, all);
		assertEquals(0, back.click + hp.click + speed.click);
		assertFalse(info.ClickButton);

		// The 456 wide gauge image starts at 12: 40% shows 182.4 of it.
		hp.energy = 40;
		hp.DrawSprite(gl.gl, 0, info, null);
		assertEquals(12 + 182.4f, TextureTest.Last(gl, "glVertexPointer")[3], 0.01f);
		hp.energy = 130;
		hp.DrawSprite(gl.gl, 0, info, null);
		assertEquals(468, TextureTest.Last(gl, "glVertexPointer")[3], 0.01f);
		back.DrawSprite(gl.gl, 0, info, null);
		assertEquals(470, TextureTest.Last(gl, "glVertexPointer")[3], 0.01f);
	}

	@Test
	public void onlyAPressBegunInsideAndReleasedInsideClicks()
	{
		ButtonObject potion = Button(2, 440, 620, 8), camping = Button(1, 386, 676, 9);

		// Released outside: no click, the pressed frame goes.
		Down(440, 620, potion, camping);
		Move(300, 300, potion, camping);
		assertEquals(1, potion.click);
		Up(300, 300, potion, camping);
		assertEquals(0, potion.click);
		assertEquals(0, potion.frame, 0);

		// Begun outside, slid in.
		Down(300, 300, potion, camping);
		Move(440, 620, potion, camping);
		Up(440, 620, potion, camping);
		assertEquals(0, potion.click);

		// One button at a time: the held one keeps the touch from an overlapping one.
		camping.x = 440;
		camping.y = 620;
		Down(440, 620, potion, camping);
		Up(440, 620, potion, camping);
		assertEquals(101, potion.click);
		assertEquals(0, camping.click);
		assertEquals(0, camping.frame, 0);

		// Other layers are left alone; only the given one answers.
		potion.layer = 2;
		potion.ResetButton();
		info.ListViewActionDown(440, 620);
		potion.CheckLayerButton(info, 1, true, 440, 620);
		assertEquals(0, potion.click);
		potion.CheckLayerButton(info, 2, true, 440, 620);
		assertEquals(1, potion.click);
	}

	@Test
	public void radioSelectsTheClickedOneAndLinkedItemsFollow()
	{
		ButtonObject a = Button(1, 100, 100, 3), b = Button(2, 200, 100, 3);
		info.SetRadio(a, b);
		for (int i = 0; i < 2; i++)
		{
			Down(200, 100, a, b);
			Up(200, 100, a, b);
			assertEquals(1, b.frame, 0);
			assertEquals(0, a.frame, 0);
		}
		Down(100, 100, a, b);
		Up(100, 100, a, b);
		assertEquals(1, a.frame, 0);
		assertEquals(0, b.frame, 0);

		// b keeps its offset of 100,0 to a.
		b.SetLinkTo(a);
		a.x = 300;
		a.y = 50;
		b.DrawSprite(gl.gl, 0, info, null);
		assertEquals(400, b.x, 0);
		assertEquals(50, b.y, 0);
		a.x = 0;
		Down(100, 50, a, b);
		assertEquals(1, b.click);
	}

	@Test
	public void listFollowsADragAndAFlickWithinItsEnds()
	{
		// Five 48 high items reaching 339 in a box to 200: each can go 139 up from where it starts.
		ButtonObject[] list = new ButtonObject[5];
		for (int i = 0; i < 5; i++) list[i] = Button(10, 240, 124 + i*48, 9);
		info.SetListView(0, 100, 480, 200, 100, list);
		info.ScreenXsize = 960;
		info.ScreenYsize = 1600;
		info.SetScale();
		info.AdjustX = 3;
		info.AdjustY = 5;
		assertEquals(-15, list[0].ly, 0);

		// A drag moves every item and is no click.
		Down(240, 130, list);
		Move(240, 120, list);
		assertFalse(info.ListFlag);
		assertEquals(124, list[0].y, 0);
		Move(240, 90, list);
		assertTrue(info.ListFlag);
		assertEquals(84, list[0].y, 0);
		assertEquals(84 + 48, list[1].y, 0);
		Move(240, -500, list);
		assertEquals(-15, list[0].y, 0);
		assertEquals(-15 + 4*48, list[4].y, 0);
		Up(240, -500, list);
		assertEquals(0, list[0].click);
		assertFalse(info.ListFlag);

		// A flick downwards: 20 per ms left of 300, so 6000, less 100 a frame, a hundredth a
		// pixel, stopping at the first position.
		Down(240, 150, list);
		Move(240, 190, list);
		Up(240, 190, list);
		info.ScrollListView(0, 300, 240, 190, 5, list);
		assertEquals(6000, list[0].scrpower, 0);
		list[0].DrawSprite(gl.gl, 0, info, null);
		assertEquals(25 + 60, list[0].y, 0);
		assertEquals(5900, list[0].scrpower, 0);
		List<String> calls = Arrays.asList(gl.toString().split("\n"));
		assertTrue(calls.containsAll(Arrays.asList("[glEnable, 3089]", "[glScissor, 3, 1205, 960, 200]")));
		assertEquals("[glDisable, 3089]", calls.get(calls.size() - 1));
		// A press stops it; on again, it stops at the first position.
		Down(240, 150, list);
		list[0].DrawSprite(gl.gl, 0, info, null);
		assertEquals(85, list[0].y, 0);
		Up(240, 150, list);
		list[0].scrpower = 6000;
		for (int i = 0; i < 10; i++) list[0].DrawSprite(gl.gl, 0, info, null);
		assertEquals(124, list[0].y, 0);
		assertEquals(0, list[0].scrpower, 0);

		// A list that fits does not scroll, and a tap on an item clicks.
		info.SetListView(0, 100, 480, 400, 100, list);
		assertEquals(-1, list[0].gravity, 0);
		Down(240, 130, list);
		Move(240, 190, list);
		Up(240, 130, list);
		assertEquals(124, list[0].y, 0);
		assertEquals(101, list[0].click);
	}
}
