/*
 * Home screen listing note titles. Notes live as one Gson JSON list under "list" in the "data"
 * preferences. Each onStart rereads that list and copies every title, in order, into titles, which
 * the adapter shows, so a row position is also an index into list. Tapping a row passes that
 * note's id to TextViewActivity. The new-note button opens TextEditorActivity, and the theme
 * button only toggles the stored "theme" value without restyling this screen.
 */
package wmd.blocnot1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
	
	private Button new_note;
	private Button theme;
	private ListView listview1;
	
	private SharedPreferences data;
	/**
	 * One Intent is shared by all clicks, so an extra put by one click stays on it for later
	 * launches.
	 */
	private Intent intent = new Intent();
	/**
	 * The parsed notes, each a map holding at least "id" and "title"; onStart replaces this list
	 * rather than changing it.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * The adapter holds this very object, so it must be cleared and refilled in place, never
	 * reassigned.
	 */
	private ArrayList<String> titles = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		new_note = findViewById(R.id.new_note);
		theme = findViewById(R.id.theme);
		listview1 = findViewById(R.id.listview1);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				intent.setClass(getApplicationContext(), TextViewActivity.class);
				// _position indexes list directly because titles was built from list in the same
				// order.
				intent.putExtra("id", list.get(_position).get("id").toString());
				startActivity(intent);
			}
		});
		
		new_note.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), TextEditorActivity.class);
				// Any value but "Edit" makes the editor write a new note.
				intent.putExtra("activity", "New");
				startActivity(intent);
			}
		});
		
		theme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Any value other than "dark", including no value yet, becomes "dark", and "dark"
				// becomes "light".
				final String newTheme = data.getString("theme", "").equals("dark") ? "light" : "dark";
				// commit writes synchronously, so the new value is stored before the toast shows.
				data.edit().putString("theme", newTheme).commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Theme: " + newTheme);
			}
		});
	}
	
	private void initializeLogic() {
		// Created once, before the first onStart fills titles.
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
		listview1.setAdapter(adapter);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Read on every start, so a note saved or deleted on another screen shows on return.
		list = new ArrayList<>();
		// An absent or empty "list" leaves list empty, which gives no rows.
		if (!data.getString("list", "").equals("")) {
			list = new Gson().fromJson(data.getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		titles.clear();
		for (HashMap<String, Object> note : list) {
			titles.add(note.get("title").toString());
		}
		// Needed because titles was changed in place without the adapter being told.
		adapter.notifyDataSetChanged();
	}
}
