package com.telvefen.nitha.metertaxi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Screen where the user picks a trip's start and end by name; their road distance goes on to Results.
 */
public class GooglePlacesAutocompleteActivity extends Activity{

//	road distance in km; static, as Results reads it through a new instance
	static double distance;

	AutoCompleteTextView txtfrom, txtto;

	/**
	 * Returns the static field, so any instance gives the distance from the last successful
	 * lookup.
	 */
	public double getdistance(){
		return distance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.places);

		txtfrom = (AutoCompleteTextView) findViewById(R.id.txtfrom);
		txtto = (AutoCompleteTextView) findViewById(R.id.txtto);
		txtfrom.setAdapter(new PlacesAdapter());
		txtto.setAdapter(new PlacesAdapter());

		findViewById(R.id.btnfindrate).setOnClickListener(v -> {
			String from = txtfrom.getText().toString().trim();
			String to = txtto.getText().toString().trim();
			// Input that is blank after trimming is refused here, before any network call.
			if (from.length() == 0 || to.length() == 0) {
				message("Please Enter the Places");
				return;
			}
//			ask the Distance Matrix service off the main thread, then hand back to it
			new Thread(() -> {
				try {
					// A bad response, a missing row or field, or a network failure throws here and
					// ends at the failure message below.
					JSONObject element = get("distancematrix/json?origins=" + URLEncoder.encode(from, "UTF-8")
							+ "&destinations=" + URLEncoder.encode(to, "UTF-8"))
							.getJSONArray("rows").getJSONObject(0).getJSONArray("elements").getJSONObject(0);
					// Any status other than OK also ends at that message. For example, a value of
					// 94335 metres becomes 94.335 km.
					if (element.getString("status").equals("OK")) {
//					metres to km
						distance = element.getJSONObject("distance").getDouble("value") / 1000;
						runOnUiThread(() -> startActivity(new Intent(GooglePlacesAutocompleteActivity.this, Results.class)));
						// Skips the failure message once Results has been started.
						return;
					}
				} catch (Exception e) {
				}
				runOnUiThread(() -> message("Cannot Find the Distance"));
			}).start();
		});
	}

//	alert box with an OK button, as on Calculate
	void message(String text){
		new AlertDialog.Builder(this).setTitle("Meter Taxi").setMessage(text)
				.setCancelable(false).setNegativeButton("OK", null).show();
	}

//	GET on the web services; the base address is the system property maps.url
	JSONObject get(String query) throws Exception{
		// The key is joined with "&", so the query must already carry its first parameter after
		// "?".
		URL url = new URL(System.getProperty("maps.url", "https://maps.googleapis.com/maps/api/")
				+ query + "&key=" + getString(R.string.google_maps_key));
		try (InputStream in = url.openStream()) {
			// The \A delimiter reads the whole body as one token; an empty body makes next()
			// throw.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
	}

//	suggestions from the Places Autocomplete service; the filter runs off the main thread
	class PlacesAdapter extends ArrayAdapter<String>{

		PlacesAdapter(){
			super(GooglePlacesAutocompleteActivity.this, android.R.layout.simple_dropdown_item_1line);
		}

		@Override
		public Filter getFilter(){
			return new Filter() {

				@Override
				protected FilterResults performFiltering(CharSequence input) {
					ArrayList<String> places = new ArrayList<>();
					try {
						// Runs on the filter's worker thread. Any failure leaves the list empty,
						// which clears the suggestions.
						JSONArray predictions = get("place/autocomplete/json?input="
								+ URLEncoder.encode(input.toString(), "UTF-8")).getJSONArray("predictions");
						for (int i = 0; i < predictions.length(); i++) {
							places.add(predictions.getJSONObject(i).getString("description"));
						}
					} catch (Exception e) {
					}
					FilterResults results = new FilterResults();
					results.values = places;
					return results;
				}

				@Override
				@SuppressWarnings("unchecked")
				protected void publishResults(CharSequence input, FilterResults results) {
					// Runs on the main thread; clearing first keeps old suggestions out of the new
					// list.
					clear();
					addAll((ArrayList<String>) results.values);
				}
			};
		}
	}
}
