/*
 * Presents one layout with a banner ad and two buttons for two bundled audio tracks, holding the
 * screen awake while the window is shown. onCreate creates the two MediaPlayer fields, which the
 * click handlers and the lifecycle methods share until onDestroy releases and clears them. Each
 * button pauses the other track if it is playing and starts its own only when that track is not
 * already playing. A paused track therefore resumes later from where it stopped.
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

public class NationalAnthemUrduActivity extends Activity {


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
		setContentView(R.layout.activity_national_anthem_urdu);
		
		// The ad view exists only once setContentView has inflated the layout that contains it.
		adView =(AdView)this.findViewById(R.id.adView);
		
		 AdRequest adRequest = new AdRequest.Builder().build();
		     adView.loadAd(adRequest);

		// Both players come prepared from create, so their first start needs no prepare call.
		mPlayInstrument = MediaPlayer.create(this,
				R.raw.national_anthem_inst);
		mPlay = MediaPlayer.create(this, R.raw.national_anthem);

		imageViewLang  = (ImageView) this.findViewById(R.id.imageViewLang);  

		playInstrument = (Button)this.findViewById(R.id.playButtonInstrument);
		play = (Button)this.findViewById(R.id.playButton); 

		playInstrument.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){   
				if(mPlay.isPlaying()){
					mPlay.pause(); 
					play.setText("Paused");
					
				} 

				// Example: with the vocal track playing, a press on the instrumental button pauses
				// the vocal track, labels it "Paused" and starts the instrumental; a second press
				// finds the instrumental playing and does nothing.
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
					// Both channels at 1f, full volume.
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
        // The ad pauses before the superclass call. The players are stopped and prepared again, not
        // released, so the same objects remain in use.
        if(adView != null){
        	adView.pause();
        }
        
        super.onPause();
 
        // After stop a player cannot start until it is prepared again, which prepareAsync does in
        // the background.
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
    /** Called before the activity is destroyed. */
    protected void onDestroy() {
		if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // Stopping first halts any sound before the players are released below.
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
    /** Called when activity is no longer visible. */
    protected void onStop() {
        // Runs the same stop-and-prepare as onPause on any track still playing at this point.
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
        if (adView != null) {
            adView.resume();
        }
    }


}
