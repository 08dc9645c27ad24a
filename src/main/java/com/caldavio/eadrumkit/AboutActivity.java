/*
 * Shows a full-screen about page: the root layout is sized to the screen dimensions held by the
 * application-wide AppGlobal, its text is scaled by the global font scale, and a touch that
 * AppGlobal reports as a back gesture closes the screen.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldavio.eadrumkit.core.AppGlobal;

public class AboutActivity extends Activity implements View.OnTouchListener
{
	//GLOBAL CONTROLS
	AppGlobal appGlobal;
	
	//MAIN CONTROLS
	LinearLayout layoutAboutContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		appGlobal = (AppGlobal)getApplicationContext();
		
		layoutAboutContent = findViewById(R.id.layoutAboutContent);
		
		// Sizing is skipped when the view has no layout params.
		ViewGroup.LayoutParams lp = layoutAboutContent.getLayoutParams();
		if(lp != null)
		{
			lp.width = appGlobal.getScreenWidth();
			lp.height = appGlobal.getScreenHeight();
		}
		
		layoutAboutContent.setOnTouchListener(this);
		
		appGlobal.scaleTextSize(layoutAboutContent, appGlobal.getFontScale());
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		//CHECK BACK
		if(appGlobal.getBack(motionEvent))
			super.onBackPressed();
		
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
