/*
 * Makes taps outside text fields dismiss the soft keyboard. setupUI walks a view tree recursively
 * and gives every view that is not an EditText a touch listener that calls hideSoftKeyboard. The
 * stored context must be an Activity, because hideSoftKeyboard casts it to one to find the focused
 * view.
 */
package com.common.texspec.texspec_bb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardHideShow {
	
	Context ActivityContext;
	 public void setupUI(View view, Context act) {

		 this.ActivityContext = act;
		 
     	//Set up touch listener for non-text box views to hide keyboard.
     	if(!(view instanceof EditText)) {
             // Replaces any touch listener the view already had. Returning false leaves the touch
             // to the view's normal handling.
             view.setOnTouchListener(new View.OnTouchListener() {

             	 @Override
				public boolean onTouch(View v, MotionEvent event) {
                     hideSoftKeyboard();
                     return false;

                 }

             });

         }

         //If a layout container, iterate over children and seed recursion.
         if (view instanceof ViewGroup) {

             for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                 View innerView = ((ViewGroup) view).getChildAt(i);

                 setupUI(innerView,ActivityContext);

             }

         }

     }
	 
	 protected void hideSoftKeyboard() {
			 try{
			    InputMethodManager inputMethodManager = (InputMethodManager)ActivityContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
			    // If no view has focus, getCurrentFocus returns null, and the exception is caught
			    // and logged.
			    inputMethodManager.hideSoftInputFromWindow(((Activity)ActivityContext).getCurrentFocus().getWindowToken(), 0);
			 }catch(Exception e){
		    	Log.d("ERROR","@ HideShow "+e.toString());
			 }
		}

}
