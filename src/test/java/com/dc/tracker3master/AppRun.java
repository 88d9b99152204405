/*
 * Starts the app under Robolectric against the server named by the server property, with the
 * account property copied into TestSupport before the main activity starts. It then expands every
 * group of the home list, lays the window out at 1080 by 1920, prints the text of each list row
 * and saves a PNG of the drawn window to target/home.png.
 */
package com.dc.tracker3master;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's way to start the app in Robolectric against a running server
 * (-Dserver=URL, -Daccount=EMAIL). Prints the home list's rows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	@Test
	public void run() throws Exception {
		TestSupport.ACCOUNT_OVERRIDE = System.getProperty("account");
		TestSupport.pointAt(System.getProperty("server", "http://127.0.0.1:8080/_ah/api/"));
		MainActivity ac = TestSupport.startMain();
		ExpandableListView lv = (ExpandableListView) ac.findViewById(R.id.expandabletrackeelist);
		// Groups are expanded before measuring so their child rows exist when the list is laid out
		// and walked below.
		for (int g = 0; g < lv.getExpandableListAdapter().getGroupCount(); g++)
			lv.expandGroup(g);
		View root = ac.getWindow().getDecorView();
		// The decor view is measured and laid out by hand because nothing else does it here;
		// without this the list has no sized children to print and the bitmap would be drawn from
		// an unlaid-out tree.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		for (int i = 0; i < lv.getChildCount(); i++)
			print(lv.getChildAt(i));
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/home.png");
	}

	/**
	 * Walks the tree depth first, printing each TextView's text (buttons included, as they are
	 * TextViews) behind a bar and recursing into groups; other views print nothing.
	 */
	private static void print(View v) {
		if (v instanceof TextView)
			System.out.println("| " + ((TextView) v).getText());
		else if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				print(((android.view.ViewGroup) v).getChildAt(i));
	}
}
