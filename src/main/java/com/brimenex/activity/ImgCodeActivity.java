/*
 * Reads the "qrcodeimg" extra, encodes it as a 400 by 400 QR matrix with zxing and copies it pixel
 * by pixel into a bitmap shown in a bare ImageView.
 */
package com.brimenex.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows a ticket's QR entry code full size, drawn by zxing from the "qrcodeimg" code.
 */
public class ImgCodeActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView codeImage = new ImageView(this);
		setContentView(codeImage);
		String code = getIntent().getStringExtra("qrcodeimg");
		// A missing or empty code leaves the image view blank.
		if (code == null || code.length() == 0) {
			return;
		}
		try {
			BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
			Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
			for (int x = 0; x < 400; x++) {
				for (int y = 0; y < 400; y++) {
					// Set matrix cells become black pixels and clear ones white; the loop bounds
					// match the 400 size asked of the encoder.
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			codeImage.setImageBitmap(bitmap);
		} catch (WriterException e) {
			// If encoding fails the stack trace is printed and the view stays blank.
			e.printStackTrace();
		}
	}
}
