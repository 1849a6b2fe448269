/*
 * Test helper that reads and writes notes through the same preferences file and key the app uses,
 * so a test can seed notes before a screen starts and inspect them afterwards. store replaces the
 * whole list, and stored parses it back with the same Gson type that MainActivity uses.
 */
package wmd.blocnot1;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The notes as the app stores them: a Gson list under "list" in the "data" preferences. */
final class Notes {
	/**
	 * One fixed timestamp for both date fields, so a test can tell whether a save changed
	 * updatedDate.
	 */
	static final String DATE = "Mon, 01 Jan 2024 10:00:00";

	static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/**
	 * Every value is a String, matching what the screens pass around as extras.
	 */
	static HashMap<String, Object> note(String id, String title, String text) {
		HashMap<String, Object> note = new HashMap<>();
		note.put("id", id);
		note.put("type", "text");
		note.put("title", title);
		note.put("text", text);
		note.put("date", DATE);
		note.put("updatedDate", DATE);
		return note;
	}

	@SafeVarargs
	static void store(HashMap<String, Object>... notes) {
		data().edit().putString("list", new Gson().toJson(Arrays.asList(notes))).commit();
	}

	static ArrayList<HashMap<String, Object>> stored() {
		// With no "list" stored, Gson parses "" to null rather than to an empty list.
		return new Gson().fromJson(data().getString("list", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
	}
}
