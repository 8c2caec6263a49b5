/*
 * Renders the typed text in black at size 48 onto a bitmap cut to the text's size and hands it to
 * the running editor. MainActivity.getInstance() must therefore return a live editor when Done is
 * pressed.
 */
package com.melneria.coverpage.maker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Takes a text; Done hands it to the editor as a sticker and closes.
 */
public class TextActivity extends Activity implements View.OnClickListener {
	private EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		text = (EditText) findViewById(R.id.text);
		findViewById(R.id.doneBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String typed = text.getText().toString();
		// An empty text adds nothing.
		if (typed.length() > 0) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLACK);
			paint.setTextSize(48);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			// Width is the measured advance and height is descent minus ascent. Because ascent is
			// negative, drawing at y = -ascent puts the top of the tallest glyph at row 0. With
			// ascent -44 and descent 12, for example, the bitmap is 56 high and the baseline sits
			// at 44.
			Bitmap bmp = Bitmap.createBitmap((int) Math.ceil(paint.measureText(typed)),
					(int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
			new Canvas(bmp).drawText(typed, 0, -metrics.ascent, paint);
			MainActivity.getInstance().addSticker(bmp);
		}
		finish();
	}
}
