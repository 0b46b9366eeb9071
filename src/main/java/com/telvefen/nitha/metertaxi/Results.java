package com.telvefen.nitha.metertaxi;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Fare screen that takes its distance from GooglePlacesAutocompleteActivity rather than from an
 * intent extra.
 */
public class Results extends Activity{
	
//	double values declaration
	double distance;
	double initialcharge;
	double perkmcharge;
	double totalcharge;
	
//	results view
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
//		Loading the Font from assets
		Typeface  font = Typeface.createFromAsset(getAssets(), "digital-7 (mono).ttf");
		
//		results View fields name
		TextView txtdistdis = (TextView) findViewById(R.id.txtdistdis);
		TextView txtdischarge = (TextView) findViewById(R.id.txtdischarge);
		TextView txtdischargemode = (TextView) findViewById(R.id.txtdischargemode);
		TextView txtdis = (TextView) findViewById(R.id.txtdis);
		TextView txttravelcha = (TextView) findViewById(R.id.txttravelcha);
		
//		program text view for setting the font
		txtdistdis.setTypeface(font);
		txtdischarge.setTypeface(font);
		txtdischargemode.setTypeface(font);
		txtdis.setTypeface(font);
		txttravelcha.setTypeface(font);
		
//		from GooglePlacesAutocompleteActivity getting the value
		GooglePlacesAutocompleteActivity g = new GooglePlacesAutocompleteActivity();
		// The distance comes from a freshly constructed instance, not from any running activity.
		distance = g.getdistance();
		txtdistdis.setText(Double.toString(distance)+" KM");
		
//		to get time and date
		Calendar c = Calendar.getInstance();
		String date = c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH)+"-"+c.get(Calendar.DATE)+" at "+c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+c.get(Calendar.SECOND);
		// Only the hour of day decides the tariff; the date string above plays no part in the
		// charge.
		int hours = c.get(Calendar.HOUR_OF_DAY);
		
//		calculation for distance & charges
//		*******for day time***********
		if(hours>6 && hours<22){
			initialcharge = 50.00;
			// Distance is in km, so it is turned into metres and the first 900 m are deducted. For
			// 2 km: (2000-900)*0.040 = 44.
			perkmcharge = Math.max(0, distance*1000-900)*0.040;
			// For 2 km by day: 50 + 44 = 94.
			totalcharge = initialcharge + perkmcharge;
			txtdischarge.setText(Double.toString(totalcharge)+" RS");
			txtdischargemode.setText("This is day time charges: first 900m 50.00Rs per m 4.0 Rs");
		}
		
//		calculation for night time
//		**********for night time************
		else{
			initialcharge = 57.5;
			// For 2 km at night: (2000-900)*0.046 = 50.6, giving a total of 57.5 + 50.6 = 108.1.
			perkmcharge = Math.max(0, distance*1000-900)*0.046;
			totalcharge = initialcharge + perkmcharge;
			txtdischarge.setText(Double.toString(totalcharge)+" RS" );
			txtdischargemode.setText("This is night time charges: first 900m 57.50Rs per m 4.6 Rs");
		}
		
		
	}

}
