/*
 * Decodes the JPEG file whose path arrives in the ImageUri extra and shows it. The share button
 * then sends a file Uri for that same path through a system chooser, so path must stay set from
 * onCreate to onClick.
 */
package com.melneria.coverpage.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the cover just saved, whose path comes in ImageUri, and shares it.
 */
public class ShareActivity extends Activity implements View.OnClickListener {
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// decodeFile returns null for a missing or unreadable file, which leaves the image view
		// blank.
		path = getIntent().getStringExtra("ImageUri");
		((ImageView) findViewById(R.id.cover)).setImageBitmap(BitmapFactory.decodeFile(path));
		findViewById(R.id.shareBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/jpeg");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		startActivity(Intent.createChooser(send, "Share"));
	}
}
