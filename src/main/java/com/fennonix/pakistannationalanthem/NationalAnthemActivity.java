/*
 * Plays one of two bundled audio tracks on button presses while keeping the screen on and showing
 * a banner ad. onCreate builds the layout, requests the ad and creates both MediaPlayer objects.
 * It then wires each button to pause the other track before starting its own, so the buttons keep
 * at most one track playing. The lifecycle methods pause and resume the ad with the activity and
 * stop any playing track when it leaves the foreground. onDestroy releases both players.
 */
package com.fennonix.pakistannationalanthem;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NationalAnthemActivity extends Activity {


	private AdView adView;

	ImageView imageViewLang; 
	MediaPlayer mPlay;
	MediaPlayer mPlayInstrument;
	Button play; 
	Button playInstrument;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 


		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_national_anthem);
		
		// Views are looked up after setContentView, because before it the activity has no view
		// hierarchy to search.
		adView =(AdView)this.findViewById(R.id.adView);
		
		 AdRequest adRequest = new AdRequest.Builder().build();
		     adView.loadAd(adRequest);

		// MediaPlayer.create returns a player that is already prepared, so the click handlers can
		// call start without a separate prepare step.
		mPlayInstrument = MediaPlayer.create(this,
				R.raw.national_anthem_inst);
		mPlay = MediaPlayer.create(this, R.raw.national_anthem);

		imageViewLang  = (ImageView) this.findViewById(R.id.imageViewLang);  

		playInstrument = (Button)this.findViewById(R.id.playButtonInstrument);
		play = (Button)this.findViewById(R.id.playButton); 

		playInstrument.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){   
				// Pausing rather than stopping keeps the other track's position, so its button
				// resumes it where it left off.
				if(mPlay.isPlaying()){
					mPlay.pause(); 
					play.setText("Paused");
				} 

				// If this track is already playing the click does nothing; otherwise its label
				// replaces any earlier "Paused" text.
				if(!mPlayInstrument.isPlaying()){  
					playInstrument.setText("Play Instrumental"); 
					mPlayInstrument.start();
					mPlayInstrument.setVolume(1f, 1f);  
				} 

			}
		});

		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){   
				if(mPlayInstrument.isPlaying()){
					mPlayInstrument.pause(); 
					playInstrument.setText("Paused");
				} 

				if(!mPlay.isPlaying()){  
					play.setText("Play"); 
					mPlay.start();
					mPlay.setVolume(1f, 1f);   
				} 

			}
		});





	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.national_anthem, menu);
		return true;
	}


	@Override
	protected void onPause() {
		// The ad is paused before the superclass call. Both tracks then stop whenever the activity
		// leaves the foreground, and are prepared again so that they can play on return.
		if(adView != null){
			adView.pause();
		}

		super.onPause();

		// Only a playing track is stopped; a paused track is not playing, so it keeps its
		// position.
		if (mPlayInstrument.isPlaying()) {
			mPlayInstrument.stop();
			mPlayInstrument.prepareAsync();
		}
		if (mPlay.isPlaying()) {
			mPlay.stop();
			mPlay.prepareAsync();
		}
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		if (mPlayInstrument.isPlaying()) {
			mPlayInstrument.stop();
		}
		if (mPlay.isPlaying()) {
			mPlay.stop();
		}
		mPlayInstrument.release();
		mPlayInstrument = null;

		mPlay.release();
		mPlay = null;
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (mPlayInstrument.isPlaying()) {
			mPlayInstrument.stop();
			mPlayInstrument.prepareAsync();
		}
		if (mPlay.isPlaying()) {
			mPlay.stop();
			mPlay.prepareAsync();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the ad that onPause paused.
		if (adView != null) {
			adView.resume();
		}
	}



}
