/*
 * Turns a Uri into a file path and reads a file whole as text, giving "" when the file can't be
 * read.
 */
package wmd.blocnot1;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.FileReader;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * The path of a file: Uri; of an external-storage document ("primary:<relative path>") the
	 * path under the external storage directory; of another content: Uri its "_data" column, or
	 * null when it has none.
	 */
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		// Checked first, so a file: Uri never reaches the content resolver.
		if ("file".equalsIgnoreCase(_uri.getScheme())) {
			return _uri.getPath();
		}
		if ("com.android.externalstorage.documents".equals(_uri.getAuthority())) {
			// The limit of 2 keeps later colons inside the relative path:
			// "primary:docs/second.txt" gives {"primary", "docs/second.txt"}, so the result is the
			// external storage directory + "/docs/second.txt".
			final String[] split = DocumentsContract.getDocumentId(_uri).split(":", 2);
			// A document on another volume falls through to the content query below.
			if ("primary".equalsIgnoreCase(split[0])) {
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
		}
		if ("content".equalsIgnoreCase(_uri.getScheme())) {
			// A null cursor is allowed here, since try-with-resources skips close on a null
			// resource.
			try (Cursor cursor = _context.getContentResolver().query(_uri, new String[]{"_data"}, null, null, null)) {
				// getColumnIndex gives -1 when the provider has no _data column, and a null cursor
				// maps to -1 as well, so both cases end in null.
				final int index = cursor == null ? -1 : cursor.getColumnIndex("_data");
				if (index >= 0 && cursor.moveToFirst()) {
					return cursor.getString(index);
				}
			}
		}
		return null;
	}
	
	/** The whole file as text, or "" when it can't be read. */
	public static String readFile(String _path) {
		StringBuilder sb = new StringBuilder();
		try (FileReader fr = new FileReader(_path)) {
			char[] buff = new char[1024];
			int length;
			// read gives -1 at end of file, which ends the loop.
			while ((length = fr.read(buff)) > 0) {
				sb.append(buff, 0, length);
			}
		}
		catch (IOException e) {
			return "";
		}
		return sb.toString();
	}
}
