/*
 * Lets the user write a new text note or edit an existing one, and saves it as a JSON list of maps
 * under the "list" key of the private "data" preferences. onCreate binds the views and listeners,
 * then runs initializeLogic once read-storage permission is known; that step styles the screen
 * from the stored theme and, for an "Edit" launch, fills the fields from intent extras. The
 * toolbar buttons clear, copy, load from a picked file or save; saving either replaces the entry
 * whose "id" matches or appends a new one with a fresh ID. The fields primaryColor and isDark, set
 * during styling, are read again later by the clean dialog.
 */
package wmd.blocnot1;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TextEditorActivity extends AppCompatActivity {
	
	/**
	 * Request code for the file picker; onActivityResult only acts on results that carry this
	 * code.
	 */
	public final int REQ_CD_PICKER = 101;
	private Timer _timer = new Timer();
	/**
	 * Filled in by _Ui with the theme's background color and reused for the clean dialog's
	 * backgrounds.
	 */
	private String primaryColor = "";
	
	private LinearLayout parent;
	private LinearLayout fragment1;
	private LinearLayout action;
	private LinearLayout linear4;
	private ImageView close;
	private TextView textview1;
	private ImageView cut;
	private ImageView copy;
	private ImageView folder;
	private ImageView done;
	private EditText title;
	private EditText text;
	
	private SharedPreferences data;
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * The content picker accepts any MIME type and allows more than one selection, though only the
	 * first chosen file is loaded.
	 */
	private Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
	private String filePath = "";
	
	private AlertDialog.Builder cutDialog;
	private Intent intent = new Intent();
	private String generateID = "";
	/**
	 * Set only on an "Edit" launch; the save handler looks for the stored entry whose "id" equals
	 * this value.
	 */
	private String ID = "";
	private String Date = "";
	private String UpdatedDate = "";
	private String type = "";
	/**
	 * Used as a double index into the stored list during an edit save, cast to int at each use.
	 */
	private double n = 0;
	private double listLength = 0;
	private double test = 0;
	/**
	 * Read by the clean dialog to pick text colors and its icon; set in initializeLogic from the
	 * "theme" preference.
	 */
	private boolean isDark = false;
	
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<String> path = new ArrayList<>();
	private TimerTask timer;
	private Calendar calendar = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.text_editor);
		initialize(_savedInstanceState);
		// On first launch without read permission, setup waits for the permission callback;
		// otherwise it runs at once.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Setup runs for request 1000 whatever the user answered, so the editor still opens when
		// access is refused.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		parent = findViewById(R.id.parent);
		fragment1 = findViewById(R.id.fragment1);
		action = findViewById(R.id.action);
		linear4 = findViewById(R.id.linear4);
		close = findViewById(R.id.close);
		textview1 = findViewById(R.id.textview1);
		cut = findViewById(R.id.cut);
		copy = findViewById(R.id.copy);
		folder = findViewById(R.id.folder);
		done = findViewById(R.id.done);
		title = findViewById(R.id.title);
		text = findViewById(R.id.text);
		// All notes, the theme and the accent live in this one private preferences file shared by
		// name.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		picker.setType("*/*");
		picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		cutDialog = new AlertDialog.Builder(this);
		
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(),0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
			}
		});
		
		cut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a three-choice dialog from a custom layout; the local title and parent
				// here are the dialog's own views and hide the editor fields of the same names.
				AlertDialog.Builder dialog = new AlertDialog.Builder(TextEditorActivity.this);
				View dialogView = getLayoutInflater().inflate(R.layout.neutral_dialog, null);
				
				// Initialize dialog views here
				TextView apply = dialogView.findViewById(R.id.apply);
				TextView cancel = dialogView.findViewById(R.id.cancel);
				TextView title = dialogView.findViewById(R.id.title);
				TextView message = dialogView.findViewById(R.id.message);
				TextView neutral = dialogView.findViewById(R.id.neutral);
				ImageView image = dialogView.findViewById(R.id.image);
				LinearLayout parent = dialogView.findViewById(R.id.parent);
				
				dialog.setView(dialogView);
				AlertDialog alertDialog = dialog.create();
				
				// Only the dialog body gets elevation 5; the three text buttons get ripple
				// backgrounds with no elevation.
				_setBackground(parent, 50, 5, primaryColor, false);
				_setBackground(apply, 50, 0, primaryColor, true);
				_setBackground(cancel, 50, 0, primaryColor, true);
				_setBackground(neutral, 50, 0, primaryColor, true);
				
				// The three animators run together over 300 ms, so the dialog grows from 80% to
				// full size while fading in from transparent.
				ObjectAnimator scaleXAnimator = new ObjectAnimator();
				scaleXAnimator.setTarget(parent);
				scaleXAnimator.setPropertyName("scaleX");
				scaleXAnimator.setFloatValues(0.8f, 1f);
				scaleXAnimator.setDuration(300);
				scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				scaleXAnimator.start();
				
				ObjectAnimator scaleYAnimator = new ObjectAnimator();
				scaleYAnimator.setTarget(parent);
				scaleYAnimator.setPropertyName("scaleY");
				scaleYAnimator.setFloatValues(0.8f, 1f);
				scaleYAnimator.setDuration(300);
				scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				scaleYAnimator.start();
				
				ObjectAnimator alphaAnimator = new ObjectAnimator();
				alphaAnimator.setTarget(parent);
				alphaAnimator.setPropertyName("alpha");
				alphaAnimator.setFloatValues(0f, 1f);
				alphaAnimator.setDuration(300);
				alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				alphaAnimator.start();
				
				title.setText("Clean");
				message.setText("Would you like to clean it all up?");
				apply.setText("CLEAN");
				cancel.setText("CANCEL");
				neutral.setText("Copy&Clean");
				
				if (isDark) {
					apply.setTextColor(Color.parseColor("#ffffff"));
					cancel.setTextColor(Color.parseColor("#ffffff"));
					neutral.setTextColor(Color.parseColor("#ffffff"));
					title.setTextColor(Color.parseColor("#ffffff"));
					message.setTextColor(Color.parseColor("#ffffff"));
					image.setImageResource(R.drawable.cut_white);
				}
				else {
					apply.setTextColor(Color.parseColor("#424242"));
					cancel.setTextColor(Color.parseColor("#424242"));
					neutral.setTextColor(Color.parseColor("#424242"));
					title.setTextColor(Color.parseColor("#424242"));
					message.setTextColor(Color.parseColor("#424242"));
					image.setImageResource(R.drawable.cut_black);
				}
				
				// A transparent window lets the rounded background set on the dialog's parent view
				// show instead of the default rectangle.
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				apply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing only empties the text field; nothing is saved until the done
						// button is pressed.
						text.setText("");
						SketchwareUtil.showMessage(getApplicationContext(), "Cleaned");
						alertDialog.dismiss();
					}
				});
				
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				
				alertDialog.show();
				neutral.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard",text.getText().toString()));
						text.setText("");
						SketchwareUtil.showMessage(getApplicationContext(), "Copied and cleaned");
						alertDialog.dismiss();
					}
				});
				
				alertDialog.show();
			}
		});
		
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard",text.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
			}
		});
		
		folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The result arrives later in onActivityResult under REQ_CD_PICKER.
				startActivityForResult(picker, REQ_CD_PICKER);
				((android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(),0);
			}
		});
		
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The list is cleared first so a new note starts from an empty collection when
				// nothing has been stored yet.
				list.clear();
				// The launching intent must carry an "activity" extra; "Edit" replaces a stored
				// note, any other value adds a new one.
				if (getIntent().getStringExtra("activity").equals("Edit")) {
					list =  new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					test = 0;
					n = 0;
					listLength = list.size();
					// Scans every stored entry by position; n advances with the loop, so n and
					// _repeat always hold the same index.
					for(int _repeat = 0; _repeat < (int)listLength; _repeat++) {
						if (list.get((int)n).get("id").toString().equals(ID)) {
							calendar = Calendar.getInstance();
							map = new HashMap<>();
							map.put("id", ID);
							map.put("type", "text");
							map.put("title", title.getText().toString());
							map.put("text", text.getText().toString());
							// The original creation date is carried over from the stored entry;
							// only updatedDate gets the current time.
							map.put("date", list.get((int)n).get("date").toString());
							map.put("updatedDate", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
							// Inserting at n pushes the old entry to n + 1, and removing n + 1
							// drops it, so the order is kept. With three notes and a match at
							// index 1, the new map lands at 1, the old one moves to 2 and is then
							// removed.
							list.add((int)n, map);
							list.remove((int)(n + 1));
							// commit writes synchronously, so the list is on disk before the
							// activity finishes and the caller reloads it.
							data.edit().putString("list", new Gson().toJson(list)).commit();
							((android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(),0);
							finish();
						}
						n++;
					}
				}
				else {
					// Both title and text must contain something other than whitespace; a blank or
					// spaces-only field shows a message and saves nothing.
					if (title.getText().toString().trim().length() != 0 && text.getText().toString().trim().length() != 0) {
						// An empty stored string means no notes exist yet, so the cleared list is
						// used as is instead of being parsed.
						if (!data.getString("list", "").equals("")) {
							list =  new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						}
						// The new note's ID is a random number between 100000000 and 999999999
						// held as a string, matching the string IDs compared on edit.
						generateID = String.valueOf(SketchwareUtil.getRandom(100000000, 999999999));
						calendar = Calendar.getInstance();
						map = new HashMap<>();
						map.put("id", generateID);
						map.put("type", "text");
						map.put("title", title.getText().toString());
						map.put("text", text.getText().toString());
						// Creation and update stamps share one calendar reading, so a new note
						// starts with both dates equal; the pattern gives abbreviated weekday,
						// day, month name, year and 24-hour time.
						map.put("date", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
						map.put("updatedDate", new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss").format(calendar.getTime()));
						list.add(map);
						data.edit().putString("list", new Gson().toJson(list)).commit();
						((android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(),0);
						finish();
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "there is a gap");
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Styling must run before isDark is read by the dialog and before _detectActivity fills
		// the fields; only "dark" selects the dark theme, any other stored value gives the light
		// one.
		_Ui(data.getString("accent", ""), (data.getString("theme", "").equals("dark")));
		isDark = data.getString("theme", "").equals("dark");
		// Passing 0 for both animations suppresses the transition into this screen; onPause does
		// the same when leaving it.
		overridePendingTransition(0, 0);
		_detectActivity(getIntent().getStringExtra("activity"));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_PICKER:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					
					// With several files chosen the picker returns them as clip data; a single
					// choice comes back only through getData, so both are checked.
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else if (_data.getData() != null) {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				// Only the first picked file is loaded. Its last path segment becomes the title
				// and its contents replace the text; a pick with no file path leaves both as they were.
				if (_filePath.isEmpty() || _filePath.get(0) == null) break;
				filePath = _filePath.get(0);
				title.setText(Uri.parse(filePath).getLastPathSegment());
				text.setText(FileUtil.readFile(filePath));
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Applies the light or dark look: bar colors, view backgrounds, text and hint colors and icon
	 * variants; primaryColor is set here for later use by the dialog.
	 */
	private void _Ui(final String _accentColor, final boolean _isThemeDark) {
		if (_isThemeDark) {
			primaryColor = "#202125";
			getWindow().setStatusBarColor(Color.parseColor(primaryColor));
			getWindow().setNavigationBarColor(Color.parseColor(primaryColor));
			// Zero clears the light status bar flag, so the dark theme gets light status icons.
			getWindow().getDecorView().setSystemUiVisibility(0);
			_GradientDrawable(parent, 0, 0, 0, primaryColor, primaryColor, false, false, 200);
			// The action bar gets elevation 10 with no ripple or press animation; every toolbar
			// button below gets a 50 radius ripple and a 200 ms press effect.
			_GradientDrawable(action, 0, 0, 10, primaryColor, primaryColor, false, false, 0);
			_GradientDrawable(close, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(cut, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(copy, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(folder, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(done, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			textview1.setTextColor(0xFFE0E1E5);
			title.setTextColor(0xFFE0E1E5);
			text.setTextColor(0xFFE0E1E5);
			close.setImageResource(R.drawable.close_white);
			cut.setImageResource(R.drawable.cut_white);
			copy.setImageResource(R.drawable.copy_white);
			folder.setImageResource(R.drawable.folder_white);
			done.setImageResource(R.drawable.done_white);
			// Hints use a mostly transparent white in dark mode so they read as placeholders
			// beside the full-color text.
			title.setHintTextColor(Color.parseColor("#30ffffff"));
			text.setHintTextColor(Color.parseColor("#30ffffff"));
		}
		else {
			// The light status bar flag exists only from API 23, where it turns the status icons
			// dark for the white bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			primaryColor = "#ffffff";
			getWindow().setStatusBarColor(Color.parseColor(primaryColor));
			getWindow().setNavigationBarColor(Color.parseColor(primaryColor));
			_GradientDrawable(parent, 0, 0, 0, primaryColor, primaryColor, false, false, 200);
			_GradientDrawable(action, 0, 0, 10, primaryColor, primaryColor, false, false, 0);
			_GradientDrawable(close, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(cut, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(copy, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(folder, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			_GradientDrawable(done, 50, 0, 0, primaryColor, primaryColor, true, true, 200);
			textview1.setTextColor(0xFF424242);
			title.setTextColor(0xFF424242);
			text.setTextColor(0xFF424242);
			close.setImageResource(R.drawable.close_black);
			cut.setImageResource(R.drawable.cut_black);
			copy.setImageResource(R.drawable.copy_black);
			folder.setImageResource(R.drawable.openfile_black);
			done.setImageResource(R.drawable.done_black);
			title.setHintTextColor(Color.parseColor("#30000000"));
			text.setHintTextColor(Color.parseColor("#30000000"));
		}
	}
	
	
	/**
	 * Gives a view a rounded, optionally stroked background; with _ripple a grey ripple is layered
	 * over it and the view is made clickable, and with _animation touches scale it down and back
	 * over _animVal milliseconds. Radius, stroke and elevation are truncated to int pixels.
	 */
	private void _GradientDrawable(final View _view, final double _radius, final double _stroke, final double _elevation, final String _color, final String _stroke_color, final boolean _ripple, final boolean _animation, final double _animVal) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_radius);
			gd.setStroke((int)_stroke, Color.parseColor(_stroke_color));
			// Elevation can only be set from API 21, so older devices keep the flat background.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) 
			{
				_view.setElevation((int)_elevation);
			}
			// An empty state set matches every state, so the ripple is always grey.
			android.content.res.ColorStateList clrb = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(clrb,gd,null);
			_view.setClickable(true);
			_view.setBackground(ripdr);
		}
		else {
			android.graphics.drawable.GradientDrawable gr = new android.graphics.drawable.GradientDrawable();
			gr.setColor(Color.parseColor(_color));
			gr.setCornerRadius((int)_radius);
			gr.setStroke((int)_stroke, Color.parseColor(_stroke_color));
			_view.setBackground(gr);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) 
			{
				_view.setElevation((int)_elevation);
			}
		}
		if (_animation) {
			_view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					final int eventAction = event.getAction();
					// Press shrinks the view to 90% and release restores full size, both animating
					// from whatever scale the view is at now.
					if (eventAction == event.ACTION_DOWN) {
						
						ObjectAnimator scaleXAnimator = new ObjectAnimator();
						scaleXAnimator.setTarget(_view);
						scaleXAnimator.setPropertyName("scaleX");
						scaleXAnimator.setFloatValues(0.9f);
						scaleXAnimator.setDuration((int)_animVal);
						scaleXAnimator.start();
						
						ObjectAnimator scaleYAnimator = new ObjectAnimator();
						scaleYAnimator.setTarget(_view);
						scaleYAnimator.setPropertyName("scaleY");
						scaleYAnimator.setFloatValues(0.9f);
						scaleYAnimator.setDuration((int)_animVal);
						scaleYAnimator.start();
						
					}
					else {
						if (eventAction == event.ACTION_UP) {
							ObjectAnimator scaleXAnimator = new ObjectAnimator();
							scaleXAnimator.setTarget(_view);
							scaleXAnimator.setPropertyName("scaleX");
							scaleXAnimator.setFloatValues(1f);
							scaleXAnimator.setDuration((int)_animVal);
							scaleXAnimator.start();
							
							ObjectAnimator scaleYAnimator = new ObjectAnimator();
							scaleYAnimator.setTarget(_view);
							scaleYAnimator.setPropertyName("scaleY");
							scaleYAnimator.setFloatValues(1f);
							scaleYAnimator.setDuration((int)_animVal);
							scaleYAnimator.start();
							
						}
					}
					// Returning false leaves the event unconsumed, so the view's click listener
					// still fires after the scale effect.
					return false;
				}
			});
		}
	}
	
	
	/**
	 * For an "Edit" launch, copies the note's stored fields from the intent into the editor and
	 * opens the keyboard on the body; other values leave the fields empty for a new note.
	 */
	private void _detectActivity(final String _FromIntent) {
		if (_FromIntent.equals("Edit")) {
			ID = getIntent().getStringExtra("id");
			Date = getIntent().getStringExtra("date");
			UpdatedDate = getIntent().getStringExtra("updatedDate");
			type = getIntent().getStringExtra("type");
			title.setText(getIntent().getStringExtra("title"));
			text.setText(getIntent().getStringExtra("text"));
			// Focus is moved to the body first so the forced keyboard types into the text rather
			// than the title.
			text.requestFocus();
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			}
			
		}
	}
	
	
	/**
	 * Like _GradientDrawable but with no stroke and no press animation; elevation is applied in
	 * both branches without an API check.
	 */
	private void _setBackground(final View _view, final double _radius, final double _elevation, final String _color, final boolean _ripple) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_radius);
			_view.setElevation((int)_elevation);
			android.content.res.ColorStateList clrb = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(clrb,gd,null);
			_view.setClickable(true);
			_view.setBackground(ripdr);
		}
		else {
			android.graphics.drawable.GradientDrawable gr = new android.graphics.drawable.GradientDrawable();
			gr.setColor(Color.parseColor(_color));
			gr.setCornerRadius((int)_radius);
			_view.setBackground(gr);
			_view.setElevation((int)_elevation);
		}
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
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
