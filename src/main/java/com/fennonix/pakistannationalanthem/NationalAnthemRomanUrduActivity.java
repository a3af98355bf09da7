/*
 * Shows one layout with a banner ad and two buttons that switch between two bundled audio tracks,
 * keeping the screen on throughout. onCreate loads the ad and creates both MediaPlayer objects
 * once. The click handlers pause whichever track is playing before starting the other, so the
 * players are state shared by the handlers and the lifecycle methods. When the activity pauses or
 * stops, a playing track is stopped and prepared again, and onDestroy releases both players after
 * destroying the ad.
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

public class NationalAnthemRomanUrduActivity extends Activity {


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
		setContentView(R.layout.activity_national_anthem_roman_urdu);
		
		adView =(AdView)this.findViewById(R.id.adView);
		
		 // A default request built with no extra options.
		 AdRequest adRequest = new AdRequest.Builder().build();
		     adView.loadAd(adRequest);

		mPlayInstrument = MediaPlayer.create(this,
				R.raw.national_anthem_inst);
		mPlay = MediaPlayer.create(this, R.raw.national_anthem);

		imageViewLang  = (ImageView) this.findViewById(R.id.imageViewLang);  

		playInstrument = (Button)this.findViewById(R.id.playButtonInstrument);
		play = (Button)this.findViewById(R.id.playButton); 

		playInstrument.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){   
				// The vocal track is paused first, so these buttons never let the two tracks sound
				// together.
				if(mPlay.isPlaying()){
					mPlay.pause(); 
					play.setText("Paused");
				} 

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
					// Resets the label, which the other button may have set to "Paused".
					play.setText("Play"); 
					mPlay.start();
					mPlay.setVolume(1f, 1f);  
  
				} 

			}
		});





	}


	/**
	 * Returning true makes the inflated menu appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.national_anthem, menu);
		return true;
	}

	@Override
    protected void onPause() {
        if(adView != null){
        	adView.pause();
        }
        
        super.onPause();
 
        if (mPlayInstrument.isPlaying()) {
            mPlayInstrument.stop();
            // prepareAsync returns at once and prepares in the background; after a stop, start
            // works again only once this preparation completes.
            mPlayInstrument.prepareAsync();
        }
        if (mPlay.isPlaying()) {
            mPlay.stop();
            mPlay.prepareAsync();
        }
    }
 
	@Override
    /** Called before the activity is destroyed. */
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
        // Release frees each player's native resources; after this neither object can be used
        // again.
        mPlayInstrument.release();
        mPlayInstrument = null;
     
        mPlay.release();
        mPlay = null;
    }
 
    @Override
    /** Called when activity is no longer visible. */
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
        // Restarts the ad that onPause paused.
        if (adView != null) {
            adView.resume();
        }
    }


}
