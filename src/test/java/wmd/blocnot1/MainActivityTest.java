/*
 * Robolectric tests of the note list screen. Notes.store writes the preferences before launch()
 * builds MainActivity, so onStart reads that data, and titles() reads the rows back through the
 * ListView's adapter. Other tests check that a tap opens the viewer with the right id and that the
 * theme button toggles the stored value. One test stops the main screen, saves a note in the
 * editor it started, then restarts it so that onStart rereads the stored list.
 */
package wmd.blocnot1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> launch() {
		// Resolving the package's launch intent also checks that the manifest makes MainActivity
		// the entry screen.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("wmd.blocnot1");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start and resume, so the stored titles are already in the list.
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	private static String[] titles(MainActivity activity) {
		ListView list = activity.findViewById(R.id.listview1);
		// getCount and getItemAtPosition ask the adapter, so this works even if no rows were laid
		// out.
		String[] titles = new String[list.getCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = (String) list.getItemAtPosition(i);
		}
		return titles;
	}

	@Test
	public void launcherListsStoredTitlesInOrder() {
		Notes.store(Notes.note("111", "First", "one"), Notes.note("222", "Second", "two"));
		assertEquals("[First, Second]", java.util.Arrays.toString(titles(launch().get())));
	}

	@Test
	public void listIsEmptyWhenNothingIsStored() {
		// Preferences start empty in each test, so no "list" key exists and onStart takes its
		// empty path.
		assertEquals(0, titles(launch().get()).length);
	}

	@Test
	public void tappingTitleOpensThatNote() {
		Notes.store(Notes.note("111", "First", "one"), Notes.note("222", "Second", "two"));
		MainActivity activity = launch().get();
		ListView list = activity.findViewById(R.id.listview1);
		// Position 1 is the second stored note, so its id "222" must reach the viewer.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TextViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("222", started.getStringExtra("id"));
		// Building the viewer from the captured intent checks that the id alone is enough for it
		// to find and show the note.
		TextViewActivity view = Robolectric.buildActivity(TextViewActivity.class, started).setup().get();
		assertEquals("Second", ((TextView) view.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void newNoteSavedInEditorShowsOnReturn() {
		ActivityController<MainActivity> main = launch();
		main.get().findViewById(R.id.new_note).performClick();
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(TextEditorActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("New", started.getStringExtra("activity"));

		// Puts the main screen in the background, as a device does while the editor is in front.
		main.pause().stop();
		// Granted first so that the editor does not request storage access.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, started).setup().get();
		((EditText) editor.findViewById(R.id.title)).setText("Shopping");
		((EditText) editor.findViewById(R.id.text)).setText("milk");
		editor.findViewById(R.id.done).performClick();
		// The new start runs onStart again, which is what rereads the saved note.
		main.restart().start().resume();

		assertEquals("[Shopping]", java.util.Arrays.toString(titles(main.get())));
	}

	@Test
	public void themeControlSwitchesStoredTheme() {
		// Starting from "light" checks that the toggle goes to "dark" and back, not only away from
		// an unset value.
		Notes.data().edit().putString("theme", "light").commit();
		MainActivity activity = launch().get();

		activity.findViewById(R.id.theme).performClick();
		assertEquals("dark", Notes.data().getString("theme", ""));
		// The toast names the new theme, not the old one.
		assertEquals("Theme: dark", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.theme).performClick();
		assertEquals("light", Notes.data().getString("theme", ""));
	}
}
