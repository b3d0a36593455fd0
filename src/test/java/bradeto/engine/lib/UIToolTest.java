package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class UIToolTest
{
	final GameInfo info = new GameInfo(480, 800);
	final StandInGL gl = new StandInGL();
	final UITool ui = new UITool();

	static byte[] Asset(String name) throws Exception
	{
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
		return out.toByteArray();
	}

	/** sprite, type, x, y, motion, energy, rect l t r b: one object of a .ui group, as LoadUI reads it. */
	static void Object(ByteBuffer f, int... v)
	{
		f.putInt(v[0]).putInt(v[1]).putInt(0).putInt(v[2]).putInt(v[3]).putInt(v[4]).putInt(0).putInt(0).putInt(0)
			.putInt(100).putInt(v[5]).putInt(100).putInt(100).putInt(1).putInt(v[6]).putInt(v[7]).putInt(v[8]).putInt(v[9]);
	}

	@Before
	public void Load() throws Exception
	{
		ByteBuffer f = MapTest.Buffer();
		f.putInt(1).put(MapTest.Name("Game_Ui_1.spr", 20)).putInt(2);
		// Group 0: a push button, a gauge at 25 and a list area with no sprite.
		f.put((byte) 0).putInt(3);
		Object(f, 0, 2, 100, 100, 0, 100, 0, 0, 0, 0);
		Object(f, 0, 7, 240, 300, 5, 25, 0, 0, 0, 0);
		Object(f, -1, 0, 0, 0, 0, 100, 200, 400, 280, 500);
		// Group 1: a dialog's button over the first one.
		f.put((byte) 0).putInt(1);
		Object(f, 0, 2, 100, 100, 8, 100, 0, 0, 0, 0);
		ui.LoadUI(gl.gl, TestAssets.Context("ui/test.ui", f.array(), "ui/Game_Ui_1.spr", Asset("Game_Ui_1.spr"),
			"ui/Game_Ui_1.png", Asset("Game_Ui_1.png")), "ui/test.ui");
	}

	void Touch(float x, float y, boolean press, boolean down)
	{
		if (down) info.ListViewActionDown(x, y);
		if (press) info.ListViewActionMove(x, y);
		ui.Touch(info, (int) x, (int) y, press);
	}

	@Test
	public void loadedGroupsDrawAndTheTopLayerTakesTheTouch()
	{
		ui.AddGroup(0, 1);
		ui.Draw(gl.gl, info, null);
		// The copy keeps the file's 25: a quarter of the 456 wide gauge from 12.
		assertEquals(12 + 114, TextureTest.Last(gl, "glVertexPointer")[3], 0.01f);

		ButtonObject button = ui.Get(1, 0);
		Touch(100, 100, true, true);
		assertSame(button, ui.TouchedButton);
		Touch(100, 100, false, false);
		assertSame(button, ui.TouchedButton);
		assertEquals(101, button.click);
		button.ResetButton();

		ui.AddDialogGroup(1, 2, 0.5f);
		ButtonObject dialog = ui.Get(2, 3);
		Touch(100, 100, true, true);
		assertSame(dialog, ui.TouchedButton);
		assertEquals(0, button.click);
		// Closed while held: the button below takes the next touch.
		ui.DeleteLastGroup(info);
		Touch(100, 100, true, true);
		assertSame(button, ui.TouchedButton);
		Touch(100, 100, false, false);
		assertEquals(101, button.click);

		// Linked to the group's first object.
		ui.AddLinkGroup(0, 3);
		ui.Get(3, 0).y += 50;
		ui.Draw(gl.gl, info, null);
		assertEquals(350, ui.Get(3, 1).y, 0);
		// Linked into a tool with no groups of its own, a group shows as its own tool has it.
		ui.SetAnimation(1, UITool.VisibleMode.FADE);
		UITool other = new UITool();
		other.AddLinkGroup(ui, 1, 0);
		other.UIList.get(0).trans = 0;
		other.Draw(gl.gl, info, null);
		assertEquals(0.03f, other.UIList.get(0).trans, 1e-6);
	}

	@Test
	public void zoomAndRotateShowsPassOverTheAreaWithNoSprite()
	{
		ui.AddGroup(0, 1);
		ButtonObject button = ui.Get(1, 0);
		for (int type : new int[] {UITool.VisibleMode.ZOOM, UITool.VisibleMode.LROTATE})
		{
			ui.SetAnimation(0, type);
			for (int i = 0; i < 60; i++) ui.Draw(gl.gl, info, null);
			assertEquals(1, button.scalex, 0);
		}
	}

	@Test
	public void listViewItemsDragAndFlickTogether()
	{
		ui.AddGroup(0, 1);
		ButtonObject area = ui.Get(1, 2);
		int first = ui.CreateListView(info, area, ui.UISprite[0], 10, 9, 0, 5, 100, 0);
		// Items at 424 + 48 n, reaching 640 in a box to 500: 140 to scroll.
		assertEquals(284, ui.UIList.get(first).ly, 0);

		// A tap on item 1 is its click. Touch stops there, so the items after it miss the release.
		Touch(240, 480, true, true);
		assertNull(ui.TouchedButton);
		Touch(240, 480, false, false);
		assertSame(ui.UIList.get(first + 1), ui.TouchedButton);
		assertEquals(101, ui.TouchedButton.click);

		// A drag moves every item alike and clicks nothing; then a tap on item 2 clicks.
		Touch(240, 430, true, true);
		Touch(240, 380, true, false);
		assertTrue(info.ListFlag);
		Touch(240, 380, false, false);
		assertNull(ui.TouchedButton);
		for (int i = 0; i < 5; i++) assertEquals(374 + 48*i, ui.UIList.get(first + i).y, 0);
		Touch(240, 470, true, true);
		Touch(240, 470, false, false);
		assertSame(ui.UIList.get(first + 2), ui.TouchedButton);

		// A flick up goes on until the far end.
		Touch(240, 480, true, true);
		Touch(240, 420, true, false);
		Touch(240, 420, false, false);
		info.ScrollListView(1, 300, 240, 420, ui.UIList);
		assertFalse(info.ListFlag);
		for (int i = 0; i < 20; i++) ui.Draw(gl.gl, info, null);
		for (int i = 0; i < 5; i++) assertEquals(284 + 48*i, ui.UIList.get(first + i).y, 0);
	}
}
