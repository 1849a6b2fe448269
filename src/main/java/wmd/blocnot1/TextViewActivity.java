/*
 * Shows one saved note, found by the "id" extra of the launching intent in a JSON list kept under
 * "list" in the "data" preferences. The user can copy the note's text, delete the note, or open it
 * in TextEditorActivity. onCreate binds the views and listeners, then initializeLogic sets up a
 * rewarded video ad and applies the light or dark theme. onStart fills the title and body each
 * time the screen becomes visible. The delete handler, the fab handler and onStart each re-parse
 * the stored list into the shared list and n fields rather than keeping a copy between calls.
 */
package wmd.blocnot1;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TextViewActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private FloatingActionButton _fab;
	
	private LinearLayout main;
	private LinearLayout fragment1;
	private LinearLayout action;
	private LinearLayout linear;
	private ImageView close;
	private TextView top_title;
	private ImageView delete;
	private ImageView copy;
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private TextView title;
	private TextView text;
	
	/**
	 * Hex colour string chosen by _UI from the theme. The delete dialog reuses it for its
	 * backgrounds, so _UI has to run before that dialog can open; it does, inside onCreate.
	 */
	private String colorPrimary = "";
	private String position = "";
	/**
	 * Re-read from the intent in every handler that needs it, so it always matches the "id" extra
	 * the screen was opened with.
	 */
	private String ID = "";
	/**
	 * Index cursor held as a double and cast to int for each list access; it advances with the
	 * loop counter until the matching id is found.
	 */
	private double n = 0;
	/**
	 * True only when the "theme" preference is exactly "dark"; any other value, or no value,
	 * selects the light colours.
	 */
	private boolean isDark = false;
	
	/**
	 * Parsed copy of the stored notes, each a map read here by the keys id, type, title, text,
	 * date and updatedDate; it is replaced on every parse.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private Intent intent = new Intent();
	private SharedPreferences data;
	private AlertDialog.Builder deleteDialog;
	private InterstitialAd ia;
	private AdListener _ia_ad_listener;
	private TimerTask timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.text_view);
		// Runs after setContentView so findViewById can resolve the views; initializeLogic relies
		// on the views and the preferences assigned in initialize.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		
		main = findViewById(R.id.main);
		fragment1 = findViewById(R.id.fragment1);
		action = findViewById(R.id.action);
		linear = findViewById(R.id.linear);
		close = findViewById(R.id.close);
		top_title = findViewById(R.id.top_title);
		delete = findViewById(R.id.delete);
		copy = findViewById(R.id.copy);
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		title = findViewById(R.id.title);
		text = findViewById(R.id.text);
		// Assigned here, before initializeLogic and onStart read "theme" and "list" from it.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		deleteDialog = new AlertDialog.Builder(this);
		
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Builds a fresh confirmation dialog from the dialog_default layout on every tap.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(TextViewActivity.this);
				final android.view.View inflate = getLayoutInflater().inflate(R.layout.dialog_default,null);
				dialog.setView(inflate);
				final AlertDialog alertDialog = dialog.create();
				
				TextView apply = inflate.findViewById(R.id.apply);
				TextView cancel = inflate.findViewById(R.id.cancel);
				TextView title = inflate.findViewById(R.id.title);
				TextView message = inflate.findViewById(R.id.message);
				ImageView image = inflate.findViewById(R.id.image);
				LinearLayout parent = inflate.findViewById(R.id.parent);
				
				
				// The dialog panel gets 50 px corners and elevation 5 with no ripple; the two
				// buttons get the same corners with a grey ripple, all filled with the current
				// theme colour.
				_setBackground(parent, 50, 5, colorPrimary, false);
				_setBackground(apply, 50, 0, colorPrimary, true);
				_setBackground(cancel, 50, 0, colorPrimary, true);
				
				// The three animators run together for 300 ms, scaling the panel from 0.8 to 1 on
				// both axes while fading it from transparent to opaque, so the dialog pops in.
				ObjectAnimator oa1 = new ObjectAnimator();
				
				oa1.setTarget(parent);
				oa1.setPropertyName("scaleX");
				oa1.setFloatValues(0.8f, 1f);
				oa1.setDuration(300);
				oa1.setInterpolator(new AccelerateDecelerateInterpolator());
				oa1.start();
				
				ObjectAnimator oa2 = new ObjectAnimator();
				
				oa2.setTarget(parent);
				oa2.setPropertyName("scaleY");
				oa2.setFloatValues(0.8f, 1f);
				oa2.setDuration(300);
				oa2.setInterpolator(new AccelerateDecelerateInterpolator());
				oa2.start();
				
				ObjectAnimator oa3 = new ObjectAnimator();
				
				oa3.setTarget(parent);
				oa3.setPropertyName("alpha");
				oa3.setFloatValues(0f, 1f);
				oa3.setDuration(300);
				oa3.setInterpolator(new AccelerateDecelerateInterpolator());
				oa3.start();
				
				title.setText("Supprimer");
				message.setText("Vous voulez supprimer");
				apply.setText("SUPPRIMER ");
				cancel.setText("ANNULER");
				
				// White text and icon on the dark theme, dark grey on the light theme, matching
				// the colours _UI picks for the main screen.
				if (isDark) {
					apply.setTextColor((0xFFffffff));
					cancel.setTextColor((0xFFffffff));
					title.setTextColor((0xFFffffff));
					message.setTextColor((0xFFffffff));
					image.setImageResource(R.drawable.delete_white);
				}
				else {
					apply.setTextColor((0xFF424242));
					cancel.setTextColor((0xFF424242));
					title.setTextColor((0xFF424242));
					message.setTextColor((0xFF424242));
					image.setImageResource(R.drawable.delete_black);
				}
				// A transparent window background lets only the rounded panel drawable show,
				// instead of a rectangular dialog frame behind it.
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				apply.setOnClickListener(new View.OnClickListener() {
						public void onClick(View _view) {
								// Remove the note with this id from the saved list
								ID = getIntent().getStringExtra("id");
								list = new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
								n = 0;
								
								// On a match the note is removed and the whole list is written
								// back with commit, which writes synchronously before the toast
								// and finish run.
								for(int _repeat = 0; _repeat < list.size(); _repeat++) {
										if (list.get((int)n).get("id").toString().equals(ID)) {
												list.remove((int)n);
												data.edit().putString("list", new Gson().toJson(list)).commit();
												SketchwareUtil.showMessage(getApplicationContext(), "Supprim\u00E9");
												finish();
										}
										n++;
								}
								// Runs whether or not a match was found, so the dialog closes
								// after every confirm tap.
								alertDialog.dismiss();
						}
				});
				
				cancel.setOnClickListener(new View.OnClickListener() {
						public void onClick(View _view) {
								alertDialog.dismiss();
						}
				});
				alertDialog.show();
			}
		});
		
		// Copies the entire body text, not only a selection, as plain text under the label
		// "clipboard".
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", text.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copier");
			}
		});
		
		// Shows the rewarded ad if one is loaded, otherwise a toast, then opens the editor either
		// way with activity "Edit" and the note's six fields as extras; if no note matches the id,
		// nothing opens.
		_fab.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View _view) {
				if (mRewardedVideoAd.isLoaded()) 	mRewardedVideoAd.show();
				else Toast.makeText(TextViewActivity.this, "Ad not loaded yet", Toast.LENGTH_SHORT).show();
				ID = getIntent().getStringExtra("id");
				list = new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				n = 0;
				for (int _repeat = 0; _repeat < list.size(); _repeat++) {
					if (!list.get((int)n).get("id").toString().equals(ID)) {
						n++;
					}
					else {
						// The shared intent field is reused; setClass retargets it on each tap,
						// and putExtra replaces any extras from an earlier tap.
						intent.setClass(getApplicationContext(), TextEditorActivity.class);
						intent.putExtra("activity", "Edit");
						intent.putExtra("id", list.get((int)n).get("id").toString());
						intent.putExtra("type", list.get((int)n).get("type").toString());
						intent.putExtra("title", list.get((int)n).get("title").toString());
						intent.putExtra("text", list.get((int)n).get("text").toString());
						intent.putExtra("date", list.get((int)n).get("date").toString());
						intent.putExtra("updatedDate", list.get((int)n).get("updatedDate").toString());
						startActivity(intent);
						// Stops at the first note with this id, so at most one editor is started
						// per tap.
						break;
					}
				}
			}
		});
		
		_ia_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}
			
			@Override
			public void onAdFailedToLoad(int _param1) {
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
			
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	private void initializeLogic() {
		// The SDK is initialised with the app id before the rewarded instance is fetched and its
		// listener attached, and the listener is set before loadRewardedVideoAd so the load
		// callbacks reach it.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
		
		@Override
		public void onRewarded(RewardItem reward) {
		Toast.makeText(TextViewActivity.this, "onRewarded! currency: " + reward.getType() + " amount: " + reward.getAmount(), Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoAdLeftApplication() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoAdLeftApplication",Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoAdClosed() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
		// Requests the next ad as soon as one closes, so a fresh ad can be ready for the following
		// fab tap.
		loadRewardedVideoAd();
		}
		
		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoAdLoaded() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoAdOpened() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoStarted() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onRewardedVideoCompleted() {
		Toast.makeText(TextViewActivity.this, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
		}
		});
		loadRewardedVideoAd();
		// Resolved once at startup; a theme change saved while this screen is open takes effect
		// only after it is recreated.
		isDark = data.getString("theme", "").equals("dark");
		_UI(data.getString("accent", ""), isDark);
		_startApp();
		// Passing 0 and 0 turns off the window transition animation for this screen.
		overridePendingTransition(0, 0);
		// Lets the user select part of the body, alongside the copy button, which copies all of
		// it.
		text.setTextIsSelectable(true);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		ID = getIntent().getStringExtra("id");
		list = new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		n = 0;
		for(int _repeat = 0; _repeat < list.size(); _repeat++) {
			if (!list.get((int)n).get("id").toString().equals(ID)) {
				n++;
			}
			else {
				title.setText(list.get((int)n).get("title").toString());
				text.setText(list.get((int)n).get("text").toString());
				// Linkify turns web addresses, email addresses and phone numbers in the body into
				// links, and LinkMovementMethod makes those links respond to taps.
				text.setMovementMethod(LinkMovementMethod.getInstance());
				Linkify.addLinks(text, Linkify.ALL);
				break;
			}
		}
	}

	/**
	 * Assigned in initializeLogic during onCreate, so it is set before onPause, onResume and
	 * onDestroy use it.
	 */
	RewardedVideoAd mRewardedVideoAd;
	
	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(0, 0);
		// Forwards the activity's pause, resume and destroy to the ad instance so its playback
		// follows the screen's lifecycle.
		mRewardedVideoAd.pause(this);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mRewardedVideoAd.resume(this);
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mRewardedVideoAd.destroy(this);
		
	}
	
	/**
	 * Both branches style the same views and differ only in colours: dark uses #202125 with light
	 * grey text and white icons, light uses white with dark grey text and black icons. Only the
	 * _isDark flag decides which branch runs.
	 */
	private void _UI (final String _accent, final boolean _isDark) {
		if (_isDark) {
			colorPrimary = "#202125";
			getWindow().setStatusBarColor(Color.parseColor(colorPrimary));
			getWindow().setNavigationBarColor(Color.parseColor(colorPrimary));
			// Passing 0 clears the light status bar flag, so the status icons are light against
			// the dark bar.
			getWindow().getDecorView().setSystemUiVisibility(0);
			_setBackground(main, 0, 0, colorPrimary, false);
			// The toolbar gets square corners and elevation 10 for a shadow; each of the three
			// icon buttons gets 50 px corners, a ripple and a 200 ms press animation.
			_GradientDrawable(action, 0, 0, 10, colorPrimary, colorPrimary, false, false, 0);
			_GradientDrawable(close, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			_GradientDrawable(delete, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			_GradientDrawable(copy, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			top_title.setTextColor((0xFFE0E1E5));
			title.setTextColor((0xFFE0E1E5));
			text.setTextColor((0xFFE0E1E5));
			close.setImageResource(R.drawable.close_white);
			delete.setImageResource(R.drawable.delete_white);
			copy.setImageResource(R.drawable.copy_white);
			}
		else {
			// The light status bar flag needs API 23 or higher; it makes the status icons dark so
			// they stay visible on the white bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			colorPrimary = "#ffffff";
			getWindow().setStatusBarColor(Color.parseColor(colorPrimary));
			getWindow().setNavigationBarColor(Color.parseColor(colorPrimary));
			_setBackground(main, 0, 0, colorPrimary, false);
			_GradientDrawable(action, 0, 0, 10, colorPrimary, colorPrimary, false, false, 0);
			_GradientDrawable(close, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			_GradientDrawable(delete, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			_GradientDrawable(copy, 50, 0, 0, colorPrimary, colorPrimary, true, true, 200);
			top_title.setTextColor((0xFF424242));
			title.setTextColor((0xFF424242));
			text.setTextColor((0xFF424242));
			close.setImageResource(R.drawable.close_black);
			delete.setImageResource(R.drawable.delete_black);
			copy.setImageResource(R.drawable.copy_black);
		}
	}
	
	
	/**
	 * Builds a GradientDrawable with the given fill, corner radius and stroke, with double
	 * arguments cast to whole pixels; for example, _round 50 gives a 50 px radius. With _ripple
	 * the fill is wrapped in a grey RippleDrawable and the view is made clickable so the ripple
	 * can show. With _animate a touch listener adds a press effect.
	 */
	private void _GradientDrawable(final View _view, final double _round, final double _stroke, final double _elevation, final String _color, final String _strokeColor, final boolean _ripple, final boolean _animate, final double _animDuration) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_round);
			gd.setStroke((int)_stroke, Color.parseColor(_strokeColor));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) _view.setElevation((int)_elevation);
			// One empty state set paired with one colour means the grey ripple colour applies in
			// every view state.
			android.content.res.ColorStateList clr = new android.content.res.ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(clr, gd, null);
			_view.setClickable(true);
			_view.setBackground(ripdr);
		}
		else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_round);
			gd.setStroke((int)_stroke, Color.parseColor(_strokeColor));
			_view.setBackground(gd);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) _view.setElevation((int)_elevation);
		}
		if (_animate) {
			// Scales the view down to 0.9 on press and back to 1 on release over _animDuration
			// milliseconds. It returns false so the event still reaches the view's click listener.
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, android.view.MotionEvent event) {
					switch (event.getAction()) {
						case android.view.MotionEvent.ACTION_DOWN:{
							
							
							final android.animation.ObjectAnimator oa1 = new android.animation.ObjectAnimator();
							
							oa1.setTarget(_view);
							oa1.setPropertyName("scaleX");
							// Given a single value, the animator starts from the view's current
							// scale, so a quick release reverses smoothly from wherever the press
							// animation had reached.
							oa1.setFloatValues(0.9f);
							oa1.setDuration((int)(_animDuration));
							oa1.start();
							
							final android.animation.ObjectAnimator oa2 = new android.animation.ObjectAnimator();
							
							oa2.setTarget(_view);
							oa2.setPropertyName("scaleY");
							oa2.setFloatValues(0.9f);
							oa2.setDuration((int)(_animDuration));
							oa2.start();
							
							break;
						}
						
						case android.view.MotionEvent.ACTION_UP:{
							
							final android.animation.ObjectAnimator oa1 = new android.animation.ObjectAnimator();
							
							oa1.setTarget(_view);
							oa1.setPropertyName("scaleX");
							oa1.setFloatValues(1f);
							oa1.setDuration((int)(_animDuration));
							oa1.start();
							
							final android.animation.ObjectAnimator oa2 = new android.animation.ObjectAnimator();
							
							oa2.setTarget(_view);
							oa2.setPropertyName("scaleY");
							oa2.setFloatValues(1f);
							oa2.setDuration((int)(_animDuration));
							oa2.start();
							
							break;
						}
						default:break;
					}
					return false;
				}
			});
		}
	}
	
	
	/**
	 * Like _GradientDrawable but without a stroke or press animation. Elevation is set in both
	 * branches, and the ripple branch also makes the view clickable.
	 */
	private void _setBackground(final View _view, final double _round, final double _elevation, final String _color, final boolean _ripple) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable normalGradientDrawable = new android.graphics.drawable.GradientDrawable();
			normalGradientDrawable.setColor(Color.parseColor(_color));
			normalGradientDrawable.setCornerRadius((int)_round);
			_view.setElevation((int)_elevation);
			
			android.content.res.ColorStateList clr = new android.content.res.ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable rpd = new android.graphics.drawable.RippleDrawable(clr, normalGradientDrawable, null);
			_view.setClickable(true);
			_view.setBackground(rpd);
		}
		else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_round);
			_view.setBackground(gd);
			_view.setElevation((int)_elevation);
		}
	}

	
	private void _startApp() {
		
	
	}
	
	
	private void _extra() {
	}
	
/**
 * Loads an ad into the shared rewarded instance; it is called at startup and again after each ad
 * closes.
 */
private void loadRewardedVideoAd() {
mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
}
	
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; at density 2.0, an input of 16 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the value follows the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
