/*
 * Builds the start menu by adding four transparent buttons, placed at fixed fractions of the
 * screen size, as invisible hit areas over the menu layout. The play button opens MainActivity and
 * finishes the menu; the other three open store listing links through ACTION_VIEW intents.
 * Positions and sizes come from AppGlobal's screen width and height, and a touch that AppGlobal
 * reports as a back gesture closes the screen.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldavio.eadrumkit.core.AppGlobal;

public class MenuActivity extends Activity implements View.OnTouchListener
{
	//GLOBAL CONTROLS
	AppGlobal appGlobal;
	
	//MAIN CONTROLS
	FrameLayout layoutMenuContent;
	FrameLayout layoutMenuButtonContent;
	
	Button buttonPlay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		appGlobal = (AppGlobal)getApplicationContext();
		
		layoutMenuContent = findViewById(R.id.layoutMenuContent);
		layoutMenuButtonContent = findViewById(R.id.layoutMenuButtonContent);
		layoutMenuContent.setOnTouchListener(this);
		
		// The button container is stretched to the full screen so the fractional offsets below are
		// measured against the whole screen.
		layoutMenuButtonContent.getLayoutParams().width = appGlobal.getScreenWidth();
		layoutMenuButtonContent.getLayoutParams().height = appGlobal.getScreenHeight();
		
		//PLAY BUTTON
		buttonPlay = new Button(this);
		buttonPlay.setBackgroundColor(Color.TRANSPARENT);
		// Play hit area: left at 23% of width, top at 14% of height, 56% of width wide and 32% of
		// width tall, so on a 1920 by 1080 screen it sits at 441.6, 151.2 and measures 1075 by
		// 614.
		buttonPlay.setX(appGlobal.getScreenWidth() * 0.23f);
		buttonPlay.setY(appGlobal.getScreenHeight() * 0.14f);
		buttonPlay.setLayoutParams(new LinearLayout.LayoutParams((int)(appGlobal.getScreenWidth() * 0.56f), (int)(appGlobal.getScreenWidth() * 0.32f)));

		buttonPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent mainIntent = new Intent(MenuActivity.this, MainActivity.class);
	        	startActivity(mainIntent);
				// Finishing removes the menu from the back stack, so leaving the main screen does
				// not return here.
				MenuActivity.this.finish();
			}
		});

		layoutMenuButtonContent.addView(buttonPlay);
		
		//MDRUMKIT LINK
		Button buttonMDrumKit = new Button(this);
		buttonMDrumKit.setBackgroundColor(Color.TRANSPARENT);
		// The three link buttons share a size of 13% of width by 20% of height and a top at 78% of
		// height; their left edges step from 28% to 43.6% to 59.2%, 15.6% apart, leaving a 2.6%
		// gap between neighbours.
		buttonMDrumKit.setX(appGlobal.getScreenWidth() * 0.28f);
		buttonMDrumKit.setY(appGlobal.getScreenHeight() * 0.78f);
		buttonMDrumKit.setLayoutParams(new LinearLayout.LayoutParams((int)(appGlobal.getScreenWidth() * 0.13f), (int)(appGlobal.getScreenHeight() * 0.20f)));
		buttonMDrumKit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String url = "https://play.google.com/store/apps/details?id=com.example.madrumkit";
				// ACTION_VIEW with an https URI lets the system choose the handler; startActivity
				// throws ActivityNotFoundException if none exists, and the menu stays open since
				// finish is not called.
				Intent mDrumKitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(mDrumKitIntent);
			}
		});
		layoutMenuButtonContent.addView(buttonMDrumKit);
		
		//RDRUMKIT LINK
		Button buttonRDrumKit = new Button(this);
		buttonRDrumKit.setBackgroundColor(Color.TRANSPARENT);
		buttonRDrumKit.setX(appGlobal.getScreenWidth() * 0.436f);
		buttonRDrumKit.setY(appGlobal.getScreenHeight() * 0.78f);
		buttonRDrumKit.setLayoutParams(new LinearLayout.LayoutParams((int)(appGlobal.getScreenWidth() * 0.13f), (int)(appGlobal.getScreenHeight() * 0.20f)));
		buttonRDrumKit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String url = "https://play.google.com/store/apps/details?id=com.example.radrumkit";
				// Same pattern as the first link, with a different listing.
				Intent rDrumKitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(rDrumKitIntent);
			}
		});
		layoutMenuButtonContent.addView(buttonRDrumKit);
		
		//RAM24 LINK
		Button buttonRam = new Button(this);
		buttonRam.setBackgroundColor(Color.TRANSPARENT);
		buttonRam.setX(appGlobal.getScreenWidth() * 0.592f);
		buttonRam.setY(appGlobal.getScreenHeight() * 0.78f);
		buttonRam.setLayoutParams(new LinearLayout.LayoutParams((int)(appGlobal.getScreenWidth() * 0.13f), (int)(appGlobal.getScreenHeight() * 0.20f)));
		buttonRam.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String url = "https://play.google.com/store/apps/details?id=com.example.ram24";
				// Same pattern again for the third link.
				Intent ramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(ramIntent);
			}
		});
		layoutMenuButtonContent.addView(buttonRam);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		//CHECK BACK
		if(appGlobal.getBack(motionEvent))
			super.onBackPressed();
		
		// Returning false lets the touch continue to the view's own handling after the back check.
		return false;
	}
}
