/*
 * Shows current weather for the device's location and can warn about forecast peaks. onCreate
 * picks a Fahrenheit or Celsius layout from the last stored unit and loads a banner ad. It then
 * takes the last known location, or failing that the last location stored in the database, and
 * starts a MainTask that downloads current and hourly conditions as JSON. The task parses the
 * reply into a CORE object and hands it back through processFinish, so fObj holds it; it also
 * fills the views and the background on the UI thread. The notification menu item later runs Alert
 * over fObj's hourly list to find wind and temperature peaks, while location updates between
 * onResume and onPause only refresh the stored location.
 */
package com.evdalia.mw;

import static com.evdalia.mw.Alarms.PHRASES;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evdalia.skyeye.locationdb.LatLong;
import com.evdalia.skyeye.locationdb.LatLongDataSource;
import com.evdalia.skyeye.temp.CustomOnItemSelectedListener;
import com.evdalia.skyeye.temp.Temp;
import com.evdalia.skyeye.temp.TempDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends Activity implements AsyncResponse,LocationListener   {
	/**
	 * The activity itself, passed to both AlertDialog builders below.
	 */
	final Context context = this;
	private ScrollView layout;
	private DigitalClock dc;
	private TextView	humidity;
	private TextView	tempr;
	private TextView	hum_title;
	private TextView	wind;
	private TextView	wind_unit;
	private TextView	wind_dir;
	private TextView 	city;
	private TextView    condition;
	private TempDataSource tsource=null;	
	/**
	 * Overwritten in onCreate with the stored unit before any layout is chosen; onCreate, Alert
	 * and onPostExecute compare it to F ignoring case.
	 */
	private String  TEMP_UNIT="yourtempunit";
	private static String F="Fahrenheit";
	private Spinner temp_unt_view;	
	private String degree="\u00ba";
	/**
	 * Created anew in each task's onPreExecute, shown from onProgressUpdate and dismissed in
	 * onPostExecute.
	 */
	private ProgressDialog pDialog;
	/**
	 * ADMOB
	 */
	private AdView adView;
	private final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	//GPS
	private LocationManager locationManager;
    private String provider;
    /**
     * Coordinates that go into the request URL; set in onLocationChanged from a live or last known
     * fix, or parsed from the last stored row.
     */
    private double lt,ln;
    //
    private String  url;
    private LatLongDataSource  lsource=null;
    /**
     * Last successful download result, set through processFinish; it stays null until a fetch
     * succeeds, and Alert then reports no alerts.
     */
    private CORE fObj=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tsource  = new TempDataSource(this);
		lsource  =new LatLongDataSource(this);
		// getTemperature returns "Celsius" when no unit is stored and an empty string if reading
		// fails; both differ from F, so both load the Celsius layout mc.
		TEMP_UNIT=getTemperature();
		if(TEMP_UNIT.equalsIgnoreCase(F)){
		setContentView(R.layout.mf);
		layout = (ScrollView) findViewById(R.id.layout);
        }
		else{
		setContentView(R.layout.mc);
		layout = (ScrollView) findViewById(R.id.layout);
        }
		//BEGIN ADMOB
		try{
		// Ad setup is wrapped so that a missing linearLayout or an ad failure is only printed and
		// the rest of onCreate still runs.
		adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        // This local LinearLayout shadows the ScrollView field of the same name, so the field
        // keeps the view found above.
        LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);
		}
		catch(NullPointerException nu){
			nu.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		//END ADMOB
		//IF GPS IS NOT ENABLED WE OPEN THE LOCATION SETTINGS
	    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	    boolean enabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER);
	    if (!enabled) {
	        // Opening the settings screen does not pause onCreate; the code below runs at once
	        // with whatever provider is available.
	        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	        startActivity(intent);
	    }
	    //
	    Criteria criteria = new Criteria();
	    //GIVE PROVIDER Details
	    provider = locationManager.getBestProvider(criteria, false);
	    Location location = locationManager.getLastKnownLocation(provider);
	    if (location != null) {
	        // Sets lt and ln, which the URL below needs, and stores this fix when it differs from
	        // the last stored one.
	        onLocationChanged(location);
	    //CONNECT
	        try{
	    	// Picks one entry of Wunderkeys.key at random for each request; the array must not be
	    	// empty, since nextInt(0) throws.
	    	String rand=Wunderkeys.key[new Random().nextInt(Wunderkeys.key.length)];
	    	// Example: lt 40.5 and ln -3.25 end the URL with /q/40.5,-3.25.json.
	    	url = "http://api.wunderground.com/api/"+rand+"/conditions/hourly/q/"+lt+","+ln+".json";
			MainTask mn=new MainTask();
			mn.execute(new String[]{url});
			// delegate is set after execute, but onPostExecute reads it later on the UI thread,
			// which is still busy running this onCreate.
			mn.delegate=this;
	        }
	        catch(NullPointerException ex){
	        	ex.printStackTrace();
	        }
	    }
	    else {
	    	//FALL BACK TO THE LAST STORED LOCATION
	    	try{
	    		List<LatLong> ltln=new ArrayList<LatLong>();
	    		lsource.open();
	    		ltln=lsource.ReadLocation();
	    		lsource.close();
	    		// Rows are read in list order, and the last one is treated as the most recent
	    		// location.
	    		int l=ltln.size();
	    		if(l==0){
	    			// With no stored location no request is made, so fObj stays null and the views
	    			// keep their layout text.
	    			Toast.makeText(this,"GPS location not available", Toast.LENGTH_LONG).show();
	    		}
	    		else{
	    			lt=Double.parseDouble(ltln.get(l-1).getLatitude());
					ln=Double.parseDouble(ltln.get(l-1).getLongitude());
					try{
			    	String rand=Wunderkeys.key[new Random().nextInt(Wunderkeys.key.length)];
			    	url = "http://api.wunderground.com/api/"+rand+"/conditions/hourly/q/"+lt+","+ln+".json";
					MainTask mn=new MainTask();
					mn.execute(new String[]{url});
					mn.delegate=this;
			        }
			        catch(NullPointerException ex){
			        	ex.printStackTrace();
			        }
				}
	    	}
	    		
			catch (NullPointerException nil) {
				Toast.makeText(this, "Nothing to show", Toast.LENGTH_LONG).show();
	    	}
			catch(NumberFormatException npi){
				 Toast.makeText(this, "Invalid location format", Toast.LENGTH_LONG).show();
			}
	    }
	
	    // The task's onPostExecute runs on the UI thread after onCreate returns, so these fields
	    // are set before it uses them.
	    dc = (DigitalClock) findViewById(R.id.clock);
        humidity = (TextView) findViewById(R.id.humidity);
        tempr = (TextView) findViewById(R.id.temp);
        hum_title = (TextView) findViewById(R.id.hum_title);
        wind = (TextView) findViewById(R.id.wind);
        wind_unit = (TextView) findViewById(R.id.wind_unit);
        wind_dir = (TextView) findViewById(R.id.wind_dir);
        city = (TextView) findViewById(R.id.city);
        condition=(TextView) findViewById(R.id.condition); 
	}
	/********************************************************************************************************************
	 * INFLATE THE OPTIONS MENU 
	 ********************************************************************************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean optStatus = true;
		switch (id)
		{
		case R.id.refresh:
			// Restarting reruns onCreate, which rereads the unit, picks the matching layout and
			// downloads fresh data.
			this.finish();
			startActivity(getIntent());
			break;
        case R.id.notification :	
        	// If no download has succeeded, fObj is null; Alert catches the resulting
        	// NullPointerException and returns id 0, which leads to the fallback text below.
        	AlertData a=this.Alert(this.getObj());
        	String s="";
        	// id 1 means at least one hourly value exceeded its running maximum.
        	if(a.getID()==1){
        		s=a.getTxt();
        	}
        	else{
        		s="No critical conditions predicted";
        	}
        	AlertBuild(s);
		     break;
		case R.id.temperature:
			this.DefaultTemperature();
			break;
		default:
			optStatus = false;
			break;

		}
		return optStatus;
	}
/********************************************************************************************************************
 * >>>DEFAULT SKY UNIT
 ********************************************************************************************************************/	
	private void DefaultTemperature() {
		// The dialog cannot be cancelled and has only Save. TEMP_UNIT is not updated here, so the
		// layout and conversions change only when onCreate runs again, for example through
		// refresh; the unit name in alert text is reread at once.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		// Get the layout inflater
		 LayoutInflater inflater = getLayoutInflater();
		 //
		 final View view=inflater.inflate(R.layout.setup,null);
		 	
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		 alertDialogBuilder.setView(view);
		 alertDialogBuilder.setTitle("Set Unit");

		// set dialog message
		alertDialogBuilder.setCancelable(false).setPositiveButton("Save",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						try {
							 temp_unt_view=(Spinner)view.findViewById(R.id.spinner1);
						        temp_unt_view.setOnItemSelectedListener(new CustomOnItemSelectedListener());
							 // The selection is read when Save is pressed; String.valueOf turns a
							 // null selection into the text "null".
							 String temp=String.valueOf(temp_unt_view.getSelectedItem());
							 tsource.open();
							 // Each save adds a row instead of replacing one; getTemperature uses
							 // the last row, so the newest choice wins.
							 tsource.addTemp(temp);
							 tsource.close();
							 Toast.makeText(Home.this,"Unit Saved",Toast.LENGTH_SHORT).show();
						} 
						catch (NullPointerException ex) 
						{
							Toast.makeText(Home.this,"Error : Nothing Saved",Toast.LENGTH_SHORT).show();
						}
						catch (SQLException se) 
						{
							Toast.makeText(Home.this,"Error : "+se.getMessage(),Toast.LENGTH_SHORT).show();
						}
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/********************************************************************************************************************
	 * GET THE TEMPERATURE UNIT
	 * @return
	 ********************************************************************************************************************/
	private String getTemperature(){
		// Reads every stored unit row and returns the value of the last one, "Celsius" for an
		// empty table, or an empty string if an exception is caught. Example: rows Celsius then
		// Fahrenheit return Fahrenheit.
		String unt="";
		try{
		List<Temp> setup=new ArrayList<Temp>();
		tsource.open();
		setup=tsource.readAll();
		tsource.close();
		int len=setup.size();
		if(len==0){
			unt="Celsius";
		}
		else{
			unt=setup.get(len-1).getTemperature();
		}
		
		}
		catch(NullPointerException nu){
	        	nu.printStackTrace();
	        }
	        catch(ArrayIndexOutOfBoundsException are){
	        	are.printStackTrace();
	        }
	        
		return unt;
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {		
		// Nothing extra is saved; after recreation onCreate downloads again and fObj is refilled
		// through processFinish.
		super.onSaveInstanceState(savedInstanceState);

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	    // Asks for updates at most every 400 ms and after at least 1 metre of movement; onPause
	    // removes them, so the listener is registered only while the activity is resumed.
	    locationManager.requestLocationUpdates(provider, 400, 1, this); 
	    if (adView != null) {
            adView.resume();
        }
	    
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(this);
		if (adView != null) {
            adView.pause();
        }
	}

	/**
	 * Called before the activity is destroyed
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
            // The ad view is destroyed before super.onDestroy runs.
            adView.destroy();
        }
		super.onDestroy();
	}
	/**
	 * Called when the location has changed.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// Each fix updates lt and ln and may store them, but it does not start a new download;
		// only onCreate builds a request.
		lt=location.getLatitude();
		ln=location.getLongitude();
		try{
			/*
			 * Store the location if none is stored yet
			 * or if it differs from the last stored one
			 */
			List<LatLong> ltln=new ArrayList<LatLong>();
    		lsource.open();
    		ltln=lsource.ReadLocation();
    		int l=ltln.size();
    		if(l==0){
    			lsource.AddLocation(Double.toString(lt),Double.toString(ln));
    		}
    		else{
    			double lat=Double.parseDouble(ltln.get(l-1).getLatitude());
				double lon=Double.parseDouble(ltln.get(l-1).getLongitude());
				// Exact double comparison, so any change adds a row: stored 40.5 and a new
				// 40.5000001 store a second entry.
				if(lt!=lat || ln!=lon){
					lsource.AddLocation(Double.toString(lt),Double.toString(ln));
				}
    		}
    		lsource.close();
    		
		}
		catch (NullPointerException nil) {
			nil.printStackTrace();
        	}
		catch(NumberFormatException npi){
        	npi.printStackTrace();
        }
		
        
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		 Toast.makeText(this, "Enabled new provider " + provider,
		          Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		Toast.makeText(this, "Disabled provider " + provider,
		          Toast.LENGTH_SHORT).show();		
	}

	@Override
	public void processFinish(CORE output) {
		// Called from MainTask.onPostExecute only when the download succeeded, so fObj always
		// holds an error-free result.
		setObj(output);
	}

	public class MainTask extends AsyncTask<String, Integer,CORE> {
		/**
		 * 0 after a full parse and 1 after any JSON or runtime failure; onPostExecute reads it
		 * through CORE.getError.
		 */
		int ERROR=0;
		 int progress_status;	
			public AsyncResponse delegate=null;
			/**
			 * Gets one entry per hourly_forecast element; after a failure it keeps any entries
			 * added before the error.
			 */
			ArrayList<HourlyWeatherParser> parser2= new ArrayList<HourlyWeatherParser>();
			CurrentWeatherParser parser1;
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_status= 0;
            // Nothing is shown yet; the first progress update calls show.
            pDialog = new ProgressDialog(Home.this);
			// A transparent window background leaves only the custom progress layout visible.
			pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
        }
		
		@Override
		protected CORE doInBackground(final String... params) {
			String link = params[0];
			// Both the success and the failure path set progress_status to 1, so the body runs
			// once and publishes progress 0 a single time before the download.
			while (progress_status != 1) {
				// Update the progress bar
				publishProgress(progress_status);
				try {
					// Connect to the link and download the data
					JSONObject Jobj = JSONParser.readJsonFromUrl(link);
					//
					JSONObject current_observation = Jobj
							.getJSONObject("current_observation");
					//
					JSONObject display_location = 
							
							current_observation.getJSONObject("display_location");
					String ct=display_location.getString("city");
					String town = display_location.getString("full");
					String country = display_location.getString("country");
					String temp = current_observation.getString("temp_c");
					 double d=Double.valueOf(temp);
					// The cast truncates toward zero: "21.7" gives 21 and "-0.5" gives 0. The dew
					// point below is handled the same way.
					int temp_c=(int)d;
					String weather = current_observation.getString("weather");
					String conditionURL = current_observation.getString("icon_url");
					String humidity = current_observation.getString("relative_humidity");
					String spd = current_observation.getString("wind_kph");
					String windDir = current_observation.getString("wind_dir");
					String pressure = current_observation.getString("pressure_mb");
					String visibility = current_observation.getString("visibility_km");
					String radiation = current_observation.getString("solarradiation");
					String uv = current_observation.getString("UV");
					String dewpoint = current_observation.getString("dewpoint_c");
					double dp=Double.valueOf(dewpoint);
					int dewpoint_c=(int)dp;
					//Create the current conditions object
					  parser1=new CurrentWeatherParser(town,country,temp_c,weather,conditionURL,humidity,spd,windDir,pressure,visibility,radiation,uv,ct, dewpoint_c);
					  JSONArray array =Jobj.getJSONArray("hourly_forecast");
					 
					 int arraySIZE=array.length();
					 
					 // The array is copied into a list first and then read by index in the loop
					 // below.
					 ArrayList<JSONObject> hourly_forecast = new ArrayList<JSONObject>( );
					 for (int i = 0; i < arraySIZE ; ++i) {				        
						 JSONObject hour = array.getJSONObject(i);
				         hourly_forecast.add(hour);
				    }//
					 // This to go through each time key
					 for(int j=0;j<arraySIZE;j++){
							String ft="";
							String day="";
							 String Tc="";
							 String Dc="";
							 String status="";
							 String iconURL="";
							 String wspd="";
							 String wdir="";
							 String hum="";
							 String cloud="";
							 String sn="";
						 
						// Every hour needs all of these nested objects and keys. A missing key
						// throws JSONException and a non-object value throws ClassCastException;
						// either one fails the whole task, not just that hour.
						JSONObject cond = (JSONObject)hourly_forecast.get(j).get("FCTTIME");//get with key
						JSONObject temperature =(JSONObject)hourly_forecast.get(j).get("temp");//get with key "temp"
						JSONObject dew =(JSONObject)hourly_forecast.get(j).get("dewpoint");//get with key "dewpoint"
						JSONObject currentStatus=hourly_forecast.get(j);
						JSONObject windSpeed=(JSONObject)hourly_forecast.get(j).get("wspd");
						JSONObject windDirect=(JSONObject)hourly_forecast.get(j).get("wdir");
						JSONObject feelslike=(JSONObject)hourly_forecast.get(j).get("feelslike");
						JSONObject snow=(JSONObject)hourly_forecast.get(j).get("snow");
						//
						ft=cond.getString("civil");//getString
						day=cond.getString("weekday_name");
						// Temperature, dew point, wind speed and snow are kept as metric strings;
						// Alert converts hourly temperatures to Fahrenheit when needed.
						Tc=temperature.getString("metric");//getString
						Dc=dew.getString("metric");
						status=currentStatus.getString("condition");
						iconURL=currentStatus.getString("icon_url");
						wspd=windSpeed.getString("metric");//getString
						wdir=windDirect.getString("dir");
						hum=currentStatus.getString("humidity");//getString
						cloud=currentStatus.getString("sky");
						sn=snow.getString("metric");
						//
						parser2.add(new HourlyWeatherParser(ft,day,Tc,Dc,
								status,iconURL,wspd,wdir,hum,cloud,sn));
					 } 
					progress_status = 1;
					ERROR = 0;
				} 
				catch (JSONException | RuntimeException t) {
					progress_status = 1;
					ERROR = 1;
				}
			}
			// parser1 may be null or stale when ERROR is 1, so callers check the error before
			// using it.
			return new CORE(parser1,parser2,ERROR);
		}
		
		@Override
		protected void onProgressUpdate(final Integer... values) {
			super.onProgressUpdate(values);
			pDialog.setProgress(values[0]);
			pDialog.show( );
			// Setting the content view after show replaces the dialog's content with the custom
			// progress layout.
			pDialog.setContentView(R.layout.progress);
			
		}
		@Override
		protected void onPostExecute(final CORE h) {
			super.onPostExecute(h);
			// The dialog is dismissed before the error check, so it goes away on failure too.
			pDialog.dismiss();
			// On error the delegate is not called, so fObj keeps any earlier result.
			if (h.getError() == 0) {
					
				delegate.processFinish(h);
				////SET THE BACKGROUND FROM THE CURRENT WEATHER
				String weather=h.getCurrentObject().getWeather();
				// The weather text is checked case-insensitively against PHRASES in order and then
				// against two literal phrases; the first match sets the background, and no match
				// leaves the layout's own background.
				if(weather.equalsIgnoreCase(PHRASES[0])){
					layout.setBackgroundResource(R.drawable.bg_2);
				}
				else if(weather.equalsIgnoreCase(PHRASES[1])){
					layout.setBackgroundResource(R.drawable.bg_1);
				}
				else if(weather.equalsIgnoreCase(PHRASES[2])){
					layout.setBackgroundResource(R.drawable.bg_11);
				}
				else if(weather.equalsIgnoreCase(PHRASES[3])){
					layout.setBackgroundResource(R.drawable.bg_11);
				}
				else if(weather.equalsIgnoreCase(PHRASES[4])){
					layout.setBackgroundResource(R.drawable.bg_20);
				}
				else if(weather.equalsIgnoreCase(PHRASES[5])){
					layout.setBackgroundResource(R.drawable.bg_4);
				}
				else if(weather.equalsIgnoreCase(PHRASES[6])){
					layout.setBackgroundResource(R.drawable.bg_4);
				}
				else if(weather.equalsIgnoreCase(PHRASES[7])){
					layout.setBackgroundResource(R.drawable.bg_9);
				}
				else if(weather.equalsIgnoreCase(PHRASES[8])){
					layout.setBackgroundResource(R.drawable.bg_19);
				}
				else if(weather.equalsIgnoreCase(PHRASES[9])){
					layout.setBackgroundResource(R.drawable.bg_21);
				}
				else if(weather.equalsIgnoreCase(PHRASES[10])){
					layout.setBackgroundResource(R.drawable.bg_13);
				}
				else if(weather.equalsIgnoreCase(PHRASES[11])){
					layout.setBackgroundResource(R.drawable.bg_8);
				}
				else if(weather.equalsIgnoreCase(PHRASES[12])){
					layout.setBackgroundResource(R.drawable.bg_17);
				}
			//
				else if(weather.equalsIgnoreCase(PHRASES[13])){
					layout.setBackgroundResource(R.drawable.bg_9);
				}
				else if(weather.equalsIgnoreCase(PHRASES[14])){
					layout.setBackgroundResource(R.drawable.bg_2);
				}
				else if(weather.equalsIgnoreCase(PHRASES[15])){
					layout.setBackgroundResource(R.drawable.bg_9);
				}
				else if(weather.equalsIgnoreCase(PHRASES[16])){
					layout.setBackgroundResource(R.drawable.bg_12);
				}
				else if(weather.equalsIgnoreCase(PHRASES[17])){
					layout.setBackgroundResource(R.drawable.bg_1);
				}
				else if(weather.equalsIgnoreCase(PHRASES[18])){
					layout.setBackgroundResource(R.drawable.bg_12);
				}
				else if(weather.equalsIgnoreCase(PHRASES[19])){
					layout.setBackgroundResource(R.drawable.bg_20);
				}
				//
				else if(weather.equalsIgnoreCase(PHRASES[20])){
					layout.setBackgroundResource(R.drawable.bg_9);
				}
				else if(weather.equalsIgnoreCase(PHRASES[21])){
					layout.setBackgroundResource(R.drawable.bg_19);
				}
				else if(weather.equalsIgnoreCase(PHRASES[22])){
					layout.setBackgroundResource(R.drawable.bg_19);
				}
				else if(weather.equalsIgnoreCase(PHRASES[23])){
					layout.setBackgroundResource(R.drawable.bg_9);
				}
				else if(weather.equalsIgnoreCase(PHRASES[24])){
					layout.setBackgroundResource(R.drawable.bg_2);
				}
				else if(weather.equalsIgnoreCase(PHRASES[25])){
					layout.setBackgroundResource(R.drawable.bg_17);
				}
				else if(weather.equalsIgnoreCase("Light Rain")){
					layout.setBackgroundResource(R.drawable.bg_1);
				}
				else if(weather.equalsIgnoreCase("Drizzle")){
					layout.setBackgroundResource(R.drawable.bg_1);
				
				}
				
				//DISPLAY ON THE LAYOUT
				//////////////////////////////////////////////////
				int temp=h.getCurrentObject().getTemp_c();
				if(TEMP_UNIT.equalsIgnoreCase(F)){
					// Example: 20 becomes 68, while 21 gives 69.8, shown as 69 because the cast
					// truncates.
					temp=(int) (temp*1.8 +32);
				}
				
				// The font is loaded from the app's assets on every successful result and applied
				// to all text views below.
				Typeface myface = Typeface.createFromAsset(getBaseContext().getAssets(), "digital-7.ttf");
        		hum_title.setText("hum ");//humidity string
        		wind_unit.setText("kph");
        		wind_dir.setText(h.getCurrentObject().getWindDirection());//string
        		String ws=h.getCurrentObject().getWindSpeed();
        		// Adds .0 only when the speed has no decimal point: "12" shows as 12.0 and "12.5"
        		// is kept as is.
        		wind.setText(ws.contains(".")?ws:ws+".0");//string
        		// The temperature is an int, so .0 is always appended: 68 shows as 68.0.
        		tempr.setText(Integer.toString(temp)+".0");//.0 temperature
        		humidity.setText(h.getCurrentObject().getHumidity());//percent
        		String s=h.getCurrentObject().getWeather();//string
        		// Cut to at most 25 characters; the Math.min bound keeps shorter text whole.
        		s=s.substring(0, Math.min(s.length(), 25));//at most 25 characters
        		condition.setText(s);//
        		city.setText(h.getCurrentObject().gettheCity());//display current city
        		dc.setTypeface(myface);
        		condition.setTypeface(myface);
        		city.setTypeface(myface);
        		hum_title.setTypeface(myface);
        		wind_unit.setTypeface(myface);			
        		wind_dir.setTypeface(myface);			
        		wind.setTypeface(myface);				
        		humidity.setTypeface(myface);
        		tempr.setTypeface(myface);
			} else
				Toast.makeText(Home.this,"Network Connection Error",Toast.LENGTH_LONG).show();
		}
	}
	
	//
	//
	public CORE getObj() {
		return this.fObj;
	}

    public void setObj(CORE h){
    	this.fObj=h;
    }
	//
    public AlertData Alert(CORE Obj){
    	// Starts from the current wind speed and temperature as running maxima and walks the
    	// hourly list. Each hour whose wind or temperature is higher raises that maximum and sets
    	// id to 1. The result joins the wind text and the temperature text.
    	String  alt="";
    	String  windAlt="";
    	int id=0;
    	try{
		    int n=Obj.getHourlyObject().size();
			// The current speed may have decimals, so it goes through parseDouble and is
			// truncated: "12.9" gives 12.
			int windmax=(int)Double.parseDouble(Obj.getCurrentObject().getWindSpeed()); // parse start
			int tmpmax=Obj.getCurrentObject().getTemp_c();
			
			if(TEMP_UNIT.equalsIgnoreCase(F)){
				tmpmax=(int) (tmpmax*1.8 +32);
			}
			for(int i=0;i<=n-1;i++){
				try{
				// Hourly values use parseInt, so if a temperature or wind string is not a whole
				// number, the rest of that hour is skipped.
				int t=Integer.parseInt(Obj.getHourlyObject().get(i).getTemperature());
				// Converted the same way as the current reading, so both values compared here use
				// the same unit.
				if(TEMP_UNIT.equalsIgnoreCase(F)){
					t=(int) (t*1.8 +32);
				}
					
							
					// Each new wind maximum replaces windAlt, so only the last wind peak found
					// survives; it is joined ahead of the temperature text at the end.
					if (Integer.parseInt(Obj.getHourlyObject().get(i).getWindSpeed()) > windmax){
						// Example: a current speed of 10 with hourly speeds 8, 15 and 20 ends with
						// only the 20 KPH text.
						windmax=Integer.parseInt(Obj.getHourlyObject().get(i).getWindSpeed());
						String tm_w=Obj.getHourlyObject().get(i).getTime();
						id=1;
						windAlt="At "+ tm_w +" Wind Maximum of " + Integer.toString(windmax) 
								+" KPH heading towards "+Obj.getHourlyObject().get(i).getWindDirection()+ " is predicted.";
					}
					// Example: a current 18 with hourly values 20, 19 and 22 adds text for 20 and
					// for 22; 19 adds nothing.
					if(t>tmpmax){
						tmpmax=t;
						String tm_t=Obj.getHourlyObject().get(i).getTime();
						id=1;
						// Temperature peaks are appended after two newlines. If there is no wind
						// peak, the message starts with blank lines, and every rising temperature
						// adds its own paragraph.
						alt=alt+ "\n"+"\n"+"At "+ tm_t +" Temperature Maximum of " + Integer.toString(tmpmax) 
								+ degree+" "+this.getTemperature()+" is predicted. "
								+"Also "+Obj.getHourlyObject().get(i).getCondition()+" weather" ;
					}
				
				
				}
				catch(NumberFormatException ns){
					ns.printStackTrace();
				}
				catch(ArrayIndexOutOfBoundsException ae){
					ae.printStackTrace();
				}
				catch (NullPointerException nu){
					nu.printStackTrace();
				}
			}
    	}
    	catch (NullPointerException nu) {
			// Reached when Obj, its hourly list, its current object or the current wind speed is
			// null, before the loop starts; id then stays 0.
			nu.printStackTrace();
		}
    	return new AlertData(id,windAlt+alt);
	}
    //:______________________________________UPCOMING ALERT DIALOG _____________________________
      private void AlertBuild(String msg){
		// Not cancellable; the Ok listener is empty because pressing a dialog button already
		// dismisses the dialog.
		AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(context);
		// set dialog message
		alertDialogBuilder.setTitle("Upcoming 36+ HOURS");
		alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}	
}
