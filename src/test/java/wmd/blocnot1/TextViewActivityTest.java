/*
 * Robolectric tests of the note viewer, which is opened with only a note id and shows the stored
 * note with that id. Three notes are stored before each test. The tests check linked text, icons
 * chosen by the stored theme, copying, deleting with or without confirmation, closing, and that an
 * edit saved in the editor shows once the viewer restarts.
 */
package wmd.blocnot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TextViewActivityTest {

	@Before
	public void storeNotes() {
		Notes.store(Notes.note("111", "First", "one"),
				Notes.note("222", "Second", "Write to me@example.com or see https://example.com"),
				Notes.note("333", "Third", "three"));
	}

	private static ActivityController<TextViewActivity> open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(TextViewActivity.class, intent).setup();
	}

	private static String shown(TextViewActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int iconOf(TextViewActivity activity, int id) {
		// Robolectric's shadow reports which drawable resource the ImageView was given.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsNoteWithClickableLinks() {
		TextViewActivity activity = open("222").get();
		assertEquals("Second", shown(activity, R.id.title));
		assertEquals("Write to me@example.com or see https://example.com", shown(activity, R.id.text));

		TextView text = activity.findViewById(R.id.text);
		ArrayList<String> urls = new ArrayList<>();
		// Collects every URLSpan in the shown text; the email address comes out as a mailto: link.
		for (URLSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)) {
			urls.add(span.getURL());
		}
		assertEquals("[mailto:me@example.com, https://example.com]", urls.toString());
	}

	@Test
	public void lookFollowsStoredTheme() {
		// With no stored theme, the black icons are used.
		assertEquals(R.drawable.close_black, iconOf(open("111").get(), R.id.close));
		Notes.data().edit().putString("theme", "dark").commit();
		TextViewActivity dark = open("111").get();
		assertEquals(R.drawable.close_white, iconOf(dark, R.id.close));
		assertEquals(R.drawable.delete_white, iconOf(dark, R.id.delete));
	}

	@Test
	public void copyPutsTextOnClipboard() {
		TextViewActivity activity = open("111").get();
		activity.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copier", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteConfirmedRemovesOnlyThatNote() {
		TextViewActivity activity = open("222").get();
		activity.findViewById(R.id.delete).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The label ends with a space, and the match must be exact.
		assertEquals("SUPPRIMER ", ((TextView) dialog.findViewById(R.id.apply)).getText().toString());
		dialog.findViewById(R.id.apply).performClick();

		ArrayList<String> ids = new ArrayList<>();
		for (HashMap<String, Object> note : Notes.stored()) {
			ids.add(note.get("id").toString());
		}
		// The remaining notes keep their order.
		assertEquals("[111, 333]", ids.toString());
		// The expected toast is spelled with an escape for the accented letter.
		assertEquals("Supprim\u00E9", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteCancelledKeepsNote() {
		// The raw JSON is kept, so the test can show that a cancelled dialog rewrites nothing.
		String before = Notes.data().getString("list", "");
		TextViewActivity activity = open("222").get();
		activity.findViewById(R.id.delete).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();

		assertFalse(dialog.isShowing());
		assertEquals(before, Notes.data().getString("list", ""));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void editButtonOpensEditorWithNoteAndSaveShowsOnReturn() {
		ActivityController<TextViewActivity> view = open("222");
		view.get().findViewById(R.id._fab).performClick();
		// The stub RewardedVideoAd never loads an ad, so this toast shows and the editor is still
		// opened.
		assertEquals("Ad not loaded yet", ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(view.get()).getNextStartedActivity();
		assertEquals(TextEditorActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Edit", started.getStringExtra("activity"));
		// The note's fields go to the editor as String extras under their own keys.
		assertEquals("222", started.getStringExtra("id"));
		assertEquals("text", started.getStringExtra("type"));
		assertEquals("Second", started.getStringExtra("title"));
		assertEquals(Notes.DATE, started.getStringExtra("date"));
		assertEquals(Notes.DATE, started.getStringExtra("updatedDate"));

		// The viewer goes to the background while the editor saves, as on a device.
		view.pause().stop();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, started).setup().get();
		((EditText) editor.findViewById(R.id.title)).setText("Second, edited");
		((EditText) editor.findViewById(R.id.text)).setText("new text");
		editor.findViewById(R.id.done).performClick();
		// On restart the viewer must read the note again by id, showing the new title and text.
		view.restart().start().resume();

		assertEquals("Second, edited", shown(view.get(), R.id.title));
		assertEquals("new text", shown(view.get(), R.id.text));
	}

	@Test
	public void closeEndsScreen() {
		TextViewActivity activity = open("111").get();
		activity.findViewById(R.id.close).performClick();
		// Closing only ends the screen.
		assertTrue(activity.isFinishing());
	}
}
