/*
 * Gives every derived screen looping background music and a click sound. onCreate prepares a
 * MediaPlayer from an asset and loads the click into a SoundPool; if either setup fails, its field
 * is set to null. onResume and onPause start and pause the music only while Settings.enableMusic
 * is set. The player is released when the activity is finishing, and the pool in onDestroy.
 * mTouchSound plays the click on touch-down for any view it is attached to.
 */
package com.valnelin.obapufight;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

abstract public class BaseMusicSoundActivity extends BaseActivity {		
	
	protected MediaPlayer mediaPlayer;
	protected SoundPool soundPool;
	private int clickSound = -1;
	
 	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Makes the hardware volume keys adjust the music stream, which is the stream both players
        // use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
		// 배경음악을 초기화함
    		mediaPlayer = new MediaPlayer();
    		try{
    			AssetFileDescriptor descr = getAssets().openFd("sound/BGM/bgm_main.ogg");
    			mediaPlayer.setDataSource(descr.getFileDescriptor(), descr.getStartOffset(), descr.getLength());
    			descr.close();
    			mediaPlayer.prepare();
    			mediaPlayer.setLooping(true);
    			// Plays the music at a quarter of full volume on both channels.
    			mediaPlayer.setVolume(0.25f, 0.25f);
    		} catch ( Exception e ){
    			logPrintStackTrace(e);
    			// A null player marks music as unavailable; every later lifecycle step checks for
    			// null.
    			mediaPlayer = null;
    		}

    		// Sound을 초기화함
    		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    	try{
			AssetFileDescriptor descr1 = getAssets().openFd("sound/click.ogg");
			// If opening the asset throws, clickSound keeps -1, so playSound skips it.
			clickSound = soundPool.load(descr1, 1);
			descr1.close();
		} catch ( Exception e ){
			logPrintStackTrace(e);
			soundPool = null;
		}
    }
	
	@Override
	protected void onPause()
	{
		super.onPause();
        if( Settings.enableMusic && mediaPlayer != null ){
            mediaPlayer.pause();
        }
        // A finishing screen releases its player whether or not music is on.
        if( isFinishing() && mediaPlayer != null ){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if( soundPool != null ){
			soundPool.release();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
        if( Settings.enableMusic && mediaPlayer != null ){
            mediaPlayer.start();
        }
	}

 	protected void playClick(){
 		playSound(clickSound);
 	}
 	
	protected void playSound(int sound_id){
 		if( Settings.enableSound ){
 			// -1 is the value for "not loaded", used instead of a real sound id.
 			if( sound_id != -1 )
 	 			soundPool.play(sound_id, 1.0f, 1.0f, 0, 0, 1.0f);
 		}
 	}

	// 터치 시 클릭음 재생
	protected View.OnTouchListener mTouchSound = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if( event.getAction() == MotionEvent.ACTION_DOWN ){
				playClick();
			}
			// Returning false leaves the event unconsumed, so the view's click listener still runs
			// after the sound.
			return false;
		}
		
	};

}
