/*
 * Robolectric tests of the note editor, driven only through its views and the preferences that
 * Notes reads. With a "New" intent a save appends a note, and with an "Edit" intent carrying every
 * field of a note a save replaces that note where it sits. The tests also cover blank input, the
 * cut dialog, copying, the file picker, closing without saving, and the storage request made at
 * start. Storage access is granted before every test, so only the refusal test sees that request.
 */
package wmd.blocnot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

	@Before
	public void grantStorage() {
		// Only asksForStorageAndSetsUpWhenRefused takes this grant back.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	private static TextEditorActivity open(Intent intent) {
		return Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
	}

	private static TextEditorActivity openNew() {
		return open(new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class).putExtra("activity", "New"));
	}

	private static EditText field(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/**
	 * Reads item 0 of the primary clip; if nothing was copied this throws, which fails the test.
	 */
	private static String clipboard(Activity activity) {
		return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void asksForStorageAndSetsUpWhenRefused() {
		// Denied first, so that creating the editor must request the permission.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		TextEditorActivity activity = openNew();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

		// Delivers the refusal as the system would; the cut button still opening its dialog shows
		// that the editor set itself up anyway.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
		activity.findViewById(R.id.cut).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void saveNewAppendsNote() {
		// One note is stored already, so the test can tell an append from a replace.
		Notes.store(Notes.note("111", "First", "one"));
		TextEditorActivity activity = openNew();
		field(activity, R.id.title).setText("Shopping");
		field(activity, R.id.text).setText("milk");
		activity.findViewById(R.id.done).performClick();

		ArrayList<HashMap<String, Object>> stored = Notes.stored();
		assertEquals(2, stored.size());
		assertEquals("111", stored.get(0).get("id"));
		HashMap<String, Object> note = stored.get(1);
		// The new id has nine digits with no leading zero, anywhere from 100000000 to 999999999.
		assertTrue(note.get("id").toString().matches("[1-9][0-9]{8}"));
		assertEquals("text", note.get("type"));
		assertEquals("Shopping", note.get("title"));
		assertEquals("milk", note.get("text"));
		// A new note gets the same value for both dates.
		assertEquals(note.get("date"), note.get("updatedDate"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveNewWithBlankTitleOrTextStoresNothing() {
		TextEditorActivity activity = openNew();
		// Whitespace counts as empty: "  " as the title here, and "\n" as the text below, each
		// block the save.
		field(activity, R.id.title).setText("  ");
		field(activity, R.id.text).setText("milk");
		activity.findViewById(R.id.done).performClick();
		assertEquals("there is a gap", ShadowToast.getTextOfLatestToast());

		field(activity, R.id.title).setText("Shopping");
		field(activity, R.id.text).setText("\n");
		// Reset so that the second assertion cannot pass on the first toast.
		ShadowToast.reset();
		activity.findViewById(R.id.done).performClick();
		assertEquals("there is a gap", ShadowToast.getTextOfLatestToast());
		// Nothing is written at all, not even an empty list.
		assertFalse(Notes.data().contains("list"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void saveEditReplacesNoteInItsPlace() {
		HashMap<String, Object> second = Notes.note("222", "Second", "two");
		Notes.store(Notes.note("111", "First", "one"), second, Notes.note("333", "Third", "three"));
		// Every field of the note travels as a String extra, and the title and text checked below
		// come from these extras.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class).putExtra("activity", "Edit");
		for (String key : second.keySet()) {
			intent.putExtra(key, second.get(key).toString());
		}
		TextEditorActivity activity = open(intent);
		assertEquals("Second", field(activity, R.id.title).getText().toString());
		assertEquals("two", field(activity, R.id.text).getText().toString());

		field(activity, R.id.title).setText("Second, edited");
		// Only the title changes, so the text must stay "two" and the note must stay at index 1.
		activity.findViewById(R.id.done).performClick();

		ArrayList<HashMap<String, Object>> stored = Notes.stored();
		assertEquals(3, stored.size());
		assertEquals("First", stored.get(0).get("title"));
		assertEquals("Third", stored.get(2).get("title"));
		HashMap<String, Object> edited = stored.get(1);
		assertEquals("222", edited.get("id"));
		assertEquals("Second, edited", edited.get("title"));
		assertEquals("two", edited.get("text"));
		// The creation date is kept, while updatedDate is renewed.
		assertEquals(Notes.DATE, edited.get("date"));
		assertNotEquals(Notes.DATE, edited.get("updatedDate"));
		assertTrue(activity.isFinishing());
	}

	/**
	 * ShadowDialog records the most recent dialog shown, which is the one the cut button just
	 * opened.
	 */
	private static Dialog cutDialog(Activity activity) {
		activity.findViewById(R.id.cut).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void cutDialogCleansCopiesAndCleansOrCancels() {
		TextEditorActivity activity = openNew();
		EditText text = field(activity, R.id.text);

		text.setText("keep");
		Dialog dialog = cutDialog(activity);
		// cancel closes the dialog and keeps the text.
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("keep", text.getText().toString());

		// apply clears the text.
		cutDialog(activity).findViewById(R.id.apply).performClick();
		assertEquals("", text.getText().toString());
		assertEquals("Cleaned", ShadowToast.getTextOfLatestToast());

		text.setText("copied");
		// neutral copies the text to the clipboard and then clears it.
		cutDialog(activity).findViewById(R.id.neutral).performClick();
		assertEquals("copied", clipboard(activity));
		assertEquals("", text.getText().toString());
		assertEquals("Copied and cleaned", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void copyPutsTextOnClipboard() {
		TextEditorActivity activity = openNew();
		field(activity, R.id.text).setText("milk");
		activity.findViewById(R.id.copy).performClick();
		assertEquals("milk", clipboard(activity));
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedFileBecomesTitleAndText() throws IOException {
		// Real files under the emulated external storage directory, so that both a file: Uri and
		// an external-storage document id point at readable files.
		File dir = new File(Environment.getExternalStorageDirectory(), "docs");
		dir.mkdirs();
		File first = new File(dir, "first.txt");
		File second = new File(dir, "second.txt");
		try (FileWriter writer = new FileWriter(first)) {
			writer.write("line one\nline two");
		}
		try (FileWriter writer = new FileWriter(second)) {
			writer.write("from the documents provider");
		}
		TextEditorActivity activity = openNew();
		activity.findViewById(R.id.folder).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		// The folder button starts the system picker for any type and waits for its result.
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("*/*", picker.intent.getType());

		// With a file: Uri the title becomes the file name and the text its contents.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(first)));
		assertEquals("first.txt", field(activity, R.id.title).getText().toString());
		assertEquals("line one\nline two", field(activity, R.id.text).getText().toString());

		// A document id of the form "primary:<relative path>", which FileUtil.convertUriToFilePath
		// resolves under the external storage directory.
		Uri document = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:docs/second.txt");
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
		assertEquals("second.txt", field(activity, R.id.title).getText().toString());
		assertEquals("from the documents provider", field(activity, R.id.text).getText().toString());

		// A Uri with no file path, or a result with no data, leaves the note as it was.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://other.provider/1")));
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
		// The fields still hold the second file, so none of the three results above changed them.
		assertEquals("second.txt", field(activity, R.id.title).getText().toString());
		assertEquals("from the documents provider", field(activity, R.id.text).getText().toString());
	}

	@Test
	public void closeEndsWithoutSaving() {
		TextEditorActivity activity = openNew();
		field(activity, R.id.title).setText("Shopping");
		field(activity, R.id.text).setText("milk");
		// Closing ends the screen without storing anything, even with a title and text filled in.
		activity.findViewById(R.id.close).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(Notes.data().contains("list"));
	}
}
