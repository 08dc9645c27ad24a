/*
 * Shows a help screen with three selector buttons, each revealing one of three content panels.
 * onCreate sizes the root layout to the screen, builds a selected and an empty marker drawable,
 * and marks the drum button as selected. onClick then moves the marker to the tapped button, hides
 * every panel and shows the one matching its id. selectedId remembers the last tapped id so a
 * repeat tap does nothing, and a touch that AppGlobal reports as a back gesture closes the screen.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavio.eadrumkit.core.AppGlobal;

public class HelpActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{
	//GLOBAL CONTROLS
	AppGlobal appGlobal;
	
	//MAIN CONTROLS
	LinearLayout layoutHelpContent;
	LinearLayout layoutHelpTitle;
	LinearLayout layoutHelpDescription;
	LinearLayout layoutHelpButtons;
	LinearLayout layoutHelpDrum;
	LinearLayout layoutHelpMenu;
	LinearLayout layoutHelpMixer;
	
	//SCREEN CONTROLS
	TextView btnHelpDrum;
	TextView btnHelpMenu;
	TextView btnHelpMixer;
	ImageView imgHelp;
	/**
	 * Marker drawn at the right of the selected button; imgEmpty marks the others, and both get
	 * the same bounds in onCreate.
	 */
	Drawable img;
	Drawable imgEmpty;
	
	//VARIABLES
	private int selectedId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		appGlobal = (AppGlobal)getApplicationContext();
		
		layoutHelpContent = findViewById(R.id.layoutHelpContent);
		
		ViewGroup.LayoutParams lp = layoutHelpContent.getLayoutParams();
		if(lp != null)
		{
			lp.width = appGlobal.getScreenWidth();
			lp.height = appGlobal.getScreenHeight();
		}
		
		layoutHelpTitle = findViewById(R.id.layoutHelpTitle);
		layoutHelpDescription = findViewById(R.id.layoutHelpDescription);
		layoutHelpButtons = findViewById(R.id.layoutHelpButtons);
		layoutHelpDrum = findViewById(R.id.layoutHelpDrum);
		layoutHelpMenu = findViewById(R.id.layoutHelpMenu);
		layoutHelpMixer = findViewById(R.id.layoutHelpMixer);
		
		btnHelpDrum = findViewById(R.id.btnHelpDrum);
		btnHelpMenu = findViewById(R.id.btnHelpMenu);
		btnHelpMixer = findViewById(R.id.btnHelpMixer);
		
		imgHelp = findViewById(R.id.imgHelp);
		// The help image width is the screen width divided by 1.8; a 1080-pixel width gives 600.
		ViewGroup.LayoutParams imgParams = imgHelp.getLayoutParams();
		if(imgParams != null)
			imgParams.width = (int)(appGlobal.getScreenWidth() / 1.8);
		
		// setCompoundDrawables draws each marker at its own bounds, so both get a square of
		// screenScale * 8.5 pixels; a scale of 2.0 gives 17 by 17.
		this.img = getResources().getDrawable(R.drawable.select);
		if(this.img != null)
			this.img.setBounds(0, 0, (int)(appGlobal.getScreenScale() * 8.5), (int)(appGlobal.getScreenScale() * 8.5));
		this.imgEmpty = getResources().getDrawable(R.drawable.select_empty);
		if(this.imgEmpty != null)
			this.imgEmpty.setBounds(0, 0, (int)(appGlobal.getScreenScale() * 8.5), (int)(appGlobal.getScreenScale() * 8.5));
		
		// The unselected buttons get the empty marker so all three reserve the same space at their
		// right edge.
		btnHelpDrum.setCompoundDrawables(null, null, this.img, null);
		btnHelpMenu.setCompoundDrawables(null, null, this.imgEmpty, null);
		btnHelpMixer.setCompoundDrawables(null, null, this.imgEmpty, null);
		
		btnHelpDrum.setOnClickListener(this);
		btnHelpMenu.setOnClickListener(this);
		btnHelpMixer.setOnClickListener(this);
		
		layoutHelpContent.setOnTouchListener(this);
		
		appGlobal.scaleTextSize(layoutHelpContent, appGlobal.getFontScale());
	}
	
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		
		// A tap on the already selected button skips everything below.
		if(id != this.selectedId)
		{
			this.selectedId = id;
			
			// Clearing all three markers before marking the tapped view leaves exactly one marked;
			// the cast expects every view using this listener to be a TextView.
			btnHelpDrum.setCompoundDrawables(null, null, this.imgEmpty, null);
			btnHelpMenu.setCompoundDrawables(null, null, this.imgEmpty, null);
			btnHelpMixer.setCompoundDrawables(null, null, this.imgEmpty, null);
			
			((TextView)view).setCompoundDrawables(null, null, this.img, null);
			
			// Every panel is hidden first so only the one matched by the switch ends up visible;
			// an id not listed leaves all three hidden.
			layoutHelpDrum.setVisibility(View.GONE);
			layoutHelpMenu.setVisibility(View.GONE);
			layoutHelpMixer.setVisibility(View.GONE);
			
			switch(id)
			{
				case R.id.btnHelpDrum:
				{
					layoutHelpDrum.setVisibility(View.VISIBLE);
					break;
				}
				case R.id.btnHelpMenu:
				{
					layoutHelpMenu.setVisibility(View.VISIBLE);
					break;
				}
				case R.id.btnHelpMixer:
				{
					layoutHelpMixer.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		//CHECK BACK
		if(appGlobal.getBack(motionEvent))
			super.onBackPressed();
		
		// Returning false leaves the event unconsumed after the back check.
		return false;
	}
}
