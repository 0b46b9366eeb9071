package com.telvefen.nitha.metertaxi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen where the user types a trip distance in kilometres and hands it to Results2 for the fare.
 */
public class Calculate extends Activity{
		
// creating instance for Context
		final Context context = this;
		
// edit text called
		EditText traveldis;
		
// distance entered by the user
		double distance;
		
// getter for the distance
	
		public double getdistance(){
			// Holds the last value parsed on the button press; stays 0.0 until a number
			// has been submitted.
			return distance;
		}

	   
        @Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setContentView(R.layout.calculate);
		
			Typeface font = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");

			
//			programming the button
			Button exit = (Button) findViewById(R.id.btnback);
			Button btnpredictrate = (Button) findViewById(R.id.btnpredictrate);
			TextView entrdismsg = (TextView) findViewById(R.id.enterdismsg);
			traveldis = (EditText) findViewById(R.id.traveldis);

			entrdismsg.setTypeface(font);
			traveldis.setTypeface(font);
			traveldis.setTextColor(Color.YELLOW);

			// Back button closes only this screen and returns to whatever started it.
			exit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			}); 
				btnpredictrate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
//                  Creating an alert dialog box
					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					// Built on every press; it is shown only when the box is empty or no number, else it
					// is discarded.
					alertDialogBuilder.setTitle("Meter Taxi");
					// Not cancelable, so back or an outside tap won't dismiss it; the OK button is
					// the only way out.
					alertDialogBuilder
							.setMessage("Please Enter the Distance")
							.setCancelable(false)
							.setNegativeButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					
//					if user have not entered any value in the box show the alert
					
					if (traveldis.getText().toString().trim().length() == 0) {
						// Whitespace-only input counts as empty because of trim(), so nothing is
						// parsed or sent.
						alertDialog.show();
					} else {
						
//						restrict the text box to decimal numbers
						
						traveldis.setInputType(InputType.TYPE_CLASS_NUMBER
								| InputType.TYPE_NUMBER_FLAG_DECIMAL);
						
// entered text convert to the distance
						try {
							distance = Double.parseDouble(traveldis.getText()
									.toString());
						} catch (NumberFormatException e) {
							alertDialog.show();
							return;
						}
						
//						pass the distance on to Results2
						
						Intent res = new Intent(Calculate.this, Results2.class);
						// The "key" name must match the getDouble("key") read in Results2, or the
						// distance arrives as 0.0.
						Bundle b = new Bundle();
						b.putDouble("key", distance);
						res.putExtras(b);
						startActivity(res);
					}
				}

			});

		}
		
}
