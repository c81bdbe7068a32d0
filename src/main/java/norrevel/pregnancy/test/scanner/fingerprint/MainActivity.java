/*
 * Runs a scan screen on which holding a finger on the thumb image sweeps a bar image down the
 * screen with vibration, then opens Mood_Select if the finger is still down when the sweep ends. A
 * banner ad and an interstitial ad are requested while the screen is created. The touch listener
 * keeps a single fingerDown flag, which its delayed start task and its animation listener both
 * read, so the press, the delay and the sweep each see the current state of the gesture.
 */
package norrevel.pregnancy.test.scanner.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity
{
	Animation animation;
	ImageView Thumb, image_slider;
	TextView tx;
	AdRequest adRequest;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		image_slider = findViewById(R.id.ImageView1);
		Thumb = findViewById(R.id.Img_icon);
		tx = findViewById(R.id.TextView1);

		//Start banner ads
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		//End banner ad 
	        
		// Start Intersitial ad	
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// Ends Intersitial ad

		image_slider.bringToFront();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		@SuppressWarnings("unused")
		int height = displaymetrics.heightPixels;
		@SuppressWarnings("unused")
	    int width = displaymetrics.widthPixels;
		
		Thumb.setOnTouchListener(new View.OnTouchListener()
		{
		
			// Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. The delayed start and the animation end
			// both check it, so lifting the finger early cancels the scan and the move to
			// Mood_Select.
			Boolean fingerDown=false;
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// fingerDown is cleared before clearAnimation, so an end callback that fires after
				// this point sees false and does not navigate.
				if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					fingerDown=false;
					tx.setText("Put your finger on the finger position and waiting a second...");
					image_slider.setVisibility(View.INVISIBLE);
					image_slider.clearAnimation();
				}
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					tx.setText("Scanning ...");
				       fingerDown=true;
				    // The 600 ms delay, together with the fingerDown check inside run, means a
				    // press lifted within 600 ms never shows or starts the bar.
				    image_slider.postDelayed(new Runnable()
				    {
				 	   public void run()
				 	   {
				 		   if(fingerDown)
				 		   {
				 		   image_slider.setVisibility(View.VISIBLE);
				 			// The values are y offsets from the bar's own layout position. For
				 			// example, with Thumb.getY() = 300 and a bar height of 50, the bar
				 			// moves from 300 to 470 px.
				 			animation = new TranslateAnimation(0, 0, Thumb.getY(), Thumb.getY() + image_slider.getHeight() + 120);
							animation.setDuration(2000);
							// fillAfter keeps the bar at its final offset after the last pass, and
							// it stays there until a lift clears it.
							animation.setFillAfter(true);
							// A repeat count of 2 gives three passes of 2000 ms, 6000 ms in all:
							// one start callback and two repeat callbacks, each vibrating for 1500
							// ms.
							animation.setRepeatCount(2);
							image_slider.startAnimation(animation);
							animation.setAnimationListener(new Animation.AnimationListener() {
										
										@Override
										public void onAnimationStart(Animation animation) {
										
											((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1500);
										}
										
										@Override
										public void onAnimationRepeat(Animation animation) {
											
											((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1500);
										}
									
										@Override
										public void onAnimationEnd(Animation animation) {
											// This runs only after all three passes, so the finger
											// must stay down for about 6.6 s in total to reach
											// Mood_Select.
											if(fingerDown)
											{
												Intent i = new Intent(MainActivity.this, Mood_Select.class);
												startActivity(i);
											}
										}
									});
					        	}
				 	   }
				    }
				    ,600);
				}
				// Returning true consumes ACTION_DOWN, so this view goes on receiving the rest of
				// the gesture, including ACTION_UP and ACTION_CANCEL.
				return true;
			}
		});
	}
}
