/*
 * Static helpers: a short toast, and a random int in a closed range.
 */
package wmd.blocnot1;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static int getRandom(int _min, int _max) {
		// Example: min 1 and max 6 call nextInt(6), which gives 0..5, then shift the result to
		// 1..6.
		Random random = new Random();
		// Both bounds are inclusive.
		return random.nextInt(_max - _min + 1) + _min;
	}
}
