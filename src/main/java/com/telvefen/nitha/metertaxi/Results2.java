package com.telvefen.nitha.metertaxi;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Fare screen for a distance typed on Calculate. It shares the results layout and tariff with
 * Results.
 */
public class Results2 extends Activity{
	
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
		
//		getting the distance passed from Calculate
		distance = getIntent().getExtras().getDouble("key");
		
		txtdistdis.setText(Double.toString(distance)+" KM");
		
//		to get time and date
		Calendar c = Calendar.getInstance();
		String date = c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH)+"-"+c.get(Calendar.DATE)+" at "+c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+c.get(Calendar.SECOND);
		int hours = c.get(Calendar.HOUR_OF_DAY);
		
//		calculation for distance & charges
//		*******for day time***********
		if(hours>6 && hours<22){
			initialcharge = 50.00;
			// Km becomes metres with the first 900 m already covered by the flat charge. For 3 km:
			// 2100*0.040 = 84, total 134.
			perkmcharge = Math.max(0, distance*1000-900)*0.040;
			totalcharge = initialcharge + perkmcharge;
			txtdischarge.setText(Double.toString(totalcharge)+" RS");
			txtdischargemode.setText("This is day time charges: first 900m 50.00Rs per m 4.0 Rs");
		}
		
//		calculation for night time
//		**********for night time************
		else{
			initialcharge = 57.5;
			// For 3 km at night: 2100*0.046 = 96.6, giving a total of 57.5 + 96.6 = 154.1.
			perkmcharge = Math.max(0, distance*1000-900)*0.046;
			totalcharge = initialcharge + perkmcharge;
			txtdischarge.setText(Double.toString(totalcharge)+" RS" );
			txtdischargemode.setText("This is night time charges: first 900m 57.50Rs per m 4.6 Rs");
		}
		
		
	}

}
