// Stand-in for the phone the game runs on: its GL thread and its touch screen, with the back key
// and the app going to the background and back. Robolectric hosts MainActivity; this plays the GL
// thread's part with the game's own SurfaceClass on a StandInGL (it draws nothing), one frame every
// 16 ms of the app's clock, and the user's part from a plain-text file, one action a line:
//   wait <ms>          let the game run
//   tap <x> <y>        a finger down and up at screen pixels x, y (game units / ScalePx, ScalePy)
//   back               the back key
//   answer <text>      click the button with that text on the dialog showing
//   pause, resume      the app goes to the background and comes back
//   # ...              a comment
// As on a phone, a dialog showing takes the touches and the back key from the game. It prints what
// the user would see: each action, each dialog and toast as it shows, and after a wait, pause or
// resume the screen, the music and the hero's numbers. The tests drive the same methods.
// Start: mvn -q test-compile exec:exec -Dinput=stubs/play.txt
package device;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenvevel.game.eveytag.GLView;
import com.fenvevel.game.eveytag.GameMain;
import com.fenvevel.game.eveytag.MainActivity;
import com.fenvevel.game.eveytag.R;
import com.fenvevel.game.eveytag.SurfaceClass;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Device {

	private static final int[] BUTTONS = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};

	public MainActivity activity;
	public GameMain game;
	/** The GL the frames draw on; its calls are the last frame's. */
	public StandInGL gl = new StandInGL();
	private ActivityController<MainActivity> controller;
	private GLView view;
	private SurfaceClass surface;
	private int dialogs = 0, toasts = 0;

	/**
	 * Launches MainActivity and creates its GL surface at the screen's size. The music is given an
	 * hour: Robolectric's looping player posts two events at the end of each lap, so a short piece
	 * doubles the main thread's queue every lap. The game's dice are seeded, so a run replays alike.
	 */
	public static Device Start() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.fenvevel.game.eveytag/" + R.raw.bgm), new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Device d = new Device();
		d.controller = Robolectric.buildActivity(MainActivity.class).setup();
		d.activity = d.controller.get();
		FrameLayout root = d.activity.findViewById(R.id.root_view);
		d.view = (GLView) root.getChildAt(root.getChildCount() - 1);
		d.game = d.view.gMain;
		d.game.MyRand = new Random(1);
		d.surface = new SurfaceClass(d.game);
		DisplayMetrics screen = d.activity.getResources().getDisplayMetrics();
		synchronized (d.gl.gl) {
			d.surface.onSurfaceCreated(d.gl.gl, null);
			d.surface.onSurfaceChanged(d.gl.gl, screen.widthPixels, screen.heightPixels);
		}
		return d;
	}

	/** Runs the game for ms of the app's clock: a frame, then 16 ms of the main thread. */
	public void Frames(long ms) {
		for(long t = 0; t < ms; t += 16) {
			synchronized (gl.gl) {
				gl.calls.clear();
				surface.onDrawFrame(gl.gl);
			}
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	public void Tap(float x, float y) {
		if(Showing() != null) return;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		shadowOf(getMainLooper()).idle();
	}

	public void Back() {
		if(Showing() != null) Showing().onBackPressed();
		else activity.onBackPressed();
		shadowOf(getMainLooper()).idle();
	}

	/** Clicks the button labelled text on the dialog showing. */
	public void Answer(String text) {
		AlertDialog dialog = Showing();
		if(dialog == null) throw new AssertionError("no dialog shows to answer " + text);
		for(int which : BUTTONS) {
			Button button = dialog.getButton(which);
			if(button != null && button.getText().toString().equals(text)) {
				button.performClick();
				shadowOf(getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("the dialog " + shadowOf(dialog).getTitle() + " has no button " + text);
	}

	public void Pause() {
		controller.pause();
	}

	public void Resume() {
		controller.resume();
	}

	/** The dialog showing, or null. */
	public AlertDialog Showing() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Plays the file named by the system property device.input. */
	@Test
	public void Play() throws Exception {
		Device d = Start();
		DisplayMetrics screen = d.activity.getResources().getDisplayMetrics();
		System.out.println("screen " + screen.widthPixels + " x " + screen.heightPixels + " px; 1 px = " + d.game.gInfo.ScalePx + " x " + d.game.gInfo.ScalePy + " game units");
		for(String line : Files.readAllLines(Paths.get(System.getProperty("device.input")))) {
			line = line.trim();
			if(line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			String[] word = line.split("\\s+");
			switch(word[0]) {
			case "wait": d.Frames(Long.parseLong(word[1])); break;
			case "tap": d.Tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "back": d.Back(); break;
			case "answer": d.Answer(line.substring(6).trim()); break;
			case "pause": d.Pause(); break;
			case "resume": d.Resume(); break;
			default: throw new IllegalArgumentException("unknown action: " + line);
			}
			d.Show(word[0].equals("wait") || word[0].equals("pause") || word[0].equals("resume"));
		}
	}

	/** Prints the dialogs and toasts shown since the last call and, with state, the screen. */
	private void Show(boolean state) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for(; dialogs < shown.size(); dialogs++) {
			AlertDialog dialog = (AlertDialog) shown.get(dialogs);
			String buttons = "";
			for(int which : BUTTONS) {
				if(dialog.getButton(which).getText().length() > 0) buttons += " [" + dialog.getButton(which).getText() + "]";
			}
			System.out.println("  dialog: " + shadowOf(dialog).getTitle() + "\n    " + shadowOf(dialog).getMessage() + "\n   " + buttons);
		}
		List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for(; toasts < shownToasts.size(); toasts++) {
			System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shownToasts.get(toasts)), "text"));
		}
		if(!state) return;
		String music = game.Bgm.isPlaying() ? "music on" : "music off";
		if(game.GAMEMODE == GameMain.GAMEMODE_LOGO) System.out.println("  [logo, " + music + "]");
		else if(game.GAMEMODE == GameMain.GAMEMODE_MAIN) System.out.println("  [main menu, " + music + "]");
		else System.out.println("  [diary, " + music + "] day " + game.Diary_Day_1 + ", stage " + (game.Selected_Stage_1 + 1)
				+ ", LV " + game.Level_1 + ", HP " + game.Hero_Now_Hp_1 + "/" + game.Hero_Max_Hp_1 + ", EXP " + game.Hero_Now_Exp_1 + "/" + game.Hero_Max_Exp_1
				+ ", potions " + game.Potion_1 + ", speed " + game.Reward_SpeedTime + " s, auto " + game.Reward_AutoTime + " s");
	}

	/** Plays the input file named first and exits 0 when all of it played. */
	public static void main(String[] args) {
		System.setProperty("device.input", args[0]);
		Result result = JUnitCore.runClasses(Device.class);
		for(Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
