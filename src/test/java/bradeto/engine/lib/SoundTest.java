/*
 * Runs the engine's sound calls against Robolectric's shadow SoundPool and MediaPlayer.
 * InitMaxSound sizes the buffers that LoadSound fills. PlaySoundID and StopSoundID work by buffer
 * number, while PlaySound takes the pool's sound id. The shadows record which resources were
 * played and at what volumes, and the tests read that back.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.fenvevel.game.eveytag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest
{
	final Context ctx = RuntimeEnvironment.getApplication();
	final GameInfo info = new GameInfo(480, 320);

	@Test
	public void playsLoadedSoundsByBuffer()
	{
		// Two buffers, numbered 0 and 1.
		info.InitMaxSound(2);
		info.LoadSound(0, ctx, R.raw.hit_0, 1);
		info.LoadSound(1, ctx, R.raw.potion, 1);
		ShadowSoundPool pool = shadowOf(info.SndPool);
		info.PlaySoundID(1);
		assertTrue(pool.wasResourcePlayed(R.raw.potion));
		assertFalse(pool.wasResourcePlayed(R.raw.hit_0));
		// Playing leaves a nonzero stream id in the buffer.
		assertTrue(info.SndBuff[1].StreamID != 0);
		info.StopSoundID(1);

		// The two floats are the left and right volumes, as the pool's playback record shows.
		info.PlaySoundID(0, 0.2f, 0.8f);
		ShadowSoundPool.Playback p = pool.getResourcePlaybacks(R.raw.hit_0).get(0);
		assertEquals(0.2f, p.leftVolume, 0);
		assertEquals(0.8f, p.rightVolume, 0);
		// PlaySound takes the pool's own sound id.
		info.PlaySound(info.SndBuff[0].SoundID);
		// The same resource as buffer 0, so its playback count rises to 2.
		assertEquals(2, pool.getResourcePlaybacks(R.raw.hit_0).size());
	}

	@Test
	public void loadSoundNeedsItsBuffers()
	{
		// This call comes before InitMaxSound: the buffers stay null and an error is logged under
		// the engine's tag, with no exception.
		info.LoadSound(0, ctx, R.raw.hit_0, 1);
		assertNull(info.SndBuff);
		assertEquals("사운드 버퍼 초기화 오류. InitMaxSound를 호출하세요.", ShadowLog.getLogsForTag("바야바엔진").get(0).msg);
		// A buffer number past the end loads nothing.
		info.InitMaxSound(1);
		// Index 1 is past the single buffer, so nothing is loaded and buffer 0 still has nothing
		// to play.
		info.LoadSound(1, ctx, R.raw.hit_0, 1);
		info.PlaySoundID(0);
		assertFalse(shadowOf(info.SndPool).wasResourcePlayed(R.raw.hit_0));
	}

	@Test
	public void loadMusicGivesTheLoopingPlayer()
	{
		// Robolectric's MediaPlayer needs media info registered for the resource URI before it can
		// prepare; 1000 is the duration in milliseconds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + ctx.getPackageName() + "/" + R.raw.bgm), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayer mp = info.LoadMusic(ctx, null, R.raw.bgm, true);
		assertTrue(mp.isLooping());
		mp.start();
		assertTrue(mp.isPlaying());
		// The last argument chooses looping.
		assertFalse(info.LoadMusic(ctx, null, R.raw.bgm, false).isLooping());
	}
}
