/*
 * Shows a result screen that plays a bell sound and picks one string at random from random_array.
 * It then shows that string with an image matched to it by exact text. Banner and interstitial ads
 * are loaded, and the interstitial is shown as soon as it finishes loading. A back button returns
 * to MainActivity. The player created in onCreate is released in onDestroy.
 */
package norrevel.pregnancy.test.scanner.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Mood_Select extends Activity{
	MediaPlayer myMediaPlayer = null;
	String[] arrayImg;
	String randomStrImg;
	String[] array;
	String randomStr;
	AdRequest adRequest;
	InterstitialAd interstitial;
	TextView bt;
                 
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.mood);
        
        //Start mp3 music at the start of the second screen
		myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
		myMediaPlayer.start();
		// Ends mp3 music
        
		//Start code back button
        Button button = this.findViewById(R.id.btnback);
      	button.setOnClickListener(new View.OnClickListener() {
      	    @Override
      	    public void onClick(View v) {
      	        Intent homeIntent = new Intent(Mood_Select.this, MainActivity.class);
      	        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
      	        // (this screen included) are finished, so a new scan screen is not stacked on top
      	        // of the old one.
      	        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      	        startActivity(homeIntent);
      	    }
      	});
        // Ends
         
      	// Banner ad
        AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		// Banner ad ends
		
		// Start Intersitial ad
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The interstitial is shown from onAdLoaded, so it appears whenever loading completes,
		// with no user action needed.
		interstitial.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		// Ends Intersitial ad
		TextView bt = this.findViewById(R.id.bt);
        ImageView imageView1 = this.findViewById(R.id.imageView1);
        
        //Text and corresponded image
		array = getApplicationContext().getResources().getStringArray(R.array.random_array);
		// nextInt(length) yields an index from 0 to length - 1; with eight entries that is 0 to 7.
		// An empty array makes nextInt throw.
		randomStr = array[new Random().nextInt(array.length)];
		// contentEquals is an exact, case-sensitive match. A string that matches no branch keeps
		// the layout's default image, and its text is still shown below.
		if(randomStr.contentEquals("Pregnant / your having twins"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p1));
		}
		else if(randomStr.contentEquals("Pregnant / its triplets"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p2));
		}
		else if(randomStr.contentEquals("Not Pregnant / just gas"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p3));
		}
		else if(randomStr.contentEquals("Pregnant/ You will have a baby"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p4));
		}
		else if(randomStr.contentEquals("Pregnant/ You will have a boy"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p5));
		}
		else if(randomStr.contentEquals("Pregnant/ You will have a girl"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p6));
		}
		else if(randomStr.contentEquals("Not Pregnant"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p7));
		}
		else if(randomStr.contentEquals("Pregnant"))
		{
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p8));
		}
	    bt.setText(randomStr);
	}
	public void displayInterstitial() {
		  // The isLoaded check means a call made before loading finishes does nothing.
		  if (interstitial.isLoaded()) {
			  interstitial.show();
		  }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing the player frees its native resources when the screen is destroyed, even if
		// the bell is still playing.
		myMediaPlayer.release();
	}
}
