/*
 * Lists the grids by name, stores the tapped index and asks a picker for one or more images. When
 * the picker answers, at most as many images as the grid has slots are copied into the app's files
 * dir. The editor then starts with those file paths. GRIDS and SLOTS are parallel arrays indexed
 * by the same position.
 */
package com.melneria.coverpage.maker;

import android.app.ListActivity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melneria.coverpage.maker.util.AppResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the grids; a tap picks photos for it and opens the editor with them.
 */
public class StartActivity extends ListActivity {
	/** The grids in MainActivity's layoutType order. */
	private static final String[] GRIDS = { "1 photo", "2 side by side", "2 stacked",
			"2, wide left", "2, tall top", "2, wide right", "3 in a row", "3 stacked",
			"1 left, 2 right", "1 top, 2 below", "2 left, 1 right", "2 top, 1 below",
			"4 in a square", "4 in a row", "2 over 3", "3 over 2", "1 left, 2 x 2 right" };
	/** How many slots each grid has. */
	private static final int[] SLOTS = { 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 5, 5, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, GRIDS));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Stored before the picker starts, because onActivityResult reads it back to cap the copy
		// count, and MainActivity lays out its slots from it.
		AppResources.selectedGrid = position;
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(pick, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// A multiple pick comes as clip data, a single one as the data Uri.
		List<Uri> uris = new ArrayList<Uri>();
		ClipData clip = data.getClipData();
		if (clip == null) {
			uris.add(data.getData());
		} else {
			for (int i = 0; i < clip.getItemCount(); i++) {
				uris.add(clip.getItemAt(i).getUri());
			}
		}
		// MainActivity has no view for a path past the grid's last slot.
		String[] paths = new String[Math.min(uris.size(), SLOTS[AppResources.selectedGrid])];
		try {
			for (int i = 0; i < paths.length; i++) {
				// Each pick is copied to photo1, photo2 and so on, overwriting copies from an
				// earlier pick. The editor therefore reads plain file paths rather than content
				// Uris.
				File file = new File(getFilesDir(), "photo" + (i + 1));
				InputStream in = getContentResolver().openInputStream(uris.get(i));
				OutputStream out = new FileOutputStream(file);
				MainActivity.copyStream(in, out);
				in.close();
				out.close();
				paths[i] = file.getPath();
			}
		} catch (IOException e) {
			// An IOException stops at once and the editor is not opened; files copied before the
			// failure stay on disk.
			e.printStackTrace();
			return;
		}
		Intent editor = new Intent(this, MainActivity.class);
		// One path per filled slot, in pick order.
		editor.putExtra("all_path", paths);
		startActivity(editor);
	}
}
